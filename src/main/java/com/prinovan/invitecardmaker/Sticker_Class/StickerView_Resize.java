package com.prinovan.invitecardmaker.Sticker_Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * An image sticker on the card: the bitmap starts centred, a touch inside it selects it (onEdit,
 * onTop) and drags it, and in edit mode its handles delete it or scale and rotate it.
 */
public class StickerView_Resize extends Base_StickerView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView_Resize stickerViewResize);

        void onTop(StickerView_Resize stickerViewResize);
    }

    private OperationListener mOperationListener;

    public StickerView_Resize(Context context) {
        super(context);
    }

    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public void setOperationListener(OperationListener operationListener) {
        mOperationListener = operationListener;
    }

    @Override
    void onDeleteHandle() {
        if (mOperationListener != null) {
            mOperationListener.onDeleteClick();
        }
    }

    @Override
    void onInsideDown(MotionEvent event) {
        if (mOperationListener != null) {
            mOperationListener.onEdit(this);
            mOperationListener.onTop(this);
        }
    }
}
