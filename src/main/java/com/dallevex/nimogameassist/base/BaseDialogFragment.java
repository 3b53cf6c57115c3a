/*
 * Base dialog fragment that adds its own LifecycleRegistry, a Handler, Rx subscription tracking,
 * optional EventBus registration and a dismiss callback. Fragment callbacks are mirrored into the
 * registry, and getLifecycle returns that registry instead of the fragment's own. When
 * isEventBusEnabled is overridden to return true, EventBus registration spans onStart to onStop.
 * onDestroy clears pending handler work, calls release and then disposes subscriptions. show adds
 * the fragment with a commit that tolerates state loss, and onDismiss passes the data stored in
 * the event wrapper to the listener.
 */
package com.dallevex.nimogameassist.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.util.EventBusUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseDialogFragment extends DialogFragment implements LifecycleOwner {
    private static String TAG = "BaseDialogFragment";
    /**
     * Bound to the looper of the thread that constructs the fragment; all its pending callbacks
     * are dropped in onDestroy.
     */
    protected Handler handler = new Handler();
    private CompositeDisposable disposables;

    public interface IDialogFragmentEventListener {
        /**
         * 定义的事件处理方法
         *
         * @param extra extra对象
         */
        void onEvent(Object extra);
    }

    protected DialogFragmentEventWrapper eventWrapper;

    /**
     * Registry reported through getLifecycle. It receives ON_CREATE only in onActivityCreated, so
     * observers see creation after the host activity is created.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Returns null before onCreateView or after the view is destroyed; the cast is unchecked, so a
     * wrong T fails at the caller's assignment.
     */
    protected <T extends View> T findView(int viewId) {
        if (getView() != null) {
            return (T) getView().findViewById(viewId);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 如果有子类需要初始化数据，则覆写该方法
     */
    protected void init() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // ON_CREATE is sent before super, so the registry advances even when
        // super.onActivityCreated throws; that exception is logged instead of crashing.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started.
        if (isEventBusEnabled()) {
            EventBusUtil.register(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isEventBusEnabled()) {
            EventBusUtil.unregister(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message of this handler, so delayed
        // tasks cannot run against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        release();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * 判断对应事件总线is enabled
     *
     * @return true if enabled
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 释放操作
     */
    protected void release() {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Calling show on a fragment that is already added dismisses it instead, so a second show
        // acts as a toggle.
        if (isAdded()) {
            KLog.debug(TAG, "DialogFragment isAdded = true! " + tag);
            dismissAllowingStateLoss();
        } else {
            KLog.debug(TAG, "DialogFragment isAdded = false! " + tag);
            // Skips the add when some fragment already holds this tag, which prevents stacking
            // duplicate dialogs; commitAllowingStateLoss lets the add go through after the host
            // has saved its state.
            if (manager != null && null == manager.findFragmentByTag(tag)) {
                FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    transaction.add(this, tag).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // notifyWithData sends the object last passed to setData, or null if none was set.
        if (eventWrapper != null) {
            eventWrapper.notifyWithData();
        }
    }

    /**
     * 设置回调事件
     *
     * @param listener 事件监听者
     */
    public void setEventListener(IDialogFragmentEventListener listener) {
        // The wrapper is created once and reused, so a later call replaces the listener, and
        // passing null silences notifications.
        if (eventWrapper == null) {
            eventWrapper = new DialogFragmentEventWrapper();
        }
        eventWrapper.setListener(listener);
    }

    /**
     * Holds one listener and a stored payload: onEvent forwards a value supplied by the caller,
     * while notifyWithData forwards the stored payload.
     */
    public class DialogFragmentEventWrapper implements IDialogFragmentEventListener {
        private IDialogFragmentEventListener listener;

        private Object data;

        public void setListener(IDialogFragmentEventListener listener) {
            this.listener = listener;
        }

        /**
         * 当被外界控制来触发对应的回调操作
         */
        public void notifyWithData() {
            if (listener != null) {
                listener.onEvent(data);
            }
        }

        @Override
        public void onEvent(Object extra) {
            if (listener != null) {
                listener.onEvent(extra);
            }
        }

        public void setData(Object extra) {
            data = extra;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
