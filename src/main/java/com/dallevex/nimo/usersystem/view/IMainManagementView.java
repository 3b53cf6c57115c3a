/*
 * Extends the list-fragment view with a count, a list of UserInfo entries and an empty state.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.view.base.IBaseFragmentWithListView;

import java.util.ArrayList;

public interface IMainManagementView extends IBaseFragmentWithListView {
    void showCount(int count);

    void showUsers(ArrayList<UserInfo> list);

    void showEmpty();
}
