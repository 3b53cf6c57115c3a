package com.dallevex.nimogameassist.multi_linkmic.api;

import com.duowan.NimoStreamer.LinkMicInviteConfReq;
import com.duowan.NimoStreamer.LinkMicInviteConfRsp;
import com.duowan.NimoStreamer.LinkMicOnlineReq;
import com.duowan.NimoStreamer.LinkMicOnlineRsp;
import com.duowan.NimoStreamer.LinkMicSearchReq;
import com.duowan.NimoStreamer.LinkMicSearchRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The link-mic requests that MultiLinkManager makes: each answer with a non-zero iCode, and each
 * failed request, reaches the error consumer as a MultiLinkCode that carries the message.
 */
public class MultiLinkApi {
    private static final String TAG = "MultiLinkApi";

    private MultiLinkService service;

    public void init() {
        service = HttpManager.getInstance().create2(MultiLinkService.class);
    }

    public void release() {
        service = null;
    }

    public MultiLinkService getService() {
        if (service == null) {
            init();
        }
        return service;
    }

    public Disposable requestOnline(Consumer<LinkMicOnlineRsp> onSuccess, Consumer<MultiLinkCode> onError) {
        LinkMicOnlineReq req = new LinkMicOnlineReq();
        req.tUser = TAFUserInfoApi.getUserId();
        return subscribe(getService().linkMicOnline(BaseConstant.WUP_BASE_URL, req)
                .map(new Function<LinkMicOnlineRsp, LinkMicOnlineRsp>() {
                    @Override
                    public LinkMicOnlineRsp apply(LinkMicOnlineRsp rsp) {
                        checkCode(rsp, rsp.iCode, rsp.sMessage);
                        return rsp;
                    }
                }), onSuccess, onError);
    }

    public Disposable requestSearch(String criteria, Consumer<LinkMicSearchRsp> onSuccess, Consumer<MultiLinkCode> onError) {
        LinkMicSearchReq req = new LinkMicSearchReq();
        req.tUser = TAFUserInfoApi.getUserId();
        req.sKeyword = criteria;
        return subscribe(getService().linkMicSearch(BaseConstant.WUP_BASE_URL, req)
                .map(new Function<LinkMicSearchRsp, LinkMicSearchRsp>() {
                    @Override
                    public LinkMicSearchRsp apply(LinkMicSearchRsp rsp) {
                        checkCode(rsp, rsp.iCode, rsp.sMessage);
                        return rsp;
                    }
                }), onSuccess, onError);
    }

    /**
     * Sets the invite mode; the caller passes the row of the setting list as the mode.
     */
    public Disposable requestInviteConfirm(int inviteMode, Consumer<LinkMicInviteConfRsp> onSuccess, Consumer<MultiLinkCode> onError) {
        LinkMicInviteConfReq req = new LinkMicInviteConfReq(TAFUserInfoApi.getUserId(), inviteMode);
        return subscribe(getService().setInviteConf(BaseConstant.WUP_BASE_URL, req).map(INVITE_CODE), onSuccess, onError);
    }

    /**
     * Reads the current invite mode.
     */
    public Disposable requestInviteList(Consumer<LinkMicInviteConfRsp> onSuccess, Consumer<MultiLinkCode> onError) {
        LinkMicInviteConfReq req = new LinkMicInviteConfReq();
        req.tUser = TAFUserInfoApi.getUserId();
        return subscribe(getService().getInviteConf(BaseConstant.WUP_BASE_URL, req).map(INVITE_CODE), onSuccess, onError);
    }

    public void handleError(Throwable throwable, Consumer<MultiLinkCode> onError) {
        KLog.error(TAG, "request failed: " + throwable);
        if (onError == null) {
            return;
        }
        String message = throwable instanceof TafException ? throwable.getMessage() : null;
        try {
            onError.accept(new MultiLinkCode(message, 0, true));
        } catch (Exception e) {
            KLog.error(TAG, "error consumer failed: " + e);
        }
    }

    private static final Function<LinkMicInviteConfRsp, LinkMicInviteConfRsp> INVITE_CODE =
            new Function<LinkMicInviteConfRsp, LinkMicInviteConfRsp>() {
                @Override
                public LinkMicInviteConfRsp apply(LinkMicInviteConfRsp rsp) {
                    checkCode(rsp, rsp.iCode, rsp.sMessage);
                    return rsp;
                }
            };

    private static void checkCode(Object rsp, int code, String message) {
        if (code != 0) {
            throw new TafException(rsp, message, code);
        }
    }

    private <T> Disposable subscribe(Observable<T> observable, Consumer<T> onSuccess, final Consumer<MultiLinkCode> onError) {
        return observable.compose(RxSchedulers.<T>applySchedulers())
                .subscribe(onSuccess, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, onError);
                    }
                });
    }
}
