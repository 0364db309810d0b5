/*
 * Holds one child's name, father's name, dd-MM-yyyy date of birth, gender, picture and row id, all
 * set once in the constructor with no setters. Child_Adapter reads the strings and the bitmap; id
 * has no getter and is only package-visible.
 */
package com.example.ranabilal.agahi.classes;

import android.graphics.Bitmap;

// <<<<<<<<<<<<<<<<< One registered child as Child_DB stores it >>>>>>>>>>>>>>>>>>>>
public class Child {

    private String name, F_name, DOB, gender;
    private Bitmap picture;
    // the row ID in Table_Children
    int id;

    public Child(String name, String F_name, String DOB, String gender, Bitmap picture, int id) {
        this.name = name;
        this.F_name = F_name;
        this.DOB = DOB;
        this.gender = gender;
        this.picture = picture;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getF_name() {
        return F_name;
    }

    public String getDOB() {
        return DOB;
    }

    public String getGender() {
        return gender;
    }

    public Bitmap getPicture() {
        return picture;
    }
}
