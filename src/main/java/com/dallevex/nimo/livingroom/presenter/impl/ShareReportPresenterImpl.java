/*
 * Share-related presenter that turns three view actions into requests. Follow and unfollow go
 * through LivingRoomUtil and are registered with addDisposable. Their callbacks re-check the view
 * and then notify it whatever the FollowResult holds. A share report goes through the model with
 * the view's lifecycle manager, and its response or error code is passed straight back to the
 * view.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomShareReportModelImpl;
import com.dallevex.nimo.livingroom.presenter.AbsShareReportPresenter;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.view.ILivingShareReportView;

import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.functions.Consumer;

public class ShareReportPresenterImpl extends AbsShareReportPresenter {
    /**
     * Created in the constructor; only reportShare uses it, the other two methods go through
     * LivingRoomUtil.
     */
    private ILivingRoomShareReportModel model;

    public ShareReportPresenterImpl(){
        model = new LivingRoomShareReportModelImpl();
    }

    @Override
    public void reportShareAnchor(final long streamId, final long anchorUid, final long curAnchorUid) {
        if (getView() == null) {
            return;
        }
        // The follow source comes from the LivingRoomManager singleton at call time rather than
        // from the caller.
        addDisposable(LivingRoomUtil.followAnchor(streamId,anchorUid,curAnchorUid, LivingRoomManager.getInstance().getFollowSource(),
                new Consumer<FollowResult>() {
            // The result is not inspected: any FollowResult, success or not, leads to
            // onShareReportSuccess.
            @Override
            public void accept(FollowResult followResult) throws Exception {
                if (getView() != null) {
                    getView().onShareReportSuccess();
                }
            }
        }));
    }
    @Override
    public void reportShareRoom(long streamId, long unFollowAnchor) {
        if (getView() == null) {
            return;
        }
        // The unfollow is sent with an empty source string, and the view is dismissed for any
        // result.
        addDisposable(LivingRoomUtil.unfollowAnchor(streamId, unFollowAnchor, "", new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult unFollowResult) throws Exception {
                if (getView() != null) {
                    getView().dismissShareReport();
                }
            }
        }));
    }

    @Override
    public void reportShare(final ReportShareReq req) {
        final ILivingShareReportView view = getView();
        if (view == null) {
            return;
        }
        // The model gets the view's lifecycle manager; a TafNoReturnRsp response and an error code
        // are each passed to the view unchanged.
        model.reportShareWithLifecycle(view.getRxFragmentLifeManager(),req, new DefaultObservableSubscriber(new SubscriberObservableListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object o) {
                onShareReportResult((TafNoReturnRsp)o);
            }

            public void onShareReportResult(final TafNoReturnRsp rsp) {
                view.onShareReportResult(rsp);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.showShareReportError(errCode);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
