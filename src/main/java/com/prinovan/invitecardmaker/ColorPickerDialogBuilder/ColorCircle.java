package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

import android.graphics.Color;

/**
 * One circle of the colour wheel: its centre on the wheel's canvas and its colour (hsv and int).
 */
public class ColorCircle {
    private final float x, y;
    private final float[] hsv;
    private final int color;

    public ColorCircle(float x, float y, float[] hsv, int alpha) {
        this.x = x;
        this.y = y;
        this.hsv = hsv;
        this.color = Color.HSVToColor(alpha, hsv);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float[] getHsv() {
        return hsv;
    }

    public int getColor() {
        return color;
    }

    /** Squared distance from this circle's centre to the point (px, py). */
    public float sqDist(float px, float py) {
        float dx = x - px, dy = y - py;
        return dx * dx + dy * dy;
    }
}
