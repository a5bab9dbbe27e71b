package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITextureRegion: a picture's size.
 */
public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
