package com.telrovik.artifact.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open activities so that exit() can close them all.
 */
public class App extends Application {

    /**
     * The store channel this build is published on.
     */
    public static String viterbi_app_channel = "vivo";

    private static App instance;

    /**
     * Activities are added when created and removed when destroyed, so the list holds only those
     * not yet destroyed, and keeps them reachable until then.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set only here, so getInstance returns null until onCreate has run.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    /**
     * Called once the user accepts the privacy terms. No third-party SDK is bundled.
     */
    public void initThirdSdk() {
    }

    /**
     * Finishes every open activity and ends the process.
     */
    public void exit() {
        // Iterating over a copy keeps the loop valid if finishing an activity changes activityList
        // while it runs.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
        // The process ends here, possibly before the finished activities' destroy callbacks run,
        // so the list is cleared first.
        Process.killProcess(Process.myPid());
    }
}
