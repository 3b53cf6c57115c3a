/*
 * Declares the callbacks a search fragment view receives: empty and no-data states, load-more
 * status, load and refresh completion, and all-content results with a load-more flag.
 */
package com.dallevex.nimo.search.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.search.bean.AllContentBean;

public interface ISearchView extends IBaseFragmentView {
    void showEmptyState();

    void setLoadMoreStatus(CommonLoaderMoreView.Status loaded);

    void onLoadFinished();

    void onRefreshComplete();

    void showAllContent(AllContentBean allContentBean, boolean loadMore);

    void showNoData();
}
