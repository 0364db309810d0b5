package com.example.ranabilal.agahi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ranabilal.agahi.Adapters.Aaj_Adapter;
import com.example.ranabilal.agahi.Data_Classes.Data_Aaj;
import com.example.ranabilal.agahi.classes.aaj;

import java.util.Collections;
import java.util.List;

// <<<<<<<<<<<<<<<<< This Fragment is used to show today's immunization list >>>>>>>>>>>>>>>>>>>>    
public class Aaj extends Fragment {

    // <<<<<<<<< Object used to show list in recycler view >>>>>>>>>>>

    RecyclerView recyclerView;

    /**
     * Reads the selected child from MainMenu.selectedChild, which MainMenu sets on an item click
     * before it starts MainActivity, so it must be set before this view is built.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate the aaj design
        View rootview = inflater.inflate(R.layout.aaj, container, false);

        //fetch recycler view from xml
        recyclerView = rootview.findViewById(R.id.recycler);

        //get choice list of date by passing child date of birth
        List<aaj> list = Data_Aaj.filtered_list(MainMenu.selectedChild.getDOB());
        // Reverses the list from filtered_list in place, so the adapter shows entries in the
        // opposite order to the one filtered_list returns.
        Collections.reverse(list);

        //call Aaj_Adapater to set list adapter
        Aaj_Adapter aaj_adapter = new Aaj_Adapter(list, getActivity());

        //set recycler view from adapater
        recyclerView.setAdapter(aaj_adapter);
        // A grid with span count 1 puts one item per row, the same as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));


        return rootview;
    }
}
