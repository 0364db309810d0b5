/*
 * Finds the row under each touch the RecyclerView passes in and feeds the event to a
 * GestureDetector. When the detector reports a finished single tap, onInterceptTouchEvent calls
 * onItemClick and consumes the event. A long press is reported later by the detector itself, so it
 * reads the list and row saved by the last intercepted event rather than an argument.
 */
package com.example.ranabilal.agahi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// <<<<<<<<<<<<<<<<< Turns a tap or a long press on a row of a RecyclerView into its position >>>>>>>>>>>>>>>>>>>>
public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View childView, int position);

        void onItemLongPress(View childView, int position);
    }

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;
    // the list and the row under the last touch, for the long press that comes after it
    private RecyclerView recyclerView;
    private View childView;

    public RecyclerClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent report the lifting finger of a
                // tap as handled, which is the signal onInterceptTouchEvent uses to report a
                // click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A press that began over empty space leaves childView null, so no row is
                // reported.
                if (childView != null)
                    RecyclerClickListener.this.listener.onItemLongPress(childView, recyclerView.getChildAdapterPosition(childView));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        recyclerView = view;
        childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
            // Consuming the tap's last event keeps the list from handling it as well; later events
            // would go to the empty onTouchEvent.
            return true;
        }
        // Not intercepting lets the list scroll and its rows handle the touch as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
