/*
 * Binds a list of aaj items to RecyclerView rows inflated from aaj_list. Each row shows the item's
 * message, date-time and title in three text views, and a background drawable chosen by its row
 * position. The adapter keeps the caller's list reference rather than a copy, so getItemCount and
 * binding always follow that list's current contents.
 */
package com.example.ranabilal.agahi.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ranabilal.agahi.R;
import com.example.ranabilal.agahi.classes.aaj;

import java.util.List;

public class Aaj_Adapter extends RecyclerView.Adapter<Aaj_Adapter.ViewHolder>{

    List<aaj> aajList;
     Integer[] imgs;
    private Context context;

    //Adapter constructor
    public Aaj_Adapter(List<aaj> aajList , Context c) {
        this.aajList = aajList;
        this.context=c;
        // Holds 34 drawable ids at indexes 0 to 33.
        imgs= new Integer[]{R.drawable.image01, R.drawable.image02, R.drawable.image03, R.drawable.image04, R.drawable.image05, R.drawable.image06, R.drawable.image07, R.drawable.image08, R.drawable.image09, R.drawable.image10, R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20, R.drawable.image21, R.drawable.image22, R.drawable.image23, R.drawable.image24, R.drawable.image25, R.drawable.image26, R.drawable.image27, R.drawable.image28, R.drawable.image29, R.drawable.image30, R.drawable.image31, R.drawable.image32, R.drawable.image33, R.drawable.image34};
    }


    //for inflating the list items layout (R.layout.aaj_list)
    @Override
    public Aaj_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aaj_list,parent,false);
        return new ViewHolder(v);
    }

    //bind the data for your list items
    @Override
    public void onBindViewHolder(final Aaj_Adapter.ViewHolder holder, int position) {
        aaj s = aajList.get(position);
        holder.post.setText(s.getMessage());
        holder.date.setText(s.getDate_time());
        holder.title.setText(s.getTitle());
        // Positions 0 to 33 each get their own drawable, and any position from 34 up falls back to
        // imgs[0]; for example, position 40 shows image01 and position 5 shows image06.
        if(position>=imgs.length)
        {
            holder.imageView.setBackgroundResource(imgs[0]);
        }else
        holder.imageView.setBackgroundResource(imgs[position]);

    }

    //Number of items in the list
    @Override
    public int getItemCount() {
        return aajList.size();
    }

    //Subclass to access the widget of the layout(for each item of the list)
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView post,date,title;
        public ImageView imageView;
        /**
         * Looks up the four child views once per inflated row, so recycled rows are rebound
         * without searching the view hierarchy again.
         */
        public ViewHolder(View v) {
            super(v);
            date=v.findViewById(R.id.date);
            post=v.findViewById(R.id.post);
            title=v.findViewById(R.id.title);
            imageView=v.findViewById(R.id.imageViewAjj);
        }
    }
}
