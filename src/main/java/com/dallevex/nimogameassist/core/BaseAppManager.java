package com.dallevex.nimogameassist.core;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The streamer part's open activities, in the order they were created; the last one is on top.
 */
public class BaseAppManager {

    private static final BaseAppManager sInstance = new BaseAppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static BaseAppManager getInstance() {
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public synchronized int getActivityCount() {
        return activityStack.size();
    }

    public synchronized Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public synchronized void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Finishes every activity that is not of the given class.
     */
    public synchronized void finishAllExcept(Class<? extends Activity> keep) {
        List<Activity> finished = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass() != keep) {
                activity.finish();
                finished.add(activity);
            }
        }
        activityStack.removeAll(finished);
    }

    /**
     * The display's rotation in degrees (0, 90, 180 or 270), read from the top activity, else from
     * the application.
     */
    public static int getDisplayRotationDegrees() {
        Context context = getInstance().getTopActivity();
        if (context == null) {
            context = App.getContext();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
