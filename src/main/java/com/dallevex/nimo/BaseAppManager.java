/*
 * Process-wide registry of activities keyed by name, plus a separate handle on the activity that
 * was resumed most recently. A lazily created singleton holds an insertion-ordered map from name
 * to weak reference, so the registry never keeps an activity alive, and getTopActivity reads the
 * last entry. addActivity and removeActivity maintain the map, while onResume and onPause set and
 * clear the resumed reference. All of these methods synchronize on the one instance.
 */
package com.dallevex.nimo;

import android.app.Activity;

import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base app manager
 *
 * 功能说明: 记录已打开的Activity和当前处于resume状态的Activity
 */

public class BaseAppManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static BaseAppManager instance;

    private LinkedHashMap activityMap = new LinkedHashMap();

    private WeakReference resumedActivityRef;

    private BaseAppManager() {
    }

    public static BaseAppManager getInstance() {
        if (null == instance) {
            synchronized (BaseAppManager.class) {
                if (null == instance) {
                    instance = new BaseAppManager();
                }
            }
        }
        return instance;
    }

    // the last inserted entry, i.e. the most recently added activity
    private Map.Entry lastEntry(LinkedHashMap map) {
        // Walks every entry and keeps the last one, so the cost grows with the map size; an empty
        // map yields null.
        Set es = map.entrySet();
        Iterator it = es.iterator();
        Map.Entry last = null;
        while (it.hasNext()) {
            last = (Map.Entry) it.next();
        }
        return last;
    }

    public synchronized void addActivity(String activityName, Activity activity) {
        LogUtil.d("BaseAppManager", "addActivity:%s", activityName);
        WeakReference activityRef = new WeakReference(activity);
        // Adding a name that is already present replaces its reference but keeps its original
        // place in iteration order, so the top entry is the newest name, not the most recent add.
        activityMap.put(activityName, activityRef);
    }

      public synchronized Activity getTopActivity() {
        Map.Entry entry = lastEntry(activityMap);
        if (entry != null) {
            WeakReference<Activity> reference = (WeakReference) entry.getValue();
            if (reference != null) {
                // This can be null when the activity has been garbage collected while its entry is
                // still in the map.
                return reference.get();
            }
        }
        return null;
    }

    public synchronized void onPause() {
        if (resumedActivityRef != null) {
            LogUtil.d("BaseAppManager", "onPause");
            // The reference is cleared rather than dropped, so getResumedActivity returns null
            // until the next onResume.
            resumedActivityRef.clear();
        }
    }

    public synchronized void onResume(Activity activity) {
            resumedActivityRef = new WeakReference(activity);
            // activity must be non-null, because getComponentName is called on it.
            LogUtil.d("BaseAppManager", "onResume activityName:%s", activity.getComponentName());
    }

    public synchronized void removeActivity(String activityName) {
        LogUtil.d("BaseAppManager", "removeActivity:%s", activityName);
        if (activityMap.get(activityName) != null) {
            activityMap.remove(activityName);
        }
    }

    public synchronized Activity getResumedActivity() {
        Reference resumedRef = resumedActivityRef;
        if (resumedRef != null && resumedRef.get() != null) {
            return (Activity) resumedActivityRef.get();
        }
        return null;
    }
}
