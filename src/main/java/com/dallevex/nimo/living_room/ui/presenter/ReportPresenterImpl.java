/*
 * Loads report reasons and submits barrage reports, or room reports with a screenshot, passing
 * model results to an ILivingReportView. Each method reads the view once, does nothing if it is
 * null, and registers its RxJava subscription with addDisposable; no loading indicator is shown.
 * The room-report path runs three dependent requests in order, each starting only after the
 * previous one emits. First it gets a presigned S3 URL for the given object key, then it uploads
 * the PNG-compressed capture to that URL, then it sends the report carrying the uploaded image
 * URL.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.living_room.ui.view.ILivingReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomReportModelImpl;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class ReportPresenterImpl extends AbsReportPresenter {

    /**
     * Single model instance through which every request of this presenter goes.
     */
    private ILivingRoomReportModel model = new LivingRoomReportModelImpl();

    @Override
    public void requestReportReason(ReportReasonRequest reasonRequest) {

        // The callbacks below use this captured reference rather than calling getView() again.
        ILivingReportView view = getView();
        if (view != null) {
            addDisposable(model.getReportReason(reasonRequest)
                    .subscribe(new Consumer<ReasonResponse>() {

                        @Override
                        public void accept(ReasonResponse reasonResponse) {
                            // Reasons reach the view only when the response, its data and the
                            // reason list are all non-null; otherwise nothing is shown.
                            if (null != reasonResponse && null != reasonResponse.getData() && null != reasonResponse.getData().getReportReason()) {
                                view.onReportReasons(reasonResponse.getData().getReportReason());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.onReportSuccess();
                        }
                    }));
        }
    }

    /**
     * Sends a barrage report as a single request with no upload step.
     */
    @Override
    public void reportBarrage(BarrageReportRequest reportRequest) {
        ILivingReportView view = getView();
        if (view != null) {
            addDisposable(model.reportBarrage(reportRequest)
                    .subscribe(new Consumer<ReportResponse>() {
                                   @Override
                                   public void accept(ReportResponse reportResponse) {
                                       view.onReportError(2);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    view.onReportStart();
                                }
                            }));
        }
    }

    /**
     * s3TempPath is used only as the object key for the presigned-URL request. livingCapture may
     * be null, in which case an empty byte array is uploaded.
     */
    @Override
    public void reportLivingRoomWithCapture(final RoomReportRequest roomReportRequest, final String s3TempPath, final Bitmap livingCapture) {
        ILivingReportView view = getView();
        if (view != null) {
            final S3PreSignedRequest request = new S3PreSignedRequest();
            request.setObjectKey(s3TempPath);
            // Upload the screenshot to the presigned URL first, then submit the report with its image URL
            addDisposable(model.getS3PreSignedUrl(request)
                    .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() {
                        @Override
                        public ObservableSource<UploadResultBean> apply(S3PresignedBean s3PresignedBean) {

                            // The stream lives only for this call. toByteArray copies its
                            // contents, so an empty stream yields a zero-length array.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            if (livingCapture != null) {
                                // PNG is lossless, so Bitmap.compress ignores the quality value 50
                                // here.
                                livingCapture.compress(Bitmap.CompressFormat.PNG, 50, baos);
                            }
                            byte[] bytes = baos.toByteArray();


                            // The upload target is the URL inside the presigned response's data.
                            return model.uploadReportImage(s3PresignedBean.getData().getUrl(), bytes);
                        }
                    })
                    .flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() {

                        @Override
                        public ObservableSource<ReportResponse> apply(UploadResultBean uploadResultBean) {
                            // Writes the uploaded image URL into the caller's request object
                            // before sending it, so the same object still carries the URL
                            // afterwards. If any earlier step fails, the chain stops and the error
                            // consumer runs instead.
                            roomReportRequest.setReportedCaptureUrl(uploadResultBean.getImageUrl());
                            return model.reportLivingRoom(roomReportRequest);
                        }
                    })
                    .subscribe(new Consumer<ReportResponse>() {
                                   @Override
                                   public void accept(ReportResponse reportResponse) {

                                       view.onReportError(1);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    view.onReportStart();
                                }
                            }));
        }
    }
}
