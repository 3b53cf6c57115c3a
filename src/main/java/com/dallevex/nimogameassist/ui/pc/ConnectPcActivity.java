/*
 * Hosts either ConnectFragment or ProjectionPcFragment in frame_view, choosing by a state value
 * that survives recreation, and hands both the URL passed to start. The flow runs from the connect
 * fragment's start button, through the activity result forwarded back to that fragment, to
 * onStartRequested. That method gets record-audio permission, then swaps in the projection
 * fragment and starts its screen cast service. The back key first asks the projection fragment
 * whether to end the stream.
 */
package com.dallevex.nimogameassist.ui.pc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public class ConnectPcActivity extends BaseAppCompatActivity implements ConnectFragment.StartCallBack {

    private static final String CURRENT_FRAGMENT_KEY = "current_fragment";
    private static final String CONNECT_URL_KEY = "connect_url_key";
    public static final int STATE_CONNECT = 1;
    public static final int STATE_PROJECTION = 2;
    /**
     * Selects which fragment fills frame_view; it is saved under CURRENT_FRAGMENT_KEY so
     * recreation reopens the same one.
     */
    private int state = STATE_CONNECT;
    private String connectUrl;
    private ConnectFragment connectFragment;
    private ProjectionPcFragment projectionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readUrlFromIntent();
        markActivityCalled();
        setContentView(R.layout.br_connect_pc_view);
        // restoreFragments assigns both fragment fields, so it must run before they are set up;
        // the URL read above is given to both fragments on every creation, recreation included.
        restoreFragments(savedInstanceState);
        connectFragment.setStartCallBack(this);
        connectFragment.setUrl(connectUrl);
        projectionFragment.setPushUrl(connectUrl);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (state == STATE_PROJECTION) {
            transaction.replace(R.id.frame_view, projectionFragment, "projection_fragment");
        } else {
            // A restored state other than STATE_PROJECTION, such as 0 from a bundle without the
            // key, is reset to STATE_CONNECT.
            state = STATE_CONNECT;
            transaction.replace(R.id.frame_view, connectFragment, ConnectFragment.CONNECT_FRAGMENT_TAG);
        }
        // commitAllowingStateLoss does not throw when state was already saved; the transaction can
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void readUrlFromIntent() {
        this.connectUrl = getIntent().getStringExtra(CONNECT_URL_KEY);
    }

    private void markActivityCalled() {
        // Status bar failures are printed and ignored, so onCreate goes on.
        try {
            StatusBarUtil.initStatusBar(this);
            StatusBarUtil.setStatusBarMode(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            this.connectFragment = new ConnectFragment();
            this.projectionFragment = new ProjectionPcFragment();
        } else {
            this.state = savedInstanceState.getInt(CURRENT_FRAGMENT_KEY);
            // Reusing the fragments the FragmentManager recreated by tag keeps the fields pointing
            // at the attached instances; the tags must match those used in the replace calls.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ConnectFragment.CONNECT_FRAGMENT_TAG);
            if (fragment != null && fragment instanceof ConnectFragment) {
                this.connectFragment = (ConnectFragment) fragment;
            } else {
                this.connectFragment = new ConnectFragment();
            }
            Fragment fragment2 = getSupportFragmentManager().findFragmentByTag("projection_fragment");
            if (fragment2 != null && fragment2 instanceof ProjectionPcFragment) {
                projectionFragment = (ProjectionPcFragment) fragment2;
            } else {
                projectionFragment = new ProjectionPcFragment();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_FRAGMENT_KEY, state);
        super.onSaveInstanceState(outState);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ConnectPcActivity.class);
        intent.putExtra(CONNECT_URL_KEY, url);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to ConnectFragment, which stores the data on Rtmp.getInstance() and
        // then calls onStartRequested here.
        super.onActivityResult(requestCode, resultCode, data);
        if (connectFragment != null) {
            connectFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStartRequested() {
        // Without record-audio permission the projection fragment opens only after the request is
        // granted; a refusal leaves the connect screen in place.
        if (!PermissionTool.hasRecordAudioPermission()) {
            requestAudioPermission(new Runnable() {
                @Override
                public void run() {
                    showProjectionFragment();
                }
            });
        } else {
            showProjectionFragment();
        }
    }

    private void showProjectionFragment() {
        // state changes first, so a save from here on restores the projection fragment; the cast
        // service is started right after the commit is queued.
        state = STATE_PROJECTION;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frame_view, projectionFragment, "projection_fragment");
        transaction.commitAllowingStateLoss();
        projectionFragment.startScreenCastService();
    }

    private void requestAudioPermission(final Runnable callback) {
        // Only a grant runs the callback; a refusal that may be asked again shows a long toast,
        // and one that may not shows the microphone guide dialog.
        permissions.f(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if(permission.granted){//成功
                    callback.run();
                }else if(permission.shouldShowRequestPermissionRationale){//需要再次申请
                    LogUtils.b("---dev---permission shouldShowRequestPermissionRationale");
                    //向用户阐释申请权限用处
                    ToastHelper.showLongText(App.getResString(R.string.br_livesetting_toast_radio_msg));
                }else{//禁止询问允许弹框
                    DialogBuild.with(ConnectPcActivity.this)
                            .setDialogClass(MicPhonePermissionGuideDialog.class)
                            .show();
                } }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed when confirmEndStream returns true; otherwise the default key
            // handling runs.
            if (projectionFragment != null && projectionFragment.confirmEndStream()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
