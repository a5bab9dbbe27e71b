package org.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for AndEngine's IBitmapTextureAtlasSource: a bare type for the atlas builder.
 */
public interface IBitmapTextureAtlasSource {
}
