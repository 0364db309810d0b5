/*
 * Stores children in one SQLite table and their immunization schedule in a second table, linked
 * only by the child's name text. insert_Children writes the child row with a JPEG-compressed
 * picture, then calls insert_Immunize to add seven pending schedule rows dated from the birth
 * date. The read methods map cursor rows to Child and Immunize objects. The two update methods
 * switch a schedule row between "done" and "pending", matching it by date, child name and vaccine
 * text. getInstance hands out one shared helper built on the application context.
 */
package com.example.ranabilal.agahi.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.ranabilal.agahi.Data_Classes.Data_Aaj;
import com.example.ranabilal.agahi.Immunize;
import com.example.ranabilal.agahi.classes.Child;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Child_DB extends SQLiteOpenHelper{
    /**
     * Lazily created by getInstance; the public constructor still allows callers to build separate
     * helpers.
     */
    private static Child_DB sInstance;

    static final String DB_NAme = "CHild_DB";
    /**
     * The database file name and schema version are handed to SQLiteOpenHelper; raising the
     * version makes the next open call onUpgrade.
     */
    static final int DB_Version = 4;
    static final String Table_Child = "Table_Children";
    static final String Table_Imunization ="Table_Imunization";
    static final String Col_name ="Col_name";
    static final String Col_F_Name ="Col_F_Name";
    static final String Col_DOB ="Col_DOB";
    static final String Col_Gender ="Col_Gender";
    static final String Col2_ChildName ="Col2_ChildName";
    static final String Col2_Name ="Col2_Name";
    static final String Col2_Date ="Col2_Date";
    static final String Col2_Status ="Col2_Status";
    static final String Col_Picture ="Col_Picture";


    public Child_DB(Context context) {
        super(context,DB_NAme, null, DB_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is an autoincrement key, and the picture is kept as a BLOB of JPEG bytes; the
        // immunization table has no foreign key and refers to a child only through Col2_ChildName
        // matching Col_name.
        String create ="create table "+Table_Child+
                " (ID INTEGER primary key autoincrement, "+Col_name +" TEXT ,"+Col_F_Name+
                " TEXT,"+Col_DOB+" TEXT,"+Col_Gender+" TEXT,"+Col_Picture+" BLOB);";
        db.execSQL(create);

        String create2 ="create table "+Table_Imunization+
                " (ID INTEGER primary key autoincrement, "+Col2_ChildName +" TEXT ,"+Col2_Name+
                " TEXT,"+Col2_Date+" TEXT,"+Col2_Status+" TEXT);";
        db.execSQL(create2);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before onCreate rebuilds them, so no child or schedule data
        // survives a version change.
        db.execSQL("DROP TABLE  "+Table_Child);
        db.execSQL("DROP TABLE  "+Table_Imunization);
        this.onCreate(db);
    }


    //Returns Instance of Database
    public static synchronized Child_DB getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            // The method is synchronized on the class, so two threads calling it at once still end
            // up sharing a single instance.
            sInstance = new Child_DB(context.getApplicationContext());
        }
        return sInstance;
    }

    //INSERT INTO DATABASE
    public boolean insert_Children(String name, String F_name, String DOB,String GEnder,Bitmap Picture)
    {
        // Starts true and becomes false only when the child-row insert returns -1.
        boolean isInserted = true;
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Col_name,name);
        contentValues.put(Col_F_Name,F_name);
        contentValues.put(Col_DOB,DOB);
        contentValues.put(Col_Gender,GEnder);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 JPEG; Picture must not be null, or calling compress throws a
        // NullPointerException before anything is inserted.
        Picture.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] img = bos.toByteArray();
        contentValues.put(Col_Picture,img);
        long result = db.insert(Table_Child,null,contentValues);
        // The connection is closed before insert_Immunize runs, because that method opens and
        // closes its own writable connections.
        db.close();
        // Schedule rows are added whether or not the child insert succeeded, and their outcome
        // does not change the returned value.
        insert_Immunize(name,DOB);
        if(result==-1)
            isInserted=false;

        return isInserted;
    }
    //INSERT INTO Immunization DATABASE
    //The result reflects only the first inserted schedule entry
    public boolean insert_Immunize(String name,String DOB)
    {
        boolean isInserted = true;
        // Each of the seven inserts below follows the same pattern: open a writable database, fill
        // fresh ContentValues, insert, close.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Col2_ChildName,name);
        // The first entry is dated on the birth date itself; the later ones use
        // Data_Aaj.getNextDate with the birth date and offsets 42, 70, 98, 270, 450 and 540, in
        // that order.
        contentValues.put(Col2_Date,DOB);
        contentValues.put(Col2_Status,"pending");
        // This vaccine text is later used as an exact-match key by both update methods, so callers
        // must pass it back exactly as stored.
        contentValues.put(Col2_Name,"1-\u0628\u06cc \u0633\u06cc \u062c\u06cc\n(\u062a\u067e \u062f\u0642) \n2-\u0627\u0648 \u067e\u06cc \u0648\u06cc(\u067e\u0648\u0644\u06cc\u0648)-0");
        // Only this first insert's result is kept; the six later inserts discard their return
        // values.
        long result = db.insert(Table_Imunization,null,contentValues);
        db.close();
        db=this.getWritableDatabase();
        contentValues = new ContentValues();
        contentValues.put(Col2_ChildName,name);
        contentValues.put(Col2_Date, Data_Aaj.getNextDate(DOB,42));
        contentValues.put(Col2_Status,"pending");
        contentValues.put(Col2_Name,"1-\u0628\u06cc \u0633\u06cc \u062c\u06cc \n2-\u0627\u0648 \u067e\u06cc \u0648\u06cc-0");
        db.insert(Table_Imunization,null,contentValues);
        db.close();
        db=this.getWritableDatabase();
        contentValues = new ContentValues();
        contentValues.put(Col2_ChildName,name);
        contentValues.put(Col2_Date,Data_Aaj.getNextDate(DOB,70));
        contentValues.put(Col2_Status,"pending");
        contentValues.put(Col2_Name,"1-\u067e\u06cc\u0646\u0679\u0627\n(\u062e\u0646\u0627\u0642\u060c\u06a9\u0627\u0644\u06cc \u06a9\u06be\u0627\u0646\u0633\u06cc\u060c\n\u06af\u0631\u062f\u0646 \u062a\u0648\u0691\u0628\u062e\u0627\u0631)- I\n2-\u0646\u06cc\u0648\u0645\u0648(\u0646\u0645\u0648\u0646\u06cc\u0627) I\n3-\u0627\u0648\u067e\u06cc \u0648\u06cc - I");
        db.insert(Table_Imunization,null,contentValues);
        db.close();
        db=this.getWritableDatabase();
        contentValues = new ContentValues();
        contentValues.put(Col2_ChildName,name);
        contentValues.put(Col2_Date,Data_Aaj.getNextDate(DOB,98));
        contentValues.put(Col2_Status,"pending");
        contentValues.put(Col2_Name,"1-\u067e\u06cc\u0646\u0679\u0627-II \n2-\u0646\u06cc\u0648\u0645\u0648-II \n3-\u0627\u0648\u067e\u06cc \u0648\u06cc-II");
        db.insert(Table_Imunization,null,contentValues);
        db.close();
        db=this.getWritableDatabase();
        contentValues = new ContentValues();
        contentValues.put(Col2_ChildName,name);
        contentValues.put(Col2_Date,Data_Aaj.getNextDate(DOB,270));
        contentValues.put(Col2_Status,"pending");
        contentValues.put(Col2_Name,"1-\u067e\u06cc\u0646\u0679\u0627-III\n2-\u0646\u06cc\u0648\u0645\u0648-III\n3-\u0622\u0626\u06cc \u067e\u06cc \u0648\u06cc \n4-\u0627\u0648\u067e\u06cc \u0648\u06cc-III");
        db.insert(Table_Imunization,null,contentValues);
        db.close();
        db=this.getWritableDatabase();
        contentValues = new ContentValues();
        contentValues.put(Col2_ChildName,name);
        contentValues.put(Col2_Date,Data_Aaj.getNextDate(DOB,450));
        contentValues.put(Col2_Status,"pending");
        contentValues.put(Col2_Name,"\u062e\u0633\u0631\u06c1-I");
        db.insert(Table_Imunization,null,contentValues);
        db.close();
        db=this.getWritableDatabase();
        contentValues = new ContentValues();
        contentValues.put(Col2_ChildName,name);
        contentValues.put(Col2_Date,Data_Aaj.getNextDate(DOB,540));
        contentValues.put(Col2_Status,"pending");
        contentValues.put(Col2_Name,"\u062e\u0633\u0631\u06c1-II");
        db.insert(Table_Imunization,null,contentValues);
        db.close();

        if(result==-1)
            isInserted=false;

        return isInserted;
    }
    //DELETE A CHILD
    public void delete_Child_record (Child child)
    {
        SQLiteDatabase db =this.getWritableDatabase();
        // Matches by name, so every child with that name is deleted with its immunization rows.
        db.delete(Table_Child,Col_name+"=?",new String[]{String.valueOf(child.getName())});
        db.delete(Table_Imunization,Col2_ChildName+"=?",new String[]{String.valueOf(child.getName())});
    }
    //RETIRVING CHILD IMMUNIZATION RECORD
    public List<Immunize> Get_Child_Immunize(String name){
        String[] columns ={Col2_ChildName,Col2_Name,Col2_Status,Col2_Date};
        SQLiteDatabase db =this.getWritableDatabase();
        // String.valueOf on a null name yields the text "null", so a null argument searches for
        // rows whose child name is literally "null".
        Cursor cursor = db.query(Table_Imunization,columns,Col2_ChildName+"=?",new String[]{String.valueOf(name)},null,null,null);

        List<Immunize> result = new ArrayList<Immunize>();
        // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is missing.
        int[]  ids = new int[columns.length];
        for(int i=0;i<columns.length;i++)
            ids[i]=cursor.getColumnIndexOrThrow(columns[i]);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            // The Immunize constructor takes vaccine text, date, status and child name, an order
            // that differs from the columns array (ids[1], ids[3], ids[2], ids[0]).
            Immunize immunize = new Immunize(cursor.getString(ids[1]), cursor.getString(ids[3]), cursor.getString(ids[2]), cursor.getString(ids[0]));
            result.add(immunize);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }
    //RETRIEVING IMMUNIZE RECORDS OF ALL CHILDREN
    public List<Immunize> Get_Children_Immunize(){
        String[] columns ={Col2_ChildName,Col2_Name,Col2_Status,Col2_Date};
        SQLiteDatabase db =this.getWritableDatabase();
        // There is no selection and no ordering, so this returns every child's schedule rows in
        // whatever order SQLite gives them.
        Cursor cursor = db.query(Table_Imunization,columns,null,null,null,null,null);

        List<Immunize> result = new ArrayList<Immunize>();
        int[]  ids = new int[columns.length];
        for(int i=0;i<columns.length;i++)
            ids[i]=cursor.getColumnIndexOrThrow(columns[i]);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            Immunize immunize = new Immunize(cursor.getString(ids[1]), cursor.getString(ids[3]), cursor.getString(ids[2]), cursor.getString(ids[0]));
            result.add(immunize);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return result;
    }
    //RETRIEVING ALL NAMES  FROM DATA BASE
    public List<Child> Get_Children()
    {
        // ID comes last, so it is read through ids[5], and the picture blob through ids[4].
        String[] columns ={Col_name,Col_F_Name,Col_DOB,Col_Gender,Col_Picture,"ID"};
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor = db.query(Table_Child, columns,null,null,null,null,null);
        List<Child> result = new ArrayList<Child>();
        int[]  ids = new int[columns.length];
        for(int i=0;i<columns.length;i++)
            ids[i]=cursor.getColumnIndexOrThrow(columns[i]);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            // The stored JPEG bytes are decoded back into a Bitmap for each row, so reading many
            // children decodes many full images.
            byte[] img=cursor.getBlob(ids[4]);
            Child child = new Child(cursor.getString(ids[0]), cursor.getString(ids[1]), cursor.getString(ids[2]), cursor.getString(ids[3]), BitmapFactory.decodeByteArray(img,0,img.length),cursor.getInt(ids[5]));
            result.add(child);
            cursor.moveToNext();
        }
        cursor.close();
        // Closing here does not end the helper; the next getWritableDatabase call reopens the
        // connection.
        db.close();
        return result;
    }
    //doing Immunized
    public boolean Update_Immunize(Immunize immunize)
    {
        boolean isUpdated = true;
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // All four columns are rewritten, but the name, date and child get the same values used in
        // the WHERE clause, so only the status actually changes.
        contentValues.put(Col2_Name,immunize.getName());
        contentValues.put(Col2_Status,"done");
        contentValues.put(Col2_Date,immunize.getDate());
        contentValues.put(Col2_ChildName,immunize.getChild());
        // Every row sharing this date, child name and vaccine text is marked done, so duplicates
        // created by inserting the same child name twice are all updated together.
        long i = db.update(Table_Imunization,contentValues,Col2_Date+"=? and "+Col2_ChildName+"=? and "+Col2_Name+"=?",
                new String[]{String.valueOf(immunize.getDate()),String.valueOf(immunize.getChild()),String.valueOf(immunize.getName())});
        db.close();
        if(i==-1)
            isUpdated=false;
        return isUpdated;
    }
    //Undoing Immunization
    public boolean Update_Immunize_Negative(Immunize immunize)
    {
        boolean isUpdated = true;
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(Col2_Name,immunize.getName());
        // Only this status value differs from Update_Immunize; when no row matches, update affects
        // zero rows and the method still returns true.
        contentValues.put(Col2_Status,"pending");
        contentValues.put(Col2_Date,immunize.getDate());
        contentValues.put(Col2_ChildName,immunize.getChild());
        // Matches date, child and vaccine name, so only the rows sharing all three values go back
        // to pending.
        long i = db.update(Table_Imunization,contentValues,Col2_Date+"=? and "+Col2_ChildName+"=? and "+Col2_Name+"=?",
                new String[]{String.valueOf(immunize.getDate()),String.valueOf(immunize.getChild()),String.valueOf(immunize.getName())});
        db.close();
        if(i==-1)
            isUpdated=false;
        return isUpdated;
    }
}
