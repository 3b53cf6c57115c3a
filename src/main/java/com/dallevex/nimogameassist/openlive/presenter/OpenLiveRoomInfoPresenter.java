/*
 * Fetches the first page of the current room's audience list as soon as the presenter is built,
 * and pushes the users into the room-info container. The request's subscription is registered
 * through addDisposable, and the other lifecycle callbacks do nothing.
 */
package com.dallevex.nimogameassist.openlive.presenter;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.base.BaseRoomInfoContainer;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;

import io.reactivex.functions.Consumer;

public class OpenLiveRoomInfoPresenter extends BasePresenter  {

    private BaseRoomInfoContainer container;

    /**
     * Page size and start offset sent with every audience request, so only the first page at
     * offset 0 is ever asked for here.
     */
    public static final int pageSize = 50; // 列表每页大小
    public static final int startIndex = 0;

    public OpenLiveRoomInfoPresenter(BaseRoomInfoContainer container) {
        this.container = container;
        // Loading starts in the constructor, so the request is already in flight before onAttach
        // runs.
        loadAudienceList();
    }

    public void loadAudienceList() {
        addDisposable(OpenLiveApi.getRoomAudienceList2(Properties.timestamp.getValue(),pageSize,startIndex)
                .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                    @Override
                    public void accept(GetRoomAudienceListRsp rsp) throws Exception {
                        LogUtils.b(rsp);
                        // A null response, a null user list or a null container drops the result
                        // silently; a failure only prints the stack trace and leaves the shown
                        // list as it was.
                        if (rsp != null && rsp.getVUserList() != null && container != null) {
                            container.updateUsers(rsp.getVUserList(),true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                })
        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onAttach() {
        LogUtils.b("dev game live OpenLiveRoomInfoPresenter");
    }

    @Override
    public void release() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
