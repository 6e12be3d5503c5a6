/*
 * Schedules two one-shot wake-up alarms that send a broadcast to AlarmReceiver. One fires two
 * hours ahead, and the other fires 14, 24 or 36 hours ahead depending on the current hour. Both
 * use the package name as action, which AlarmReceiver checks. They differ only in request code, 0
 * and 1, so neither replaces the other.
 */
package com.fennoto.HiddenObjectLivingRoom;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.Calendar;

public class AlarmService {
    public PendingIntent mAlarmSender;
    public AlarmManager am;
    public AlarmManager am_2h;

    public Context context;

    private int delay;

    public AlarmService(Context context) {
        this.context = context;
    }

    public void startAlarm(int numberOfStarts) {

        //Calendar Object for Hour
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 1);

        // 2 hour alarm

        Intent intent_2h = new Intent(context, AlarmReceiver.class);
        intent_2h.setAction(context.getPackageName());

        mAlarmSender = PendingIntent.getBroadcast(context, 0, intent_2h, 0);
        am_2h = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long firstTime = SystemClock.elapsedRealtime();
        firstTime += 1000 * 60 * 60 * 2; // 2 sata u milisekundama
        am_2h.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, mAlarmSender);

        Log.e("AlarmSet", "alarm 2h started.");

        // 24 hour alarm
        Intent intent1 = new Intent(context, AlarmReceiver.class);
        intent1.setAction(context.getPackageName());

        mAlarmSender = PendingIntent.getBroadcast(context, 1, intent1, 0);
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Log.e("AlarmSet", "alarm 24h started.");

        // The hour is read one minute ahead, so 11:59 counts as 12. Before 12 the delay is 36 h,
        // so 10:00 fires at 22:00 the next day. From 12 to 19 it is 24 h. At 20 or later it is 14
        // h, so 21:00 fires at 11:00 the next day.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour < 12) {
            delay = 36;
        } else {
            if (hour < 20) {
                delay = 24;
            } else {
                delay = 14;
            }
        }

        // Alarm

        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delay * 60 * 60 * 1000, // delay in hours converted to ms
                mAlarmSender);
    }

    public void stopAlarm() {
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // After startAlarm on this instance, mAlarmSender holds the request code 1 alarm, and the
        // next line rebuilds the request code 0 intent, so both alarms are cancelled.
        am.cancel(mAlarmSender);
        am.cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class).setAction(context.getPackageName()), 0));
        mAlarmSender = null;
        am = null;
    }

}
