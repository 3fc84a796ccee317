/*
 * Posts the reminder notification when its broadcast arrives, but only while the stored remainder
 * preference is true, a missing value counting as false. Tapping the notification starts StartPage
 * in a new task and removes the notification.
 */
package com.mitero.shirtwithtiephoto.pack;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.app.Notification;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.StartPage;

import util.AppUtil;

/** The daily reminder: while the remainder flag is set, posts a notification that opens the app. */
public class Remainder extends BroadcastReceiver {
    private static final String CHANNEL_ID = "remainder";

    @Override
    public void onReceive(Context context, Intent intent) {
        new AppUtil(context);
        if (!AppUtil.preferences.getBoolean("remainder", false)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so repeating this
        // on every broadcast does no harm.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminder", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, StartPage.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE fixes the intent's contents; FLAG_UPDATE_CURRENT refreshes an existing
        // pending intent with request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_camera)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Dress up a new photo in a suit today")
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        // The fixed id 1 makes each reminder replace the previous one rather than stack.
        manager.notify(1, notification);
    }
}
