package com.example.ranabilal.agahi;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

// <<<<<<<<<<<<<<<<< This receiver gets the immunization alarm broadcast >>>>>>>>>>>>>>>>>>>>    
public class MyService extends BroadcastReceiver {


    /**
     * MainMenu's alarm targets this receiver with "Title" and "Data" extras.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // fetch value from Notification Manager Class with reference of context and system service
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // fetch default sharaed preferencce and can make global
        SharedPreferences mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        // The default is true, so notifications count as on until the disable button in Settings
        // stores false. The key must match the one Settings writes.
        boolean isNotificationOn = mSharedPreference.getBoolean("notify_enable", true);
        // show the reminder with the title and message that MainMenu put in the alarm
        if (isNotificationOn) {
            nm.notify(120, new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.image01)
                    .setContentTitle(intent.getStringExtra("Title"))
                    .setContentText(intent.getStringExtra("Data"))
                    .setAutoCancel(true)
                    .build());
        }

    }
}
