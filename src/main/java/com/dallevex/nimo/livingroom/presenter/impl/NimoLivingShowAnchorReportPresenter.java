/*
 * Submits a report against an anchor with a screenshot, and loads the list of report reasons.
 * Submission is a three-step chain, each step feeding the next: fetch a presigned S3 URL keyed by
 * the file name, upload the bitmap as PNG bytes to that URL, then send the report carrying the
 * uploaded image URL. The bitmap is recycled when the chain ends, so callers must not reuse it
 * after submitReport. Both flows hand a DefaultObservableSubscriber straight to the chain or model
 * and are not registered with addDisposable.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import android.graphics.Bitmap;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.livingroom.model.ILivingShowAnchorReportModel;
import com.dallevex.nimo.livingroom.model.impl.LivingShowAnchorReportModelImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.livingroom.view.INimoShowLivingAnchorReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class NimoLivingShowAnchorReportPresenter extends AbsBasePresenter<INimoShowLivingAnchorReportView>{


    /**
     * Created once in the constructor and used by both the upload chain and the reason lookup.
     */
    private final ILivingShowAnchorReportModel model;
    public NimoLivingShowAnchorReportPresenter(){
        this.model =new LivingShowAnchorReportModelImpl();
    }
    public void submitReport(final RoomReportRequest request, final String fileName,final Bitmap bitmap) {
        final INimoShowLivingAnchorReportView view = getView();
        if (view == null) {
            return;
        }
        // The caller's fileName becomes the S3 object key, so it decides the name the upload is
        // stored under.
        final S3PreSignedRequest s3PreSignedRequest = new S3PreSignedRequest();
        s3PreSignedRequest.setObjectKey(fileName);

        model.getAnchorS3Presigned(s3PreSignedRequest)
                .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() {
                    @Override
                    public ObservableSource<UploadResultBean> apply(@NonNull S3PresignedBean bean) throws Exception {
                        // With a null bitmap nothing is written, and an empty byte array is
                        // uploaded.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            // PNG is lossless, so Android ignores the quality value 50 for this
                            // format.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
                        }

                        byte[] result = baos.toByteArray();
                        // Uploads to the presigned URL returned in the first step; this
                        // observable's UploadResultBean feeds the next flatMap.
                        return model.uploadAnchorImage(bean.getData().getUrl(), result);
                    }
                })
                .flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() {
                    @Override
                    public ObservableSource<ReportResponse> apply(@NonNull UploadResultBean bean) throws Exception {
                        // Writes the uploaded image URL into the caller's request object before it
                        // is sent, so the same request instance carries it afterwards.
                        request.setReportedCaptureUrl(bean.getImageUrl());
                        return model.reportAnchor(request);
                    }
                })
                .subscribe(new DefaultObservableSubscriber(new SubscriberObservableListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(Object o) {
                        onSubmitResult((ReportResponse)o);
                    }

                    /**
                     * 提交举报结果
                     */
                    public void onSubmitResult(ReportResponse response) {
                        if (response.getCode()==200){
                            view.showAnchorReportError(1);
                        }
                        // The bitmap is recycled on the result, completion and error paths; the
                        // isRecycled check lets onNext and onComplete both run this without
                        // recycling twice.
                        if (bitmap != null&&!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (bitmap != null&&!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (bitmap != null&&!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                }));
    }


    /**
     * Reason list loading for the report view; an error or an unusable response both end by hiding
     * the report loading state.
     */
    public void loadReportReasons(ReportReasonRequest request){
        INimoShowLivingAnchorReportView view = getView();
        if (view==null){
            return;
        }
        model.getAnchorReportReasonList(request,new DefaultObservableSubscriber(new SubscriberObservableListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object o) {
                onReasonResponse((ReasonResponse) o);
            }

            /**
             * 举报原因列表响应
             */
            public void onReasonResponse(ReasonResponse response) {
                // Requires the string code "200" and a non-empty reason list; an empty list counts
                // as a failure and only hides loading.
                if (response.getCode().equals("200") && response != null && response.getData() != null
                        && response.getData().getReportReason() != null && response.getData().getReportReason().size() > 0) {
                    view.showAnchorReportReasons(response.getData().getReportReason());
                } else {
                    view.hideAnchorReportLoading();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideAnchorReportLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
