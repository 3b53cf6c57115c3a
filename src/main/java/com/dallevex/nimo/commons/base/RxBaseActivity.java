/*
 * Base activity that drives a fixed setup order in onCreate: the enter transition, the optional
 * night-shift inflater, restoring the killed flag, a guarded super.onCreate, extras handling,
 * registration with BaseAppManager, the content view, the network listener, the night-shift
 * listener, and finally initView. The setContentView override binds views, registers with EventBus
 * and builds the loading helper that the toggleLoading methods use. onResume and onPause attach
 * and detach the network listener on NetStateReceiver. onDestroy undoes the registrations unless
 * the activity is marked killed. The killed flag is shared across onCreate, finish and onDestroy,
 * and cuts each of them short.
 */
package com.dallevex.nimo.commons.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dallevex.libnightshift.manager.NightShiftChangeListener;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.ui.loading.LoadingViewHelperController;
import com.dallevex.nimo.commons.utils.NetChangeListener;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.component.commons.ui.R;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RxBaseActivity extends AppCompatActivity implements NightShiftChangeListener {
    /**
     * Created in onCreate only when the network listener is enabled. It is added to
     * NetStateReceiver in onResume, removed in onPause and set to null in onDestroy.
     */
    protected NetChangeListener netChangeListener = null;
    protected boolean isActive = false;

    /** Read access for the room fragments; the field stays as it is for subclasses. */
    public boolean isActivityActive() {
        return isActive;
    }

    /**
     * Built in setContentView only when getLoadingTargetView returns a view. Every toggleLoading
     * method logs an error and does nothing while this is null.
     */
    private LoadingViewHelperController loadingViewHelper = null;
    protected int transitionMode = 1;
    /**
     * Set by setKilled, by the "isKilled" saved-state entry, or by a failing super.onCreate. When
     * true, onCreate stops early, finish skips its exit animation, and onDestroy skips
     * unregistration and the input-method cleanup.
     */
    protected boolean killed = false;

    /**
     * Set when inflating the layout throws. onCreate then returns before the network listener, the
     * night-shift listener and initView are set up.
     */
    private boolean contentViewFailed = false;

    // Sets Activity.mCalled via reflection after super.onResume() failed
    private void markActivityCalled() {
        try {
            // The framework checks this private flag after onResume to confirm super was called.
            // Setting it lets a resume whose super call threw still pass that check. Any
            // reflection failure is only logged.
            Field mCalled = Activity.class.getDeclaredField("mCalled");
            mCalled.setAccessible(true);
            mCalled.setBoolean(this, true);
        } catch (Throwable e) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "callUpActivity error: " + e.getMessage());
        }
    }

    /**
     * Hook run right after ButterKnife binding, so bound fields are ready. It runs before EventBus
     * registration and before the loading helper is built.
     */
    protected void onBindingComplete() {}

    /**
     * Used by onCreate unless useCustomContentView is true. Returning 0 only logs an error, and
     * setup then continues with no layout set.
     */
    protected abstract int getLayoutId();

    // Clears InputMethodManager's view references that still belong to the given context
    public void fixInputMethodLeak(Context context) {
        if(context == null) {
            return ;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            return ;
        }

        // The fields are checked in this order. If a field holds a View owned by another context,
        // the loop stops and the later fields are left alone.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for(int i = 0;i < arr.length; i ++) {
            String param = arr[i];
            try{
                f = imm.getClass().getDeclaredField(param);
                if(f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                // Example: if mCurRootView holds a view of this activity it is set to null. If
                // mServedView then holds a view of a different activity, the loop breaks and
                // mNextServedView is never read. Null or non-View values are skipped and the loop
                // goes on.
                if(obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if(v_get.getContext() == context) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch(Throwable t) {
                t.printStackTrace();
            }
        }
    }

    protected abstract String getPageKey();

    /**
     * Called only when both the saved state and the intent extras are non-null, and before
     * initData3.
     */
    protected void onRestoreExtras(Bundle savedInstanceState, Bundle extras) {}

    /**
     * Receives the intent extras. The value may be null when isExtrasOptional returns false.
     */
    protected abstract void initData3(Bundle extras);

    protected abstract View getLoadingTargetView();
    protected abstract boolean keepNetworkReceiver();
    protected abstract boolean isNetworkListenerEnabled();
    protected abstract boolean isEventBusEnabled();
    protected abstract void initView();
    protected abstract void onEventReceived(EventCenter<?> event);
    protected abstract void onNetworkStateChanged(int netState);
    protected abstract void onNetworkAvailable();

    /**
     * When true, onCustomContentView replaces setContentView(getLayoutId()). Binding, EventBus
     * registration and the loading helper then depend on that override calling setContentView
     * itself.
     */
    protected boolean useCustomContentView() {
        return false;
    }

    public abstract boolean isNightShiftEnabled();
    protected abstract boolean isTransitionEnabled();
    protected abstract int getTransitionMode();
    /**
     * True means initData3 is skipped when the intent carries no extras.
     */
    public abstract boolean isExtrasOptional();

    /**
     * A null bundle starts the activity with no extras.
     */
    protected void navigateTo(Class destClass, Bundle bundle) {
        Intent intent = new Intent(this, destClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void navigateForResult(Class destClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, destClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void onCustomContentView() {}

    public void setKilled(boolean killed) {
        this.killed = killed;
    }

    @Override
    public void finish() {
        // super.finish runs first, then the exit animation is chosen. The modes are 0 left, 1
        // right, 2 top, 3 bottom, 4 scale and 5 fade; any other value keeps the default animation.
        super.finish();
        if(killed) return ;

        if (isTransitionEnabled()) {
            switch (getTransitionMode()) {
                case 0:
                    overridePendingTransition(R.anim.common_left_in, R.anim.common_left_out);
                    break;
                case 1:
                    overridePendingTransition(R.anim.common_right_in, R.anim.common_right_out);
                    break;
                case 2:
                    overridePendingTransition(R.anim.common_top_in, R.anim.common_top_out);
                    break;
                case 3:
                    overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_out);
                    break;
                case 4:
                    overridePendingTransition(R.anim.common_scale_in, R.anim.common_scale_out);
                    break;
                case 5:
                    overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
                    break;
                default:
                    break;
            }
        }
    }

    protected void setNavigationBarColor2(int color) {
        // The call is skipped when the activity has no window.
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * true shows the no-network state wired to the click listener; false restores the target view.
     */
    protected void toggleLoading(boolean toggle, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showNoNetwork(onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    /**
     * true shows the exception state with the message; false restores the target view.
     */
    protected void toggleLoadingWithAction(boolean toggle, String message, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showException(message, onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    /**
     * true shows the no-data state with the message; false restores the target view.
     */
    protected void toggleLoadingWithMessage(boolean toggle, String message, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showNoData(message, onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    @Override
    public void onNightModeChanged(boolean nightMode) {
        LogUtil.debug("current theme:" + nightMode);
    }

    /**
     * true shows the loading state with the text; false restores the target view.
     */
    protected void toggleLoadingWithText(boolean toggle, String text) {
        if (loadingViewHelper == null) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showLoading(text);
        } else {
            loadingViewHelper.restore();
        }
    }

    /**
     * Like toggleLoadingWithText, but the loading state is drawn over the given background color.
     */
    protected void toggleLoadingWithColor(boolean toggle, String text, int color) {
        if (loadingViewHelper == null) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showLoadingWithBackground(text, color);
        } else {
            loadingViewHelper.restore();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Exceptions from the framework here are logged and swallowed, so a configuration
            // change does not crash the activity.
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "onConfigurationChanged error: " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same mode-to-animation mapping as finish, applied to the enter transition before
        // super.onCreate.
        if (isTransitionEnabled()) {
            switch (getTransitionMode()) {
                case 0:
                    overridePendingTransition(R.anim.common_left_in, R.anim.common_left_out);
                    break;
                case 1:
                    overridePendingTransition(R.anim.common_right_in, R.anim.common_right_out);
                    break;
                case 2:
                    overridePendingTransition(R.anim.common_top_in, R.anim.common_top_out);
                    break;
                case 3:
                    overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_out);
                    break;
                case 4:
                    overridePendingTransition(R.anim.common_scale_in, R.anim.common_scale_out);
                    break;
                case 5:
                    overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
                    break;
                default:
                    break;
            }
        }

        if (isNightShiftEnabled()) {
            // Installed before super.onCreate and setContentView, so the night-shift inflater is
            // already in place when the layout is inflated.
            NightShiftManager.getInstance().installLayoutInflater(this);
        }

        if(savedInstanceState != null) {
            // The saved "isKilled" value replaces the current one; the current value is the
            // default when the key is absent.
            killed = savedInstanceState.getBoolean("isKilled", killed);
        }

        try {
            // If the framework's onCreate throws, the activity is marked killed and the rest of
            // setup is skipped. onDestroy then does not unregister things that were never
            // registered.
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "onCreate error: " + e.getMessage());
            killed = true;
            return;
        }

        // A killed flag restored from saved state also stops setup here, before anything is
        // registered.
        if(killed) {
            LogUtil.info("NiMoApplication", "activity isKilled, return");
            return;
        }

        Bundle fargs = getIntent().getExtras();
        if(savedInstanceState != null && fargs != null) {
            onRestoreExtras(savedInstanceState, fargs);
        }

        // Example: with optional extras and an intent without extras, initData3 is not called.
        // With required extras it is called with null.
        if (isExtrasOptional()) {
            if (fargs != null) {
                initData3(fargs);
            }
        } else {
            initData3(fargs);
        }

        // Registered under getPageKey. onDestroy removes it with the same key, so the key must not
        // change over the activity's life.
        BaseAppManager.getInstance().addActivity(getPageKey(), this);

        if (useCustomContentView()) {
            onCustomContentView();
        } else {
            if (getLayoutId() != 0) {
                setContentView(getLayoutId());
            } else {
                LogUtil.error(RxBaseActivity.class.getSimpleName(), "You must return a right contentView layout resource Id");
            }
        }
        if (contentViewFailed) {
            return;
        }

        if (isNetworkListenerEnabled()) {
            // Only forwards callbacks to the two abstract methods. It receives nothing until
            // onResume adds it to NetStateReceiver.
            this.netChangeListener = new NetChangeListener() {
                @Override
                public void onNetConnected() {
                    RxBaseActivity.this.onNetworkAvailable();
                }

                @Override
                public void onNetTypeChanged(int netState) {
                    RxBaseActivity.this.onNetworkStateChanged(netState);
                }
            };
        }

        if (isNightShiftEnabled()) {
            NightShiftManager.getInstance().addListener(this);
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        // Skipped when killed, matching the onCreate paths that return before these registrations.
        if (!killed) {
            BaseAppManager.getInstance().removeActivity(getPageKey());

            if (isNightShiftEnabled()) {
                NightShiftManager.getInstance().removeListener(this);
                NightShiftManager.getInstance().onActivityDestroyed(this);
            }

            if (isNetworkListenerEnabled()) {
                this.netChangeListener = null;
            }

            if (isEventBusEnabled()) {
                EventBusManager.unregisterSafely(this);
            }
        }

        try {
            super.onDestroy();
        } catch (Exception e) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "onDestroy error: " + e.getMessage());
        }

        // Input-method cleanup runs only on API 23 and below, and only after super.onDestroy.
        if (!killed && Build.VERSION.SDK_INT <= 23)
            fixInputMethodLeak(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter<?> event) {
        if (event != null) {
            onEventReceived(event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up button finishes the activity, so the exit transition in finish
        // applies.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The listener is always detached. The receiver itself is unregistered from the
        // application context unless keepNetworkReceiver returns true.
        super.onPause();
        BaseAppManager.getInstance().onPause();
        if (isNetworkListenerEnabled()) {
            NetStateReceiver.removeListener(netChangeListener);
            if (!keepNetworkReceiver()) {
                NetStateReceiver.unregister(getApplicationContext());
            }
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            BaseAppManager.getInstance().onResume(this);
        } catch (Exception e) {
            // An IllegalArgumentException also finishes the activity. For any exception the
            // framework's called flag is forced and BaseAppManager.onResume is skipped.
            if(e instanceof IllegalArgumentException) {
                finish();
            }
            markActivityCalled();

            LogUtil.error(RxBaseActivity.class.getSimpleName(), "onResume error: " + e.getMessage());
        }
        // Runs even when super.onResume threw. It uses the application context, matching the
        // unregister in onPause.
        if (isNetworkListenerEnabled()) {
            NetStateReceiver.addListener(netChangeListener);
            NetStateReceiver.register(getApplicationContext());
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        try {
            // Any Throwable during inflation is logged, flags contentViewFailed and finishes the
            // activity. The method then returns before binding and registration.
            super.setContentView(layoutResId);
        } catch (Throwable throwable) {
            LogUtil.error(RxBaseActivity.class.getSimpleName(), "setContentView error: " + throwable.getMessage());
            contentViewFailed = true;
            finish();
            return;
        }

        // Views are bound before the hook and before the loading helper reads
        // getLoadingTargetView, so subclasses can return a bound view there.
        ButterKnife.bind(this);
        onBindingComplete();

        if (isEventBusEnabled()) {
            EventBusManager.registerSafely(this);
        }

        if (getLoadingTargetView() != null) {
            loadingViewHelper = new LoadingViewHelperController(getLoadingTargetView());
        }
    }

    /**
     * Source retention keeps this annotation out of the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransitionMode {
    }
}
