/*
 * Posts a reminder notification with id 0 whose tap opens Splash_Screen on top of its declared
 * parent stack. Splash_Screen schedules this receiver on a daily repeating alarm. The id differs
 * from the one AlarmReceiver uses, so both notifications can show at once.
 */
package com.prinovan.invitecardmaker;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

public class AlarmReceiver_notification extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent dailyNotify = new Intent(context, Splash_Screen.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);


        stackBuilder.addParentStack(Splash_Screen.class);

        stackBuilder.addNextIntent(dailyNotify);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // FLAG_ONE_SHOT lets this PendingIntent fire only once, so a single tap consumes it.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_ONE_SHOT);



        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // The empty-string prefixes turn the resource texts into plain Strings, and auto-cancel
        // removes the notification once it is tapped.
        Notification notification = builder.setContentTitle(""+context.getResources().getString(R.string.app_name))
                .setContentText(""+context.getResources().getString(R.string.rate_app_message))
                .setTicker(context.getString(R.string.newMassgeAlert))
                .setSmallIcon(R.mipmap.application_icon)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent).build();

        NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notification);


    }

}
