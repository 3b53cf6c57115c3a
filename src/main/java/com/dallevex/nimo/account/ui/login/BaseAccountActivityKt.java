/*
 * Abstract base activity for account screens. It turns off the inherited toolbar, back stack and
 * presenter, restores display flags from saved state, registers itself with the login SDK feature,
 * and wires VK sign-in. In onCreate it gets ILoginSdkApi from FeatureManager, adds the activity,
 * and sets up a VK result launcher held by a VKLoginMgr. onLoginVkEvent later starts that login,
 * and both success and failure reach the subclass through handleVkLoginResult. Permission
 * callbacks log and then delegate to abstract handlers. onDestroy disposes subscriptions and
 * removes the activity from the SDK.
 */
package com.dallevex.nimo.account.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LoginVkType;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.thirdlogin.VKLoginMgr;
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult;
import com.dallevex.nimo.utils.LogUtil;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAuthenticationResult;
import com.vk.api.sdk.auth.VKScope;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;

public abstract class BaseAccountActivityKt extends BaseShareActivity<Object, AbsAccountPresenter<Object>> {

    /**
     * Subclasses create and fill this. onDestroy disposes it and sets it to null.
     */
    protected CompositeDisposable disposables;
    /**
     * Looked up in onCreate and looked up again in onResume if that lookup gave null.
     */
    protected ILoginSdkApi loginSdkApi;
    protected int showType;
    protected String loginSource = "";
    //true代表以dialog的方式显示
    protected boolean dialogMode = false;

    //欢迎页是否已经被跳过
    protected boolean isSkipWelcome = false;

    /**
     * Set in initVkLogin. It stays null if onCreate returned early because killed was set.
     */
    private VKLoginMgr vkLoginMgr;

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected boolean shouldSetupToolbar() {
        return false;
    }

    @Override
    protected void initView2() {
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Values are only overridden when there is saved state. A missing show_type reads as 0 and
        // the missing booleans as false.
        if (savedInstanceState != null) {
            showType = savedInstanceState.getInt("show_type");
            dialogMode = savedInstanceState.getBoolean("dialog_mode", false);
            isSkipWelcome = savedInstanceState.getBoolean("is_skip_welcome", false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int connectState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public AbsAccountPresenter createPresenter() {
        // No presenter is created at this level.
        return null;
    }

    /**
     * init loginSdkApi and addActivity
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When killed is set, SDK registration and VK setup are skipped. onDestroy checks the same
        // flag, so removeActivity only runs where addActivity could have run.
        if (killed) return;
        loginSdkApi = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);
        if (loginSdkApi != null) {
            loginSdkApi.addActivity(this);
        }
        initVkLogin();
    }

    private void initVkLogin() {
        vkLoginMgr = new VKLoginMgr();

        // The launcher is obtained during onCreate and then handed to vkLoginMgr through
        // setAuthLauncher.
        ActivityResultLauncher<Collection<VKScope>> launcher = VK.login(this, new ActivityResultCallback<VKAuthenticationResult>() {
            @Override
            public void onActivityResult(VKAuthenticationResult result) {
                LogUtil.log("LoginActivity", "LoginActivity : VKLoginMgr onActivityResult result: " + result);
                if (vkLoginMgr != null) {
                    // Success and error both go to handleVkLoginResult, so the subclass has to
                    // tell them apart from the LoginVkResult itself.
                    vkLoginMgr.handleAuthResult(result, new VKLoginMgr.loginResultCallBack() {
                        @Override
                        public void onSuccess(LoginVkResult loginVkResult) {
                            handleVkLoginResult(loginVkResult);

                        }

                        @Override
                        public void onError(LoginVkResult loginVkResult) {
                            handleVkLoginResult(loginVkResult);
                        }
                    });
                }
            }
        });
        vkLoginMgr.setAuthLauncher(launcher);
    }

    public abstract void handleVkLoginResult(LoginVkResult loginVkResult);

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the case where the feature was not yet available during onCreate.
        if (loginSdkApi == null) {
            loginSdkApi = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (killed) return;
        // Setting the field to null after disposing means a repeated call skips the dispose.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (loginSdkApi != null) {
            loginSdkApi.removeActivity(this);
        }
    }

    /**
     * Each of these package-private permission callbacks logs and then calls the matching abstract
     * handle method, so subclasses supply all four outcomes.
     */
    void onPermissionGranted() {
        LogUtil.log("BaseAccountActivityKt", "BaseAccountActivityKt : permission granted ");
        handleGranted();
    }

    public abstract void handleGranted();

    void onPermissionDenied() {
        LogUtil.log("BaseAccountActivityKt", "BaseAccountActivityKt : permission onDenied ");
        handleDenied();

    }

    public abstract void handleDenied();

    void onPermissionNeverAsk() {
        LogUtil.log("BaseAccountActivityKt", "BaseAccountActivityKt : permission onNeverAsk ");
        handleNeverAsk();
    }

    public abstract void handleNeverAsk();

    void onPermissionRationale() {
        LogUtil.log("BaseAccountActivityKt", "BaseAccountActivityKt : permission onShowRationale ");
        handleRationale();
    }

    public abstract void handleRationale();

    public void onLoginVkEvent(LoginVkType loginVkType){
        // Does nothing unless initVkLogin has run; getMFrom is only used in the log line.
        if (vkLoginMgr != null) {
           LogUtil.log("BaseAccountActivityKt", "BaseAccountActivityKt : loginVkEvent from: " + loginVkType.getMFrom());
           vkLoginMgr.launchLogin();
        }
    }


}
