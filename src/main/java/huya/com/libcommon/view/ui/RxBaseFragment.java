/*
 * Abstract base for fragments that turns the platform lifecycle and visibility hints into a small
 * set of hooks: a one-time first-visible load, later visible and invisible calls, network connect
 * and disconnect callbacks, and EventBus events. onActivityCreated and setUserVisibleHint both
 * call lazyLoad, which checks isViewInitial, isVisibleToUser and isDataInitial so that
 * onFirstUserVisible runs once, after the view exists and, in lazy mode, only once the page is
 * visible. Each lifecycle callback is also forwarded to the shared RxFragmentLifeManager, and
 * onResume and onPause pair the network observer registration. Subclasses can show loading, empty,
 * error and network-error states through the toggle helpers.
 */
package huya.com.libcommon.view.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.LoadingViewHelperController;
import huya.com.libcommon.network.NetChangeListener;
import huya.com.libcommon.network.NetStateReceiver;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RxBaseFragment extends Fragment {

    private final static String TAG = "RxBaseFragment";

    protected RxFragmentLifeManager rxFragmentLifeManager;

    /**
     * Lets onResume skip its visibility callback on the first resume, since lazyLoad handles the
     * first visible moment.
     */
    protected boolean isFirstResume = true;

    /**
     * Set in onActivityCreated; until then lazyLoad does nothing, so a visibility hint that
     * arrives before the view exists only clears isFirstVisibleToUser and the load waits for
     * onActivityCreated.
     */
    protected volatile boolean isViewInitial = false;
    protected volatile boolean isVisibleToUser = false;//表示当前Fragment页面对用户是否可见
    /**
     * Guards lazyLoad so onFirstUserVisible runs at most once per fragment instance.
     */
    protected volatile boolean isDataInitial = false;
    protected volatile boolean isPrepared = false;
    /**
     * The first false hint goes to onFirstUserInvisible instead of onUserInvisible.
     */
    protected volatile boolean isFirstInVisibleToUser = true;
    /**
     * The first true hint goes to lazyLoad rather than onUserVisible.
     */
    protected volatile boolean isFirstVisibleToUser = true;

    /////////////异常视图处理///////////////

    private LoadingViewHelperController mVaryViewHelperController = null;

    /**
     * Held so that onDestroy can dispose a pending startLazyTimer countdown and keep loadMoudle
     * from running after destruction.
     */
    private Disposable mLazyTimerDisposable;

    /**
     * Returning null leaves no loading helper, and every toggle method then throws unless
     * setVaryViewHelperController supplies one.
     */
    protected abstract View getLoadingTargetView();

    protected abstract boolean needMonitorNetWork();

    // 是否绑定eventbus
    protected abstract boolean isBindEventBusHere();

    /**
     * When true, onFirstUserVisible waits for a visible hint, and onResume and onPause report
     * visibility changes; when false, it runs as soon as the view is set up.
     */
    protected abstract boolean isLazyLoad();

    protected abstract void onEventComing(EventCenter eventCenter);

    ////////当前activity和网络关联

    protected NetChangeListener mNetChangeObserver = null;

    //获得焦点的操作
    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract void onNetworkDisConnected();

    protected abstract void onNetworkConnected(final int type);

    protected abstract int getContentViewLayoutID();

    protected abstract void onFirstUserVisible();

    protected void onFirstUserInvisible() {

    }

    protected abstract void initViewsAndEvents();

    protected boolean isNeedRefresh = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound and EventBus is subscribed here, but the EventBus registration is undone
        // only in onDestroy.
        ButterKnife.bind(this, view);

        if (isBindEventBusHere()) {
            EventBusManager.register(this);
        }

        // The helper is created only for a non-null target, and the toggle methods' null check
        // relies on that.
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new LoadingViewHelperController(getLoadingTargetView());
        }

        DisplayMetrics metrics = new DisplayMetrics();
        FragmentActivity activity = getActivity();
        if (null != activity)
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The flag must be set before lazyLoad runs; otherwise onFirstUserVisible would never run,
        // because later visible hints go to onUserVisible instead of lazyLoad.
        isViewInitial = true;
        initViewsAndEvents();

        lazyLoad();
    }

    /**
     * 加载数据 1. 真数据 2. view已经实例化 3. 当前只看到活跃的Fragment，非活跃的Fragment只是缓存起来了
     */
    protected void lazyLoad() {
        // Example in lazy mode: setUserVisibleHint(true) arrives before the view exists, so this
        // returns without loading; onActivityCreated later sets isViewInitial and calls here
        // again, and the load runs. In non-lazy mode visibility is ignored, and the call from
        // onActivityCreated loads.
        if (isLazyLoad()) {
            if (isViewInitial && isVisibleToUser && !isDataInitial) {
                isDataInitial = true;
                onFirstUserVisible();
            }
        } else {
            if (isViewInitial && !isDataInitial) {
                isDataInitial = true;
                onFirstUserVisible();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored before branching so that lazyLoad, onResume and onPause read the new value.
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            if (isFirstVisibleToUser) {
                isFirstVisibleToUser = false;
                lazyLoad();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInVisibleToUser){
                isFirstInVisibleToUser = false;
                onFirstUserInvisible();
            }else{
                onUserInvisible();

            }
        }
    }

    /**
     * Both directions go through the helper: true shows the loading view with msg, and false
     * restores the original content.
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException(
                    "You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showLoading(msg);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * Same contract as toggleShowLoading; the listener is handed to the helper along with the
     * empty view.
     */
    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException(
                    "You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showEmpty(msg, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowEmptyBtn(boolean toggle, String msg, String btnStr,
                                      View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException(
                    "You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showEmptyWithBtn(msg, btnStr, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException(
                    "You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showError(msg, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException(
                    "You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showNetworkError(onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventCenter while the fragment is
     * registered; null events are dropped before they reach onEventComing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        RxFragmentLifeManager.getInstance().onAttach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxFragmentLifeManager = RxFragmentLifeManager.getInstance();
        // The listener only forwards to the abstract hooks, so network callbacks reach subclasses
        // only while it is registered between onResume and onPause.
        mNetChangeObserver = new NetChangeListener() {
            @Override
            public void onNetConnected(int type) {
                RxBaseFragment.this.onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                RxBaseFragment.this.onNetworkDisConnected();
            }
        };
        rxFragmentLifeManager.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RxFragmentLifeManager.getInstance().onCreateView();
        // A layout id of 0 means no layout, and the fragment falls back to Fragment's default view
        // creation.
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        rxFragmentLifeManager.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        rxFragmentLifeManager.onResume();

       // The broadcast receiver is registered only for fragments that ask for monitoring, but the
       // observer is added on every resume.
       if (needMonitorNetWork()) {
           NetStateReceiver.registerNetworkStateReceiver(getActivity());
       }
        NetStateReceiver.registerObserver(mNetChangeObserver);

        // The first resume returns here because lazyLoad already covers the first visible moment.
        // Later resumes report onUserVisible only when the page is both visible and in lazy mode.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        if (isVisibleToUser)
            if (isLazyLoad())
                onUserVisible();

    }

    @Override
    public void onPause() {
        super.onPause();
        rxFragmentLifeManager.onPause();

        if (needMonitorNetWork()) {
            NetStateReceiver.unRegisterNetworkStateReceiver(getActivity());
        }
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);

        // Mirrors onResume, so a visible lazy page gets onUserInvisible when it is paused.
        if (isVisibleToUser)
            if (isLazyLoad())
                onUserInvisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        rxFragmentLifeManager.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rxFragmentLifeManager.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isBindEventBusHere()) {
            EventBusManager.unregister(this);
        }
        // Cleared after onPause has already removed it from NetStateReceiver.
        mNetChangeObserver = null;
        // Disposing cancels a timer that is still counting, so loadMoudle does not fire on a
        // destroyed fragment.
        if (mLazyTimerDisposable != null) {
            mLazyTimerDisposable.dispose();
        }
        rxFragmentLifeManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rxFragmentLifeManager.onDetach();
        // 通过反射清空 mChildFragmentManager
        try {
            // Clears Fragment's private child manager field after detach; if the field is absent
            // or inaccessible in the Fragment class on the classpath, the exception is rethrown
            // and detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Can be called after onViewCreated to replace the helper created there, or to provide one
     * when getLoadingTargetView returned null.
     */
    public void setVaryViewHelperController(LoadingViewHelperController helperController) {
        mVaryViewHelperController = helperController;
    }

    //实现延迟加载的机制
    protected int lazyLoadTime() {
        return 0;
    }

    /**
     * With a lazyLoadTime() of 500, Observable.timer counts 500 ms on the computation scheduler,
     * then onComplete calls loadMoudle on the main thread; the single onNext tick is ignored. A
     * timer error also ends in loadMoudle. A value of 0 or less calls loadMoudle at once on the
     * calling thread.
     */
    protected void startLazyTimer() {
        if (lazyLoadTime() > 0) {
            Observable.timer(lazyLoadTime(), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLazyTimerDisposable = d;
                        }

                        @Override
                        public void onNext(Long value) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadMoudle();
                        }

                        @Override
                        public void onComplete() {
                            loadMoudle();
                        }
                    });
        } else {
            loadMoudle();
        }
    }

    /**
     * Empty hook run by startLazyTimer, for subclasses to override with the deferred work.
     */
    protected void loadMoudle() {

    }


}
