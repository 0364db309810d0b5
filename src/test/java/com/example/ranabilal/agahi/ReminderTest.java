/*
 * MainMenu starts myThread, which sets one AlarmManager alarm for the child's next pending visit
 * that is still ahead; the tests join that thread and read the only scheduled alarm.
 * assertAlarmFor checks that the alarm goes off 40 hours before the visit's midnight, targets
 * MyService, and carries the expected title and message. A pending visit already past is skipped,
 * and when none is ahead no alarm is set.
 */
package com.example.ranabilal.agahi;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.ranabilal.agahi.DB.Child_DB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    Application app = RuntimeEnvironment.getApplication();
    AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    Child_DB db = new Child_DB(app);

    // a child born 50 days ago: its visits of days 0 and 42 are past, the one of day 70 comes next
    @Before
    public void childBorn50DaysAgo() {
        db.insert_Children("Ali", "Ahmad", Ui.daysFromToday(-50), "لڑکا", Ui.picture());
    }

    // starts MainMenu, waits for its alarm thread and returns the one alarm it set
    private ShadowAlarmManager.ScheduledAlarm startMainMenu() throws InterruptedException {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // The alarm is set off the main thread, so reading alarms before this join could find
        // none.
        menu.myThread.join(10000);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        return alarms.get(0);
    }

    private void assertAlarmFor(ShadowAlarmManager.ScheduledAlarm alarm, Immunize visit, int daysFromToday) throws Exception {
        long due = new SimpleDateFormat("dd-MM-yyyy").parse(Ui.daysFromToday(daysFromToday)).getTime();
        // Midnight of the visit day minus 40 hours is 08:00 two days earlier.
        assertEquals(due - 40 * 3600 * 1000L, alarm.triggerAtTime);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
        // The title shows the due date as yyyy-MM-dd, while the visits store dd-MM-yyyy.
        assertEquals("انجیکشن کی تاریخ" + new SimpleDateFormat("yyyy-MM-dd").format(due), intent.getStringExtra("Title"));
        assertEquals("آپ کے بچے Aliکے انجیکشن " + visit.getName() + " کی تاریخ آ گئ ہے", intent.getStringExtra("Data"));
    }

    @Test
    public void alarmIs40HoursBeforeTheNextPendingVisit() throws Exception {
        List<Immunize> visits = db.Get_Child_Immunize("Ali");
        // At 50 days old the day-42 visit is 8 days past and still pending, yet the alarm targets
        // index 2, the day-70 visit 20 days ahead.
        assertAlarmFor(startMainMenu(), visits.get(2), 20);

        db.Update_Immunize(visits.get(2));
        // With day 70 done, the alarm moves to the day-98 visit, 48 days ahead.
        assertAlarmFor(startMainMenu(), visits.get(3), 48);
    }

    @Test
    public void noPendingVisitAheadSetsNoAlarmAndTheThreadEnds() throws Exception {
        for (Immunize visit : db.Get_Child_Immunize("Ali"))
            db.Update_Immunize(visit);
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.myThread.join(10000);
        // Having no visit to wait for, the thread has finished rather than run on.
        assertFalse(menu.myThread.isAlive());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
    }

    @Test
    public void alarmShowsTheReminder() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = startMainMenu();
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        shadowOf(alarmManager).fireAlarm(alarm);
        // Firing sends the alarm's intent, and idling the main looper lets MyService receive it.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // With notify_enable never stored, the reminder posts one notification carrying the
        // intent's title and message.
        assertEquals(1, posted.size());
        assertEquals(reminder.getStringExtra("Title"), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(reminder.getStringExtra("Data"), posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
