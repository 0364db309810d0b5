/*
 * Collects a child's name, father's name, date of birth, gender and camera picture, then stores
 * them through Child_DB.insert_Children and returns to MainMenu. The camera button starts
 * ACTION_IMAGE_CAPTURE for a result, and onActivityResult keeps the returned bitmap in the picture
 * field that saving requires. Save stores nothing and only shows a toast while either name is
 * blank after trimming, no gender is checked or no picture has arrived.
 */
package com.example.ranabilal.agahi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.ranabilal.agahi.DB.Child_DB;

import java.util.Locale;

// <<<<<<<<<<<<<<<<< This Activity is used to register a child with its picture >>>>>>>>>>>>>>>>>>>>
public class Registration extends AppCompatActivity {

    /**
     * Matched in onActivityResult so that results of any other request are ignored.
     */
    static final int REQUEST_PICTURE = 1;

    EditText name, father;
    DatePicker dob;
    RadioGroup gender;
    ImageView imageView;
    // the camera's thumbnail, null until a picture is taken
    Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        name = findViewById(R.id.name);
        father = findViewById(R.id.father_name);
        dob = findViewById(R.id.dob);
        gender = findViewById(R.id.gender);
        imageView = findViewById(R.id.picture);

        // take the picture with the camera
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no output location given, the camera returns only a small thumbnail Bitmap
                // in the result extras under "data".
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE);
            }
        });

        // store the child with its schedule and show the list again
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String childName = name.getText().toString().trim();
                String fatherName = father.getText().toString().trim();
                // getCheckedRadioButtonId returns -1 when no gender button is checked.
                if (childName.isEmpty() || fatherName.isEmpty() || gender.getCheckedRadioButtonId() == -1 || picture == null) {
                    Toast.makeText(Registration.this, "تمام خانے پُر کریں اور تصویر لیں", Toast.LENGTH_SHORT).show();
                    return;
                }
                // stored as dd-MM-yyyy, the format Data_Aaj parses
                String DOB = String.format(Locale.US, "%02d-%02d-%04d", dob.getDayOfMonth(), dob.getMonth() + 1, dob.getYear());
                // The stored gender is the checked button's visible label, so it follows the
                // layout's text.
                String childGender = ((RadioButton) findViewById(gender.getCheckedRadioButtonId())).getText().toString();
                // The date built above adds one to DatePicker's zero-based month: year 2025, month
                // index 10, day 28 becomes 28-11-2025; insert_Children also writes the child's
                // seven scheduled visits.
                new Child_DB(Registration.this).insert_Children(childName, fatherName, DOB, childGender, picture);
                startActivity(new Intent(Registration.this, MainMenu.class));
                // Finishing removes the form, so back does not return to it; the new MainMenu
                // reads the list again from the database.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            // A cancelled or other result leaves any earlier picture in place.
            picture = (Bitmap) data.getExtras().get("data");
            imageView.setImageBitmap(picture);
        }
    }
}
