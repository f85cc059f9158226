package com.prinovan.invitecardmaker.Sticker_Class;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.prinovan.invitecardmaker.R;

/**
 * Asks for a bubble's text: an edit box holding the bubble's current text (empty while it is
 * still the "double click" prompt) and Done, which hands the typed text to the callback and
 * closes the dialog.
 */
public class BubbleInputDialog extends Dialog {

    public interface CompleteCallBack {
        void onComplete(View bubbleTextView, String text);
    }

    private final EditText mEditText;
    private BubbleTextView mBubbleTextView;
    private CompleteCallBack mCompleteCallBack;

    public BubbleInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bubble_input_dialog);
        mEditText = (EditText) findViewById(R.id.bubble_input_text);
        findViewById(R.id.bubble_input_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompleteCallBack != null) {
                    mCompleteCallBack.onComplete(mBubbleTextView, mEditText.getText().toString());
                }
                dismiss();
            }
        });
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        mCompleteCallBack = completeCallBack;
    }

    public void setBubbleTextView(BubbleTextView bubbleTextView) {
        mBubbleTextView = bubbleTextView;
        String text = bubbleTextView.getText();
        mEditText.setText(text.equals(getContext().getString(R.string.double_click_input_text)) ? "" : text);
        mEditText.setSelection(mEditText.length());
    }
}
