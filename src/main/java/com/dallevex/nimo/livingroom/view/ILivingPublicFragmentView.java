/*
 * Fragment view callbacks for a public area: one receives a list of message strings, the other a
 * multi-node lottery query response.
 */
package com.dallevex.nimo.livingroom.view;

import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface ILivingPublicFragmentView extends IBaseFragmentView {

    void showPublicMessages(List<String> messages);

    void showMultiNodeLottery(QueryMultiNodeLotteryRsp rsp);

}
