/*
 * Declares callbacks for a list fragment that shows search results, a result count, an empty state
 * and the refresh indicator.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentWithListView;

import java.util.ArrayList;

public interface ISearchManagementView extends IBaseFragmentWithListView{
    void showSearchResults(ArrayList result);

    void showSearchCount(int result);

    void showSearchEmpty();

    void showRefreshing(boolean isRefreshing);
}
