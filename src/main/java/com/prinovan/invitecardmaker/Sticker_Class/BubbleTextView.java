package com.prinovan.invitecardmaker.Sticker_Class;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.prinovan.invitecardmaker.Adapter.Font_Style_Adapter;
import com.prinovan.invitecardmaker.Class.Font_Style;

import java.util.ArrayList;

/**
 * A text bubble on the card: the bubble image (setImageResource) with the text wrapped and
 * centred over it, in the font colour and face. It moves, resizes and deletes like a sticker; a
 * single tap selects it (onEdit, onTop) and a double tap asks for new text (onClick).
 */
public class BubbleTextView extends Base_StickerView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(BubbleTextView bubbleTextView);

        void onClick(BubbleTextView bubbleTextView);

        void onTop(BubbleTextView bubbleTextView);
    }

    private OperationListener mOperationListener;
    private String mText;
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout mLayout;
    private long mLastDownTime = -1;

    /** The id is the caller's list position; nothing reads it back. */
    public BubbleTextView(Context context, String text, int color, long id) {
        super(context);
        mText = text;
        mTextPaint.setColor(color);
    }

    public void setImageResource(int resId) {
        mLayout = null;
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setText(String text) {
        mText = text;
        mLayout = null;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setFontColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /** Position into the faces of Font_Style_Adapter, in its order. */
    public void setFontStyle(Context context, int position) {
        mTextPaint.setTypeface(new Font_Style_Adapter(context, new ArrayList<Font_Style>()).getCurrentStyle(position));
        mLayout = null;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        mOperationListener = operationListener;
    }

    @Override
    void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        int w = mBitmap.getWidth(), h = mBitmap.getHeight(), pad = w / 10;
        if (mLayout == null) {
            // The largest size, from a tenth of the bubble's width down, at which the text fits.
            float size = w / 10f;
            do {
                mTextPaint.setTextSize(size);
                mLayout = new StaticLayout(mText, mTextPaint, w - 2 * pad, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                size *= 0.9f;
            } while (mLayout.getHeight() > h - 2 * pad && size > 6);
        }
        canvas.save();
        canvas.translate(pad, (h - mLayout.getHeight()) / 2f);
        mLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    void onDeleteHandle() {
        if (mOperationListener != null) {
            mOperationListener.onDeleteClick();
        }
    }

    @Override
    void onInsideDown(MotionEvent event) {
        if (mOperationListener == null) {
            return;
        }
        mOperationListener.onEdit(this);
        mOperationListener.onTop(this);
        long time = event.getEventTime();
        if (mLastDownTime >= 0 && time - mLastDownTime <= ViewConfiguration.getDoubleTapTimeout()) {
            mLastDownTime = -1;
            mOperationListener.onClick(this);
        } else {
            mLastDownTime = time;
        }
    }
}
