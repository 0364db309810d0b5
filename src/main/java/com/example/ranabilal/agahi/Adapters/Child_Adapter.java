package com.example.ranabilal.agahi.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ranabilal.agahi.R;
import com.example.ranabilal.agahi.classes.Child;

import java.util.List;

/**
 * Shows each child's picture, name, father's name, date of birth and gender.
 */
public class Child_Adapter extends RecyclerView.Adapter<Child_Adapter.ViewHolder>{

    List<Child> childList;

    //Adapter constructor
    public Child_Adapter(List<Child> childList , Context c) {
        this.childList = childList;
    }

    //for inflating the list items layout (R.layout.child_list)
    @Override
    public Child_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_list,parent,false);
        return new ViewHolder(v);
    }

    //bind the data for your list items
    @Override
    public void onBindViewHolder(final Child_Adapter.ViewHolder holder, int position) {
        Child child = childList.get(position);
        holder.picture.setImageBitmap(child.getPicture());
        holder.name.setText(child.getName());
        holder.father.setText(child.getF_name());
        holder.dob.setText(child.getDOB());
        holder.gender.setText(child.getGender());
    }

    //Number of items in the list
    @Override
    public int getItemCount() {
        return childList.size();
    }

    //Subclass to access the widget of the layout(for each item of the list)
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView name,father,dob,gender;
        public ImageView picture;
        public ViewHolder(View v) {
            super(v);
            name=v.findViewById(R.id.name);
            father=v.findViewById(R.id.father_name);
            dob=v.findViewById(R.id.dob);
            gender=v.findViewById(R.id.gender);
            picture=v.findViewById(R.id.picture);
        }
    }
}
