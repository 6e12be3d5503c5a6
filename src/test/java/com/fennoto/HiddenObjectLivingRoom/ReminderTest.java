/*
 * Tests the game's reminders under Robolectric. One test sets the default time zone so the local
 * hour hits chosen values, then checks the elapsed-realtime wake-up alarms the activity schedules.
 * Another fires a scheduled alarm and inspects the notification it posts, a third sends the
 * receiver a foreign action, and the last checks that stopping leaves no alarm. Each test's zone
 * change is undone afterwards.
 */
package com.fennoto.HiddenObjectLivingRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // JUnit builds a new instance for each test, so zone holds the default from before this
        // test changed it; without this, later tests would run in a shifted zone.
        TimeZone.setDefault(zone);
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /**
     * Turns each alarm's trigger into whole hours from now by truncating division by 3,600,000 ms,
     * so 7,200,000 ms gives 2. It asserts every alarm is ELAPSED_REALTIME_WAKEUP and sorts
     * ascending, so the comparison does not depend on scheduling order.
     */
    private List<Long> hoursAhead() {
        return alarms().stream()
                .peek(alarm -> assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType()))
                .map(alarm -> (alarm.getTriggerAtMs() - SystemClock.elapsedRealtime()) / 3600000).sorted().toList();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void remindersAreSetTwoHoursAndALocalHourDependentDelayAhead() throws Exception {
        UnityPlayerNativeActivity activity = (UnityPlayerNativeActivity) Start.launcher().get();
        // Hours since the epoch modulo 24 is the current hour of day in UTC, because the epoch
        // starts at midnight UTC.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // Each pair is a target local hour and the expected hours until the second reminder.
        for (int[] hourAndDelay : new int[][] {{6, 36}, {15, 24}, {22, 14}}) {
            // Gives an offset in -12..11 that makes the local hour equal the target. For example,
            // with utcHour 10 and target 6: 6-10+12=8, floorMod gives 8, minus 12 is -4, so GMT-4
            // and 10-4=6.
            int offset = Math.floorMod(hourAndDelay[0] - utcHour + 12, 24) - 12;
            // %+d always prints a sign, giving names such as GMT-4 or GMT+0.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
            activity.SendNotificationToUser(1);
            // Comparing the whole list means each call must replace the previous pass's alarms
            // rather than add to them.
            assertEquals(List.of(2L, (long) hourAndDelay[1]), hoursAhead());
        }
    }

    @Test
    public void aFiredAlarmPostsTheReminder() throws Exception {
        new AlarmService(app).startAlarm(1);
        // Fires the first scheduled alarm's PendingIntent. The looper must then idle so the
        // broadcast reaches the receiver before the notification is read.
        alarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // getNotification gives null when nothing was posted under this id, so the next line would
        // then throw.
        Notification notification = shadowOf(notifications()).getNotification(1250);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        String message = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Passing message as the assertion text shows the actual notification text when it is none
        // of the three.
        assertTrue(message, List.of(app.getString(R.string.notification_message_1),
                app.getString(R.string.notification_message_2),
                app.getString(R.string.notification_message_3)).contains(message));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent returns the intent the content PendingIntent was built from, which is
        // what a tap would open.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UnityPlayerNativeActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void anAlarmWithAnotherActionPostsNothing() {
        // An explicit intent reaches AlarmReceiver even with an action it does not handle.
        app.sendBroadcast(new Intent("another.action").setClass(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one log line under onReceive shows the receiver ran once, yet posted nothing.
        assertEquals(1, ShadowLog.getLogsForTag("onReceive").size());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void stopAlarmCancelsBothReminders() {
        AlarmService service = new AlarmService(app);
        service.startAlarm(1);
        service.stopAlarm();
        assertTrue(alarms().isEmpty());
        assertNull(service.mAlarmSender);
    }
}
