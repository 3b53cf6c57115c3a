package com.dallevex.nimo.repository.living_room.model;

/**
 * 直播间举报相关的Model
 */
public interface ILivingShowAnchorReportModel {
}
