/*
 * Declares callbacks for a list fragment that shows management entries, an empty state, an integer
 * error result and the refresh indicator.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentWithListView;

import java.util.ArrayList;

public interface IMainManagementView extends IBaseFragmentWithListView {

    void showManagementList(ArrayList result);

    void showManagementEmpty();

    void onError(int result);

    void showRefreshing(boolean isRefreshing);
}
