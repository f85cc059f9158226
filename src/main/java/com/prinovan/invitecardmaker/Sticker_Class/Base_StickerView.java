package com.prinovan.invitecardmaker.Sticker_Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.prinovan.invitecardmaker.R;

/**
 * Common part of the card's stickers and text bubbles. The view fills the card and draws one
 * bitmap placed by a Matrix, first centred (and shrunk if it is larger than the view). In edit
 * mode it adds a border, a delete handle on the top-left corner and a resize handle on the
 * bottom-right one, which scales and rotates the bitmap around its centre. A touch inside the
 * bitmap drags it; a touch outside the bitmap and the handles is not taken, so it reaches the
 * views beneath.
 */
abstract class Base_StickerView extends View {

    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private boolean mPlaced;
    private boolean mInEdit;
    private final Bitmap mDeleteIcon, mResizeIcon;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = NONE;
    private float mLastX, mLastY, mLastDist, mLastAngle;

    Base_StickerView(Context context) {
        super(context);
        mDeleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        mResizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_resize);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.GRAY);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The delete handle was pressed. */
    abstract void onDeleteHandle();

    /** A touch went down inside the bitmap. */
    abstract void onInsideDown(MotionEvent event);

    void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mPlaced = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        mInEdit = inEdit;
        invalidate();
    }

    /** Centres the bitmap once the view has a size. */
    private void place() {
        int w = getWidth(), h = getHeight();
        if (mBitmap == null || mPlaced || w == 0 || h == 0) {
            return;
        }
        float bw = mBitmap.getWidth(), bh = mBitmap.getHeight();
        float scale = Math.min(1f, Math.min(w / bw, h / bh));
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((w - bw * scale) / 2, (h - bh * scale) / 2);
        mPlaced = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Draws the content in bitmap coordinates; the bubble adds its text. */
    void drawContent(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(mMatrix);
        drawContent(canvas);
        canvas.restore();
        if (mInEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], mBorderPaint);
            }
            canvas.drawBitmap(mDeleteIcon, c[0] - mDeleteIcon.getWidth() / 2f, c[1] - mDeleteIcon.getHeight() / 2f, null);
            canvas.drawBitmap(mResizeIcon, c[4] - mResizeIcon.getWidth() / 2f, c[5] - mResizeIcon.getHeight() / 2f, null);
        }
    }

    /** The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        mMatrix.mapPoints(p);
        return p;
    }

    private static boolean near(Bitmap icon, float cx, float cy, float x, float y) {
        return Math.hypot(x - cx, y - cy) <= icon.getWidth() / 2f;
    }

    private boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= mBitmap.getWidth() && p[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (mInEdit && near(mDeleteIcon, c[0], c[1], x, y)) {
                    onDeleteHandle();
                    return true;
                }
                if (mInEdit && near(mResizeIcon, c[4], c[5], x, y)) {
                    mMode = RESIZE;
                    float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
                    mLastDist = (float) Math.hypot(x - cx, y - cy);
                    mLastAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                    return true;
                }
                if (!inside(x, y)) {
                    return false;
                }
                mMode = DRAG;
                mLastX = x;
                mLastY = y;
                onInsideDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == DRAG) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                    mLastX = x;
                    mLastY = y;
                } else if (mMode == RESIZE) {
                    float[] r = corners();
                    float cx = (r[0] + r[4]) / 2, cy = (r[1] + r[5]) / 2;
                    float dist = (float) Math.hypot(x - cx, y - cy);
                    float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                    if (dist > 0 && mLastDist > 0) {
                        mMatrix.postScale(dist / mLastDist, dist / mLastDist, cx, cy);
                        mLastDist = dist;
                    }
                    mMatrix.postRotate(angle - mLastAngle, cx, cy);
                    mLastAngle = angle;
                }
                invalidate();
                return mMode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean taken = mMode != NONE;
                mMode = NONE;
                return taken;
        }
        return mMode != NONE;
    }
}
