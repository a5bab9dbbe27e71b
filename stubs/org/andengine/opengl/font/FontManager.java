package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager: the activity's, handed to every font.
 */
public class FontManager {
}
