/*
 * Checks Data_Aaj's date arithmetic and its notice filter against the real clock, with birth dates
 * built relative to today.
 */
package com.example.ranabilal.agahi;

import com.example.ranabilal.agahi.Data_Classes.Data_Aaj;
import com.example.ranabilal.agahi.classes.aaj;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DataAajTest {

    @Test
    public void datesCrossMonthAndYearEndsAndStartAtMidnight() {
        // Ten days after 25 December crosses both month and year end: 04-01-2027.
        assertEquals("04-01-2027", Data_Aaj.getNextDate("25-12-2026", 10));
        // A parsed date is midnight of that day, so a visit dated today is not after now and is
        // kept.
        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 5).getTimeInMillis(), Data_Aaj.StringToDate("05-03-2026").getTimeInMillis());
    }

    @Test
    public void noticesKeepTodayLeaveOutTomorrowOldestFirst() {
        List<aaj> born98DaysAgo = Data_Aaj.filtered_list(Ui.daysFromToday(-98));
        // Visits of days 0, 42, 70 and 98 are due by today, the 98-day one exactly today.
        assertEquals(4, born98DaysAgo.size());
        assertEquals(Ui.daysFromToday(-98), born98DaysAgo.get(0).getDate_time());
        assertEquals(Ui.daysFromToday(0), born98DaysAgo.get(3).getDate_time());

        // One day younger, the 98-day visit falls tomorrow and drops out.
        assertEquals(3, Data_Aaj.filtered_list(Ui.daysFromToday(-97)).size());
        assertEquals(1, Data_Aaj.filtered_list(Ui.daysFromToday(0)).size());
        assertEquals(7, Data_Aaj.filtered_list(Ui.daysFromToday(-540)).size());
    }
}
