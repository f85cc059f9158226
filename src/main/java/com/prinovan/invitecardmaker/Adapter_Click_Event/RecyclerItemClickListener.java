package com.prinovan.invitecardmaker.Adapter_Click_Event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports single taps on the items of a RecyclerView: a tap that lands on an item calls
 * onItemClick with that item's view and adapter position. Touches still reach the items.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;
    /** The list whose touch is being fed to the detector. */
    private RecyclerView touchedList;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = touchedList.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerItemClickListener.this.listener.onItemClick(child, touchedList.getChildAdapterPosition(child));
                }
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(null); // a quick second tap is a tap of its own
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        touchedList = recyclerView;
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
