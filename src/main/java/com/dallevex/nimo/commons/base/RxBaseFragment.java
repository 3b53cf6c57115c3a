/*
 * Base fragment that loads data at most once, gated on the activity being created and, with lazy
 * loading, on the user-visible hint. onCreateView picks the root view in this order: a cached root
 * view, a custom view, a pre-inflated view from PreViewCache, then normal inflation. onViewCreated
 * binds views and builds the loading helper. onActivityCreated runs initViews, marks the activity
 * as created, tries the load and registers with EventBus. Visibility callbacks come from
 * setUserVisibleHint and, after the first resume, from onResume and onPause. Those two methods
 * also attach and detach the network listener.
 */
package com.dallevex.nimo.commons.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.viewcache.PreViewCache;
import com.dallevex.nimo.commons.ui.loading.LoadingViewHelperController;
import com.dallevex.nimo.commons.utils.NetChangeListener;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MethodCostUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RxBaseFragment extends Fragment {

    /**
     * Kept after the view is destroyed. onCreateView returns it unchanged when isViewCacheEnabled
     * is true.
     */
    protected View rootView;
    /**
     * The first onResume skips onVisible, since first visibility goes through setUserVisibleHint
     * and the lazy load.
     */
    protected boolean isFirstResume = true;
    protected boolean isResumed = false;
    /**
     * Together with isVisibleToUser and isDataLoaded, this gates lazyLoadIfNeeded.
     */
    protected volatile boolean isActivityCreated = false;
    protected volatile boolean isVisibleToUser = false;
    /**
     * Set to true just before loadData and never reset here, so loadData runs at most once per
     * instance.
     */
    protected volatile boolean isDataLoaded = false;
    protected volatile boolean isViewDestroyed = false;
    /**
     * The first false hint calls onFirstInvisible instead of onInvisible.
     */
    protected volatile boolean isFirstInvisible = true;
    /**
     * The first true hint calls lazyLoadIfNeeded instead of onVisible.
     */
    protected volatile boolean isFirstVisible = true;
    private LoadingViewHelperController loadingViewHelper = null;
    protected NetChangeListener netChangeListener = null;
    protected boolean hasPendingRequest = false;

    protected abstract int getLayoutId();

    protected abstract void initViews();
    protected abstract void loadData();
    protected abstract View getLoadingTargetView();
    protected abstract boolean isLazyLoadEnabled();
    protected abstract boolean keepNetworkReceiver();
    protected abstract boolean isNetworkListenerEnabled();
    protected abstract boolean isEventBusEnabled();
    protected abstract void onNetworkStateChanged(int netState);
    protected abstract void onNetworkAvailable();
    protected abstract void onVisible();
    protected abstract void onInvisible();
    protected abstract void onEventComing(EventCenter event);

    protected void onFirstInvisible() {
    }

    /**
     * A helper set here is replaced in onViewCreated whenever getLoadingTargetView returns a view.
     */
    public void setLoadingViewHelper(LoadingViewHelperController loadingViewHelper) {
        this.loadingViewHelper = loadingViewHelper;
    }

    /**
     * true shows the no-network state with the click listener; false restores the target view.
     */
    protected void toggleLoading(boolean toggle, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showNoNetwork(onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    protected void onViewReady(View view) {}

    /**
     * Same as toggleLoading, but uses the compact no-network state.
     */
    public void toggleLoadingWithRetry(boolean toggle, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showNoNetworkCompact(onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    /**
     * true shows the no-data state on the given background with an action listener; false restores
     * the view.
     */
    protected void toggleLoadingWithLabelAndAction(boolean toggle, String label, int backgroundColor, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showNoDataWithBackground(label, backgroundColor, onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    protected void toggleLoadingWithAction(boolean toggle, String message, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showException(message, onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    /**
     * true shows the no-data state with a title, a message and a button; false restores the view.
     */
    protected void toggleLoadingWithTitleAndMessage(boolean toggle, String title, String message, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showNoDataWithButton(title, message, onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    /**
     * true shows the second no-data layout with the button text; false restores the view.
     */
    protected void toggleLoadingWithButton(boolean toggle, String buttonText, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showNoDataV2(buttonText, onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    protected void toggleLoadingWithMessage(boolean toggle, String message, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showNoData(message, onClickListener);
        } else {
            loadingViewHelper.restore();
        }
    }

    protected void toggleLoadingWithText(boolean toggle, String text) {

        if (loadingViewHelper == null) {
            LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            return;
        }

        if (toggle) {
            loadingViewHelper.showLoading(text);
        } else {
            loadingViewHelper.restore();
        }
    }

    protected void toggleLoadingWithColor(boolean toggle, String text, int color) {
        // Exceptions thrown while switching the state are logged and printed rather than
        // propagated.
        try {
            if (loadingViewHelper == null) {
                LogUtil.error("RxBaseFragment", "You must return a right target view for loading");
            }
            LogUtil.info("RxBaseFragment", "RxBaseFragment : toggleShowLoadingWithColor toggle : " + toggle);
            if (toggle) {
                loadingViewHelper.showLoadingWithBackground(text, color);
            } else {
                loadingViewHelper.restore();
            }
        } catch (Exception e) {
            LogUtil.info("RxBaseFragment", "RxBaseFragment : toggleShowLoadingWithColor error");
            e.printStackTrace();
        }
    }

    /**
     * Called from onViewCreated only when both the saved state and the arguments are non-null,
     * before onViewReady.
     */
    protected void onRestoreArguments(Bundle savedInstanceState, Bundle fragmentArgs) {}

    /**
     * Used only when isContentViewCustom returns true. Its result becomes rootView, null included.
     */
    protected View createContentView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected boolean isViewCacheEnabled() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews runs before isActivityCreated is set, so a loadData triggered just below sees
        // initialized views.
        initViews();

        isActivityCreated = true;
        lazyLoadIfNeeded();

        if (isEventBusEnabled()) {
            // Paired with the unregister in onDestroy.
            EventBusManager.registerSafely(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is returned without timing or re-inflation.
        if (rootView != null && isViewCacheEnabled()) {
            return rootView;
        }
        // The key includes this fragment's toString, so timings of different fragment instances do
        // not mix.
        MethodCostUtil.INSTANCE.startTiming("layoutInflater#" + this);
        if(isContentViewCustom()) {
            rootView = createContentView(inflater, container, savedInstanceState);
            MethodCostUtil.INSTANCE.stopTiming("layoutInflater#" + this);
            return rootView;
        }
        if (getLayoutId() != 0) {
            // Prefer a view inflated ahead of time for this layout
            View preView = PreViewCache.INSTANCE.getSafeView(getLayoutId(), requireActivity());
            if (preView != null) {
                rootView = preView;
                LogUtil.infoFormat("RxBaseFragment", "resId [%s] use pre inflater cache view.", getLayoutId());
            } else {
                rootView = inflater.inflate(getLayoutId(), container, false);
            }
            MethodCostUtil.INSTANCE.stopTiming("layoutInflater#" + this);
            return rootView;
        }

        // Reached when the view is not custom and getLayoutId returns 0; the default Fragment
        // implementation decides the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (isEventBusEnabled()) {
            EventBusManager.unregisterSafely(this);
        }
        // Dropped so that the next onResume creates a fresh listener.
        this.netChangeListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // The listener is detached, and the receiver is unregistered from the activity unless
        // keepNetworkReceiver returns true.
        if (isNetworkListenerEnabled()) {
            NetStateReceiver.removeListener(netChangeListener);
            if (!keepNetworkReceiver())
                NetStateReceiver.unregister(getActivity());
        }
        // Fires onInvisible only while the fragment holds the visible hint and lazy loading is on.
        if (isVisibleToUser && isLazyLoadEnabled()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (isNetworkListenerEnabled()) {
            // The listener is created on the first resume, or again after onDestroy cleared it,
            // and registered with the activity context.
            if (this.netChangeListener == null) {
                this.netChangeListener = new NetChangeListener() {
                    @Override
                    public void onNetConnected() {
                        RxBaseFragment.this.onNetworkAvailable();
                    }

                    @Override
                    public void onNetTypeChanged(int netState) {
                        RxBaseFragment.this.onNetworkStateChanged(netState);
                    }
                };
            }
            NetStateReceiver.addListener(netChangeListener);
            NetStateReceiver.register(getActivity());
        }

        // The first resume returns after network registration but before onVisible. Later resumes,
        // such as returning from another activity, call onVisible when visible with lazy loading
        // on.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        if (isVisibleToUser && isLazyLoadEnabled()) {
            onVisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);

        if (savedInstanceState != null && getArguments() != null) {
            onRestoreArguments(savedInstanceState, getArguments());
        }

        onViewReady(v);

        // Built after onViewReady, so getLoadingTargetView may return views set up there.
        if (getLoadingTargetView() != null) {
            loadingViewHelper = new LoadingViewHelperController(getLoadingTargetView());
        }
    }

    protected boolean isContentViewCustom() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Example in a pager: the first time a tab becomes visible it tries the lazy load; later
        // it calls onVisible. This path does not check isLazyLoadEnabled, unlike onResume and
        // onPause.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                lazyLoadIfNeeded();
            } else {
                onVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstInvisible();
            } else {
                onInvisible();
            }
        }
    }

    // Loads data once; with lazy loading it also waits until the fragment is visible
    protected void lazyLoadIfNeeded() {
        if (isLazyLoadEnabled()) {
            // Example: if the visible hint arrives before onActivityCreated, nothing loads, and
            // onActivityCreated then loads. If the activity is created first, the later visible
            // hint triggers the load.
            if (isActivityCreated && isVisibleToUser && !isDataLoaded) {
                isDataLoaded = true;
                loadData();
            }
        } else {
            // Without lazy loading, the load happens in onActivityCreated whatever the visibility.
            if (isActivityCreated && !isDataLoaded) {
                isDataLoaded = true;
                loadData();
            }
        }
    }
}
