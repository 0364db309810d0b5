/*
 * Each test stores a child born 100 days ago, starts MainMenu, taps its first row and builds
 * MainActivity from the intent that tap started, so the screens see the child MainMenu selected.
 * tab switches the pager, drains the main looper so the fragment gets attached, then finds it by
 * class among the attached fragments. text scrolls to a row before reading it.
 */
package com.example.ranabilal.agahi;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.ranabilal.agahi.DB.Child_DB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The child's screens, opened as a user opens them: a tap on the child in MainMenu.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;

    @Before
    public void openChildBorn100DaysAgo() {
        new Child_DB(app).insert_Children("Ali", "Ahmad", Ui.daysFromToday(-100), "لڑکا", Ui.picture());
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        Ui.tap((RecyclerView) menu.findViewById(R.id.list), 0);
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    // shows the tab and returns its fragment
    private Fragment tab(int position, Class<? extends Fragment> type) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        // Runs the pending fragment work that the page change queued.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment;
        throw new AssertionError(type + " not shown");
    }

    private String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled to it first.
        Ui.scrollTo(list, position);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aajShowsTheNoticesUpToTodayNewestFirst() {
        RecyclerView list = (RecyclerView) tab(0, Aaj.class).getView().findViewById(R.id.recycler);
        // At 100 days old, visits of days 0, 42, 70 and 98 are due; the 270-day one is not.
        assertEquals(4, list.getAdapter().getItemCount());
        // Aaj lists newest first: day 98 is 2 days ago, day 70 is 30, day 42 is 58 and birth is
        // 100.
        assertEquals(Ui.daysFromToday(-2), text(list, 0, R.id.date));
        assertEquals(Ui.daysFromToday(-30), text(list, 1, R.id.date));
        assertEquals(Ui.daysFromToday(-58), text(list, 2, R.id.date));
        assertEquals(Ui.daysFromToday(-100), text(list, 3, R.id.date));
        assertEquals("پیدائش کے ٹیکے", text(list, 3, R.id.title));
        assertFalse(text(list, 3, R.id.post).isEmpty());
    }

    @Test
    public void immunizationTickMarksDoneAndCrossPending() {
        RecyclerView list = (RecyclerView) tab(1, Immunization.class).getView().findViewById(R.id.recycler);
        // Unlike Aaj, Immunization lists all seven visits whatever their date.
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 2 is the day-70 visit, 30 days past yet still pending.
        assertEquals("pending", text(list, 2, R.id.status));

        Ui.tap(list, 2);
        // The positive answer marks the visit done both in the list and in the database.
        Ui.answer("کیا آپ نے اپنے بچے کو ٹیکہ لگوا لیا", DialogInterface.BUTTON_POSITIVE);
        assertEquals("done", text(list, 2, R.id.status));
        assertEquals("done", new Child_DB(app).Get_Child_Immunize("Ali").get(2).getStatus());

        Ui.tap(list, 2);
        // The negative answer sets the same visit back to pending in both places.
        Ui.answer("کیا آپ نے اپنے بچے کو ٹیکہ لگوا لیا", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("pending", text(list, 2, R.id.status));
        assertEquals("pending", new Child_DB(app).Get_Child_Immunize("Ali").get(2).getStatus());
    }

    @Test
    public void labsAndPrescriptionOpen() {
        assertNotNull(tab(2, Labs.class).getView());
        assertNotNull(tab(3, Prescription.class).getView());
    }

    @Test
    public void settingsStoreTheNotificationChoice() {
        // Position 4 reaches the adapter's default branch.
        Fragment settings = tab(4, Settings.class);
        settings.getView().findViewById(R.id.buttonunenable).performClick();
        // The default true means false can only come from a stored value; the enable check below
        // uses the opposite default for the same reason.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("notify_enable", true));
        assertEquals("Notifications disabled", ShadowToast.getTextOfLatestToast());
        // a reminder that comes now shows nothing
        app.sendBroadcast(new Intent(app, MyService.class).putExtra("Title", "t").putExtra("Data", "d"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is posted while notify_enable is false.
        assertEquals(0, shadowOf(notifications).size());

        settings.getView().findViewById(R.id.buttonenable).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("notify_enable", false));
        assertEquals("Notifications Enabled", ShadowToast.getTextOfLatestToast());
    }
}
