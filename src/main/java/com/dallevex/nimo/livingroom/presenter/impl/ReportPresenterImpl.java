/*
 * Report presenter for the live room, implementing AbsReportPresenter's three operations: report a
 * barrage message, report the room with a screenshot, and fetch report reasons. Every model call
 * is given the view's getRxFragmentLifeManager() value alongside the request. reportRoom chains
 * three calls: a presigned S3 URL for fileName, a PNG upload of the bitmap to that URL, then the
 * room report carrying the returned image URL. Results and errors are passed to ILivingReportView
 * callbacks.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import android.graphics.Bitmap;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.livingroom.model.ILivingRoomReportModel;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomReportModelImpl;
import com.dallevex.nimo.livingroom.presenter.AbsReportPresenter;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.livingroom.view.ILivingReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;

import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class ReportPresenterImpl extends AbsReportPresenter {
    /**
     * Built in the constructor and used by all three report operations.
     */
    private ILivingRoomReportModel model;

    public ReportPresenterImpl() {
        model = new LivingRoomReportModelImpl();
    }

    @Override
    public void reportBarrage(BarrageReportRequest request) {
        final ILivingReportView view = getView();
        if (view == null) {
            return;
        }
        // The barrage report passes the view's lifecycle manager to the model, which subscribes
        // with the listener below.
        model.reportBarrage2(getView().getRxFragmentLifeManager(), request, new DefaultObservableSubscriber(new SubscriberObservableListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object o) {
                onBarrageReportResult((ReportResponse)o);
            }

            /**
             * 举报弹幕结果
             */
            public void onBarrageReportResult(final ReportResponse response) {
                view.showReportError(2);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.onReportSuccess();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void reportRoom(final RoomReportRequest request,
                           final String fileName, final Bitmap bitmap) {
        final ILivingReportView view = getView();
        if (view == null) {
            return;
        }
        // The caller's fileName is used as the S3 object key for the screenshot upload.
        final S3PreSignedRequest s3PreSignedRequest = new S3PreSignedRequest();
        s3PreSignedRequest.setObjectKey(fileName);

        // Each step of the chain reads getView() again for its lifecycle manager rather than
        // reusing the captured view.
        model.getS3PresignedUrl(getView().getRxFragmentLifeManager(), s3PreSignedRequest)
                .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() {
                    @Override
                    public ObservableSource<UploadResultBean> apply(@NonNull S3PresignedBean bean) throws Exception {
                        // A null bitmap leaves the stream empty, so zero bytes are uploaded; for
                        // PNG the quality value 50 has no effect.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
                        }
                        byte[] result = baos.toByteArray();
                        return model.uploadReportImage(getView().getRxFragmentLifeManager(), bean.getData().getUrl(), result);
                    }
                })
                .flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() {
                    @Override
                    public ObservableSource<ReportResponse> apply(@NonNull UploadResultBean bean) throws Exception {
                        // The uploaded image URL is written into the caller's request before the
                        // room report is sent.
                        request.setReportedCaptureUrl(bean.getImageUrl());
                        // The last step of the chain; its ReportResponse is what onNext below
                        // receives.
                        return model.reportRoom(getView().getRxFragmentLifeManager(), request);
                    }
                })
                .subscribe(new DefaultObservableSubscriber(new SubscriberObservableListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(Object o) {
                        onReportRoomResult((ReportResponse)o);
                    }

                    /**
                     * 提交举报结果
                     */
                    public void onReportRoomResult(ReportResponse response) {
                        view.showReportError(1);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        view.onReportSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches the report reasons and passes them to the view; on error, hideReportReasons is
     * called.
     */
    @Override
    public void reportReason(ReportReasonRequest request) {
        final ILivingReportView view = getView();
        if (view == null) {
            return;
        }

        model.getReportReasons(getView().getRxFragmentLifeManager(), request,
                new DefaultObservableSubscriber(new SubscriberObservableListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(Object o) {
                        onReasonResult((ReasonResponse)o);
                    }


                    public void onReasonResult(final ReasonResponse response) {
                        // Unlike the other reason loaders, there is no code check and no minimum
                        // size here: any non-null reason list, even an empty one, is shown.
                        if (response != null
                                && response.getData() != null
                                && response.getData().getReportReason() != null) {
                            view.showReportReasons(response.getData().getReportReason());
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        view.hideReportReasons();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
