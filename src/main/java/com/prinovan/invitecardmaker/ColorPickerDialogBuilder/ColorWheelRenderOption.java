/*
 * Mutable bag of public drawing settings and the target Canvas, passed to a renderer through
 * initWith.
 */
package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

import android.graphics.Canvas;

public class ColorWheelRenderOption {
	public float  cSize;
	public float  maxRadius;
	public float  strokeWidth;
	public int density;
	public float alpha;

	// 0..1 (dark..mid..light) to use for each cSize
	public float lightness;

	public Canvas targetCanvas;
}
