/*
 * Shows a full-screen dialog that hosts a web page for picking an admin for one event, and closes
 * itself when that page fires its normal callback. initView builds the web fragment and
 * onCreateView places it into the container, so initView has to run first. While the dialog is
 * attached to a window it listens on the event bus for PickItemChoose messages. Each one opens a
 * PickChooseDialog from the message's map, and the chosen nick and channel id are handed back to
 * the page through executeJsCallback.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.live.web.INormalCallback;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.live.web.UserWebViewFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPickMeAdminDialog extends BaseDialog {

    /**
     * QA-channel builds get the test host. Both addresses get language params appended here,
     * before the constructor adds the event id.
     */
    public String pickMeUrl = SystemUtil.isQaChannel() ? UrlUtils.appendLangParams("https://m-test.pickme.example/i/pick-me/?_isAssign=1") : UrlUtils.appendLangParams("https://m.pickme.example/i/pick-me?_isAssign=1");
    private UserWebViewFragment webViewFragment;

    public SelectPickMeAdminDialog(Context context, DialogBuild.DialogInfo dialogInfo, String activeId) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        // The event id is appended last, after the language params, so it always follows them in
        // the query string.
        pickMeUrl += "&_evtId=" + activeId;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            // The no-title feature has to be requested before setContentView below, or Android
            // rejects the request.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Clearing the decor padding and setting MATCH_PARENT on both sides makes the dialog
            // cover the whole screen.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.br_pick_select_admin_dialog);



        // Only created here; it is attached later in onCreateView.
        webViewFragment = UserWebViewFragment.newInstance("1",pickMeUrl);
        // When the page reports it is done, the dialog closes itself.
        webViewFragment.setNormalCallback(new INormalCallback() {
            @Override
            public void onCallback() {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Without a host fragment the web page is never attached and the container stays empty.
        if (getFragment() != null) {
            FragmentTransaction transaction = getFragment().getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container, webViewFragment, "userWebViewFragment");
            // Allowing state loss lets the commit go through even after the host has saved its
            // state, but the change is then not restored.
            transaction.commitAllowingStateLoss();
        }

        // A tap that reaches the container view itself closes the dialog.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where the picker dialog below is built and
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.PickItemChoose pickItemChoose) {

        LogUtils.b("devuser pickItemChoose onEventMainThread" );

        // Events with no map are ignored, because the picker needs the map for its choices.
        if (pickItemChoose == null || pickItemChoose.getMap() == null){
            return;
        }
        DialogBuild.with(getContext())
                .setDialogClass(PickChooseDialog.class,new PickChooseDialog.IPickListener() {
                    @Override
                    public void onPicked(String channelId, String nick) {
                        if (webViewFragment != null){
                            // The page callback receives nick first and channel id second, the
                            // reverse of onPicked's parameter order.
                            webViewFragment.executeJsCallback(nick,channelId);
                        }
                    }
                }, pickItemChoose.getMap())
                .show();
    }


    @Override
    public void onAttachedToWindow() {
      super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means events arrive only while the
        // dialog is in a window.
        EventBusUtil.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
    }
}
