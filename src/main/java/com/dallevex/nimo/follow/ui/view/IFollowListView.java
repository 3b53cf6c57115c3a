/*
 * Callbacks through which the follow-list presenter updates its screen: the first page with its
 * counts, later batches, loading and loader-more state, in-place changes and refresh failure.
 */
package com.dallevex.nimo.follow.ui.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.view.IBaseFragmentView;

import java.util.List;

/**
 * @Description: 关注列表 View 接口
 */
public interface IFollowListView extends IBaseFragmentView {
    void onAnchorListLoaded(int onLine, int offLine, int total, List list);

    void onFollowListLoaded(List anchors);

    void hideLoading();

    void setLoaderMoreStatus(CommonLoaderMoreView.Status status);

    void onDataChanged();

    void onRefreshFailed();
}
