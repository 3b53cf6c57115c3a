/*
 * Provides an activity base that binds a presenter to the view, hosts one "current" fragment
 * tracked by tag, installs a custom toolbar layout, and routes back presses, activity results and
 * permission results. On a fresh start, onCreate adds the default fragment from createFragment,
 * then creates and attaches the presenter, and only then calls initView2. currentFragment and
 * currentTag are shared by the fragment helpers, onBackPressed and onActivityResult, and
 * currentTag survives recreation through the saved-state bundle. stateSaved is set in
 * onSaveInstanceState and cleared in onResume and onRestoreInstanceState, and while it is set
 * onBackPressed finishes instead of popping fragments. The toolbar setters act only after
 * setContentView has inflated toolbarView.
 */
package com.dallevex.nimo.commons.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.commons.base.view.IFragmentCallBack;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.component.commons.ui.R;
import com.dallevex.nimo.event.ActivityChangeEvent;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;

/**
 * Subclasses must supply initView2, createPresenter and useBackStack, and may override
 * createFragment and getFragmentContainerId to get a hosted fragment.
 */
public abstract class BaseActivity<V, P extends AbsBasePresenter<V>> extends RxBaseActivity
        implements IBaseActivityView, IFragmentCallBack {
    /**
     * After onCreate, presenter and mPresenter point to the same object; mPresenter is an
     * unchecked cast to P, so a presenter of the wrong type surfaces only when a P member is used.
     */
    protected AbsBasePresenter presenter;
    protected P mPresenter;
    /**
     * Created lazily on the main looper by postDelayed or removeRunnable; its queue is cleared in
     * onPause only when the activity is finishing.
     */
    private Handler handler;
    /**
     * Inflated in setContentView from getToolbarLayoutId; every toolbar setter silently does
     * nothing while it is null.
     */
    protected View toolbarView;

    /**
     *  标记是否从保存的状态恢复
     */
    private volatile boolean savedStatus = false;
    /**
     * Cached reference that is null after recreation; onBackPressed and onActivityResult then
     * rebuild it by looking up currentTag in the FragmentManager.
     */
    private Fragment currentFragment;
    private String currentTag;
    /**
     * Set only by addDefaultFragment and carried across recreation under the "saveHasFragment"
     * key.
     */
    private volatile boolean hasSavedFragment = false;
    /**
     * When true, a back press is passed to the current BaseFragment's finishActivity and nothing
     * else runs.
     */
    private volatile boolean fragmentHandlesBack = false;
    /**
     * 标记是否处于resume状态, onPause方法对应置false
     */
    private volatile boolean resumed = false;
    protected Toolbar toolbar;
    /**
     * Receives the outcome in onRequestPermissionsResult; while null, permission results are not
     * forwarded anywhere.
     */
    private OnGrantedListener permissionListener;
    /**
     * 标记是否处于后台保存状态
     */
    protected volatile boolean stateSaved;

    /**
     * Static so it can be posted from onResume as a method reference without capturing the
     * activity.
     */
    private static void postActivityChangeEvent() {
        EventBusManager.postIfHasSubscriber(new ActivityChangeEvent());
    }

    /**
     * If a fragment with this tag exists and replace is false, it is only shown. Otherwise
     * createFragment builds a new one that replaces the container's content. For example,
     * switchFragment("a", false) creates "a" the first time and only shows it the second time. A
     * null fragment or a container id of -1 leaves the transaction empty, but it is still
     * committed. State loss is allowed so calls made after onSaveInstanceState do not throw, and
     * any exception is printed and swallowed.
     */
    private void showFragment(String tag, boolean replace, boolean commitNow) {
        try {
            if (!CommonViewUtil.isActivityFinishing(this)) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null && !replace) {
                    fragmentTransaction.show(fragment);
                    currentFragment = fragment;
                    currentTag = tag;
                } else {
                    BaseFragment newFragment = createFragment();
                    if (newFragment != null) {
                        if (getFragmentContainerId() != -1) {
                            fragmentTransaction.replace(getFragmentContainerId(), newFragment, tag);
                            currentFragment = newFragment;
                            currentTag = tag;
                        } else {
                            LogUtil.error("RxBaseActivity", "The container id Which add Fragment is Invalidate");
                        }
                    }
                }

                // commitNow runs the transaction before returning, so a lookup by tag right after
                // sees the fragment; the other branch only schedules it.
                if (commitNow) {
                    fragmentTransaction.commitNowAllowingStateLoss();
                } else {
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Id of the Toolbar that setContentView looks up in the content layout.
     */
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    /**
     * Called from onCreate only when createPresenter returned non-null, and after attachView, so
     * implementations can use the presenter.
     */
    protected abstract void initView2();

    /**
     * Default handling only logs when the bundle is null; subclasses override it to read their
     * extras.
     */
    @Override
    protected void initData3(Bundle bundle) {
        if (bundle == null) {
            LogUtil.error("RxBaseActivity", "extras is null");
        }
    }

    public void dismissLoading3() {
        toggleLoading(false, null);
    }

    /**
     * Commits even when no fragment has the tag, and prints any exception instead of rethrowing.
     */
    protected void hideFragment(String tag) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returning true makes onCreate call setStatusBarColor2 with 0 and skip getStatusBarColor
     * entirely.
     */
    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * True whenever the activity was recreated from a bundle, because onSaveInstanceState always
     * stores true under "saveStatus".
     */
    public boolean isSavedStatus() {
        return savedStatus;
    }

    protected boolean shouldSetupToolbar() {
        return true;
    }

    @Override
    public void hideLoading() {
        toggleLoadingWithAction(false, "", null);
    }

    public boolean shouldApplyNightShift() {
        return true;
    }

    @Override
    protected int getTransitionMode() {
        return transitionMode;
    }

    @Override
    public void showEmptyView() {
        toggleLoading(true, null);
    }

    /**
     * A zero delay still queues the runnable, so it runs on a later pass of the main loop, even
     * when called from the main thread.
     */
    protected void postRunnable(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    @Override
    public void showToast(String errorText) {
        toggleLoadingWithMessage(true, errorText, null);
    }

    /**
     * The handler is bound to the main looper, so runnables run on the main thread whichever
     * thread posts them.
     */
    protected void postDelayed(final Runnable runnable, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Creates the handler if needed, so removing before anything was posted is harmless; only
     * pending posts of this exact Runnable instance are removed.
     */
    protected void removeRunnable(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Adds the dialog under the tag; a failure is logged, as for the other fragment calls.
     */
    public final void showDialogFragment(androidx.fragment.app.DialogFragment dialog, String tag) {
        try {
            getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        } catch (Exception ex) {
            LogUtil.error("RxBaseActivity", ex.getLocalizedMessage());
        }
    }

    /**
     * @param tag fragemnt的tag值
     * @return true表示删除成功
     */
    protected final boolean removeFragment(String tag) {
        // Returns true only when a visible fragment with the tag was found and its removal
        // committed; a hidden or missing fragment gives false. The commit is asynchronous, so the
        // fragment may still be attached when this returns.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if(fragmentManager == null) {
                LogUtil.error("RxBaseActivity", "cannot find fragment manager");
                return false;
            }
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                return true;
            }
            return false;
        } catch (Exception ex) {
            LogUtil.error("RxBaseActivity", ex.getLocalizedMessage());
        }
        return false;
    }

    /**
     * @return presenter对象
     */
    public abstract AbsBasePresenter createPresenter();

    /**
     * Uses the synchronous commit, so the fragment is in the FragmentManager when this returns.
     */
    public void switchFragment(String tag, boolean replace) {
        showFragment(tag, replace, true);
    }

    /**
     * Appends the instance's toString to the class name; Object's default toString includes an
     * identity hash, so two instances of the same activity class get different keys.
     */
    @Override
    protected String getPageKey() {
        return getComponentName().getClassName() + toString();
    }

    protected void setBackIcon(Drawable drawable) {
        if (toolbarView != null) {
            ImageView backView = toolbarView.findViewById(R.id.back_btn);
            if (backView != null) {
                backView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * The view with the given id inside toolbarView must be an ImageView, since the lookup result
     * is typed as one; its click is routed to onBackPressed.
     */
    protected void setBackClickListener(int id) {
        if (toolbarView != null) {
            ImageView backView = toolbarView.findViewById(id);
            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    public void setFragmentHandlesBack(boolean handlesBack) {
        fragmentHandlesBack = handlesBack;
    }

    public void setPermissionListener(OnGrantedListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    protected void setRightText2(String text) {
        if (text != null && toolbarView != null) {
            TextView rightTv = toolbarView.findViewById(R.id.tv_common_right);
            if (rightTv != null) {
                rightTv.setText(text);
            }
        }
    }

    @Override
    public boolean isExtrasOptional() {
        return false;
    }

    protected void setOnClickListener(View.OnClickListener listener) {
        if (toolbarView != null) {
            TextView rightTv = toolbarView.findViewById(R.id.tv_common_right);
            if (rightTv != null) {
                rightTv.setOnClickListener(listener);
            }
        }
    }

    protected void setTitleResource(int stringId) {
        setTitleText(getString(stringId));
    }

    @Override
    protected boolean keepNetworkReceiver() {
        return false;
    }

    /**
     * Null or empty text is ignored, so this cannot clear a TextView; setTitleText follows the
     * same rule.
     */
    protected void setTextById(int id, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (toolbarView != null) {
            TextView textView = toolbarView.findViewById(id);
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    @Override
    protected boolean isNetworkListenerEnabled() {
        return false;
    }

    protected void setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (toolbarView != null) {
            TextView textView = toolbarView.findViewById(R.id.title_text_view);
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    protected void setTitleTextColor(int color) {
        if (toolbarView != null) {
            TextView textView = toolbarView.findViewById(R.id.title_text_view);
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    protected void setRightTextColor(int color) {
        if (toolbarView != null) {
            TextView textView = toolbarView.findViewById(R.id.tv_common_right);
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    /**
     * The value -1 means no container: showFragment and addDefaultFragment then log an error and
     * add nothing.
     */
    protected int getFragmentContainerId() {
        return -1;
    }

    /**
     * Wraps the base context so that requests for the audio service are answered by the
     * application context while all other services resolve normally. The language wrapper is then
     * applied around it, using the language id saved for newBase.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        };
        Context wrapContext = LanguageUtil.wrapContext(context, LanguageUtil.getSavedLcidWithContext(newBase));
        super.attachBaseContext(wrapContext);
    }

    /**
     * Returns true once a show for an existing fragment is committed (asynchronously). It returns
     * false when no fragment has the tag or when an exception occurs.
     */
    public boolean showExistingFragment(String tag) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                fragmentTransaction.show(fragment);
                fragmentTransaction.commitAllowingStateLoss();
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public void showFragmentAt(String tag, int containerId) {
        toggleLoadingWithColor(true, null, containerId);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden back button gives up its layout space; the
     * right-text and title setters below behave the same way.
     */
    protected void setBackVisible(boolean visible) {
        if (toolbarView != null) {
            View backView = toolbarView.findViewById(R.id.back_btn);
            if (backView != null) {
                backView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    protected void setRightVisible(boolean visible) {
        if (toolbarView != null) {
            TextView rightTv = toolbarView.findViewById(R.id.tv_common_right);
            if (rightTv != null) {
                rightTv.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showError(String text) {
        toggleLoadingWithText(true, null);
    }

    protected void setTitleVisible(boolean visible) {
        if (toolbarView != null) {
            View view = toolbarView.findViewById(R.id.title_text_view);
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public boolean isNightShiftEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    /**
     * Passes the result on to the current fragment after the framework's own dispatch. When the
     * cached field is null after recreation, the fragment is first found again by currentTag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment = currentFragment != null ? currentFragment : getSupportFragmentManager().findFragmentByTag(currentTag);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * In back-stack mode, once state is saved it finishes. Otherwise it pops only while more than
     * one entry exists: two entries pop to one, and one entry finishes, so the entry added by
     * addDefaultFragment is never popped. In the other mode, the current BaseFragment may take the
     * press first. finish() replaces super.onBackPressed() after state is saved, because the
     * framework's back handling pops the fragment back stack, which is not permitted after
     * onSaveInstanceState.
     */
    @Override
    public void onBackPressed() {
        if (!CommonViewUtil.isActivityFinishing(this)) {
            if (useBackStack()) {
                if (stateSaved) {
                    finish();
                } else {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        getSupportFragmentManager().popBackStackImmediate();
                    } else {
                        finish();
                    }
                }
            } else {
                boolean consumedBack = false;
                currentFragment = currentFragment != null ? currentFragment : getSupportFragmentManager().findFragmentByTag(currentTag);
                if (currentFragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) currentFragment;
                    // With fragmentHandlesBack set, the fragment ends the activity itself, and the
                    // consumed or stateSaved checks below are skipped.
                    if (fragmentHandlesBack) {
                        baseFragment.finishActivity();
                        return;
                    } else {
                        // handleKeyCode receives the code 10000 and returns true when the fragment
                        // consumed the press, which suppresses finish or the default handling
                        // below.
                        consumedBack = baseFragment.handleKeyCode(10000);
                    }
                }
                if (stateSaved) {
                    if (!consumedBack) {
                        finish();
                    }
                } else {
                    if (!consumedBack) {
                        super.onBackPressed();
                    }
                }
            }
        }
    }

    /**
     * The saved keys are read before super.onCreate so that savedStatus and currentTag are already
     * set while the superclass and subclasses initialise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedStatus = savedInstanceState.getBoolean("saveStatus");
            currentTag = savedInstanceState.getString("saveTag");
            hasSavedFragment = savedInstanceState.getBoolean("saveHasFragment");
        }
        super.onCreate(savedInstanceState);

        // When the superclass has set killed, the presenter, fragment and status-bar setup are all
        // skipped, and onDestroy skips its cleanup to match.
        if (killed) {
            return;
        }
        // Only on a fresh start, because after recreation the FragmentManager restores its
        // fragments itself, and adding the default again would duplicate it. This runs before
        // createPresenter, so createFragment must not rely on the presenter.
        if (savedInstanceState == null && !savedStatus) {
            addDefaultFragment();
        }
        presenter = createPresenter();
        mPresenter = (P) presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
        if (presenter != null) {
            initView2();
        }
        // getStatusBarColor returns a color resource id resolved here. The value -1 leaves the
        // status bar untouched, and the trailing 0 is passed as the alpha argument.
        if (!isStatusBarTransparent()) {
            if (getStatusBarColor() != -1) {
                StatusBarUtil.setStatusBarColorWithAlpha(this, getResources().getColor(getStatusBarColor()), 0);
            }
        } else {
            StatusBarUtil.setStatusBarColor2(this, 0);
        }
        // Passes the inverse of the current night-mode flag, so day mode asks for the dark variant
        // and night mode does not.
        if (shouldApplyNightShift()) {
            StatusBarUtil.setStatusBarDarkModeIfSupported(this, !NightShiftManager.getInstance().isNightMode());
        }
        // Applies the saved language to the application object too, not only to this activity's
        // wrapped context.
        LanguageUtil.applyLanguage(NiMoAppApi.application, LanguageUtil.getSavedLcid());
    }

    /**
     * Detaches the presenter and then clears pending callbacks and messages on the decor view's
     * handler, checking each object in that chain for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (killed) {
            return;
        }

        if (presenter != null) {
            presenter.detachView();
        }
        if (getWindow() != null && getWindow().getDecorView() != null
                && getWindow().getDecorView().getHandler() != null) {
            getWindow().getDecorView().getHandler().removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears the handler only when the activity is finishing; a plain pause keeps pending posts so
     * they still run after resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (isFinishing()) {
            if (handler == null) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Forwards only when a listener is set. If the target SDK is below 23 and the permissions are
     * not held, the listener gets onDenied. Otherwise, all granted gives onGranted; any denial
     * with the rationale check returning false gives onNeverAsk; any other denial gives onDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null) {
            if (PermissionUtils.getTargetSdkVersion(this) < 23 &&
                    !PermissionUtils.checkPermissions(this, permissions)) {
                permissionListener.onDenied(this, permissions);
                return;
            }
            if (PermissionUtils.allGranted(grantResults)) {
                permissionListener.onGranted(this, permissions);
            } else if (!PermissionUtils.shouldShowRationale(this, permissions)) {
                permissionListener.onNeverAsk(this, permissions);
            } else {
                permissionListener.onDenied(this, permissions);
            }
        }
    }

    /**
     * Clears stateSaved before the superclass restores views and fragments, so back presses are
     * handled normally again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        stateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Clears stateSaved and posts the activity-change event to run after onResume has returned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stateSaved = false;
        resumed = true;
        postRunnable(BaseActivity::postActivityChangeEvent);
    }

    /**
     * stateSaved is set before super so onBackPressed already switches to finish() during the
     * save. The three keys must match those read in onCreate, and "saveStatus" is always true.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        outState.putBoolean("saveStatus", true);
        outState.putString("saveTag", currentTag);
        outState.putBoolean("saveHasFragment", hasSavedFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void hideError() {
        toggleLoadingWithText(false, null);
    }

    @Override
    public void hideToast() {
        toggleLoadingWithMessage(false, "", null);
    }

    protected abstract boolean useBackStack();

    @Override
    public void showLoading(String text) {
        toggleLoadingWithAction(true, text, null);
    }

    /**
     * On a fresh start currentTag is null, so the lookup usually misses and createFragment's
     * result is added under its own getFragmentTag. An existing fragment is only shown. In
     * back-stack mode the transaction is recorded under currentTag, which gives onBackPressed its
     * first entry.
     */
    public void addDefaultFragment() {
        if (!CommonViewUtil.isActivityFinishing(this)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTag);
            if (fragment == null) {
                BaseFragment newFragment = createFragment();
                if (newFragment != null) {
                    if (getFragmentContainerId() != -1) {
                        currentTag = newFragment.getFragmentTag();
                        currentFragment = newFragment;
                        hasSavedFragment = true;
                        fragmentTransaction.add(getFragmentContainerId(), newFragment, currentTag);
                    } else {
                        LogUtil.error("RxBaseActivity", "The container id Which add Fragment is Invalidate");
                    }
                }
            } else {
                fragmentTransaction.show(fragment);
                currentFragment = fragment;
            }

            if (useBackStack()) {
                fragmentTransaction.addToBackStack(currentTag);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Adds only when no fragment already has the tag, so repeated calls with one tag add the
     * fragment once; failures are logged with the tag and not rethrown.
     */
    public final void addFragment(int containerId, Fragment fragment, String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                if (findFragmentByTag2(tag) == null) {
                    fm.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            LogUtil.errorFormat("RxBaseActivity", "add fragment failure -> %s", tag);
        }
    }

    /**
     * Same rules as above, but adds a fragment without a container view.
     */
    public final void addFragment(Fragment fragment, String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                if (findFragmentByTag2(tag) == null) {
                    fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            LogUtil.errorFormat("RxBaseActivity", "add fragment failure -> %s", tag);
        }
    }

    /**
     * Runs the toolbar setup after the layout is set, unless shouldSetupToolbar returns false.
     * With no action bar yet, the back button is wired, the custom layout fills the toolbar, and
     * the toolbar becomes the support action bar. With an existing action bar, only the home-as-up
     * button is enabled, and toolbarView is never attached.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (!shouldSetupToolbar()) {
            return;
        }
        toolbar = findViewById(getToolbarId());
        if (getToolbarLayoutId() != -1) {
            toolbarView = LayoutInflater.from(this).inflate(getToolbarLayoutId(), toolbar, false);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            setBackClickListener(R.id.back_btn);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                    );
            if (toolbar != null) {
                if (toolbarView != null) {
                    toolbar.removeView(toolbarView);
                    toolbar.addView(toolbarView, layoutParams);
                }
                setSupportActionBar(toolbar);
            }
        } else {
            setSupportActionBar(toolbar);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns null both when no fragment has the tag and when the lookup throws.
     */
    public Fragment findFragmentByTag2(String tag) {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                return fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returning -1 skips inflation, leaving toolbarView null and every toolbar setter inactive.
     */
    protected int getToolbarLayoutId() {
        return R.layout.common_app_toolbar_normal;
    }

    /**
     * A null default means showFragment and addDefaultFragment add nothing.
     */
    public BaseFragment createFragment() {
        return null;
    }

    /**
     * Must be a color resource id, or -1 to leave the status bar color alone.
     */
    public int getStatusBarColor() {
        return R.color.common_color_ffffff;
    }
}
