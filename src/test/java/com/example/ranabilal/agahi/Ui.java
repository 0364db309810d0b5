package com.example.ranabilal.agahi;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// What the tests do as a user's fingers would, and the dates they need.
class Ui {

    static Bitmap picture() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    // a date as dd-MM-yyyy, days after today (before it when negative)
    static String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    // a second of thought before each tap, so that two taps are not one double tap
    static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(list, position, MotionEvent.ACTION_DOWN);
        touch(list, position, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void longPress(RecyclerView list, int position) {
        touch(list, position, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(list, position, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(RecyclerView list, int position, int action) {
        scrollTo(list, position);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getX() + 1, row.getY() + 1, 0));
    }

    // presses a button of the dialog that shows now
    static void answer(String message, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
