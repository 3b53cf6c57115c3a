/*
 * Abstract activity base that runs setup through template hooks in a fixed order. In onCreate it
 * picks an enter transition and may install the night-mode inflater before super.onCreate. It then
 * reads the extras, makes the status bar transparent and registers with BaseAppManager. Next come
 * the content view, the network listener and the night listener, and last initViewsAndEvents. When
 * CommonApplication.errorLoad is set, almost all of this is skipped, and onDestroy skips the
 * matching teardown. The network observer is registered in onResume and removed in onPause.
 * onDestroy undoes the registrations and clears InputMethodManager fields that still point at this
 * activity.
 */
package huya.com.libcommon.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.dallevex.libnightshift.manager.NightShiftChangeListener;
import com.dallevex.libnightshift.manager.NightShiftManager;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.LoadingViewHelperController;
import huya.com.libcommon.network.NetChangeListener;
import huya.com.libcommon.network.NetStateReceiver;
import huya.com.libcommon.utils.SmartBarUtil;
import huya.com.libcommon.utils.StatusBarUtil;
import com.dallevex.nimo.BaseAppManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RxBaseActivity extends AppCompatActivity implements NightShiftChangeListener {

    protected static final String TAG = "RxBaseActivity";

    /**
     * Source-retained marker that limits transition-mode ints to the six constants below; it has
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE})
    public @interface TransitionMode {
    }

    /**
     * Each constant selects one enter/exit animation pair, with the same mapping in onCreate and
     * finish.
     */
    protected static final int LEFT = 0;
    protected static final int RIGHT = 1;
    protected static final int TOP = 2;
    protected static final int BOTTOM = 3;
    protected static final int SCALE = 4;
    protected static final int FADE = 5;

    /**
     * Created only in onCreate, and only when needMonitorNetWork is true; otherwise it stays null.
     */
    protected NetChangeListener mNetChangeObserver = null;
    protected boolean isNeedRefresh = false;

    /**
     * Stays null when getLoadingTargetView returns null, and then all four toggle methods throw.
     */
    private LoadingViewHelperController loadingViewHelperController = null;

    /**
     * Set when inflating the layout throws, so that onCreate stops before the rest of its setup.
     */
    private boolean mContentViewFailed = false;

    protected int mDirection = RIGHT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!CommonApplication.errorLoad) {
            if (toggleOverridePendingTransition()) {
                // Any value outside the six constants matches no case, leaving the system default
                // animation.
                switch (getOverridePendingTransitionMode()) {
                    case LEFT:
                        overridePendingTransition(R.anim.common_left_in, R.anim.common_left_out);
                        break;
                    case RIGHT:
                        overridePendingTransition(R.anim.common_right_in, R.anim.common_right_out);
                        break;
                    case TOP:
                        overridePendingTransition(R.anim.common_top_in, R.anim.common_top_out);
                        break;
                    case BOTTOM:
                        overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_out);
                        break;
                    case SCALE:
                        overridePendingTransition(R.anim.common_scale_in, R.anim.common_scale_out);
                        break;
                    case FADE:
                        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
                        break;
                }
            }
            //必须放在super.onCreate之上
            if (shouldApplyNight()) {
                NightShiftManager.getInstance().installLayoutInflater((AppCompatActivity) this);
            }
        }
        super.onCreate(savedInstanceState);
        // With errorLoad set, only super.onCreate runs. None of the abstract hooks are called, and
        // onDestroy skips its teardown under the same flag.
        if (CommonApplication.errorLoad) {
            return;
        }
        ButterKnife.setDebug(false);
        Bundle extras = getIntent().getExtras();
        // When shouldJudgeExtra is true, getBundleExtras runs only if the intent carries extras.
        // When it is false, getBundleExtras always runs and may receive null.
        if (shouldJudgeExtra()) {
            if (null != extras) {
                getBundleExtras(extras);
            }
        } else {
            getBundleExtras(extras);
        }
        SmartBarUtil.hide(getWindow().getDecorView());
        //状态栏透明
        StatusBarUtil.transparentStatusBar(this, isApplyStatusBarTranslucency());
        //添加到堆栈
        BaseAppManager.getInstance().addActivity(this.getCurrentName(), this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Zero is never a valid resource id, so the check fails fast before any inflation is
        // tried.
        if (0 == getContentViewLayoutID()) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        setContentView(getContentViewLayoutID());
        // setContentView has already launched the error activity and finished this one, so the
        // listeners and initViewsAndEvents are skipped.
        if (mContentViewFailed) {
            return;
        }
        //判断是否监测网络
        if (needMonitorNetWork()) {
            // Forwards connect and disconnect events to the abstract hooks. It is only handed to
            // NetStateReceiver in onResume.
            mNetChangeObserver = new NetChangeListener() {
                @Override
                public void onNetConnected(int networkTypeCode) {
                    RxBaseActivity.this.onNetworkConnected(networkTypeCode);
                }

                @Override
                public void onNetDisConnect() {
                    RxBaseActivity.this.onNetworkDisConnected();
                }
            };
        }

        // Added after the layout is set and removed in onDestroy under the same shouldApplyNight
        // check.
        if (shouldApplyNight()) {
            NightShiftManager.getInstance().addListener((NightShiftChangeListener) this);
        }

        initViewsAndEvents();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // finish() also plays the configured exit transition.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNightModeChanged(boolean isNightMode) {
        // Forwards to onChanged, which does nothing unless a subclass overrides it.
        onChanged(isNightMode);
    }

    public void onChanged(boolean isNight) {

    }

    @Override
    public void setContentView(int layoutResID) {
        // Any Throwable from inflation is caught. On failure the method skips the ButterKnife
        // binding, EventBus registration and loading controller.
        try {
            super.setContentView(layoutResID);
        } catch (Throwable e) {
            e.printStackTrace();
            System.out.println(this.getClass().getName() + " setContentView error!");
            mContentViewFailed = true;
            // Starts the error activity by class-name string and finishes this one.
            startActivity(new Intent().setClassName(this, "com.dallevex.nimo.homepage.ui.activity.ErrorActivity"));
            this.finish();
            return;
        }
        ButterKnife.bind(this);
        // Unregistered in onDestroy under the same isBindEventBusHere check, so the hook must give
        // the same answer both times.
        if (isBindEventBusHere()) {
            EventBusManager.register(this);
        }
        // Runs after the layout is inflated, so the target view can be looked up;
        // getLoadingTargetView is called twice and must return a non-null view both times for the
        // controller to exist.
        if (null != getLoadingTargetView())
            loadingViewHelperController = new LoadingViewHelperController(getLoadingTargetView());
    }

    public abstract boolean shouldApplyNight();

    public abstract boolean shouldJudgeExtra();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract boolean isBindEventBusHere();

    protected abstract boolean toggleOverridePendingTransition();

    @TransitionMode
    protected abstract int getOverridePendingTransitionMode();

    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initViewsAndEvents();

    protected abstract String getCurrentName();

    protected abstract View getLoadingTargetView();

    /**
     * 是否添加网络监听
     */
    protected abstract boolean needMonitorNetWork();

    @Override
    public void finish() {
        super.finish();

        // Calling overridePendingTransition right after super.finish sets the animation used while
        // this activity closes, with the same mode mapping as onCreate.
        if (toggleOverridePendingTransition()) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    overridePendingTransition(R.anim.common_left_in, R.anim.common_left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(R.anim.common_right_in, R.anim.common_right_out);
                    break;
                case TOP:
                    overridePendingTransition(R.anim.common_top_in, R.anim.common_top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(R.anim.common_scale_in, R.anim.common_scale_out);
                    break;
                case FADE:
                    overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
                    break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // BaseAppManager is told of every pause, whatever the network settings.
        BaseAppManager.getInstance().onPause();
        if (needMonitorNetWork()) {
            NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        }
        // The receiver is unregistered whenever needContinueListenNetWork is false, independent of
        // needMonitorNetWork.
        if (!needContinueListenNetWork()) {
            NetStateReceiver.unRegisterNetworkStateReceiver(getApplicationContext());
        }
    }
    /**
     * Uses reflection to set the platform Activity's private mCalled flag to true, so the
     * framework's check that super was called passes after super.onResume threw. Reflection
     * failures are only printed.
     */
    private void callUpActivity() {
        try {
            Field field = Activity.class.getDeclaredField("mCalled");
            field.setAccessible(true);
            field.setBoolean(this, true);
        } catch (Throwable e) {//ignore
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        // If super.onResume or the manager call throws, callUpActivity runs and onResume carries
        // on, so network registration below still happens.
        try {
            super.onResume();
            BaseAppManager.getInstance().onResume(this);
        } catch (Exception e) {
            //fix mCalled exception: Activity did not call through to super method
            callUpActivity();
            e.printStackTrace();
        }

        if (needMonitorNetWork()) {
            // The observer is added before the receiver is registered; onPause removes the
            // observer under the same needMonitorNetWork check.
            NetStateReceiver.registerObserver(mNetChangeObserver);
            NetStateReceiver.registerNetworkStateReceiver(getApplicationContext());
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the onCreate guard: with errorLoad set, the manager, listeners and EventBus were
        // never set up, so nothing is torn down.
        if (!CommonApplication.errorLoad) {
            BaseAppManager.getInstance().removeActivity(getCurrentName());
            //清除
            if (shouldApplyNight()) {
                NightShiftManager.getInstance().removeListener((NightShiftChangeListener) this);
                NightShiftManager.getInstance().onActivityDestroyed((AppCompatActivity) this);
            }
            if (needMonitorNetWork()) {
                mNetChangeObserver = null;
            }
            if (isBindEventBusHere()) {
                EventBusManager.unregister(RxBaseActivity.this);
            }
        }
        super.onDestroy();
        if (!CommonApplication.errorLoad)
            fixInputMethodManagerLeak(this);

    }

    /**
     * 是否需要监听网络
     * onPause中取消注册
     */
    protected abstract boolean needContinueListenNetWork();

    protected abstract int getFragmentContainerId();

    protected abstract Fragment getFragment();

    /**
     * 网络连接
     */
    protected abstract void onNetworkConnected(int type);

    /**
     * 网络断开
     */
    protected abstract void onNetworkDisConnected();

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * A null bundle just starts the activity with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    protected void readyGoThenKill(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }

    /**
     * Unlike the one-argument form, this catches and prints startActivity exceptions; finish still
     * runs either way.
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * The result returns to onActivityResult with requestCode; a null bundle adds no extras.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * loading
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
        if (null == loadingViewHelperController) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            loadingViewHelperController.showLoading(msg);
        } else {
            loadingViewHelperController.restore();
        }
    }

    /**
     * show no data
     */
    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (null == loadingViewHelperController) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            loadingViewHelperController.showEmpty(msg, onClickListener);
        } else {
            loadingViewHelperController.restore();
        }
    }

    /**
     * show other error caused by exception
     */
    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (null == loadingViewHelperController) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            loadingViewHelperController.showError(msg, onClickListener);
        } else {
            loadingViewHelperController.restore();
        }
    }


    /**
     * Same controller rule; the network-error view takes only a click listener and no message.
     */
    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (null == loadingViewHelperController) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            loadingViewHelperController.showNetworkError(onClickListener);
        } else {
            loadingViewHelperController.restore();
        }
    }

    /**
     * 接收到分发到事件
     */
    protected abstract void onEventComing(EventCenter event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (null != eventCenter) {
            onEventComing(eventCenter);
        }
    }

    /***
     * 修复InputMethodManager 内存泄漏
     */
    public void fixInputMethodManagerLeak(Context context) {
        if (null == context) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }
        String[] strArr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        for (int i = 0; i < strArr.length; ++i) {
            String param = strArr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                Object obj_get = f.get(imm);
                if (null != obj_get && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == context) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
