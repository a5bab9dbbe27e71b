package org.andengine.engine.camera.hud.controls;

/**
 * Stand-in for AndEngine's AnalogOnScreenControl: a bare type, since the game only declares a
 * field of it.
 */
public class AnalogOnScreenControl {
}
