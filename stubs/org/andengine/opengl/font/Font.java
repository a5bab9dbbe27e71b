package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Stand-in for AndEngine's Font: a typeface at a size, which measures text. No glyph is drawn or
 * uploaded, so loading and unloading do nothing.
 */
public class Font {

	private final Paint mPaint = new Paint();

	Font(Typeface pTypeface, float pSize) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
	}

	public void load() {
	}

	public void unload() {
	}

	public float measureText(String pText) {
		return mPaint.measureText(pText);
	}

	public float getLineHeight() {
		final Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		return fontMetrics.descent - fontMetrics.ascent;
	}
}
