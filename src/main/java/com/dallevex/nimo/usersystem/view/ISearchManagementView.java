/*
 * Extends the list-fragment view with a result count, a list of UserInfo search results and hiding
 * the empty state.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.view.base.IBaseFragmentWithListView;

import java.util.ArrayList;

public interface ISearchManagementView extends IBaseFragmentWithListView {
    void showCount(int count);

    void showSearchResults(ArrayList<UserInfo> list);

    void hideEmpty();
}
