package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's IResolutionPolicy: how the camera is laid on the screen.
 */
public interface IResolutionPolicy {
}
