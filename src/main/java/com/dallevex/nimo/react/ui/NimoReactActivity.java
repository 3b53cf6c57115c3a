/*
 * Hosts a React Native page inside a fragment container and switches between loading, error and
 * content panels as the page loads. onCreate reads the "rnurl" and "rnmodule" extras, builds the
 * views and action bar, then attaches a cached or restored fragment and arms a 15-second timeout.
 * The load listener and the timeout share the isLoading flag, which only onLoadSuccess sets to
 * true, so a timeout after success does nothing. Script calls reach the activity through the
 * annotated NavigationBar and RNShare methods, which post action bar changes to the UI thread and
 * resolve their promise at once.
 */
package com.dallevex.nimo.react.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.base.IReactActivity;
import com.dallevex.hybrid.react.base.ReactActivityDelegate;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.FixBugUtils;
import com.dallevex.hybrid.react.utils.FixLeakUtil;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.nimo.react.I18nUtilCompat;
import com.dallevex.nimo.react.R;
import com.dallevex.nimo.react.ReactInitializer;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimo.react.util.NimoRnReportUtil;

import java.lang.ref.WeakReference;

public class NimoReactActivity extends AppCompatActivity implements IReactActivity, NimoReactActionBar.OnReactActionBarListener {
    private static final String TAG = "HYReactActivity";
    private NimoReactActionBar actionBar;
    private FrameLayout loadingContainer;
    private FrameLayout errorContainer;
    private FrameLayout fragmentContainer;
    private String rnUrl;
    private String rnModule;
    private boolean isLoading;
    /**
     * Main-looper handler that carries the load timeout; finish and onDestroy clear every callback
     * and message on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nimo_react);
        NimoRnReportUtil.getInstance().endPageCreate();
        Intent intent = getIntent();
        if (null != intent) {
            rnUrl = intent.getStringExtra("rnurl");
            rnModule = intent.getStringExtra("rnmodule");
            NimoRnReportUtil.getInstance().setRnParams(rnUrl, rnModule, "rn new activity");

            // Views are built before setupFragment and startTimeout because showLoadingState,
            // called there, touches the containers found in initViews.
            initViews(intent);
        }
        setupFragment(savedInstanceState);
        startTimeout();
    }

    /**
     * Kept as a single field so the same instance that is posted can later be removed by
     * removeCallbacks.
     */
    private final Runnable timeoutRunnable = () -> onLoadTimeout();

    /**
     * Handed to the fragment in setupFragment; it holds this activity only through a weak
     * reference.
     */
    private HYReactFragment.IControllerDelegate controllerDelegate = new ActivityControllerDelegate(this);
    private final OnReactLoadListener loadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            // Resetting the flag on each start means a timeout that fires during a restarted load
            // still reports an error.
            isLoading = false;
            showLoadingState();
            NimoRnReportUtil.getInstance().startLoad();
        }

        @Override
        public void onLoadSuccess() {
            // Cancelling the timer here keeps a late onLoadTimeout from replacing the content with
            // the error panel.
            handler.removeCallbacks(timeoutRunnable);
            isLoading = true;
            showContentState();
            NimoRnReportUtil.getInstance().endLoad();
        }

        @Override
        public void onLoadError(String errorMsg) {
            isLoading = false;
            String errorMessage = "onRnLoadError=" + errorMsg;
            showErrorState();
            NimoRnReportUtil.getInstance().recordError(errorMessage);
        }
    };
    
    private void setupFragment(Bundle savedInstanceState) {
        FixBugUtils.fixSharedElementVisibility(this);
        try {
            // A failure to apply the language is only printed, so the page setup continues.
            I18nUtilCompat.applyLanguage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        reactActivityDelegate.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Fragment fragment = null;
        // Loading is shown before the lookup so a null fragment below can switch straight to the
        // error panel.
        showLoadingState();
        // The get check makes sure the key exists, since getLong returns 0 for a missing key and
        // that would be passed on as a cache id.
        if (extras != null && extras.get(ReactRouter.fragmentKeyExtra) != null) {
            long cacheId = extras.getLong(ReactRouter.fragmentKeyExtra);
            fragment = ReactMapManager.getInstance().takeFragment(cacheId);
        }

        if(getFragmentManager()!=null){
            // A fragment already in the container, such as one restored after the activity is
            // recreated, takes precedence over the cached one.
            if (getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) != null) {
                fragment = getFragmentManager()
                        .findFragmentById(R.id.hy_react_fragment_container);
            }
        }
        // This path does not return; the null and instanceof checks below skip the wiring and the
        // add.
        if (null == fragment) {
            showErrorState();
            ReactLog.error(TAG, "fragment is null");
        }
        // Delegate and listener are set on every creation, restored fragments included, since both
        // belong to this activity instance.
        if (fragment instanceof HYReactFragment) {
            ((HYReactFragment) fragment).setControllerDelegate(controllerDelegate);
            ((HYReactFragment) fragment).setOnReactLoadListener(loadListener);
        }
        if(fragment != null && getFragmentManager()!=null){
            // Adds only when the container is empty, so a restored fragment is not added a second
            // time.
            if (getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) == null) {
                getFragmentManager().beginTransaction()
                        .add(R.id.hy_react_fragment_container, fragment).commit();
            }
        }

    }

    private void startTimeout() {
        handler.removeCallbacks(timeoutRunnable);
        // 15000 ms is 15 seconds; removing first means a repeat call restarts the timer instead of
        // queueing a second run.
        handler.postDelayed(timeoutRunnable, 15000L);
    }

    private void onLoadTimeout() {
        // Runs only while onLoadSuccess has not set the flag.
        if (!isLoading) {
            try {
                showErrorState();
                // Any exception from showing the error panel or building the report is swallowed
                // so the timeout cannot crash the page.
                String errorInfo = "time out,disablePreload=" + HYReact.isDisablePreload() +
                        ",baseBundleVersion=" + HYRNBundleManager.getInstance().getBaseBundleVersion();
                NimoRnReportUtil.getInstance().recordError(errorInfo);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Initialized during construction, before onCreate, through the overridable factory, so an
     * override runs before a subclass's own field initializers.
     */
    private final ReactActivityDelegate reactActivityDelegate = createReactDelegate();

    /**
     * Create the {@link ReactActivityDelegate} for this activity. This provides an extension point
     * for subclasses to modify the delegate.
     */
    protected ReactActivityDelegate createReactDelegate() {
        return new ReactActivityDelegate(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            // LocaleList and setLocales exist only from API 24; the application's locale list is
            // copied in with its first entry as the primary locale, so a list of [fr, en] gives
            // locale fr and both in the list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Configuration config = newBase.getResources().getConfiguration();
                LocaleList systemLocales = newBase.getApplicationContext().getResources().getConfiguration().getLocales();
                config.setLocale(systemLocales.get(0));
                config.setLocales(systemLocales);
                super.attachBaseContext(newBase.createConfigurationContext(config));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Older versions, and any failure above, attach the base context unchanged.
        super.attachBaseContext(newBase);
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the timeout as soon as finish is requested so it cannot show the error panel or
        // report on a closing page.
        cancelPendingCallbacks();
    }

    private void cancelPendingCallbacks() {
        if (handler != null) {
            // A null token removes all pending callbacks and messages, not just the timeout.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPendingCallbacks();
        FixLeakUtil.clearInputMethodLeak(this);
    }

    /**
     * Looks in the same platform fragment manager setupFragment uses; returns null when the
     * container is empty or holds another fragment type.
     */
    private HYReactFragment findReactFragment() {
        if (null != getFragmentManager()) {
            if (getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) != null) {
                Fragment fragment = getFragmentManager()
                        .findFragmentById(R.id.hy_react_fragment_container);
                if (fragment instanceof HYReactFragment) {
                    return (HYReactFragment) fragment;
                }
            }
        }
        return null;
    }

    private void initViews(Intent bundle) {
        initLoadingView();
        initErrorView();
        fragmentContainer = findViewById(R.id.hy_react_fragment_container);
        // The action bar reports its button clicks back through this activity's listener methods
        // and reads its setup from the intent.
        actionBar = new NimoReactActionBar(this);
        actionBar.setListener(this);
        actionBar.applyIntent(bundle);
        handleIntentExtras(bundle);
    }

    private void initLoadingView(){
        loadingContainer = findViewById(R.id.hy_react_loading_container);
        HYReact.getStateViewCreator().attachLoadingView(loadingContainer);
    }

    private void initErrorView(){
        errorContainer = (FrameLayout) findViewById(R.id.hy_react_error_container);
        HYReact.getStateViewCreator().attachErrorView(errorContainer);
    }

    /**
     * Each of the three show methods leaves exactly one of the three containers visible.
     */
    private void showLoadingState(){
        errorContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
    }

    private void showContentState(){
        errorContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    private void showErrorState(){
        errorContainer.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.GONE);
        // When ReactRouter.handleLoadError returns true the activity finishes; this can happen
        // from the load error and the timeout paths alike.
        if(ReactRouter.handleLoadError(this,rnModule)){
            finish();
        }
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public boolean isShareButtonEnabled() {
        return false;
    }

    @Override
    public void onBackButtonClick(View v) {
        finishActivityAfterBack();
    }

    private void finishActivityAfterBack() {
        try {
            hideSoftKeyboard();
            // The keyboard is hidden first; if back handling throws, the error is logged and the
            // activity is finished directly.
            onBackPressed();
        } catch (Exception e) {
            ReactLog.error(TAG, "finishActivity crashed %s", e);
            finish();
        }
    }

    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips hiding when the service is unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onShareButtonClick(View v) {
    }

    /**
     * The annotation binds this method to module "NavigationBar", method "setupBackButton";
     * missing arguments default to hidden false and black.
     */
    @Callback(
            module = "NavigationBar",
            method = "setupBackButton"
    )
    public void setupBackButton(ReadableMap args, Promise promise) {
        final boolean hidden = ReactHelper.getBoolean(args, "hidden", false);
        final int color = ReactHelper.getInt(args, "color", Color.BLACK);
        // The change is posted to the UI thread and the promise is resolved right away, so the
        // script is not told whether it was applied.
        runOnUiThread(() -> applyBackButton(hidden, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyBackButton(boolean showBackButton, int color) {
        if (actionBar != null) {
            // The parameter receives the hidden flag, so its negation is passed on; for example
            // hidden true becomes setBackButtonState(false, color).
            actionBar.setBackButtonState(!showBackButton, color);
        }
    }

    @Callback(
            module = "NavigationBar",
            method = "setupTitle"
    )
    public void setupTitle(ReadableMap args, Promise promise) {
        // A missing "text" key yields a null title.
        String title = ReactHelper.getString(args, "text", null);
        final int color = ReactHelper.getInt(args, "color", Color.BLACK);
        runOnUiThread(() -> applyTitle(title, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyTitle(String titleName, int color) {
        if (actionBar != null) {
            actionBar.setTitleWithColor(titleName, color);
        }
    }

    @Callback(
            module = "NavigationBar",
            method = "setupBar"
    )
    public void setupBar(ReadableMap args, Promise promise) {
        // The bar color defaults to white, unlike the black default of the other callbacks.
        final int color = ReactHelper.getInt(args, "color", Color.WHITE);
        runOnUiThread(() -> applyBarColor(color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyBarColor(int color) {
        if (actionBar != null) {
            actionBar.setToolbarColor(color);
        }
    }

    @Callback(
            module = "NavigationBar",
            method = "setupShareButton"
    )
    public void setupShareButton(ReadableMap args, Promise promise) {
        final boolean hidden = ReactHelper.getBoolean(args, "hidden", false);
        final int color = ReactHelper.getInt(args, "color", Color.BLACK);
        runOnUiThread(() -> applyShareButton(hidden, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyShareButton(boolean showShareButton, int color) {
        if (actionBar != null) {
            // Same inversion as the back button: hidden true passes false.
            actionBar.setShareButtonState(!showShareButton, color);
        }
    }

    @Callback(
            module = "RNShare",
            method = "setShareInfo"
    )
    public void setShareInfo(ReadableMap reactMap, Promise promise) {
        // Without a page creator no dialog is shown, but the promise is still resolved below.
        if (null != ReactInitializer.getPageCreator()) {
            // Missing keys become empty strings, except shareActionType, which becomes "0".
            String content = reactMap.hasKey("content") ? reactMap.getString("content") : "";
            String link = reactMap.hasKey("link") ? reactMap.getString("link") : "";
            String imageUrl = reactMap.hasKey("image_url") ? reactMap.getString("image_url") : "";
            String appId = reactMap.hasKey("originId") ? reactMap.getString("originId") : "";
            String shareActionType = reactMap.hasKey("shareActionType") ? reactMap.getString("shareActionType") : "0";
            // This is the support fragment manager, while the page fragment lives in the platform
            // one.
            FragmentManager manager = getSupportFragmentManager();
            // The tag lookup keeps a second dialog from being added while one is already present.
            if (null == manager.findFragmentByTag("hy_rn_share_dialog_fragment")) {
                DialogFragment fragment = ReactInitializer.getPageCreator().createShareDialog(content, link, imageUrl, shareActionType, appId);
                FragmentTransaction trans = manager.beginTransaction();
                trans.add(fragment, "hy_rn_share_dialog_fragment");
                // Allowing state loss lets the dialog be added after the state is saved instead of
                // throwing.
                trans.commitAllowingStateLoss();
            }
        }
        if (promise != null) {
            promise.resolve(null);
        }
    }

    /**
     * Static and weakly referenced so the fragment holding the delegate does not keep a destroyed
     * activity reachable.
     */
    private static class ActivityControllerDelegate implements HYReactFragment.IControllerDelegate {
        private WeakReference<Activity> activityRef;

        ActivityControllerDelegate(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean handleArgument(ReactPageController.Argument argument) {
            // Returns false once the activity has been collected, so the argument counts as
            // unhandled.
            if (activityRef == null) {
                return false;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return false;
            }
            return ReactPageController.invokeCallback(activity, argument);
        }
    }

    private void handleIntentExtras(Intent bundle) {

    }
}
