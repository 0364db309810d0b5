package com.example.ranabilal.agahi;

// <<<<<<<<<<<<<<<<< One visit of a child's immunization schedule >>>>>>>>>>>>>>>>>>>>
public class Immunize {

    // vaccines of the visit, its date (dd-MM-yyyy), "pending" or "done", and the child's name
    private String name, date, status, child;

    public Immunize(String name, String date, String status, String child) {
        this.name = name;
        this.date = date;
        this.status = status;
        this.child = child;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getChild() {
        return child;
    }
}
