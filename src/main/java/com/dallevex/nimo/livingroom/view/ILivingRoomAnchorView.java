/*
 * Fragment view with a single callback that receives the anchor's UserInfo to display.
 */
package com.dallevex.nimo.livingroom.view;

import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.view.base.IBaseFragmentView;

public interface ILivingRoomAnchorView extends IBaseFragmentView {

    void showAnchorInfo(UserInfo userInfo);
}
