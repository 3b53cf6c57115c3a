/*
 * Adds one fragment callback that receives an AnchorRecommendRsp data bean to display.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.serviceapi.response.AnchorRecommendRsp;

import huya.com.libcommon.view.base.IBaseFragmentView;

public interface IUserPageVideoVIew extends IBaseFragmentView {
    void showVideo(AnchorRecommendRsp.DataBean rsp);
}
