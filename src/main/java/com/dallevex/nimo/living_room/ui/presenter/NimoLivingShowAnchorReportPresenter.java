/*
 * Submits an anchor report in three chained steps: get a presigned upload URL for the room, upload
 * the screenshot as PNG bytes to that URL, then set the returned image URL on the request and send
 * the report. Because the steps are joined with flatMap, each one starts only after the previous
 * one emits, and a failure at any step goes straight to the error consumer. The screenshot bitmap
 * is recycled on both the success path and the error path. Report reasons are loaded separately,
 * and the view gets the list or a failure callback.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.INimoShowLivingAnchorReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowAnchorReportModelImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class NimoLivingShowAnchorReportPresenter extends AbsBasePresenter<INimoShowLivingAnchorReportView> {

    private final ILivingShowAnchorReportModel reportModel = new LivingShowAnchorReportModelImpl();

    public void submitReport(final RoomReportRequest request, String roomId, final Bitmap screenshot) {

        final INimoShowLivingAnchorReportView reportView = getView();
        // Without an attached view nothing is uploaded, and the bitmap is left unrecycled for the
        // caller.
        if (reportView == null) {
            return;
        }

        //上传举报截屏
        final S3PreSignedRequest typeRequest= new S3PreSignedRequest();
        typeRequest.setRoomId(roomId);
        addDisposable(reportModel.getS3PreSignedUrl(typeRequest)
                .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() {
                    @Override
                    public ObservableSource<UploadResultBean> apply(S3PresignedBean s3PresignedBean) throws Exception {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (screenshot != null) {
                            // Android ignores the quality value for lossless PNG. When the
                            // screenshot is null, nothing is written and an empty byte array is
                            // uploaded.
                            screenshot.compress(Bitmap.CompressFormat.PNG, 50, baos);
                        }
                        byte[] bytes = baos.toByteArray();
                        return reportModel.uploadImage2(s3PresignedBean.getData().getUrl() , bytes);
                    }
                })
                .flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() {
                    @Override
                    public ObservableSource< ReportResponse> apply(UploadResultBean   it) throws Exception {
                        // The image URL is written into the caller's request object before it is
                        // sent.
                        request.setImageUrl(it.getImageUrl());
                        return reportModel.reportLivingRoom2(request);
                    }
                })
                .subscribe(new Consumer<ReportResponse>() {
                    @Override
                    public void accept(ReportResponse reportResponse) throws Exception {
                        // Only code 200 reaches the view, with result 1; any other code produces
                        // no view call, although the bitmap is still recycled.
                        if (reportResponse.getCode() == 200) {
                            reportView.showReportResult(1);
                        }
                        // The isRecycled check keeps the bitmap from being recycled a second time
                        // if the caller has already done so.
                        if (screenshot != null && !screenshot.isRecycled()) {
                            screenshot.recycle();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path only releases the bitmap and does not notify the view.
                        if (screenshot != null && !screenshot.isRecycled()) {
                            screenshot.recycle();
                        }
                    }
                }));
    }
    public void loadReportReasons(ReportReasonRequest request) {
        final INimoShowLivingAnchorReportView reportView = getView();
        if (reportView == null) {
            return;
        }
        addDisposable(reportModel.getReportReason2(request)
                .subscribe(new Consumer<ReasonResponse>() {
                    @Override
                    public void accept(ReasonResponse reasonResponse) throws Exception {
                        // The code is compared as the string "200". Reasons are shown only for
                        // that code together with a non-empty reason list; every other response,
                        // and any error, calls onReportReasonsFailed.
                        if(reasonResponse.getCode().equals("200")) {
                            if (reasonResponse != null && reasonResponse.getData() != null &&
                                    reasonResponse.getData().getReportReason() != null && reasonResponse.getData().getReportReason() .size()>0) {
                                reportView.showReportReasons(reasonResponse.getData().getReportReason() );
                            } else {
                                reportView.onReportReasonsFailed();
                            }
                        } else {
                            reportView.onReportReasonsFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        reportView.onReportReasonsFailed();
                    }
                }));
    }
}
