package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's ITexture: there is no GL here, so loading and unloading send nothing
 * to a GPU.
 */
public interface ITexture {

	void load();

	void unload();
}
