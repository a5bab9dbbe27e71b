package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's texture regions: a picture of the given size split into columns and
 * rows (one of each for a plain region).
 */
public class TiledTextureRegion implements ITiledTextureRegion {

	private final float mTileWidth;
	private final float mTileHeight;

	public TiledTextureRegion(int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		mTileWidth = (float) pWidth / pTileColumns;
		mTileHeight = (float) pHeight / pTileRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}
}
