/*
 * Declares fragment callbacks for followed anchors: recommended anchors, a first page with size,
 * total and page numbers, appended pages, follow and unfollow results, load-more status and an
 * empty state.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.usersystem.bean.RecommendAnchorDataBean;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface IFollowListView extends IBaseFragmentView {
    void showRecommendAnchors(List<RecommendAnchorDataBean> list);

    void showFollowedAnchors(int size, int total, int page, List<AnchorInfoBean> list);

    void appendAnchors(List<AnchorInfoBean> list);

    void setLoadMoreStatus(CommonLoaderMoreView.Status errorWhenLoadMore);

    void showFollowResult(FollowResult result);

    void showUnfollowResult(FollowResult result);

    void showEmpty();

    void hideEmpty();
}
