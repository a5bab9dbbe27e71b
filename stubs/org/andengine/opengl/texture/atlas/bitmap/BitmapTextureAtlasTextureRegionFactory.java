package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the PNG
 * assets they name (a missing asset throws). The atlas position is not kept, since nothing is
 * drawn.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		// Unlike AndEngine, nothing checks here that the picture fits the atlas.
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
	}

	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// AndEngine only logs a missing asset, leaving a 0 by 0 region.
			throw new IllegalArgumentException("Failed to read asset " + sAssetBasePath + pAssetPath, e);
		}
		return new TiledTextureRegion(options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}
}
