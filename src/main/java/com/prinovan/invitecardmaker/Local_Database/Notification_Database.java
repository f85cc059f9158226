/*
 * Keeps File and Date strings in the SQLite table NotificationCard. insertdata appends a row.
 * SelectingOnerow reads back the row whose ROWID is 1 into ContentValues under the keys File_Name
 * and Date. Both methods open the database through the helper. Only SelectingOnerow closes it
 * afterwards.
 */
package com.prinovan.invitecardmaker.Local_Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class Notification_Database extends SQLiteOpenHelper {
    public Notification_Database(Context context) {
        // The file name and schema version 1 go to SQLiteOpenHelper, which calls onCreate only
        // when the database file does not exist yet.
        super(context, "Notification_Remainder_Database", null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Id is an INTEGER PRIMARY KEY, so it aliases ROWID. AUTOINCREMENT never reuses ids, so
        // the first row ever inserted gets 1.
        db.execSQL("create table NotificationCard (Id integer primary key AUTOINCREMENT, File text,Date text)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    public void insertdata(String File,String Date) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Values are bound as parameters. A SQLException is only printed, so the caller gets
            // no signal that the insert failed.
            db.execSQL("insert into NotificationCard (File,Date) values (?,?)", new Object[]{File, Date});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ContentValues SelectingOnerow() {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        try{
           // ROWID is unique, so this matches at most the first inserted row. If that row is gone,
           // the result is empty.
           Cursor cr= db.rawQuery("SELECT * FROM NotificationCard WHERE ROWID = 1",null);
            cr.moveToFirst();

            // On an empty result, moveToFirst leaves the cursor after the last row, the loop is
            // skipped, and empty ContentValues are returned.
            while (!cr.isAfterLast()) {
                Log.e("File_Name",cr.getString(cr.getColumnIndex("File")));
                // The stored column File is read back under the key File_Name. Column names must
                // match the create statement exactly.
                values.put("File_Name",cr.getString(cr.getColumnIndex("File")));
                values.put("Date",cr.getString(cr.getColumnIndex("Date")));
                cr.moveToNext();
            }
            cr.close();
        }
        catch(Exception ex){
            throw ex;
        }
        finally{
            // Runs on success and on the rethrown exception alike, so the database is closed
            // either way.
            db.close();
        }
        return values;
    }
}
