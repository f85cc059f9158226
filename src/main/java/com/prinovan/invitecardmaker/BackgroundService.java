package com.prinovan.invitecardmaker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Calendar;

/**
 * Keeps one daily alarm for AlarmReceiver, the file reminder. The pending intent is the same on
 * every start, so each start replaces the alarm rather than adding one.
 */
public class BackgroundService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0);
        // As in Splash_Screen: first alarm 24 hours from now, then daily.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 24);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        // The alarm lives in AlarmManager, so the service has nothing left to do.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
