/*
 * Makes the link-mic requests for a show room: the anchor's wait list, follow status for a list of
 * anchors, an audience request to go on mic, and an invitation that carries the current audience
 * user count. Each call publishes the response to its own LiveData, or publishes null on error, so
 * observers see null as failure. One container holds every subscription, and onCleared disposes
 * it, cancelling any request still running.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.repository.living_room.model.IShowLinkModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowLinkModelImpl;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.share.api.FollowInfoService;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp;
import com.calnorel.wup.nimo_buss.FollowStatusReq;
import com.calnorel.wup.nimo_buss.FollowStatusRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShowLinkViewModel extends ViewModel {

    /**
     * Gets the response to requestMicUp, or null if the request failed.
     */
    public final MutableLiveData micUpResult = new MutableLiveData();
    /**
     * Gets the response to inviteToLink, or null if the request failed.
     */
    public final MutableLiveData micInviteResult = new MutableLiveData();
    public final MutableLiveData<GetAudienceLinkMicWaitListRsp> waitListLiveData = new MutableLiveData<>();
    public final MutableLiveData followStatusLiveData = new MutableLiveData();

    private IShowLinkModel linkModel = new LivingShowLinkModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    //获取直播连麦等待数据
    public void fetchWaitList(long anchorId) {
        // On error the LiveData gets null and the throwable's localized message is logged under
        // the ShowLinkViewModel tag.
        Disposable disposable = linkModel.getShowLinkInfo(anchorId)
                .subscribe(new Consumer<GetAudienceLinkMicWaitListRsp>() {
                    @Override
                    public void accept(GetAudienceLinkMicWaitListRsp rsp) throws Exception {
                        waitListLiveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        waitListLiveData.setValue(null);
                        LogUtil.info("ShowLinkViewModel", throwable.getLocalizedMessage());
                    }
                });

        disposables.add(disposable);
    }

    //获取关注状态
    public void fetchFollowStatus(ArrayList anchorId) {

        // The given list is set on the request as the anchor ids, and the base param is built
        // again for each call.
        FollowStatusReq req = new FollowStatusReq();
        req.anchorIds = anchorId;
        req.baseParam = RepositoryUtil.buildBaseParam();
        // The request runs on Schedulers.io() and results come back on the main thread, where
        // setValue must be called.
        Disposable disposable = NS.get(FollowInfoService.class)
                .batchGetFollowStatusAndCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FollowStatusRsp>() {
                    @Override
                    public void accept(FollowStatusRsp followStatusRsp) throws Exception {
                        followStatusLiveData.setValue(followStatusRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        followStatusLiveData.setValue(null);
                    }
                });

        disposables.add(disposable);
    }

    //请求连麦
    public void requestMicUp(long anchorId) {
        // Asks the model's getShowLinkStatus for this anchor and hands the AskAudienceLinkMicUpRsp
        // to micUpResult unchanged.
        Disposable disposable = linkModel.getShowLinkStatus(anchorId)
                .subscribe(new Consumer<AskAudienceLinkMicUpRsp>() {
                    @Override
                    public void accept(AskAudienceLinkMicUpRsp rsp) throws Exception {
                        micUpResult.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        micUpResult.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    //邀请连麦
    public void inviteToLink(long anchorId) {
        // The user count is read from AudienceLinkManager when the request is built, not when it
        // completes.
        Disposable disposable = linkModel.requestShowLink(anchorId,AudienceLinkManager.Companion.getInstance().getUserCount())
                .subscribe(new Consumer<AskAudienceLinkMicUpRsp>() {
                    @Override
                    public void accept(AskAudienceLinkMicUpRsp rsp) throws Exception {
                        micInviteResult.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        micInviteResult.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The guard skips a second dispose. After dispose, the container disposes anything added
        // later at once, so calls made after clearing deliver nothing.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
