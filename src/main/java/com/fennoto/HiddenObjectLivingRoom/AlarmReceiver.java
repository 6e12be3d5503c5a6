/*
 * Turns an alarm broadcast into a user notification. It picks one of three message strings at
 * random. Only for intents whose action is the package name does it post a notification, and
 * tapping that notification opens UnityPlayerNativeActivity.
 */
package com.fennoto.HiddenObjectLivingRoom;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.InputStream;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    // Message shown in the notification
    private CharSequence notificationMessage;
    int randomNumber;
    // Background Image
    public Bitmap pozadina;
    public Bitmap bitmap;
    InputStream bg;


    @Override
    public void onReceive(Context context, Intent intent) {

        // randInt(0, 2) gives 0, 1 or 2, so one of the switch cases always sets the message.
        randomNumber = randInt(0, 2);
        Log.e("onReceive", "randomNumber je: " + randomNumber);

        switch (randomNumber) {
            case 0:
                notificationMessage = context.getString(R.string.notification_message_1);
                break;
            case 1:
                notificationMessage = context.getString(R.string.notification_message_2);
                break;
            case 2:
                notificationMessage =context.getString(R.string.notification_message_3);
                break;
        }

        // Only handle alarms sent with this package's action
        if (intent.getAction().equalsIgnoreCase(context.getPackageName())) {
            Intent resultIntent = new Intent(context, UnityPlayerNativeActivity.class);
            // NEW_TASK is needed to start an activity from a receiver, and CLEAR_TASK drops the
            // existing task so the activity starts fresh.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with request code 0 and
            // updates it with this intent's extras.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context,0,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);

            // Notification Manager
            NotificationManager mNM;
            mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Vibrates once for 1000 ms with no delay, disappears when tapped, and BigTextStyle
            // shows the full message when expanded.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notificationMessage)
                    .setVibrate(new long[]{0, 1000, 0})
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
            .setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(notificationMessage));


            builder.setContentIntent(resultPendingIntent);
            // The fixed id of 1250 makes each new notification replace the previous one.
            mNM.notify(1250, builder.build());

            AlarmService alarmService;
            alarmService = new AlarmService(context);
        }
    }

    /**
     * The range is inclusive: randInt(0, 2) calls nextInt(3), which returns 0 to 2, and adding min
     * 0 leaves that range as it is.
     */
    public int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value, so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }
}
