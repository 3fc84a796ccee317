package com.mitero.shirtwithtiephoto;

import android.app.Application;

import s4.ActivityTracker;

/** The app; its activity tracker records the page that the ads' app-open tracking is attached to. */
public class MyApplication extends Application {
    public final ActivityTracker activityTracker = new ActivityTracker();
}
