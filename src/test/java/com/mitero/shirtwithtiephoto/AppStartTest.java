/*
 * Robolectric tests of app start-up: the launcher intent opens the splash page, which counts
 * progress ticks on the main looper and then starts the home page. The splash also schedules a
 * daily nine o'clock alarm whose broadcast posts a notification, unless the stored reminder flag
 * is off. The tests move time forward by idling the main looper instead of waiting.
 */
package com.mitero.shirtwithtiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.mitero.shirtwithtiephoto.pack.Remainder;
import com.mitero.shirtwithtiephoto.page.MainPage;
import com.mitero.shirtwithtiephoto.page.StartPage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import util.AppUtil;

/** The launch from the launcher intent, and the daily reminder. Also the README's start. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartsSplashWhichOpensHome() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartPage.class.getName(), launch.getComponent().getClassName());
        // Right after setup() the counter already reads 1, and 150 ms of looper time raise it to 2
        // and the bar to 10.
        StartPage splash = Robolectric.buildActivity(StartPage.class, launch).setup().get();
        assertEquals(1, splash.retryCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(2, splash.retryCount);
        assertEquals(10, splash.progressBar.getProgress());
        // Back is ignored while the splash runs, and the page finishes only through the timed
        // hand-off.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainPage.class.getName(), next.getComponent().getClassName());

        MainPage home = Robolectric.buildActivity(MainPage.class, next).setup().get();
        View screen = home.getWindow().getDecorView();
        // Draws the home screen into a bitmap and writes it as a PNG under target/ so the layout
        // can be looked at after the run.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(home.selectSuitButton.isShown());
        assertTrue(home.myCreationButton.isShown());
        // The activity tracker kept on the application still holds the splash, not the home page
        // built here.
        assertSame(splash, ((MyApplication) app).activityTracker.currentActivity);
    }

    @Test
    public void splashSetsNineOClockAlarmWhoseBroadcastPostsTheReminder() {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now past nine: 15:xx local time.
        TimeZone local = TimeZone.getTimeZone("GMT+" + (39 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24);
        // The offset is (39 - UTC hour) mod 24, so the local hour is 39 mod 24 = 15; at UTC 10:xx
        // that gives GMT+5. The default zone is restored in finally so later tests see the
        // original one.
        TimeZone.setDefault(local);
        try {
            Robolectric.buildActivity(StartPage.class).setup();
        } finally {
            TimeZone.setDefault(zone);
        }
        // Starting the splash stores the reminder flag as true.
        assertTrue(AppUtil.preferences.getBoolean("remainder", false));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance(local);
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // Local time is already past nine, so the trigger must lie within the next day, which
        // means tomorrow at 9:00.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);

        // Fires the alarm's own pending intent by hand and idles so that the receiver runs and
        // posts the notification.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartPage.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void reminderStaysQuietWhenTheFlagIsOff() {
        // No activity is launched here, so this constructor is what fills AppUtil's static
        // preferences and editor before they are used; commit() writes the flag synchronously.
        new AppUtil(app);
        AppUtil.editor.putBoolean("remainder", false).commit();
        new Remainder().onReceive(app, new Intent());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }
}
