/*
 * Shows a fixed labs screen: the fragment only inflates its layout and adds no data or listeners.
 */
package com.example.ranabilal.agahi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// <<<<<<<<<<<<<<<<< This Fragment shows the labs layout >>>>>>>>>>>>>>>>>>   

public class Labs extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the view is not attached here; the fragment manager adds the returned
        // view to its container.
        return inflater.inflate(R.layout.labs, null);

    }
}
