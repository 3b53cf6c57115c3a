/*
 * Hosts a React page fragment in a screen with an action bar and three stacked containers for
 * content, loading and error views. onCreate gets the fragment from a launch extra key looked up
 * in ReactMapManager, or from the fragment manager after recreation. It wires the fragment to this
 * activity's load listener and page-opening delegate, and adds it only if the container is still
 * empty. Load events from the fragment then switch which container is visible. Methods tagged with
 * Callback read options from a ReadableMap, post action bar changes to the UI thread and resolve
 * the promise right away.
 */
package com.dallevex.hybrid.react.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.base.IReactActivity;
import com.dallevex.hybrid.react.base.ReactActivityDelegate;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.utils.FixBugUtils;
import com.dallevex.hybrid.react.utils.FixLeakUtil;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.mtp.api.MTPApi;

import java.lang.ref.WeakReference;

public class HYReactActivity extends Activity implements IReactActivity, HYReactActionBar.OnReactActionBarListener {

    /**
     * Log errors tag
     */
    private static final String TAG = "HYReactActivity";

    /**
     * ReactPage container.(like list view, text & button, etc.)
     */
    private FrameLayout fragmentContainer;

    /**
     * Error view will be attached on this
     */
    private FrameLayout errorContainer;

    /**
     * Loading view will be attached on this
     */
    private FrameLayout loadingContainer;

    /**
     * ReactPage actionBar
     */
    private HYReactActionBar actionBar;

    /**
     * Delegate that receives the activity's lifecycle calls; subclasses may supply their own
     * through {@link #createActivityDelegate()}.
     */
    private final ReactActivityDelegate activityDelegate = createActivityDelegate();

    /**
     * Called while the activityDelegate field is initialized, which happens during construction,
     * before onCreate and before any subclass field initializers run, so an override must not
     * depend on its own subclass fields.
     */
    protected ReactActivityDelegate createActivityDelegate() {
        return new ReactActivityDelegate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FixBugUtils.fixActivity(this);
        activityDelegate.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_react);
        // initViews must come before showLoading, since the show methods dereference the
        // containers it looks up.
        initViews();

        Bundle extras = getIntent().getExtras();
        /**
         * 展示 Loading
         */
        showLoading();
        Fragment reactFragment = null;
        /**
         * Activity 与所要打开的 Fragment 是没有强关联, 本身就可以两者相互启动, 也可以外部启动 Activity.
         * 如果没有启动 Fragment 的依赖信息, 仅给出一个空的 View 出来
         */
        if (extras != null && extras.get("rn_act_frag_key") != null) {
            // The extra is a long key into ReactMapManager; if the lookup yields null and nothing
            // was restored, the error view is shown below.
            long startFragmentHashCode = extras.getLong("rn_act_frag_key");
            reactFragment = ReactMapManager.getInstance().getFragment(startFragmentHashCode);
        }

        /**
         * 如果本身这个页面是由 Fragment 启动的, 而这个 Activity 在后台被杀, 然后重新启动
         * 会拿到上次启动的 Fragment, 沿用即可
         */
        if (getFragmentManager() != null && getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) != null) {
            // Takes priority over the map lookup: after the system recreates the activity, the
            // fragment restored into the container is reused rather than adding a second instance.
            reactFragment = getFragmentManager().findFragmentById(R.id.hy_react_fragment_container);
        }

        if (reactFragment == null) {
            /**
             * 此时展示 空白 View or 异常 View
             */
            showError();
            ReactLog.error(TAG, "fragment is null");
            return;
        }
        if (reactFragment instanceof HYReactFragment) {
            HYReactFragment hyReactFragment = ((HYReactFragment) reactFragment);
            // Set on new and restored fragments alike, because the listener and delegate are
            // fields of this activity instance and a recreated activity holds new ones.
            hyReactFragment.setControllerDelegate(controllerDelegate);
            hyReactFragment.setOnReactLoadListener(loadListener);
        }

        // Adds only when the container is empty, so a restored fragment is not added twice.
        if (getFragmentManager() != null && getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) == null) {
            getFragmentManager().beginTransaction().add(R.id.hy_react_fragment_container, reactFragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FixLeakUtil.fixLeak(this);
    }

    /**
     * Holds the activity weakly, so a fragment keeping this delegate does not keep the activity
     * reachable; openPage returns false once the activity is gone.
     */
    private HYReactFragment.IControllerDelegate controllerDelegate = new ActivityControllerDelegate(this);

    @Nullable
    private HYReactFragment getReactFragment() {
        if (getFragmentManager() != null && getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) != null) {
            Fragment reactFragment = getFragmentManager().findFragmentById(R.id.hy_react_fragment_container);
            if (reactFragment instanceof HYReactFragment) {
                return (HYReactFragment) reactFragment;
            }
        }
        return null;
    }

    /**
     * Maps the fragment's load lifecycle onto the three view states: start shows loading, success
     * shows content, and error shows the error view.
     */
    private OnReactLoadListener loadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            showLoading();
        }

        @Override
        public void onLoadSuccess() {
            showContent();
        }

        @Override
        public void onLoadError() {
            showError();
        }
    };

    private static class ActivityControllerDelegate implements HYReactFragment.IControllerDelegate {

        private WeakReference<Activity> activityRef;

        ActivityControllerDelegate(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean openPage(ReactPageController.Argument argument) {
            if (activityRef == null) {
                return false;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return false;
            }
            return ReactPageController.openPage(activity, argument);
        }
    }

    private void initViews() {
        initLoadingView();
        initErrorView();
        fragmentContainer = (FrameLayout) findViewById(R.id.hy_react_fragment_container);
        actionBar = (HYReactActionBar) findViewById(R.id.hy_react_action_bar);
        // The activity itself handles the back, share and more clicks.
        actionBar.setOnReactActionBarListener(this);
        actionBar.applyIntent(getIntent(), fragmentContainer);
        handleIntent(getIntent());
    }

    private void initLoadingView() {
        loadingContainer = (FrameLayout) findViewById(R.id.hy_react_loading_container);
        // The loading and error views come from the global UI provider, so their look is decided
        // outside this activity.
        HYReact.getUiProvider().attachLoadingView(loadingContainer);
    }

    private void initErrorView() {
        errorContainer = (FrameLayout) findViewById(R.id.hy_react_error_container);
        HYReact.getUiProvider().attachErrorView(errorContainer);
    }

    /**
     * 展示 Loading View
     */
    private void showLoading() {
        // Each of showLoading, showContent and showError sets all three containers so that exactly
        // one of them is visible.
        errorContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * 展示内容 View
     */
    private void showContent() {
        errorContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 展示异常 View
     */
    private void showError() {
        errorContainer.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.GONE);
    }


    /**
     * Do activity action here.
     */
    private void handleIntent(Intent intent) {

    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public boolean isShareVisible() {
        return false;
    }

    @Override
    public boolean isMoreVisible() {
        // The more button appears only when the environment reports a debuggable build.
        return MTPApi.ENVVAR.isDebuggable();
    }

    @Override
    public void onBackButtonClick(View v) {
        finishSafely();
    }

    /**
     * Finish Activity safely
     */
    private void finishSafely() {
        // Hides the keyboard first, then goes through onBackPressed so the normal back handling
        // runs; if either step throws, the error is logged and finish() is called directly.
        try {
            hideKeyboard();
            onBackPressed();
        } catch (Exception e) {
            ReactLog.error(TAG, "finishActivity crashed %s", e);
            finish();
        }
    }

    protected void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // The decor view's token belongs to the whole window, so the keyboard is hidden
            // whichever view has focus; flag 0 asks for no special hide behaviour.
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onShareButtonClick(View v) {
    }

    @Override
    public void onMoreButtonClick(View v) {
        // Does nothing when the container holds no fragment, or holds one that is not an
        // HYReactFragment.
        HYReactFragment reactFragment = getReactFragment();
        if (reactFragment != null) {
            reactFragment.onMoreClick();
        }
    }

    @Callback(module = "NavigationBar", func = "setupBackButton")
    public void setupBackButton(ReadableMap data, Promise promise) {
        // Options are read on the calling thread and captured as finals; only the action bar
        // update is posted to the UI thread. Defaults are shown and black.
        final boolean back_hidden = ReactHelper.getBoolean(data, "hidden", false);
        final int back_color = ReactHelper.getInt(data, "color", Color.BLACK);
        runOnUiThread(() -> updateBackButton(back_hidden, back_color));
        // The promise resolves at once, possibly before the posted update has run; a null promise
        // is accepted.
        if (promise != null) promise.resolve(null);
    }

    private void updateBackButton(boolean hidden, @ColorInt int color) {
        if (actionBar != null) {
            // The bridge sends a hidden flag while the action bar takes a visible one, hence the
            // negation.
            actionBar.setBackButton(!hidden, color);
        }
    }

    @Callback(module = "NavigationBar", func = "setupTitle")
    public void setupTitle(ReadableMap data, Promise promise) {
        // A missing text becomes null, which is passed to the action bar as is; color defaults to
        // black.
        final String txt = ReactHelper.getString(data, "text", null);
        final int color = ReactHelper.getInt(data, "color", Color.BLACK);
        runOnUiThread(() -> {
            setTitle2(txt, color);
        });
        if (promise != null) promise.resolve(null);
    }

    private void setTitle2(String text, @ColorInt int color) {
        if (actionBar != null) {
            actionBar.setTitleAndColor(text, color);
        }
    }

    @Callback(module = "NavigationBar", func = "setupBar")
    public void setupBar(ReadableMap data, Promise promise) {
        // Unlike the button and title setters, the bar color defaults to white.
        final int color = ReactHelper.getInt(data, "color", Color.WHITE);
        runOnUiThread(() -> setBarStyle(color));
        if (promise != null) promise.resolve(null);
    }

    private void setBarStyle(@ColorInt int style) {
        if (actionBar != null) {
            actionBar.setActionBarStyle(style);
        }
    }

    @Callback(module = "NavigationBar", func = "setupShareButton")
    public void setupShareButton(ReadableMap data, Promise promise) {
        // Same pattern as setupBackButton: hidden defaults to false, so the share button is made
        // visible unless the page asks otherwise.
        final boolean hidden = ReactHelper.getBoolean(data, "hidden", false);
        final int color = ReactHelper.getInt(data, "color", Color.BLACK);
        runOnUiThread(() -> {
            updateShareButton(hidden, color);
        });
        if (promise != null) promise.resolve(null);
    }

    private void updateShareButton(boolean hidden, @ColorInt int color) {
        if (actionBar != null) {
            actionBar.setShareButton(!hidden, color);
        }
    }

    @Callback(module = "RNShare", func = "setShareInfo")
    public void setShareInfo(ReadableMap data, Promise promise) {
        if (promise != null) promise.resolve(null);
    }
}
