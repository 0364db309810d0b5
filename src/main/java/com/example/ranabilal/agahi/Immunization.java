package com.example.ranabilal.agahi;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ranabilal.agahi.DB.Child_DB;

// <<<<<<<<<<<<<<<<< This class is used to show the immunization visits of the selected child >>>>>>>>>>>>>>>>    
public class Immunization extends Fragment {

    /**
     * Shows MainMenu.immunizes, which MainMenu loads for the tapped child before starting
     * MainActivity. Tapping a row asks whether the visit was done and stores the answer.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate the immunization design
        View view = inflater.inflate(R.layout.immunization, null);

        // fetch recyclerview from xml
        final RecyclerView recyclerView = view.findViewById(R.id.recycler);

        // create the adapter for the immunization list of the selected child
        Immunization_Adapter immunization_adapter = new Immunization_Adapter(MainMenu.immunizes, getActivity());
        //set the adapter of recylcer view
        recyclerView.setAdapter(immunization_adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Item Listener ........
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getActivity(), new RecyclerClickListener.OnItemClickListener() {
            // position is final so the dialog buttons can use it later. They index
            // MainMenu.immunizes as it is when the button is pressed, not when the row was tapped.
            @Override
            public void onItemClick(View childView, final int position) {

                // when a user click item than a dialogue box will be open. user can select Done or Missed visit
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.StyledDialog);
                builder.setMessage("کیا آپ نے اپنے بچے کو ٹیکہ لگوا لیا");

                // and inject database helper class.
                final Child_DB child_db = new Child_DB(getActivity());
                // The tick button passes the tapped entry to Update_Immunize, then reloads the
                // whole list from the database so the row shows its new status.
                builder.setPositiveButton("✔", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        //get Immunization from child and set the status as done
                        Immunize immunize = MainMenu.immunizes.get(position);

                        //call the method from database and update status of visit
                        child_db.Update_Immunize(immunize);

                        //get list good for curent child name
                        MainMenu.immunizes = child_db.Get_Child_Immunize(immunize.getChild());
                        // create adapter to set list to recycler view
                        Immunization_Adapter immunization_adapter = new Immunization_Adapter(MainMenu.immunizes, getActivity());
                        // A new adapter is needed because MainMenu.immunizes now points to a fresh
                        // list, while the old adapter still holds the previous list object.
                        recyclerView.setAdapter(immunization_adapter);
                        // The new one-column layout manager starts at the top, so the list scrolls
                        // back to the first row after every answer.
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    }
                });

                // when a user click  nagative button than change status to missed and update in database
                builder.setNegativeButton(" ✘ ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reload below uses this entry's getChild() as the lookup key.
                        // MainMenu loads the same list by the child's name, so getChild() must
                        // hold that name for the same rows to come back.
                        Immunize immunize = MainMenu.immunizes.get(position);

                        //call the database and update status to missed
                        child_db.Update_Immunize_Negative(immunize);

                        //get Immunization list and set as child adapter
                        MainMenu.immunizes = child_db.Get_Child_Immunize(immunize.getChild());

                        Immunization_Adapter immunization_adapter = new Immunization_Adapter(MainMenu.immunizes, getActivity());
                        recyclerView.setAdapter(immunization_adapter);
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));


                    }
                });
                //show dailogue box

                builder.show();
                builder.setCancelable(true);
            }


            // A long press does nothing on this screen.
            @Override
            public void onItemLongPress(View childView, int position) {

            }


        }));
        return view;

    }
}
