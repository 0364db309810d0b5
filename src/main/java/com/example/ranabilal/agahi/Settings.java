package com.example.ranabilal.agahi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

// <<<<<<<<<<<<<<<<< This Fragment is used to set notifications and off notifications using Shared preference >>>>>>>>>>>>>>>>>>>>    
public class Settings extends Fragment {

    // create two object for button
    Button disable, enable;

    /**
     * The two buttons only write the "notify_enable" preference. No alarm is set or cancelled
     * here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //link the buttons fragment activates with xml
        View view = inflater.inflate(R.layout.settingnotification, container, false);

        // find the id of enable button
        enable = view.findViewById(R.id.buttonenable);

        //find the id of disable button
        disable = view.findViewById(R.id.buttonunenable);

        // set a listener to enable button
        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get preeference manager and set value to true && print toast when click.
                SharedPreferences mSharedPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // commit() writes before it returns, so the value is stored before the toast
                // shows. The key must match the one MyService reads.
                mSharedPreference.edit().putBoolean("notify_enable", true).commit();
                Toast.makeText(getActivity(), "Notifications Enabled", Toast.LENGTH_SHORT).show();

            }
        });
// same as enable button works. but uses false for disables
        disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences mSharedPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // Until either button is pressed the key is absent, and MyService's default of
                // true applies.
                mSharedPreference.edit().putBoolean("notify_enable", false).commit();
                Toast.makeText(getActivity(), "Notifications disabled", Toast.LENGTH_SHORT).show();

            }
        });

        return view;
    }
}
