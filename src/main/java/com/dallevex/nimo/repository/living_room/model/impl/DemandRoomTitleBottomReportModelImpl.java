/*
 * Handles video reports: reportDemand copies the caller's report fields into a VideoReportReq, and
 * getDemandReportReasonList fetches the list of reasons. Both go through
 * LivingRoomReportServiceTaf, obtained from RetrofitManager. Each request carries base parameters
 * from RepositoryUtil, runs on the io scheduler and delivers on the Android main thread. The
 * reason list reply is converted by toReasonResponse into a ReasonResponse holding
 * ReportReasonBean items.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.living_room.api.LivingRoomReportServiceTaf;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportDataBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.model.IDemandReportModel;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandRoomReportReasonListRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.GetVideoReportReasonReq;
import com.calnorel.wup.nimo_buss.VideoReportReason;
import com.calnorel.wup.nimo_buss.VideoReportReasonView;
import com.calnorel.wup.nimo_buss.VideoReportReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DemandRoomTitleBottomReportModelImpl implements IDemandReportModel {

	/**
	 * Null input yields an empty ReasonResponse with no code, message or data. Non-null input gets
	 * code "200" and message "success" even when its reason list is null, and in that case data
	 * stays unset.
	 */
	private static ReasonResponse toReasonResponse(VideoReportReasonView input) {
		ReasonResponse targetModel = new ReasonResponse();
		if (input != null) {
			targetModel.setCode("200");
			targetModel.setMessage("success");
		}
		if (input != null) {
			ArrayList<VideoReportReason> reportReasonList = input.getReportReasonList();
			if (reportReasonList != null) {
				ReportDataBean dataBean = new ReportDataBean();
				List<ReportReasonBean> targetReasonList = new ArrayList<>();
				// Each reason keeps its list order, with type becoming id and reasonText becoming
				// text. For example, two reasons give two beans, and an empty list gives data
				// holding an empty list.
				for (VideoReportReason reason : reportReasonList) {
					ReportReasonBean localReasonBean = new ReportReasonBean();
					localReasonBean.setId(reason.getType());
					localReasonBean.setText(reason.getReasonText());
					targetReasonList.add(localReasonBean);
				}
				dataBean.setReportReason(targetReasonList);
				targetModel.setData(dataBean);
			}

		}
		return targetModel;
	}

	@Override
	public Observable reportDemand(DemandReportReasonRequest request) {
		VideoReportReq req = new VideoReportReq();
		req.baseParam = RepositoryUtil.buildBaseParam();
		req.roomTypeName = request.getRoomTypeName();
		req.videoId = request.getVideoId();
		req.reason = request.getReason();
		req.detail = request.getDetail();
		return RetrofitManager.get(LivingRoomReportServiceTaf.class).videoReport(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Observable getDemandReportReasonList(DemandRoomReportReasonListRequest request) {
		GetVideoReportReasonReq req = new GetVideoReportReasonReq();
		req.baseParam = RepositoryUtil.buildBaseParam();
		return RetrofitManager.get(LivingRoomReportServiceTaf.class).getVideoReportReason(req)
		                      .map(videoReportReasonView -> {
			                      return toReasonResponse(videoReportReasonView);
		                      })
		                      .subscribeOn(Schedulers.io())
		                      .observeOn(AndroidSchedulers.mainThread());
	}

}
