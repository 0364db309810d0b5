package com.example.ranabilal.agahi.Data_Classes;

import com.example.ranabilal.agahi.classes.aaj;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// <<<<<<<<<<<<<<<<< Dates of the schedule and the notices of the Aaj screen >>>>>>>>>>>>>>>>>>>>
public class Data_Aaj {

    // days after birth of each visit that Child_DB.insert_Immunize writes, with its notice
    static final int[] days = {0, 42, 70, 98, 270, 450, 540};
    static final String[] titles = {"پیدائش کے ٹیکے", "چھ ہفتے کے ٹیکے", "دس ہفتے کے ٹیکے",
            "چودہ ہفتے کے ٹیکے", "نو ماہ کے ٹیکے", "پندرہ ماہ کا ٹیکہ", "اٹھارہ ماہ کا ٹیکہ"};
    static final String[] messages = {"بی سی جی اور پولیو کے ٹیکے لگوائیں",
            "بی سی جی اور پولیو کے ٹیکے لگوائیں", "پینٹا، نیومو اور پولیو کی پہلی خوراک لگوائیں",
            "پینٹا، نیومو اور پولیو کی دوسری خوراک لگوائیں", "پینٹا، نیومو، آئی پی وی اور پولیو کی تیسری خوراک لگوائیں",
            "خسرہ کا پہلا ٹیکہ لگوائیں", "خسرہ کا دوسرا ٹیکہ لگوائیں"};

    // the date "days" after "date", both as dd-MM-yyyy
    public static String getNextDate(String date, int days) {
        Calendar calendar = StringToDate(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    // a dd-MM-yyyy date at the start of that day
    public static Calendar StringToDate(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("dd-MM-yyyy").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    // the notices dated today or earlier for a child born on DOB, oldest first
    public static List<aaj> filtered_list(String DOB) {
        Calendar today = Calendar.getInstance();
        List<aaj> list = new ArrayList<aaj>();
        for (int i = 0; i < days.length; i++) {
            String date = getNextDate(DOB, days[i]);
            if (!StringToDate(date).after(today))
                list.add(new aaj(titles[i], messages[i], date));
        }
        return list;
    }
}
