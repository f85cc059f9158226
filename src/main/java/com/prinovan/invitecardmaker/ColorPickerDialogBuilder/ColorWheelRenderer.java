/*
 * Renderer contract: configure with initWith, then draw. GAP_PERCENTAGE is implicitly a public
 * static final constant.
 */
package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

import java.util.List;

public interface ColorWheelRenderer {

    float GAP_PERCENTAGE = 0.025f;

    void initWith(ColorWheelRenderOption colorWheelRenderOption);

    List<ColorCircle> getColorCircleList();

    ColorWheelRenderOption getRenderOption();

    void draw();
}
