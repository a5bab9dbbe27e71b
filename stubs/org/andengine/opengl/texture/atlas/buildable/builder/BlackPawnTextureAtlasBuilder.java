package org.andengine.opengl.texture.atlas.buildable.builder;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: a plain holder of the spacing and
 * padding, since nothing is packed here.
 */
public class BlackPawnTextureAtlasBuilder<S, T> {

	public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing,
			int pTextureAtlasSourcePadding) {
	}
}
