package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions: the filtering a texture would be drawn with.
 */
public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();
	/**
	 * Identical to BILINEAR here, unlike AndEngine.
	 */
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
