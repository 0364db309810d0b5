/*
 * Holds one notice's title, message and date; Data_Aaj.filtered_list fills date_time with a
 * dd-MM-yyyy visit date, with no time part.
 */
package com.example.ranabilal.agahi.classes;

// <<<<<<<<<<<<<<<<< One notice shown on the Aaj screen >>>>>>>>>>>>>>>>>>>>
public class aaj {

    private String title, message, date_time;

    public aaj(String title, String message, String date_time) {
        this.title = title;
        this.message = message;
        this.date_time = date_time;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate_time() {
        return date_time;
    }
}
