/*
 * Strategy used by StarRatingBar to build each star view and to turn the current rating and a
 * star's position into STATE_NORMAL or STATE_SELECTED.
 */
package com.dallevex.nimogameassist.view.ratingbar;

import android.content.Context;

public interface IRatingView {

    int STATE_NORMAL = 0;               //默认
    int STATE_SELECTED = 1;             //已选择

    /**
     * 创建StarImageView子视图
     */
    StarImageView createStarView(Context context, int viewId, int num);


    /**
     * 子视图状态回调
     */
    int getStarState(int selectId, int num, int currentId);
}
