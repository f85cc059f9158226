/*
 * Picks a renderer for a wheel type and returns a new instance on each call. CIRCLE gives the
 * simple renderer and FLOWER the flower one.
 */
package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

public class ColorWheelRendererBuilder {

	public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
		AbsColorWheelRenderer colorWheelRenderer;

		switch (type) {
		case CIRCLE:
			colorWheelRenderer = new SimpleColorWheelRenderer();
			break;
		case FLOWER:
			colorWheelRenderer = new FlowerColorWheelRenderer();
			break;
		// Any other enum constant ends here and throws. A null type fails earlier, at the switch,
		// with NullPointerException.
		default:
			throw new IllegalArgumentException("wrong WHEEL_TYPE");
		}
		return colorWheelRenderer;

	}

}
