/*
 * Runs the report flow for an anchor's page against LivingRoomReportService: presigned upload
 * target, image upload, anchor report and reason list. Each chain maps through HttpResultFunc and
 * applies RxThreadComposeUtil's schedulers. None of them is bound to a fragment lifecycle, so a
 * stream runs until it finishes, fails or is disposed by the subscriber. The upload turns an HTTP
 * 200 reply into an UploadResultBean with the query-free URL and turns any other reply into a
 * ServerException. Only getAnchorReportReasonList subscribes by itself, while the other methods
 * return lazy Observables.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.livingroom.model.ILivingShowAnchorReportModel;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * livingShowAnchor 主播主页模块的 直播间举报 model 实现
 */
public class LivingShowAnchorReportModelImpl implements ILivingShowAnchorReportModel {
    /**
     * Requests a presigned upload target, which is sent only when the returned Observable is
     * subscribed, and ends only on completion, error or disposal.
     */
    @Override
    public Observable<S3PresignedBean> getAnchorS3Presigned(S3PreSignedRequest s3PrepareUploadReq) {
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .getS3PreSignedUrlForReport(s3PrepareUploadReq)
                .map(new HttpResultFunc<S3PresignedBean>())
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    @Override
    public Observable<UploadResultBean> uploadAnchorImage(final String imageUrl, byte[] imageBytes) {
        // The entire byte array is the body, so its length sets how much is uploaded.
        RequestBody requestBody = RequestBody.create(MediaType.parse(""), imageBytes);
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class).uploadImage(imageUrl, requestBody)
                .map(new HttpResultFunc<Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, UploadResultBean>() {
                    // Called for each reply that came through HttpResultFunc and turns it into
                    // either a bean or an error.
                    @Override
                    public UploadResultBean apply(@NonNull Response<ResponseBody> responseBody) throws Exception {
                        // Success needs a non-null reply with status exactly 200, and every other
                        // code falls to the error branch.
                        if (responseBody != null && responseBody.code() == 200) {
                            UploadResultBean uploadResultBean = new UploadResultBean();
                            // The whole URL is set first so that a URL without a query is returned
                            // unchanged.
                            uploadResultBean.setImageUrl(imageUrl);
                            // Drops the query part, e.g. "p/q.jpg?k=3" becomes "p/q.jpg". The URL
                            // stays whole if there is no '?'.
                            int index = imageUrl.indexOf('?');
                            // This also matches a '?' at index 0, in which case the stored URL
                            // becomes empty.
                            if(index>=0){
                                uploadResultBean.setImageUrl(imageUrl.substring(0, index));
                            }
                            return uploadResultBean;
                        } else {
                            // The throw inside map reaches the subscriber as onError carrying this
                            // ServerException.
                            throw new ServerException(59999);
                        }
                    }
                })
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends the anchor report through the same reportLivingRoom endpoint used by the room report
     * models, without a lifecycle binding.
     */
    @Override
    public Observable<ReportResponse> reportAnchor(RoomReportRequest reportRequest) {
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .reportLivingRoom(reportRequest)
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Subscribes at once with the given Observer. Cancelling is possible only through the
     * Disposable passed to its onSubscribe.
     */
    @Override
    public void getAnchorReportReasonList(ReportReasonRequest reasonRequest, Observer<ReasonResponse> reasonResponseObserver) {
        RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .getReportReason(reasonRequest)
                .map(new HttpResultFunc<ReasonResponse>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(reasonResponseObserver);

    }

}
