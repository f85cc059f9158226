package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

/**
 * FLOWER wheel: circles grow from half size at the centre to full size at the rim.
 */
public class FlowerColorWheelRenderer extends AbsColorWheelRenderer {
    @Override
    protected float getCircleRadius(float evenRadius, float ringFraction) {
        return evenRadius * (0.5f + 0.5f * ringFraction);
    }
}
