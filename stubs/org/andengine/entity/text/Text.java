package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text: one line, sized by its font's measure of the string, never drawn.
 */
public class Text extends Entity {

	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText;
		// Always one line with no length cap here, while AndEngine's Text splits at newlines and
		// caps its length.
		setWidth(mFont.measureText(pText.toString()));
		setHeight(mFont.getLineHeight());
	}
}
