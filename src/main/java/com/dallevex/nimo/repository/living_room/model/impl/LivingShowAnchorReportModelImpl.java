/*
 * Serves the anchor-report flow with four Retrofit calls to LivingRoomReportService: get a
 * presigned URL, upload image bytes, get report reasons and submit a report. Each call unwraps its
 * result with HttpResultFunc, runs on the io scheduler and emits on the main thread. uploadImage2
 * takes the target URL as a string, and on success emits that URL without its query part.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorReportModel;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * @Desc: 直播间举报主播 model 层
 **/
public class LivingShowAnchorReportModelImpl implements ILivingShowAnchorReportModel {

    /**
     * Sends the request unchanged and emits the unwrapped S3PresignedBean.
     */
    @Override
    public Observable<S3PresignedBean> getS3PreSignedUrl(S3PreSignedRequest s3PreSignedRequest) {
        return RetrofitManager.get(LivingRoomReportService.class)
                .getS3PreSignedUrlForReport(s3PreSignedRequest)
                .map(new HttpResultFunc<S3PresignedBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UploadResultBean> uploadImage2(final String imageUrl, byte[] imgBytes) {
        // The whole byte array becomes the request body, sent to the URL given as imageUrl.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(""), imgBytes);
        return RetrofitManager.get(LivingRoomReportService.class)
                .uploadImage(imageUrl, requestFile)
                .map(new HttpResultFunc<Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, UploadResultBean>() {
                    @Override
                    public UploadResultBean apply(Response<ResponseBody> response) throws Exception {
                        // Only HTTP 200 counts as success. A null response or any other code
                        // throws ServerException with code 59999, which reaches subscribers
                        // through onError.
                        if (null != response && response.code() == 200) {
                            UploadResultBean resultBean = new UploadResultBean();
                            // the uploaded image's address is the upload URL without its query
                            int issuePos = imageUrl.indexOf('?');
                            // For example, "h/a.png?x=1" yields "h/a.png". A URL with no '?'
                            // yields the full URL.
                            resultBean.setImageUrl(issuePos >= 0 ? imageUrl.substring(0, issuePos) : imageUrl);
                            return resultBean;
                        } else {
                            throw new ServerException(59999);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the report request unchanged and emits the unwrapped ReportResponse.
     */
    @Override
    public Observable<ReportResponse> reportLivingRoom2(RoomReportRequest roomReportRequest) {
        return RetrofitManager.get(LivingRoomReportService.class)
                .reportLivingRoom(roomReportRequest)
                .map(new HttpResultFunc<ReportResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the reason request unchanged and emits the unwrapped ReasonResponse.
     */
    @Override
    public Observable<ReasonResponse> getReportReason2(ReportReasonRequest request) {
        return RetrofitManager.get(LivingRoomReportService.class)
                .getReportReason(request)
                .map(new HttpResultFunc<ReasonResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
