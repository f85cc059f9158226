package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

/**
 * CIRCLE wheel: every ring's circles have the same size.
 */
public class SimpleColorWheelRenderer extends AbsColorWheelRenderer {
    @Override
    protected float getCircleRadius(float evenRadius, float ringFraction) {
        return evenRadius;
    }
}
