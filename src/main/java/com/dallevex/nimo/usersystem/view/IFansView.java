/*
 * Declares view callbacks for a paged fan list: showing entries with the request count, and
 * driving load-more, refresh and empty-state widgets.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.usersystem.bean.FanListResponse;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IFansView extends IBaseActivityView {

    void showFans(List<FanListResponse.Content> list, int requestCount);

    void setLoadMoreStatus(CommonLoaderMoreView.Status errorWhenLoadMore);

    void setRefreshing(Boolean isRefreshing);

    void showEmpty();

    void hideEmpty();
}
