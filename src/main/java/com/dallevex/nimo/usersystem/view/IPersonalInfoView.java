/*
 * Declares callbacks for nickname, gender code, tags, info items, a generic field setter, privacy
 * state and user views, plus save and field errors, an empty state, hiding loading and a full
 * refresh.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IPersonalInfoView extends IBaseActivityView {

    void setNickname(String name);

    void setGender(int sex);

    void showTags(List<String> tags);

    void showInfoItems(List<ItemDataBean> items);

    void showSaveError(int code, String msg);

    void setField(String field, String msg);

    void showEmpty();

    void hideLoading();
    void showFieldError(int code, String msg);

    void showPrivacyState(int isUpdate);

    void showUserViews(UserPageUserInfoRsp.DataBean.UserViewListBean userViewList);

    void refreshView();
}
