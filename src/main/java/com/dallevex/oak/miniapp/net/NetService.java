/*
 * Sends typed requests to remote services obtained with NS.get and reports each outcome to a
 * RequestCallback. Each request method first fills in missing fields on the passed request object
 * itself: tId from the user id delegate when null and, for requests carrying an ExtCommonRequest,
 * the current host id from the host delegate. The call is then enqueued asynchronously with an
 * NSCallbackProxy, which hands back the original request with either a non-null response body or
 * an exception. The static methods are synchronized on the class, which serializes filling in and
 * enqueueing but not the later callbacks.
 */
package com.dallevex.oak.miniapp.net;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.duowan.MidExtAuth.api.MidExtAuthUI;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtCapability.api.MidExtCapabilityUI;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtCommonQuery.api.MidExtCommonQueryUI;
import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.MidExtInspection.api.MidExtInspectionUI;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtProxyRoute.api.MidExtProxyRouteUI;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.duowan.MidExtQuery.api.MidExtQueryUI;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * Callers must pass a non-null request, since each method reads req.tId first and a null request
 * throws NullPointerException before anything is sent.
 */
public final class NetService {

    /**
     * 获取可扩展应用列表请求
     */
    public static synchronized void requestProfileExtList(
            final GetProfileExtListReq req, final RequestCallback<GetProfileExtListReq, GetProfileExtListResp> callback) {
        // The caller's request object is changed in place; a tId already set is kept, and only a
        // null one is replaced by the delegate's current user id.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        // An existing common request keeps its other fields but always has sHostId overwritten, so
        // a host id set by the caller never survives.
        if (req.request == null) {
            // Example: if the host delegate returns h, a request with request null goes out with
            // ExtCommonRequest("", "", h), and one whose sHostId was x goes out with sHostId h.
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostId();
        }
        // The lock is released as soon as the call is queued; the result arrives later through the
        // proxy, and the callback must not be null because the proxy invokes it without a check.
        NS.get(MidExtQueryUI.class).getProfileExtList(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * 增量包下载源请求
     */
    public static synchronized void requestIncrementalUpdateSource(
            final GetIncrementalUpdateSourceReq req,
            final RequestCallback<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp> callback) {
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostId();
        }
        NS.get(MidExtQueryUI.class).getIncrementalUpdateSource(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * 文本内容上报
     */
    public static synchronized void requestTextReportSDKFormExt(
            final TextReportSDKFormExtReq req, final RequestCallback<TextReportSDKFormExtReq, TextReportSDKFormExtResp> callback) {
        // Only tId is defaulted for this request; no ExtCommonRequest or host id is applied,
        // unlike requestProfileExtList.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        NS.get(MidExtInspectionUI.class).textReportSDKFormExt(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * 获取存储 key
     */
    public static synchronized void requestStorageKey(
            final GetStorageKeyReq req, final RequestCallback<GetStorageKeyReq, GetStorageKeyResp> callback) {
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostId();
        }
        NS.get(MidExtCapabilityUI.class).getStorageKey(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * 获取图片上传策略
     */
    public static synchronized void requestPicUploadPolicy(
            final GetPicUploadPolicyReq req, final RequestCallback<GetPicUploadPolicyReq, GetPicUploadPolicyResp> callback) {
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostId();
        }
        NS.get(MidExtCapabilityUI.class).getPicUploadPolicy(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * 获取可扩展应用 JWT
     */
    public static synchronized void requestJWT(
            final GetJWTReq req, final RequestCallback<GetJWTReq, GetJWTResp> callback) {
        // As with the text report, only tId is filled in before sending.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        NS.get(MidExtAuthUI.class).getJWT(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * 获取用户对扩展应用的授权信息
     */
    public static synchronized void requestUserExtAuthorizeInfo(
            final GetUserExtAuthorizeReq req, final RequestCallback<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp> callback) {
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        NS.get(MidExtAuthUI.class).getUserExtAuthorizeInfo(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * 用户授权可扩展应用
     */
    public static synchronized void requestUserExtAuthorize(
            final UserExtAuthorizeReq req, final RequestCallback<UserExtAuthorizeReq, UserExtAuthorizeResp> callback) {
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        // Authorization requests are sent with only tId defaulted; whatever else the caller set is
        // forwarded as is.
        NS.get(MidExtAuthUI.class).userExtAuthorize(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * ebs 路由转发
     */
    public static synchronized void requestRouteEbs(
            final RouteEBSReq req, final RequestCallback<RouteEBSReq, RouteEBSResp> callback) {
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        // Route requests get the same host id handling as requestProfileExtList, so the forwarded
        // call always carries the current host id.
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostId();
        }
        NS.get(MidExtProxyRouteUI.class).routeEbsRequest(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * ebs 路由转发 V2
     */
    public static synchronized void requestRouteEbsV2(
            final RouteEBSV2Req req, final RequestCallback<RouteEBSV2Req, RouteEBSV2Resp> callback) {
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostId();
        }
        NS.get(MidExtProxyRouteUI.class).routeEbsRequestV2(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * 小程序业务通用接口
     */
    public static synchronized void requestCommonBusiness(
            final CommonQueryReq req, final RequestCallback<CommonQueryReq, CommonQueryResp> callback) {
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostId();
        }
        NS.get(MidExtCommonQueryUI.class).commonBusiness(req).enqueue(new NSCallbackProxy<>(req, callback));
    }

    /**
     * Adapts an NSCallback to a RequestCallback, keeping the original request so each outcome
     * reaches the caller together with it; each NS event ends in exactly one call of onSuccess or
     * onFailure.
     */
    private static class NSCallbackProxy<Req, Resp> implements NSCallback<Resp> {
        final Req request;
        final RequestCallback<Req, Resp> callback;

        /**
         * Both fields are final and set once per call, so each enqueued request has its own proxy.
         */
        NSCallbackProxy(Req request, RequestCallback<Req, Resp> callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onResponse(NSResponse<Resp> response) {
            // A missing response and a null value from getData() both end in onFailure with
            // ResponseNullPointerException, so onSuccess never receives a null body.
            if (response != null) {
                Resp body = response.getData();
                if (body != null) {
                    callback.onSuccess(request, body);
                    return;
                }
            }
            callback.onFailure(request, new ResponseNullPointerException());
        }

        @Override
        public void onError(NSException exception) {
            // The NSException is passed through unchanged as the failure.
            callback.onFailure(request, exception);
        }

        @Override
        public void onCancel() {
            // RequestCallback has no cancel method of its own; callers see onFailure with a
            // RequestCancelledException and must check the exception type to tell a cancellation
            // from an error.
            callback.onFailure(request, new RequestCancelledException());
        }
    }

}
