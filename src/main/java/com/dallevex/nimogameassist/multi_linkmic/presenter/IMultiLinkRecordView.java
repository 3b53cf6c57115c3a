/*
 * View callback that receives the finished record list, with section header entries mixed in among
 * the users.
 */
package com.dallevex.nimogameassist.multi_linkmic.presenter;

import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;

import java.util.ArrayList;

public interface IMultiLinkRecordView {

    void showRecordList(ArrayList<MultiLinkUserInfo> users);
}
