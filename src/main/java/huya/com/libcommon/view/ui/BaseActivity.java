/*
 * Base screen that ties an MVP presenter, fragment switching, a custom toolbar, status-bar styling
 * and runtime-permission callbacks to the activity lifecycle. onCreate builds the fragment map,
 * adds the first fragment on a fresh start, then creates the presenter, attaches this activity as
 * its view and starts the RxActivityLifeManager; later lifecycle callbacks forward to that manager
 * only while a presenter exists. Fragment methods share mFragment, mCurrentFlag and mFragments,
 * which changeFragment, replaceFragment and addFirstFragment update together, and back presses and
 * activity results are routed to the current fragment. The saved-state flags are written in
 * onSaveInstanceState and read back in onCreate, and hasOnSaveInstance steers back handling away
 * from back-stack operations once state is saved.
 */
package huya.com.libcommon.view.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.libnightshift.manager.NightShiftManager;

import huya.com.anotation.OnGrantedListener;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.PermissionUtils;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.CrashUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.view.base.IBaseActivityView;
import huya.com.libcommon.view.base.IFragmentCallBack;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * T is the view interface the presenter expects; onCreate passes this activity through an
 * unchecked cast to T, so a subclass must implement T itself or the presenter will later fail on
 * its view calls.
 */
public abstract class BaseActivity<T, M extends AbsBasePresenter<T>> extends RxBaseActivity implements IBaseActivityView, IFragmentCallBack {

    /**
     * True from onSaveInstanceState until onRestoreInstanceState or the next onResume;
     * onBackPressed reads it to finish directly instead of touching the fragment back stack.
     */
    protected volatile boolean hasOnSaveInstance;
    /**
     * Null when createPresenter returns null, in which case loadData is skipped and no lifecycle
     * calls reach rxActivityLifeManager.
     */
    protected M presenter;
    /**
     * Assigned only when a presenter exists, so getRxActivityLifeManager returns null for screens
     * without one.
     */
    protected RxActivityLifeManager rxActivityLifeManager;
    /**
     * Becomes true only when onCreate reads it back from a saved bundle, so isSaveInstanceState
     * reports whether this instance was recreated from saved state.
     */
    private volatile boolean mSaveStatus = false;
    private volatile boolean mHasFragment = false; // 当Activity的首个Fragment是addFirstFragment设置的，且正常使用才为true
    private OnGrantedListener<BaseActivity> mOnGrantedListener;
    private volatile boolean mForceFinish = false; //false:默认 ture:强制结束整个Activity生命周期
    /**
     * True between onResume and onPause; exposed through isInFront.
     */
    private volatile boolean mIsInFront = false;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Set before the bundle is written so a back press arriving after this point finishes the
        // activity rather than popping fragments.
        hasOnSaveInstance = true;
        // These three keys are read back in onCreate; renaming any of them on one side only
        // silently loses the restored fragment tag or flags.
        outState.putBoolean("saveStatus", true);
        outState.putString("saveTag", mCurrentFlag);
        outState.putBoolean("saveHasFragment", mHasFragment);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Saved state is being reapplied, so fragment transactions are allowed again.
        hasOnSaveInstance = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //异常数据加载
        if (CommonApplication.errorLoad) {
            // Returning here leaves mFragments null; onDestroy checks the same flag and
            // null-checks the map, so both must keep matching guards.
            return;
        }

        // LinkedHashMap keeps insertion order, which clearFragmentStack relies on to drop the
        // oldest fragments first.
        mFragments = new LinkedHashMap<>();

        // On recreation the fragments are already restored by the FragmentManager, so only the tag
        // and flags are reloaded and no first fragment is added again; mSaveStatus is false on any
        // fresh instance, so a null bundle always reaches addFirstFragment.
        if (null != savedInstanceState) {
            mSaveStatus = savedInstanceState.getBoolean("saveStatus");
            mCurrentFlag = savedInstanceState.getString("saveTag");
            mHasFragment = savedInstanceState.getBoolean("saveHasFragment");
        } else if (!mSaveStatus) {
            addFirstFragment();
        }

        // The presenter is attached before loadData so that loadData can already deliver results
        // to the view.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView((T) this);
            rxActivityLifeManager = RxActivityLifeManager.getInstance();
            rxActivityLifeManager.onCreate(savedInstanceState);
        }
        if (null != presenter) {
            loadData();
        }

        // getStatusColor returns a color resource id, and -1 turns the colored bar off;
        // translucent screens skip the color entirely.
        if (!isApplyStatusBarTranslucency() && getStatusColor() != -1) {
            StatusBarUtil.setColor(this, getResources().getColor(getStatusColor()),0);
        }
        if (onStatusApplyNightMode()) {
            // Immersion mode gets the inverse of the night-mode flag, so the status-bar style
            // follows the app's day or night setting.
            StatusBarUtil.setImmersionMode(this, !NightShiftManager.getInstance().isNightMode());
        }
    }


    public void setOnGrantedListener(OnGrantedListener<BaseActivity> listener) {
        mOnGrantedListener = listener;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only logs and raises through CrashUtil.crashIfDebug; execution continues in this method
        // when the call does not throw.
        if (null == extras) {
            LogManager.e("RxBaseActivity", "extras is null");
            CrashUtil.crashIfDebug(new RuntimeException("ParamInvalidException"), "extra is null");
        }
    }

    @Override
    public boolean shouldJudgeExtra() {
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are ignored unless a listener was set through setOnGrantedListener.
        if (mOnGrantedListener == null) return;
        // TargetVersion<marshVersion
        if (PermissionUtils.getTargetSdkVersion(this) < 23 && !PermissionUtils.hasSelfPermissions(this, permissions)) {
            mOnGrantedListener.onDenied(this, permissions);
            return;
        }
        // 验证是否获取权限
        if (PermissionUtils.verifyPermissions(grantResults)) {
            mOnGrantedListener.onGranted(this, permissions);
        } else {
            // 如果没有获取权限,那么可以提示用户去设置界面--->应用权限管理 开启权限
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                mOnGrantedListener.onNeverAsk(this, permissions);
            } else {
                mOnGrantedListener.onDenied(this, permissions);
            }
        }
    }


    /**
     * Opens this app's system details page; the outcome comes back through onActivityResult with
     * the given requestCode.
     */
    public void starSettingActivityForPermission(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Falls back to a tag lookup when mFragment is null, which is the case after recreation
        // because mFragment itself is not saved.
        mFragment = mFragment == null ? getSupportFragmentManager().findFragmentByTag(mCurrentFlag) : mFragment;
        if (null != mFragment) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // Back handling runs only when CommonViewUtil.isValidActivity returns false; otherwise the
        // press is ignored.
        if (!CommonViewUtil.isValidActivity(this)) {
            // With back-stack mode, the press pops one fragment while more than one entry exists
            // and finishes the activity on the last one.
            if (addFragmentToBack()) {
                if (hasOnSaveInstance) {//系统要销毁activity时
                    // After state is saved the FragmentManager rejects back-stack changes, so the
                    // activity is finished outright.
                    finish();
                } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStackImmediate();
                } else {
                    finish();
                }
            } else {
                Fragment as = mFragment;
                if (as == null) {
                    as = getSupportFragmentManager().findFragmentByTag(mCurrentFlag);
                }
                boolean hasConsumed = false;
                if (as instanceof BaseFragment) {
                    // With mForceFinish set, the fragment is told to finish and the press is
                    // consumed without reaching super or finish.
                    if (mForceFinish) {
                        ((BaseFragment) as).doFragmentFinished();
                        return;
                    }

                    // The fragment decides whether it consumed the press; only an unconsumed press
                    // closes the screen.
                    hasConsumed = ((BaseFragment) as).onBackPress(10000);
                }
                if (hasOnSaveInstance) {
                    // Same saved-state rule as above: finish directly instead of letting super pop
                    // the back stack.
                    if (!hasConsumed) finish();
                } else {
                    if (!hasConsumed) super.onBackPressed();
                }
            }
        }

    }

    /**
     * Fragment currently shown; may be null after recreation, so readers fall back to a lookup by
     * mCurrentFlag.
     */
    private Fragment mFragment;
    /**
     * Tag to fragment for fragments added through changeFragment and addFirstFragment;
     * replaceFragment does not add entries.
     */
    private Map<String, Fragment> mFragments;
    /**
     * Tag of the current fragment; saved and restored as "saveTag".
     */
    private String mCurrentFlag;

    /**
     * 是否添加到 FragmentStack
     *
     * @return true 添加到 FragmentStack
     */
    protected abstract boolean addFragmentToBack();


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Screens without a toolbar keep the plain layout and never get mToolbar or mToolBarView,
        // so all toolbar setters become no-ops.
        if (!isShowToolBar()) {
            return;
        }
        // The layout passed to setContentView must contain R.id.common_toolbar; if it does not,
        // mToolbar is null and no action bar is set.
        mToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        //子类自定义 toolbar 的视图
        if (getCustomToolBar() != -1) {
            // Inflated with mToolbar as parent only for layout params; it is attached below, and
            // only when no action bar exists yet.
            mToolBarView = (LayoutInflater.from(this)).inflate(getCustomToolBar(), mToolbar, false);
        }
        ActionBar supportActionBar = getSupportActionBar();
        // The back-button listener and the custom view are installed only in this branch; when an
        // action bar already exists, the stock home-up button is enabled instead.
        if (null == supportActionBar) {
            setBackButtonListener();
            // -1 by -1 is MATCH_PARENT in both directions, so the custom view fills the toolbar.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            if (null != mToolbar) {
                if (null != mToolBarView) {
                    mToolbar.removeView(mToolBarView);
                    mToolbar.addView(mToolBarView, params);
                }
                setSupportActionBar(mToolbar);
            }
        } else {
            setSupportActionBar(mToolbar);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * 获取 ToolBar layout
     *
     * @return
     */
    @LayoutRes
    protected int getCustomToolBar() {
        // Subclasses return another layout, or -1 to keep the bare toolbar with no custom view.
        return R.layout.common_app_toolbar_normal;
    }

    protected Toolbar mToolbar;
    private View mToolBarView;

    /**
     * 设置返回按钮
     */
    protected void setBackButtonListener() {
        // Depends on setContentView having inflated mToolBarView; called earlier, it does nothing.
        if (null == mToolBarView) return;
        ImageView mBackBtn = (ImageView) mToolBarView.findViewById(R.id.back_btn);
        if (null != mBackBtn) {
            mBackBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Routes the click through onBackPressed so the toolbar button follows the
                    // same fragment and saved-state rules as the system back key.
                    BaseActivity.this.onBackPressed();
                }
            });
        }
    }


    protected boolean isShowToolBar() {
        return true;
    }

    protected void setToolBarTitle(int stringId) {
        setToolBarTitle(getString(stringId));
    }

    /**
     * 设置ToolBar标题
     *
     * @param string
     */
    protected void setToolBarTitle(String string) {
        // Empty or null titles leave the current text unchanged rather than clearing it.
        if (TextUtils.isEmpty(string)) {
            return;
        }

        if (null != mToolBarView) {
            // Writes into the custom view's title_text_view, not the Toolbar's own title.
            TextView textView = (TextView) mToolBarView.findViewById(R.id.title_text_view);
            if (null != textView) {
                textView.setText(string);
            }
        }
    }

    /**
     * 设置ToolBar上返回按钮图标
     */
    protected void setBackBtnImg(Drawable drawable) {
        if (null == mToolBarView) return;
        ImageView mBackBtn = (ImageView) mToolBarView.findViewById(R.id.back_btn);
        if (null != mBackBtn) {
            mBackBtn.setImageDrawable(drawable);
        }

    }

    /**
     * 设置Toolbar背景
     *
     * @param res
     */
    protected void setToolBarBackground(int res) {
        if (null != mToolBarView) {
            mToolBarView.setBackgroundResource(res);
        }
    }

    /**
     * 设置Toolbar标题颜色
     *
     * @param color
     */
    protected void setToolBarTitleColor(int color) {
        if (null != mToolBarView) {
            TextView textView = (TextView) mToolBarView.findViewById(R.id.title_text_view);
            if (null != textView) {
                textView.setTextColor(color);
            }
        }
    }

    //#################### 多 Fragment 管理 #########################

    @Override
    public BaseFragment getFragment() {
        // Factory used by changeFragment, replaceFragment and addFirstFragment to build a new
        // fragment; this default returns null.
        return null;
    }


    /**
     * 页面容器资源ID
     *
     * @return
     */
    @IdRes
    @Override
    protected int getFragmentContainerId() {
        // -1 means no container; the fragment-adding methods throw when it is still -1 at the
        // point they need it.
        return -1;
    }


    @Override
    public void changeFragment(String flag) {
        // Order matters: the stack is trimmed, the old fragment hidden, the target added or shown,
        // and only then are mFragment and mCurrentFlag moved to the new tag.
        if (!CommonViewUtil.isValidActivity(this)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(flag);
            // Trimming runs before the new entry is stored, so the map can hold five entries after
            // this call; for example, with A to E stored and flag F, A is removed and F added,
            // leaving B to F.
            clearFragmentStack(transaction, mFragments, flag);
            //隐藏当前fragment
            if (null != mFragment) {
                transaction.hide(mFragment);
            } else {
                Fragment fragment_0 = getSupportFragmentManager().findFragmentByTag(mCurrentFlag);
                if (null != fragment_0) {
                    transaction.hide(fragment_0);
                }
            }
            if (targetFragment == null) {
                // A new fragment is created only when no fragment with this tag exists; an
                // existing one is reused and just shown, keeping its state.
                targetFragment = getFragment();
                if (getFragmentContainerId() != -1) {
                    mFragments.put(flag, targetFragment);
                    transaction.add(getFragmentContainerId(), targetFragment, flag);
                    //是否添加到backStask
                    if (addFragmentToBack()) {
                        transaction.addToBackStack(flag);
                    }
                } else {
                    throw new RuntimeException("The container id Which add Fragment is Invalidate");
                }
            } else {
                transaction.show(targetFragment);
            }
            mFragment = targetFragment;
            mCurrentFlag = flag;
            // commitAllowingStateLoss lets the switch run after state is saved, at the cost of the
            // change possibly being lost on recreation.
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * The cast to T is unchecked and erased, so a wrong type fails with ClassCastException at the
     * caller's assignment, outside this try block.
     */
    protected <T extends Fragment> T findFragmentByTag(String tag) {
        try {
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (null != targetFragment) {
                return (T) targetFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected boolean showFragment(String tag) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tag);
            // Returns true only when a fragment with the tag exists and its show was committed; no
            // other fragment is hidden.
            if (targetFragment != null) {
                transaction.show(targetFragment);
                transaction.commitAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected void hideFragment(String tag) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tag);
            // A transaction is committed even when the tag is unknown, in which case it is empty.
            if (targetFragment != null) {
                transaction.hide(targetFragment);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fragment to {containerViewId};
     * if a fragment with the same tag exists, the current fragment is ignored.
     *
     * @param containerViewId from where must add
     * @param fragment        new Fragment to add.
     * @param tag             the tag of fragment
     */
    public final void addFragment(@IdRes int containerViewId, @NonNull Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The tag check makes repeat calls idempotent: a second fragment with the same tag is
            // dropped, not swapped in.
            if (fragmentManager != null && findFragmentByTag(tag) == null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(containerViewId, fragment, tag);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // Failures are logged with the tag and swallowed, so callers get no signal that the
            // add did not happen.
            LogManager.e("RxBaseActivity", "add fragment failure -> %s", tag);
        }
    }

    /**
     * Adds the fragment without a container;
     * if a fragment with the same tag exists, the current fragment is ignored.
     *
     * @param fragment new Fragment to add.
     * @param tag      the tag of fragment
     */
    public final void addFragment(@NonNull Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Headless add: the fragment has no container view, for fragments that only do work or
            // keep state.
            if (fragmentManager != null && findFragmentByTag(tag) == null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(fragment,tag);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogManager.e("RxBaseActivity", "add fragment failure -> %s", tag);
        }
    }


    /**
     * 页面切换通过 替换的方式
     *
     * @param flag            fragment 标识
     * @param forceReplaceNew 是否强制替换为新的 fragment
     */
    public void replaceFragment(String flag, boolean forceReplaceNew) {
        try {
            if (!CommonViewUtil.isValidActivity(this)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(flag);

                // Unless forced, an existing fragment is only shown, so other visible fragments in
                // the container stay visible.
                if (targetFragment != null && !forceReplaceNew) {
                    transaction.show(targetFragment);
                    mFragment = targetFragment;
                    mCurrentFlag = flag;
                } else {
                    // With forceReplaceNew, or when no fragment has the tag, a fresh one from
                    // getFragment replaces everything in the container; if getFragment returns
                    // null, an empty transaction is committed and the current fragment is kept.
                    targetFragment = getFragment();
                    if (targetFragment != null) {
                        if (getFragmentContainerId() != -1) {
                            transaction.replace(getFragmentContainerId(), targetFragment, flag);
                            mFragment = targetFragment;
                            mCurrentFlag = flag;
                        } else {
                            // This exception is caught by the enclosing catch and only printed, so
                            // a missing container results in no change rather than a crash.
                            throw new RuntimeException("The container id Which add Fragment is Invalidate");
                        }
                    }
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加第一个 Fragment
     */
    @Override
    public void addFirstFragment() {
        if (!CommonViewUtil.isValidActivity(this)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // On a fresh start mCurrentFlag has not been set yet, so this lookup is done before
            // any tag is known.
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(mCurrentFlag);
            if (targetFragment == null) {
                BaseFragment firstFragment = getFragment();
                if (firstFragment != null) {
                    if (getFragmentContainerId() != -1) {
                        // The first fragment names its own tag through getFragmentTag, and that
                        // tag becomes mCurrentFlag for later lookups and saving.
                        mCurrentFlag = firstFragment.getFragmentTag();
                        mFragment = firstFragment;
                        // Set only here, when a real first fragment was added; it is saved and
                        // restored as "saveHasFragment".
                        mHasFragment = true;
                        mFragments.put(mCurrentFlag, firstFragment);
                        transaction.add(getFragmentContainerId(), firstFragment, mCurrentFlag);
                    } else {
                        throw new RuntimeException("The container id Which add Fragment is Invalidate");
                    }
                }
            } else {
                transaction.show(targetFragment);
                mFragment = targetFragment;
            }
            // The first entry is pushed too, which is why onBackPressed finishes on the last entry
            // instead of popping it and leaving an empty container.
            if (addFragmentToBack()) {
                transaction.addToBackStack(mCurrentFlag);
            }
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * 移除所有fragment到一个
     */
    @Override
    public void firstFragment() {
        // popBackStackImmediate updates the count on every pass. The loop ends with at most one
        // entry.
        while (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }


    /**
     * 清理FragmentStack() 保留 4 个
     *
     * @param mFragments
     * @param tag
     */
    private void clearFragmentStack(FragmentTransaction transaction, Map<String, Fragment> mFragments, String tag) {
        // Keeps at most four entries before a new one is added; entries are visited oldest first,
        // and empty keys and the target tag are never removed.
        if (mFragments.size() > 4) {
            Set<String> strings = mFragments.keySet();
            if (null != strings) {
                Iterator<String> iterator = strings.iterator();
                while (iterator.hasNext() && mFragments.size() != 4) {
                    String key = iterator.next();
                    if (CommonUtil.isEmpty(key) || key.equals(tag)) {
                        continue;
                    }
                    //移除
                    transaction.remove(mFragments.get(key));
                    iterator.remove();
                }
            }
        }
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        // rxActivityLifeManager exists only when a presenter was created, so the presenter check
        // also guards the manager.
        if (null != presenter) {
            rxActivityLifeManager.onStart();
        }
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        // The activity is interactive again, so fragment back-stack operations are allowed.
        hasOnSaveInstance = false;
        if (null != presenter) {
            rxActivityLifeManager.onResume();
        }
        mIsInFront = true;
    }


    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        if (null != presenter) {
            rxActivityLifeManager.onPause();
        }
        mIsInFront = false;
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
        if (null != presenter) {
            rxActivityLifeManager.onStop();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //语言区域设置
        super.attachBaseContext(LanguageUtil.attachConfigurationContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        }, LanguageUtil.getAppSettingLanguageLCID(newBase)));
    }


    @CallSuper
    @Override
    protected void onDestroy() {
        // The errorLoad guard mirrors onCreate: if setup was skipped, there is no presenter or map
        // to release.
        super.onDestroy();

        //异常数据加载
        if (CommonApplication.errorLoad) {
            return;
        }
        if (null != presenter) {
            // Detaching before the manager's onDestroy means later callbacks from the presenter
            // find no view attached.
            presenter.detachView();
            rxActivityLifeManager.onDestroy();
        }

        if (null != mFragments) {
            // Only drops references held here; the fragments themselves are managed by the
            // FragmentManager.
            mFragments.clear();
        }

    }

    /***
     * 判断当前 activity 是否保存
     * @return
     */
    public boolean isSaveInstanceState() {
        // True only for an instance recreated from a bundle written by onSaveInstanceState.
        return mSaveStatus;
    }


    @Override
    public RxActivityLifeManager getRxActivityLifeManager() {
        return rxActivityLifeManager;
    }


    /**
     * 创建 presenter
     *
     * @return
     */
    public abstract M createPresenter();

    /**
     * 页面数据初始化
     */
    protected abstract void loadData();


    /**
     * 子类自行判断是否需要实现沉浸式状态栏
     *
     * @return true that apply statusBar translucency false not apply statusBar translucency.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    //####################### status bar color ############################

    /**
     * 设置 状态栏颜色 ，默认  common_color_ffffff | #ffffff
     *
     * @return R.color.xxx ...
     */
    public int getStatusColor() {
        // Returns a color resource id, not a color value; onCreate resolves it and treats -1 as
        // "leave the status bar color alone".
        return R.color.common_color_ffffff;
    }

    @Override
    public void showError(String message) {
        // Error and exception share one error view here, so showException and showError look the
        // same unless a subclass overrides one.
        toggleShowError(true, message, null);
    }

    @Override
    public void showException(String message) {
        toggleShowError(true, message, null);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void showLoading(String loadingMessage) {
        // loadingMessage is not passed on; the loading view shows without the given text.
        toggleShowLoading(true, null);
    }

    @Override
    public void showNoData(String message) {
        toggleShowEmpty(true, message, null);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }

    @Override
    public void hideEmpty() {
        // Hiding passes an empty message, since the text is irrelevant when the view is hidden.
        toggleShowEmpty(false, "", null);
    }

    @Override
    public void hideException() {
        toggleShowError(false, "", null);
    }

    @Override
    public void hideNetWorkError() {
        toggleNetworkError(false, null);
    }


    public void setForceFinish(boolean isForce) {
        // When set, the next back press goes to the current BaseFragment's doFragmentFinished
        // instead of its onBackPress.
        this.mForceFinish = isForce;
    }

    @Override
    protected boolean needMonitorNetWork() {
        return true;
    }

    @Override
    protected boolean needContinueListenNetWork() {
        return false;
    }

    @Override
    protected String getCurrentName() {
        // Combines the component's class name with this instance's toString(), giving the
        // identifier the base class asks for.
        return this.getComponentName().getClassName() + this.toString();
    }

    @Override
    protected boolean isBindEventBusHere(){
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getOverridePendingTransitionMode() {
        return mDirection;
    }

    public boolean onStatusApplyNightMode() {
        // Return false to keep the status bar style fixed regardless of night mode.
        return true;
    }

    @Override
    public boolean shouldApplyNight() {
        return false;
    }

    public boolean isInFront() {
        // Reflects the last onResume or onPause; volatile so other threads read the current value.
        return mIsInFront;
    }
}
