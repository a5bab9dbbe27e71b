package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;

/**
 * Stand-in for AndEngine's BuildableBitmapTextureAtlas: there is no GL here, so building packs
 * nothing.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
		super(pTextureManager, pWidth, pHeight, null);
	}

	/**
	 * Unlike AndEngine's, this never throws when the pictures don't fit.
	 */
	public void build(BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) {
	}
}
