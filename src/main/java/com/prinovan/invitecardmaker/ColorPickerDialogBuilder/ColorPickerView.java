package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Square colour-wheel view: draws its wheel (through a ColorWheelRenderer) into a bitmap for its
 * current size, selects the circle nearest a touch, marks it and reports its colour to the
 * OnColorSelectedListeners. setColor selects a colour from code (the mark goes to the nearest circle).
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(WHEEL_TYPE.FLOWER);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private ColorCircle currentCircle;
    private Bitmap wheel;
    private final float strokeWidth;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();

    public ColorPickerView(Context context) {
        super(context);
        strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(strokeWidth);
        markPaint.setColor(Color.BLACK);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        wheel = null;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        wheel = null;
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects this colour (not reported to the listeners); the mark goes to the nearest circle. */
    public void setColor(int color) {
        selectedColor = color;
        currentCircle = nearestCircle(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        wheel = null;
    }

    /** Renders the wheel for the current size if it isn't yet; false while the view has no size. */
    private boolean ensureWheel() {
        if (wheel == null && getWidth() > 0 && getHeight() > 0) {
            wheel = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            ColorWheelRenderOption option = new ColorWheelRenderOption();
            option.density = density;
            option.maxRadius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
            option.cSize = option.maxRadius / (2 * density - 1);
            option.strokeWidth = strokeWidth;
            option.alpha = 1f;
            option.lightness = 0.5f;
            option.targetCanvas = new Canvas(wheel);
            renderer.initWith(option);
            renderer.draw();
            currentCircle = nearestCircle(selectedColor);
        }
        return wheel != null;
    }

    /** The circle whose hue/saturation lies nearest the colour's, on the unit disk. */
    private ColorCircle nearestCircle(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        double px = hsv[1] * Math.cos(Math.toRadians(hsv[0])), py = hsv[1] * Math.sin(Math.toRadians(hsv[0]));
        ColorCircle nearest = null;
        double best = Double.MAX_VALUE;
        for (ColorCircle circle : renderer.getColorCircleList()) {
            float[] c = circle.getHsv();
            double dx = c[1] * Math.cos(Math.toRadians(c[0])) - px, dy = c[1] * Math.sin(Math.toRadians(c[0])) - py;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = circle;
            }
        }
        return nearest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ensureWheel()) {
            return;
        }
        canvas.drawBitmap(wheel, 0, 0, null);
        if (currentCircle != null) {
            canvas.drawCircle(currentCircle.getX(), currentCircle.getY(), renderer.getRenderOption().cSize, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ensureWheel()) {
            return false;
        }
        ColorCircle nearest = null;
        float best = Float.MAX_VALUE;
        for (ColorCircle circle : renderer.getColorCircleList()) {
            float d = circle.sqDist(event.getX(), event.getY());
            if (d < best) {
                best = d;
                nearest = circle;
            }
        }
        if (nearest != null) {
            currentCircle = nearest;
            selectedColor = nearest.getColor();
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(selectedColor);
            }
            invalidate();
        }
        return true;
    }
}
