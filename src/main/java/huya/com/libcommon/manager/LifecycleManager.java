/*
 * Tracks foreground and background state and the resumed activity from activity lifecycle
 * callbacks, once registered with the Application. A count of started activities rises on start
 * and falls on stop. Only the 0→1 and 1→0 transitions set the foreground flag and notify the
 * listeners. Listener add, remove and dispatch all hold mLock.
 */
package huya.com.libcommon.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of started but not yet stopped activities. Example: A starts (1, foreground), B
     * starts (2), A stops (1, no event), B stops (0, background).
     */
    private int mActivityCount;
    private boolean mAppForeground;
    /**
     * Strong reference held only between resume and pause. It is null while no activity is
     * resumed.
     */
    private Activity mCurrentResumedActivity;
    /**
     * Weak reference that survives pause, so the last resumed activity can still be reached until
     * it is collected.
     */
    private WeakReference<Activity> mLastResumedActivity;

    private final ArrayList<AppStateCallBack> mListeners = new ArrayList<>();
    private final Object mLock = new Object();

    private LifecycleManager() {
    }

    public static LifecycleManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private void setAppForegroundFlag(boolean foreground) {
        mAppForeground = foreground;
    }

    public void addAppStateCallBack(AppStateCallBack cb) {
        synchronized (mLock) {
            mListeners.add(cb);
        }
    }

    public Activity getCurrentResumedActivity() {
        return mCurrentResumedActivity;
    }

    public Activity getLastResumedActivity() {
        if (mLastResumedActivity != null) {
            return mLastResumedActivity.get();
        }
        return null;
    }

    public boolean isAppForeground() {
        return mAppForeground;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Clears the reference on any pause, without checking which activity paused.
        mCurrentResumedActivity = null;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mCurrentResumedActivity = activity;
        mLastResumedActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (++mActivityCount == 1) {
            setAppForegroundFlag(true);
            synchronized (mLock) {
                // The argument is the "background" flag, so false here means the app came to the
                // foreground. Listeners run while the lock is held and the list is being iterated,
                // so they must not add or remove callbacks from inside onAppStateChange.
                for (AppStateCallBack callBack : mListeners) {
                    callBack.onAppStateChange(false);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (--mActivityCount == 0) {
            setAppForegroundFlag(false);
            synchronized (mLock) {
                for (AppStateCallBack callBack : mListeners) {
                    // true means the app moved to the background.
                    callBack.onAppStateChange(true);
                }
            }
        }
    }

    public void removeAppStateCallBack(AppStateCallBack cb) {
        synchronized (mLock) {
            mListeners.remove(cb);
        }
    }

    /**
     * The instance is created when this holder class first loads, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final LifecycleManager INSTANCE = new LifecycleManager();

        static LifecycleManager getInstance() {
            return INSTANCE;
        }
    }

    public interface AppStateCallBack {
        void onAppStateChange(boolean background);
    }
}
