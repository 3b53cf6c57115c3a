/*
 * Loads report reasons and submits live-room reports, with or without a screenshot, by running one
 * RxJava chain per call against the model and pushing the outcome to the view. Every public method
 * reads the view once and does nothing when it is null. Otherwise it shows a loading indicator and
 * hands the subscription to addDisposable from the base presenter. The capture path chains three
 * requests in order: it fetches a presigned S3 URL for the given object key, uploads the
 * compressed bitmap bytes to that URL, then copies the returned image URL into the report request
 * and sends it.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomTitleBottomReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomTitleBottomReportModelImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class LivingTitleBottomReportPresenterImpl extends AbLivingTitleBottomReportPresenter {

    /**
     * One model per presenter instance; all three methods send their requests through it.
     */
    private ILivingRoomTitleBottomReportModel model = new LivingRoomTitleBottomReportModelImpl();

    @Override
    public void requestReportReason(ReportReasonRequest reasonRequest) {

        // The view is read into a local once, and the callbacks below use this captured reference
        // rather than calling getView() again.
        ILivingBottomTitleReportView view = getView();
        if (view != null) {
            view.showLoading("");
            addDisposable(model.getReportReason(reasonRequest)
                    .subscribe(new Consumer<ReasonResponse>() {

                        @Override
                        public void accept(ReasonResponse reasonResponse) {
                            view.hideLoading();
                            // Reasons are shown only when the response, its data and the reason
                            // list are all non-null. Otherwise only the loading indicator is
                            // hidden and the view is left unchanged.
                            if (null != reasonResponse && null != reasonResponse.getData() && null != reasonResponse.getData().getReportReason()) {
                                view.showReportReasons(reasonResponse.getData().getReportReason());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.hideLoading();
                            view.hideLoading();
                        }
                    }));
        }
    }

    /**
     * s3TempPath becomes the object key of the presigned-URL request. livingCapture may be null,
     * in which case a zero-length byte array is uploaded.
     */
    @Override
    public void reportLivingRoomWithCapture(final RoomReportRequest roomReportRequest, final String s3TempPath, final Bitmap livingCapture) {
        ILivingBottomTitleReportView view = getView();
        if (view != null) {
            view.showLoading("");
            final S3PreSignedRequest request = new S3PreSignedRequest();
            request.setObjectKey(s3TempPath);
            // Upload the screenshot to the presigned URL first, then submit the report with its image URL
            addDisposable(model.getS3PreSignedUrl(request)
                    .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() {
                        @Override
                        public ObservableSource<UploadResultBean> apply(S3PresignedBean s3PresignedBean) {

                            // Compression happens inside the first flatMap, so it runs only after
                            // the presigned URL has arrived, on whichever thread delivers that
                            // emission.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            if (livingCapture != null) {
                                // PNG is lossless, so Bitmap.compress ignores the quality value 50
                                // for this format. A null capture skips this call, leaving the
                                // stream empty so bytes.length is 0.
                                livingCapture.compress(Bitmap.CompressFormat.PNG, 50, baos);
                            }
                            byte[] bytes = baos.toByteArray();


                            // The URL inside the presigned response's data is the upload target,
                            // and the upload result is passed to the next flatMap.
                            return model.uploadReportImage(s3PresignedBean.getData().getUrl(), bytes);
                        }
                    })
                    .flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() {

                        @Override
                        public ObservableSource<ReportResponse> apply(UploadResultBean uploadResultBean) {
                            // Mutates the caller's request object in place, setting the uploaded
                            // image URL before the report is sent. A failure in any earlier step
                            // skips this and goes straight to the error consumer.
                            roomReportRequest.setReportedCaptureUrl(uploadResultBean.getImageUrl());
                            return model.reportLivingRoom(roomReportRequest);
                        }
                    })
                    .subscribe(new Consumer<ReportResponse>() {
                                   @Override
                                   public void accept(ReportResponse reportResponse) {
                                       view.hideLoading();
                                       view.showReportError(1);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    view.hideLoading();
                                    view.showLoading();
                                }
                            }));
        }
    }



    /**
     * Sends a room report directly through model.reportLivingRoom, with no presigned URL or
     * screenshot upload step.
     */
    @Override
    public void reportLivingRoom2(RoomReportRequest reportRequest) {
        ILivingBottomTitleReportView view = getView();
        if (view != null) {
            view.showLoading("");
            addDisposable(model.reportLivingRoom(reportRequest)
                    .subscribe(new Consumer<ReportResponse>() {
                                   @Override
                                   public void accept(ReportResponse reportResponse) {
                                       view.hideLoading();
                                       view.showReportError(3);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    view.hideLoading();
                                    view.showLoading();
                                }
                            }));
        }
    }
}
