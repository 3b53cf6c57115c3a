/*
 * Base fragment for presenter-driven screens. In onCreate it builds a presenter and attaches the
 * fragment to it as the view. The view-interface show/hide calls are mapped onto the superclass's
 * toggle methods. Child fragments are found or removed by tag through the child FragmentManager,
 * and only while this fragment is added. Runtime-permission results go to an optional
 * OnGrantedListener as granted, denied or never-ask.
 */
package huya.com.libcommon.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import huya.com.anotation.OnGrantedListener;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.PermissionUtils;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.view.base.IBaseFragmentView;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import java.util.Arrays;

public abstract class BaseFragment<T, D extends AbsBasePresenter<T>> extends RxBaseFragment implements IBaseFragmentView{

    private static final String TAG = "BaseFragment";
    /**
     * Null until setOnGrantedListener is called; while null, permission results only reach the
     * superclass.
     */
    private OnGrantedListener<BaseFragment> mOnGrantedListener;

    /**
     * This class writes this field only in onConfigurationChanged, so it stays false until the
     * first configuration change unless a subclass sets it.
     */
    protected boolean mIslandScape;

    protected D presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter may return null, in which case nothing is attached. The cast to T is
        // unchecked, so the subclass is expected to implement the presenter's view type.
        presenter = createPresenter();
        if (null != presenter)
            presenter.attachView((T) this);
    }

    public abstract D createPresenter();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        //此处处理为View绘制完成后的操作
        isPrepared = true;
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only ORIENTATION_LANDSCAPE gives true; portrait and undefined orientations both reset
        // the flag to false.
        mIslandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected boolean needMonitorNetWork() {
        return false;
    }

    /**
     * 获取当前Fragment标记
     *
     * @return 用于fragment区分，避免重复添加同一个fragment
     */
    public String getFragmentTag() {
        // Unless overridden, every subclass returns this same tag.
        return "fragmentTag";
    }

    protected boolean isFragmentExist(String tag) {
        // True only when the fragment is added and its child manager holds a fragment with this
        // tag.
        return findFragmentByTag(tag) != null;
    }

    /**
     * 注意，此处一定不能改为使用getActivity，避免查找不到使用重复show添加Fragment
     */
    @SuppressWarnings("unchecked")
    protected final <F extends BaseFragment> F findFragmentByTag(String tag) {
        FragmentManager fm = getCompatFragmentManager();
        if (null != fm) {
            return (F) fm.findFragmentByTag(tag);
        }
        return null;
    }

    public FragmentManager getCompatFragmentManager() {
        // Gating on isAdded keeps getChildFragmentManager from being called before the fragment is
        // attached; callers get null instead.
        if (isAdded()) {
            return getChildFragmentManager();
        } else {
            return null;
        }
    }

    /**
     * Returns true only when a fragment with the tag was found and its removal committed.
     * commitAllowingStateLoss lets the removal run even after state is saved. Any exception is
     * logged and yields false.
     */
    protected final boolean removeFragmentForce(String tag) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (null == fragmentManager) {
                LogManager.e(TAG, "cannot find fragment manager");
                return false;
            }
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (null != fragment) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            LogManager.e(TAG, e.getLocalizedMessage());
        }
        return false;
    }

    public void setOnGrantedListener(OnGrantedListener<BaseFragment> onGrantedListener) {
        this.mOnGrantedListener = onGrantedListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mOnGrantedListener != null) {
            // target SDK below 23 (Android 6.0) and the permissions are not held
            if (PermissionUtils.getTargetSdkVersion(getActivity()) < 23
                    && !PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {
                mOnGrantedListener.onDenied(this, permissions);
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {//如果用户同意权限
                mOnGrantedListener.onGranted(this, permissions);
            } else {
                //如果禁止一切请求，请跳转到App详情页面
                if (PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), permissions)) {
                    mOnGrantedListener.onDenied(this, permissions);
                } else {
                    LogManager.d(TAG, "current permission is:%s", Arrays.toString(permissions));
                    mOnGrantedListener.onNeverAsk(this, permissions);
                }
            }
        }
    }

    public void starSettingActivityForPermission(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); // 此为设置完成后事件
        // getActivity() is used without a null check, so this must only be called while the
        // fragment is attached.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        // The user returns from the system app-details screen to this fragment's onActivityResult
        // with the given requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public RxFragmentLifeManager getRxFragmentLifeManager() {
        return rxFragmentLifeManager;
    }

    @Override
    public void showError(String msg) {
        // showError and showException drive the same error state; both pass a null click listener.
        toggleShowError(true, msg, null);
    }

    @Override
    public void showException(String errorMsg) {
        toggleShowError(true, errorMsg, null);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void showNoData(String msg) {
        toggleShowEmpty(true, msg, null);
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }

    @Override
    public void hideEmpty() {
        // Each hide method calls the matching toggle with false and an empty or null message.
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

    protected void doFragmentFinished() {
        Activity activity = getActivity();
        // Finishes the host activity only when CommonViewUtil judges it valid; otherwise does
        // nothing.
        if (CommonViewUtil.isValidActivity(activity)) {
            activity.finish();
        }
    }

    public boolean onBackPress(int keyCode) {
        // Returns false for every keyCode unless a subclass overrides it.
        return false;
    }
}
