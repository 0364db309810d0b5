package com.example.ranabilal.agahi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ranabilal.agahi.Adapters.Child_Adapter;
import com.example.ranabilal.agahi.DB.Child_DB;
import com.example.ranabilal.agahi.Data_Classes.Data_Aaj;
import com.example.ranabilal.agahi.classes.Child;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// <<<<<<<<<<<<<<<<< This Activity is used to show Menu like Chiles List, Add Child and schedule notificaion Alarm  >>>>>>>>>>>>>>>>>>   
public class MainMenu extends AppCompatActivity {
    // global Object
    Context context;

    // global View Object
    FloatingActionButton button;

    //global public immunization list
    public static List<Immunize> immunizes;
    //  public object for show only those information which is selected by user from recycler view
    public static Child selectedChild;

    //  Object for show the Child list using Recycler view

    RecyclerView recyclerView;


    //This Method is called when this activity is created.Like that in other Activities

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        context = this;
        Child_DB.getInstance(this);

       // set title at the tool bar
        getSupportActionBar().setTitle("بچوں کی فہرست");
        //get the reference of database and call the list and listener
        final Child_DB db = new Child_DB(this);
        recyclerView = findViewById(R.id.list);
        // The click listeners index this list by adapter position, so it must hold the children in
        // the same order as the adapter's list.
        final List<Child> children = db.Get_Children();
        Child_Adapter adapter = new Child_Adapter(children, this);
        //set the adapter to recyckler view
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, final int position) {
                 // get the child information when a child or it's view is click
                final Child child = children.get(position);
                // Aaj and Immunization read MainMenu.immunizes and MainMenu.selectedChild, so both
                // must be set before startActivity. The immunizations are looked up by the child's name.
                immunizes = db.Get_Child_Immunize(child.getName());
                selectedChild = child;
                // Intent is used to open MainActivity for the selected child
                Intent intent = new Intent(MainMenu.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongPress(View childView, final int position) {
               // when long click on child View than make alert dialogue box
                AlertDialog.Builder builder = new AlertDialog.Builder(MainMenu.this, R.style.StyledDialog);
                builder.setMessage("Dou you want to delete");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //click the use than delete that child pass the arrayList of Children
                        db.delete_Child_record(children.get(position));
                        // fetch List of Children from database into the list the listeners index
                        children.clear();
                        children.addAll(db.Get_Children());
                        //set the list to recycle view
                        Child_Adapter adapter = new Child_Adapter(children, MainMenu.this);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(MainMenu.this));
                    }
                });
                // No only closes the dialog, and the record is kept.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // show the dialogue box
                builder.show();
                builder.setCancelable(true);


            }
        }));
       //flot action button when click on it if move toward registration

        button = findViewById(R.id.add);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the registration activity and close this menu
                Intent intent = new Intent(MainMenu.this, Registration.class);

                startActivity(intent);
                // finish() takes this menu off the back stack, so Back from Registration does not
                // return here. The child list is read again only when this activity is created
                // again.
                finish();
            }
        });


// CALL the thread for set alarm
        myThread.start();


    }


    // handler on the UI thread
    final Handler mUiHandler = new Handler();

   //using time convertor like 1s-== 1000 mili seconds
    //8 hours == 28800000 mili seconds
    //2 days == 172800000 mili seconds

    Thread myThread = new Thread(new Runnable() {
        // Runs off the UI thread and reads the schedule once, setting at most one alarm: the
        // loop ends after its first pass, whether or not an immunization lies after today with a
        // status other than "done".
        @Override
        public void run() {
            boolean isFirstTime = true;
            //loop is used to check for first imunization date any paient or any child.
            while(isFirstTime) {
                //refernce of database
                Child_DB db = new Child_DB(MainMenu.this);
                //get Immunization list for any user parent
                List<Immunize> immunizes = db.Get_Children_Immunize();

                // Takes the first match in the order Get_Children_Immunize returns, which need not
                // be the earliest date. The test is strictly before, so a visit due today is not
                // picked. For example, today 05-03 and due 05-03 is skipped.
                for (int i = 0; i < immunizes.size(); i++) {
                    //get present calendar
                    Calendar Today = Data_Aaj.StringToDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                    //get the immunization date
                    Calendar date = Data_Aaj.StringToDate(immunizes.get(i).getDate());

                    //check for the first pending immunization date that is after today
                    if (Today.before(date) && !immunizes.get(i).getStatus().equals("done")) {
                        // get the perticular Immunization date  to set the alarms
                        Immunize immunize = immunizes.get(i);
                        // set the date format like Month, Day, Year etc using SimpleDateFormat Class
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        // The date in the title is shown as yyyy-MM-dd, while stored dates are
                        // parsed as dd-MM-yyyy.
                        String reportDate = df.format(date.getTime());
                        // Create Intent object which is used to call MyService and pass the dynamic title and message
                        // in 1st entry   stands for<key,data> key and data
                        Intent myIntent = new Intent(MainMenu.this, MyService.class);
                        // The extras use the keys "Title" and "Data". Any reader must use exactly
                        // these names.
                        myIntent.putExtra("Title", "انجیکشن کی تاریخ" + reportDate);
                        myIntent.putExtra("Data", "آپ کے بچے "+immunize.getChild()+"کے انجیکشن "+immunize.getName()+" کی تاریخ آ گئ ہے");

                        // create alarm manager for set alarams
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        // Every call uses request code 120 and the same target, so only one such
                        // alarm exists at a time. FLAG_UPDATE_CURRENT gives an existing
                        // PendingIntent the newest extras.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainMenu.this, 120, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        //take the immunization date, add 8 hours and subtract 2 days
                        long alarmTime =  date.getTimeInMillis()+28800000-172800000;
                        // 28800000 ms is 8 h and 172800000 ms is 48 h, so the alarm is set 40 h
                        // before date. If date holds midnight of the due day, it fires at 08:00
                        // two days earlier. A time already past fires at once.
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
                        //break the loop
                        isFirstTime = false;
                        //need of break
                        break;


                    }
                }
                isFirstTime = false;
            }


        }
    });
}
