package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager: the activity's, handed to every texture.
 */
public class TextureManager {
}
