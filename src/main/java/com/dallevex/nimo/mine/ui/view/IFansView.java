/*
 * Declares the callbacks a fans list screen implements: a page of results with its click position
 * and total count, loading and empty states, follow outcome and load-more footer state.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.List;

public interface IFansView extends IBaseActivityView {

    void showFansPage(String type, List parse, long clickPosition, long totalCount);

    void hideFansLoading();

    void showFansEmpty();

    void showFollowResult(Boolean followResult);

    void setLoadMoreStatus(CommonLoaderMoreView.Status status);
}
