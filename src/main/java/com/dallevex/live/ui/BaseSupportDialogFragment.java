/*
 * Dialog fragment base that adds main-thread scheduling, signal-center registration and a show
 * that tolerates state loss. Runnables are posted with this object as token, and onDestroy removes
 * them before the onPreDestroy hook runs. Between onStart and onStop the fragment is registered
 * with the signal center unless setSignalRegisterEnabled(false) was called earlier. Exceptions
 * from super.onActivityCreated are logged and reported instead of crashing.
 */
package com.dallevex.live.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.crash.ICrashReportApi;
import com.dallevex.live.common.api.ui.IScheduler;

import java.lang.reflect.Field;

public class BaseSupportDialogFragment extends DialogFragment implements LifecycleOwner, IScheduler {

    /**
     * Posts carry this fragment as token so onDestroy can clear them all at once.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 注册、反注册信令配置
     */
    private boolean signalRegisterEnabled = true;

    /**
     * Returns null when the view does not exist, that is before onCreateView or after
     * onDestroyView.
     */
    protected View findViewSafely(int viewResId) {
        return getView() != null ? getView().findViewById(viewResId) : null;
    }

    /**
     * Runs right after super.onCreate, before the onCreate log line.
     */
    protected void onPostCreate() {
    }

    /**
     * Runs after pending posts are cleared but before super.onDestroy, so the fragment is still in
     * a usable state.
     */
    protected void onPreDestroy() {
    }

    public interface IDialogFragmentEventListener {
    }

    /**
     * Set this before onStart; onStart and onStop both read the flag, so register and unregister
     * stay paired only if it does not change in between.
     */
    protected void setSignalRegisterEnabled(boolean enable) {
        signalRegisterEnabled = enable;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        L.info("BaseSupportDialogFragment", "onActivityCreated");
        // An exception here is logged and, when a crash-report API is available, reported; the
        // dialog then goes on without the rest of super's setup.
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
            L.error("BaseSupportDialogFragment", e);
            if (BaseApi.getApi(ICrashReportApi.class) != null) {
                BaseApi.getApi(ICrashReportApi.class).postCatchedException(e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        L.info(this, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPostCreate();
        L.info(this, "onCreate");
    }

    @Override
    public void onDestroy() {
        // Clears every runnable posted through runOnMainThreadDelay before the subclass hook and
        // super teardown.
        mainHandler.removeCallbacksAndMessages(this);
        onPreDestroy();
        super.onDestroy();
        L.info("BaseSupportDialogFragment", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.info(this, "onDetach");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        L.info("BaseSupportDialogFragment", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        L.info("BaseSupportDialogFragment", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (signalRegisterEnabled) {
            // Registered after super.onStart and unregistered before super.onStop, so signals
            // arrive only while the fragment is started.
            BaseApi.getSignalCenterApi().register(this);
        }
        L.info("BaseSupportDialogFragment", "onStart");
    }

    @Override
    public void onStop() {
        if (signalRegisterEnabled) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
        L.info("BaseSupportDialogFragment", "onStop");
    }

    @Override
    public void removeRunnable(Runnable r) {
        if (mainHandler != null && r != null) {
            mainHandler.removeCallbacks(r);
        }
    }

    @Override
    public void runOnMainThread(Runnable r) {
        this.runOnMainThreadDelay(r, 0L);
    }

    @Override
    public void runOnMainThreadDelay(Runnable r, long delay) {
        if (delay < 0L) {
            delay = 0L;
        }
        if (mainHandler != null) {
            // The token ties the post to this fragment for removal in onDestroy; a negative delay
            // was clamped to 0 above.
            mainHandler.postAtTime(r, this, SystemClock.uptimeMillis() + delay);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Calling show on a dialog that is already added dismisses it instead of showing it
            // twice.
            if (isAdded()) {
                dismissAllowingStateLoss();
            } else {
                // Sets the private mDismissed and mShownByMe fields so that dismissal later
                // behaves as it would after DialogFragment's own show.
                Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
                mDismissed.setAccessible(true);
                Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                mShownByMe.setAccessible(true);
                mDismissed.set(this, false);
                mShownByMe.set(this, true);
                FragmentTransaction ft = manager.beginTransaction();
                // Added without a container, since the dialog shows in its own window rather than
                // in a layout slot.
                ft.add(this, tag);
                // Allowing state loss lets show run after the activity has saved its state without
                // throwing; the transaction may then be lost on restore.
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // Any failure, including a field lookup, is only logged, and the dialog is not shown.
            L.error("BaseSupportDialogFragment", "show: " + e.getMessage());
        }
    }
}
