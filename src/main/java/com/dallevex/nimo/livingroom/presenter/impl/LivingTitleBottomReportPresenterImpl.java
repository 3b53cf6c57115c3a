/*
 * Handles reporting a live room from the title bar and loading the list of report reasons.
 * reportRoom chains three model calls. It first obtains a presigned upload URL for the given file
 * key, then uploads the bitmap, compressed as PNG, to that URL. Finally it stores the returned
 * image URL on the report request and submits it. A loading indicator is shown before the chain
 * and hidden when it completes or fails at any step, and reportReason fetches the reasons and
 * shows them only if every level of the response is present.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import android.graphics.Bitmap;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.livingroom.model.ILivingRoomTitleBottomReportModel;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomTitleBottomReportModelImpl;
import com.dallevex.nimo.livingroom.presenter.AbLivingTitleBottomReportPresenter;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;

import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class LivingTitleBottomReportPresenterImpl extends AbLivingTitleBottomReportPresenter {

    private ILivingRoomTitleBottomReportModel reportModel;

    public LivingTitleBottomReportPresenterImpl() {
        reportModel = new LivingRoomTitleBottomReportModelImpl();
    }

    @Override
    public void reportRoom(final RoomReportRequest request, String fileKey, final Bitmap bitmap) {
        // Captured once so the callbacks can use it; later steps still call getView() again to get
        // the lifecycle manager.
        final ILivingBottomTitleReportView view = getView();
        if (view == null) {
            return;
        }
        // Shown before any request starts; only onError or onComplete below hide it.
        view.showLoading("");
        final S3PreSignedRequest s3Request = new S3PreSignedRequest();
        s3Request.setObjectKey(fileKey);

        // Get a presigned URL, upload the screenshot to it, then submit the report with the uploaded image URL.
        reportModel.getTitleS3Presigned(getView().getRxFragmentLifeManager(), s3Request)
                .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() {
                    @Override
                    public ObservableSource<UploadResultBean> apply(@NonNull S3PresignedBean s3PresignedBean) throws Exception {
                        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            // PNG is lossless, so the quality value 50 is ignored; a null bitmap
                            // leaves the stream empty and a zero-length byte array is uploaded.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, outstr);
                        }
                        byte[] takeBytes = outstr.toByteArray();
                        return reportModel.uploadTitleImage(getView().getRxFragmentLifeManager(), s3PresignedBean.getData().getUrl(), takeBytes);
                    }
                }).flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() {
            @Override
            public ObservableSource<ReportResponse> apply(@NonNull UploadResultBean uploadResultBean) throws Exception {
                // Mutates the caller's request object, so the caller can see the capture URL that
                // was set after the upload.
                request.setReportedCaptureUrl(uploadResultBean.getImageUrl());
                return reportModel.reportRoomFromTitle(getView().getRxFragmentLifeManager(), request);
            }
        }).subscribe(new DefaultObservableSubscriber<>(new SubscriberObservableListener<ReportResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(ReportResponse object) {
                handleReport(object);
            }

            public void handleReport(ReportResponse object) {
                // The response content is not inspected; any emitted response is reported to the
                // view as result 1.
                view.showReportResult(1);
            }


            @Override
            public void onError(int code, String desc) {
                // A failure in any of the three chained calls lands here, so the view cannot tell
                // which step failed.
                view.hideLoading();
                view.showReportFailed();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        }));
    }

    @Override
    public void reportReason(ReportReasonRequest request) {
        final ILivingBottomTitleReportView view = getView();
        if (view == null) return;
        // Here the loading indicator is shown in onStart rather than before the call, unlike
        // reportRoom.
        reportModel.getTitleReportReasons(getView().getRxFragmentLifeManager(), request, new DefaultObservableSubscriber<>(new SubscriberObservableListener<ReasonResponse>() {
            @Override
            public void onStart() {
                view.showLoading("");
            }

            @Override
            public void onNext(ReasonResponse object) {
                handleReasons(object);
            }

            public void handleReasons(ReasonResponse object) {
                // A null response, data or reason list is dropped silently, and the view simply
                // receives no reasons.
                if (object == null || object.getData() == null || object.getData().getReportReason() == null) {
                    return;
                }
                view.showReportReasons(object.getData().getReportReason());
            }

            @Override
            public void onError(int code, String desc) {
                view.hideLoading();
                view.showReasonsFailed();

            }


            @Override
            public void onComplete() {
                view.hideLoading();
            }

        }));
    }

}
