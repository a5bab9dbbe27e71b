package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's FillResolutionPolicy: the camera fills the whole view, which is what
 * the stand-in activity's view does with touches.
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}
