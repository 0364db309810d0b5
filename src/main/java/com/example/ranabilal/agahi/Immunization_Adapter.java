package com.example.ranabilal.agahi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each visit's vaccines, date and status.
 */
public class Immunization_Adapter extends RecyclerView.Adapter<Immunization_Adapter.ViewHolder>{

    List<Immunize> immunizeList;

    //Adapter constructor
    public Immunization_Adapter(List<Immunize> immunizeList , Context c) {
        this.immunizeList = immunizeList;
    }

    //for inflating the list items layout (R.layout.immunization_list)
    @Override
    public Immunization_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.immunization_list,parent,false);
        return new ViewHolder(v);
    }

    //bind the data for your list items
    @Override
    public void onBindViewHolder(final Immunization_Adapter.ViewHolder holder, int position) {
        Immunize immunize = immunizeList.get(position);
        holder.name.setText(immunize.getName());
        holder.date.setText(immunize.getDate());
        holder.status.setText(immunize.getStatus());
    }

    //Number of items in the list
    @Override
    public int getItemCount() {
        return immunizeList.size();
    }

    //Subclass to access the widget of the layout(for each item of the list)
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView name,date,status;
        public ViewHolder(View v) {
            super(v);
            name=v.findViewById(R.id.name);
            date=v.findViewById(R.id.date);
            status=v.findViewById(R.id.status);
        }
    }
}
