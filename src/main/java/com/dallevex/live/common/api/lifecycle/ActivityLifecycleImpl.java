/*
 * Tracks whether the app has any started activity, using lifecycle callbacks that init registers
 * on the Application; until init runs, nothing here changes. A started-activity counter drives the
 * foreground flag. When the counter goes from 0 to 1, every registered callback is told false.
 * When it goes from 1 to 0, they are told true. Resume and pause keep the currently active
 * activity and a pause timestamp. The listener list is guarded by mLock, while the counter and the
 * flag are updated from the lifecycle callbacks without it.
 */
package com.dallevex.live.common.api.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ActivityLifecycleImpl implements IActivityLifecycleApi {

    private static String TAG = "ActivityLifecycleImpl";

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means no activity
     * is visible.
     */
    private int mActivityCount;
    private boolean mAppForeground;
    private ArrayList<OnAppBackgroundCallback> mListeners = new ArrayList<>();
    private final Object mLock = new Object();
    private Activity mCurrentActiveActivity = null;

    /**
     * Time of the last pause in milliseconds, or -1 while an activity is resumed and before any
     * pause.
     */
    private AtomicLong sLastPauseTimestamp = new AtomicLong(-1);

    private void setAppForegroundFlag(boolean foreground) {
        mAppForeground = foreground;
    }

    @Override
    public void addBackgroundStateCallback(OnAppBackgroundCallback callback) {
        // Uses the same lock the notify loops hold, so the list cannot change while it is being
        // iterated.
        synchronized (mLock) {
            mListeners.add(callback);
        }
    }

    @Override
    public Activity getCurrentActiveActivity() {
        return mCurrentActiveActivity;
    }

    @Override
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            private boolean first = true;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mActivityCount++;
                L.info(TAG, activity + " onActivityStarted->" + mActivityCount);
                // Only the first started activity changes the state. For example, opening B from A
                // starts B (count 2) before A stops (count 1), so no background event fires in
                // between.
                if (mActivityCount == 1) {
                    setAppForegroundFlag(true);
                    synchronized (mLock) {
                        if (mListeners != null) {
                            for (OnAppBackgroundCallback listener : mListeners) {
                                // The argument is the background state, so false here means the
                                // app has come to the foreground.
                                listener.onAppBackgroundCallback(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (first) {
                    first = false;
                }
                mCurrentActiveActivity = activity;
                sLastPauseTimestamp.set(-1);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Between one activity's pause and the next one's resume, the active activity is
                // null and this timestamp shows when the pause happened.
                sLastPauseTimestamp.set(System.currentTimeMillis());
                mCurrentActiveActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mActivityCount--;
                L.info(TAG, activity + " onActivityStopped->" + mActivityCount);
                // Reaches zero only when the last visible activity stops; listeners then receive
                // true.
                if (mActivityCount == 0) {
                    setAppForegroundFlag(false);
                    synchronized (mLock) {
                        if (mListeners != null) {
                            for (OnAppBackgroundCallback listener : mListeners) {
                                listener.onAppBackgroundCallback(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public boolean isAppForeground() {
        return mAppForeground;
    }

    @Override
    public void removeBackgroundStateCallback(OnAppBackgroundCallback callback) {
        synchronized (mLock) {
            mListeners.remove(callback);
        }
    }

}
