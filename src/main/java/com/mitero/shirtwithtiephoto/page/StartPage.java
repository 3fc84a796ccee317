/*
 * Runs at launch as a full-screen start page: it registers with the application's activity
 * tracker, starts an interstitial load, stores the "remainder" flag as true, and schedules a daily
 * repeating broadcast to the Remainder receiver at nine in the morning. Last it starts loadTask,
 * which receives the page and the number 20.
 */
package com.mitero.shirtwithtiephoto.page;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import task.DelayedRunnable;

import com.mitero.shirtwithtiephoto.MyApplication;
import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.pack.Remainder;

import interstitial.PreparedAd;

import base.BaseActivity;

import util.AppUtil;

import java.util.Calendar;

import app.listener.ResultCallbackAdapter;

import s4.AdRequestBuilder;
import s4.AdRequestWrapper;

import callback.LifecycleHelper;

public class StartPage extends BaseActivity {
    public Handler handler;
    public PreparedAd interstitialAd;
    public DelayedRunnable loadTask;
    public ProgressBar progressBar;
    public int retryCount = 0;
    public final LifecycleHelper backCallback = new LifecycleHelper(this, true, 9);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title bar plus the full-screen window flag; requestWindowFeature must come before
        // setContentView, as done here.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.page_start);
        ((MyApplication) getApplication()).activityTracker.attach(this);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        AdRequestWrapper build = new AdRequestWrapper(adRequestBuilder);
        PreparedAd.load(this, getString(R.string.full_id), build,
                new ResultCallbackAdapter(this, 2));
        new AppUtil(this);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        getBackDispatcher().addCallback(this.backCallback);
        new AppUtil(this);
        Calendar instance = Calendar.getInstance();
        AppUtil.editor.putBoolean("remainder", true);
        AppUtil.editor.commit();
        // Daily reminder at 09:00:00
        instance.set(11, 9);
        instance.set(12, 0);
        instance.set(13, 0);
        // Past nine today, the first reminder is tomorrow's.
        if (instance.getTimeInMillis() <= System.currentTimeMillis()) {
            instance.add(5, 1);
        }
        Intent intent = new Intent(this, Remainder.class);
        AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
        // From API 31 a mutability flag is required, so that value adds it to the update-current
        // flag used on older versions; request code 0 and the same intent make each launch reuse
        // one PendingIntent.
        PendingIntent broadcast = Build.VERSION.SDK_INT >= 31
                ? PendingIntent.getBroadcast(this, 0, intent, 201326592)
                : PendingIntent.getBroadcast(this, 0, intent, 134217728);
        // Wall-clock wake-up alarm repeating every 86400000 ms = 24 × 60 × 60 × 1000, one day;
        // setting it again with an equal PendingIntent replaces the earlier alarm rather than
        // adding one.
        alarmManager.setRepeating(0, instance.getTimeInMillis(), 86400000L, broadcast);
        this.handler = new Handler();
        DelayedRunnable runnable = new DelayedRunnable(20, this);
        this.loadTask = runnable;
        // run() is called directly, so the task's first step executes synchronously inside
        // onCreate.
        runnable.run();
    }


}
