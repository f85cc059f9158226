package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Base colour-wheel renderer: lays option.density rings of circles out around the canvas centre,
 * cSize * 2 apart (hue around, saturation outwards, GAP_PERCENTAGE of maxRadius between circles),
 * draws them and keeps them. Subclasses choose each ring's circle radius.
 */
public abstract class AbsColorWheelRenderer implements ColorWheelRenderer {
    protected ColorWheelRenderOption colorWheelRenderOption;
    protected final List<ColorCircle> colorCircleList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Radius of the circles of a ring, from the even radius and the ring's place (0 centre .. 1 rim). */
    protected abstract float getCircleRadius(float evenRadius, float ringFraction);

    @Override
    public void initWith(ColorWheelRenderOption colorWheelRenderOption) {
        this.colorWheelRenderOption = colorWheelRenderOption;
        colorCircleList.clear();
    }

    @Override
    public List<ColorCircle> getColorCircleList() {
        return colorCircleList;
    }

    @Override
    public ColorWheelRenderOption getRenderOption() {
        return colorWheelRenderOption;
    }

    @Override
    public void draw() {
        ColorWheelRenderOption o = colorWheelRenderOption;
        Canvas canvas = o.targetCanvas;
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        float gap = o.maxRadius * GAP_PERCENTAGE;
        float step = 1f / Math.max(1, o.density - 1);
        // lightness 0..0.5 darkens (value), 0.5..1 whitens (less saturation)
        float value = Math.min(1f, 2 * o.lightness);
        float satScale = Math.min(1f, 2 * (1 - o.lightness));
        int alpha = Math.round(o.alpha * 255);
        colorCircleList.clear();
        for (int i = 0; i < o.density; i++) {
            float ringRadius = i * 2 * o.cSize;
            float radius = getCircleRadius(o.cSize - gap / 2, i * step);
            int count = i == 0 ? 1 : Math.max(1, (int) (Math.PI * ringRadius / (radius + gap / 2)));
            for (int j = 0; j < count; j++) {
                double angle = 2 * Math.PI * j / count;
                float[] hsv = {360f * j / count, i * step * satScale, value};
                ColorCircle circle = new ColorCircle(cx + (float) (ringRadius * Math.cos(angle)),
                        cy - (float) (ringRadius * Math.sin(angle)), hsv, alpha);
                paint.setColor(circle.getColor());
                canvas.drawCircle(circle.getX(), circle.getY(), radius, paint);
                colorCircleList.add(circle);
            }
        }
    }
}
