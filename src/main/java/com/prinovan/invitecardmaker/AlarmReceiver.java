/*
 * Handles an alarm broadcast by starting BackgroundService and picking which reminder notification
 * to post from one row of Notification_Database. The row supplies a file name and a month/day/year
 * date. Once the current time is past that date, the notification opens Share for the saved file
 * if it still exists under the public directory named by the savepath string, and opens My_Photo
 * otherwise. Before that date the receiver only shows a short toast. Both notifications use id 1,
 * so a later one replaces an earlier one still on screen.
 */
package com.prinovan.invitecardmaker;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.prinovan.invitecardmaker.Local_Database.Notification_Database;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Created anew on every broadcast; only its single selected row is read here.
     */
    Notification_Database db;
    ContentValues Dataget;
    boolean file = false;

    @Override
    public void onReceive(Context context, Intent intent)
    {

        Intent background = new Intent(context, BackgroundService.class);
        context.startService(background);
        Fabric.with(context, new Crashlytics());
        String saves =context.getResources().getString(R.string.savepath);
        db = new Notification_Database(context);
        // The row must carry non-null File_Name and Date values, or the toString calls below throw
        // and the broadcast fails.
        Dataget = db.SelectingOnerow();
        String file_name =Dataget.get("File_Name").toString();
        String date = Dataget.get("Date").toString();
        Calendar calendarDate = Calendar.getInstance();
        // Parses to local midnight at the start of the stored day, so the later comparison turns
        // true from that midnight on.
        DateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Date someDate = format.parse(date);
            //Set the calendar with someDate
            calendarDate.clear();
            calendarDate.setTime(someDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar Current_time_get = Calendar.getInstance();
        Current_time_get.getTime();


        // Resolves file_name inside the external-storage public directory named by the savepath
        // resource; the branch below only tests whether it exists.
        File dirfile=new File(Environment.getExternalStoragePublicDirectory(
                ""+saves), ""+file_name);

         // The test is strictly greater, so an instant equal to the stored one falls through to
         // the toast.
         if( Current_time_get.compareTo(calendarDate) > 0 )
         {

             if(dirfile.exists())
             {

                 Uri shareuri = Uri.fromFile(dirfile);

                 NotificationCompat.Builder mBuilder =
                         new NotificationCompat.Builder(context)
                                 .setSmallIcon(R.mipmap.application_icon)
                                 .setContentTitle(context.getResources().getString(R.string.app_name))
                                 .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                                 .setAutoCancel(true)
                                 .setContentText(context.getResources().getString(R.string.rate_app_message));

                 Intent resultIntent = new Intent(context, Share.class);

                 // Share receives the file URI as intent data, plus the bare name and an
                 // Activity_Name of Notification.
                 resultIntent.setData(shareuri);
                 resultIntent.putExtra("File_name", file_name);
                 resultIntent.putExtra("Activity_Name", "Notification");


                 TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

                 // Adds Share's declared parent activities beneath it, so Back from the opened
                 // screen stays inside the app.
                 stackBuilder.addParentStack(Share.class);

                 stackBuilder.addNextIntent(resultIntent);
                 // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                 // its extras with this file's, so a tap opens only the newest file.
                 PendingIntent resultPendingIntent =
                         stackBuilder.getPendingIntent(
                                 0,
                                 PendingIntent.FLAG_UPDATE_CURRENT
                         );
                 mBuilder.setContentIntent(resultPendingIntent);

                 NotificationManager mNotificationManager =
                         (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                 mNotificationManager.notify(1, mBuilder.build());
             }
             else
             {
                 NotificationCompat.Builder mBuilder =
                         new NotificationCompat.Builder(context)
                                 .setSmallIcon(R.mipmap.application_icon)
                                 .setContentTitle(context.getResources().getString(R.string.app_name))
                                 .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                                 .setAutoCancel(true)
                                 .setContentText(context.getResources().getString(R.string.rate_app_message));

                 // With no file to show, the tap opens My_Photo, with the same back-stack
                 // handling.
                 Intent resultIntent = new Intent(context, My_Photo.class);

                 TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

                 stackBuilder.addParentStack(My_Photo.class);

                 stackBuilder.addNextIntent(resultIntent);
                 PendingIntent resultPendingIntent =
                         stackBuilder.getPendingIntent(
                                 0,
                                 PendingIntent.FLAG_UPDATE_CURRENT
                         );
                 mBuilder.setContentIntent(resultPendingIntent);

                 NotificationManager mNotificationManager =
                         (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                 mNotificationManager.notify(1, mBuilder.build());
             }

        }

        else
        {
            // Reached while the stored date is still ahead of now; nothing is posted.
            Toast.makeText(context, "Date Not Match", Toast.LENGTH_SHORT).show();

        }


    }
}
