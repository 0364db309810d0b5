package com.example.ranabilal.agahi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// <<<<<<<<<<<<<<<<< This Fragment shows the prescription layout >>>>>>>>>>>>>>>>>>>>

public class Prescription extends Fragment {

    /**
     * Like Labs, this only inflates R.layout.prescription. No views are looked up or bound.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate this class with prescription layout
        return inflater.inflate(R.layout.prescription, null);
    }

}
