package com.example.ranabilal.agahi;

import android.support.v7.widget.RecyclerView;

import com.example.ranabilal.agahi.Adapters.Child_Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, where Robolectric is its host: launches MainMenu, the launcher activity,
 * and prints what its screen shows. Not a test; README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        System.out.println(menu.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Child_Adapter.ViewHolder row = (Child_Adapter.ViewHolder) list.findViewHolderForAdapterPosition(i);
            System.out.println(row.name.getText() + " | " + row.father.getText() + " | " + row.dob.getText() + " | " + row.gender.getText());
        }
    }
}
