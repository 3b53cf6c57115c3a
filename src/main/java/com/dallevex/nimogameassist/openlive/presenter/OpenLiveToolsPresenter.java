/*
 * Sends the streamer's link-invite status to the server and reports the outcome with a toast. It
 * keeps the tools container reference but never calls it, and its lifecycle hooks are empty.
 */
package com.dallevex.nimogameassist.openlive.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.response.openlive.SetLinkInviteStatusResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.openlive.container.BaseOpenLiveToolsContainer;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.functions.Consumer;

public class OpenLiveToolsPresenter extends BasePresenter  {

    private BaseOpenLiveToolsContainer container;


    public OpenLiveToolsPresenter(BaseOpenLiveToolsContainer container) {
        this.container = container;
    }

    @Override
    public void onAttach() {
        initialize();
    }

    /**
     * Does nothing when no user info is loaded. Otherwise the status value goes to
     * OpenLiveApi.setLinkInviteStatus2 together with that user info, and the subscription is
     * tracked by addDisposable.
     */
    public void setLinkInviteStatus(int linkInviteStatus) {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        addDisposable(OpenLiveApi.setLinkInviteStatus2(UserMgr.getInstance().getUserInfo(),linkInviteStatus)
                .subscribe(new Consumer<SetLinkInviteStatusResponse>() {
                    @Override
                    public void accept(SetLinkInviteStatusResponse response) throws Exception {
                        // Success needs a response whose data and result are both non-null; any
                        // missing level shows the failure toast, the same one shown when the
                        // request errors.
                        if (response != null && response.getData() != null && response.getData().getResult() != null) {
                            ToastHelper.showToast(App.get().getString(R.string.br_modify_bet_category_success),Toast.LENGTH_SHORT);
                            LogUtils.b(response);
                        }else {
                            ToastHelper.showToast(App.get().getString(R.string.br_modify_bet_category_fail),Toast.LENGTH_SHORT);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastHelper.showToast(App.get().getString(R.string.br_modify_bet_category_fail),Toast.LENGTH_SHORT);
                        e.printStackTrace();
                    }
                })
        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Delegates to release2, which, like initialize called from onAttach, has an empty body.
     */
    @Override
    public void release() {
        release2();
    }

    private void initialize() {

    }

    private void release2() {

    }


}
