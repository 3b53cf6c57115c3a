/*
 * Calls the same LivingRoomReportService endpoints as the other report models: presigned upload
 * target, image upload, room report and reason list. Every chain maps through HttpResultFunc,
 * stays bound to the fragment lifecycle until DESTROY and uses RxThreadComposeUtil's schedulers.
 * The upload step accepts only an HTTP 200 reply and yields the target URL without its query
 * string. Any other reply becomes a ServerException. The three methods that return an Observable
 * wait for a subscriber, while getTitleReportReasons subscribes the given Observer itself.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.livingroom.model.ILivingRoomTitleBottomReportModel;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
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
 * livingRoom 直播间举报 model 实现
 */
public class LivingRoomTitleBottomReportModelImpl implements ILivingRoomTitleBottomReportModel {

    /**
     * Requests a presigned upload target. The call is lazy and goes out only when the returned
     * Observable is subscribed.
     */
    @Override
    public Observable<S3PresignedBean> getTitleS3Presigned(RxFragmentLifeManager lifeManager, S3PreSignedRequest s3PrepareUploadReq) {
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .getS3PreSignedUrlForReport(s3PrepareUploadReq)
                .map(new HttpResultFunc<S3PresignedBean>())
                .compose((lifeManager.bindUntilEvent(FragmentEvent.DESTROY)))
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    @Override
    public Observable<UploadResultBean> uploadTitleImage(RxFragmentLifeManager lifeManager, final String imageUrl, byte[] imageBytes) {
        // The full imageBytes array is sent as the body, so its length is the upload size.
        RequestBody requestBody = RequestBody.create(MediaType.parse(""), imageBytes);
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class).uploadImage(imageUrl, requestBody)
                .map(new HttpResultFunc<Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, UploadResultBean>() {
                    // Decides for each reply that passed HttpResultFunc whether it yields a result
                    // bean or an error.
                    @Override
                    public UploadResultBean apply(@NonNull Response<ResponseBody> responseBody) throws Exception {
                        // A null reply or any status other than 200, including other 2xx codes,
                        // goes to the error branch.
                        if (responseBody != null && responseBody.code() == 200) {
                            UploadResultBean uploadResultBean = new UploadResultBean();
                            // The URL is first stored whole, so it stays whole when there is no
                            // query, and the lines below may replace it.
                            uploadResultBean.setImageUrl(imageUrl);
                            // Strips the query string: "x/y.png?t=2" gives "x/y.png". With no '?',
                            // the URL is left whole.
                            int index = imageUrl.indexOf('?');
                            // A '?' at position 0 also passes this test and leaves an empty URL.
                            if(index>=0){
                                uploadResultBean.setImageUrl(imageUrl.substring(0, index));
                            }
                            return uploadResultBean;
                        } else {
                            // This throw is delivered as onError downstream, so subscribers see a
                            // ServerException rather than a bean.
                            throw new ServerException(59999);
                        }
                    }
                })
                .compose(lifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    /**
     * Sends the room report. The lifecycle binding sits before the HttpResultFunc map here, while
     * the presign and upload chains place it after.
     */
    @Override
    public Observable<ReportResponse> reportRoomFromTitle(RxFragmentLifeManager lifeManager, RoomReportRequest reportRequest) {
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .reportLivingRoom(reportRequest)
                .compose(lifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.applySchedulers());
    }



    /**
     * Subscribes immediately and returns void. The Observer's onSubscribe Disposable and the
     * DESTROY binding are the only ways the request ends early.
     */
    @Override
    public void getTitleReportReasons(RxFragmentLifeManager lifeManager, ReportReasonRequest reasonRequest, Observer<ReasonResponse> reasonResponseObserver) {
        RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .getReportReason(reasonRequest)
                .compose(lifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReasonResponse>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(reasonResponseObserver);
    }
}
