package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Stand-in for AndEngine's BitmapTextureAtlas: there is no GL here, so nothing is uploaded.
 */
public class BitmapTextureAtlas implements ITexture {

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
	}

	@Override
	public void load() {
	}

	@Override
	public void unload() {
	}
}
