/*
 * Default strategy: makes a plain StarImageView whose id is its position, and selects every star
 * up to the rating, so a rating of 3 selects stars 1, 2 and 3.
 */
package com.dallevex.nimogameassist.view.ratingbar;

import android.content.Context;

public class StarView implements IRatingView {

    @Override
    public StarImageView createStarView(Context context, int viewId, int num) {
        final StarImageView view = new StarImageView(context);
        view.setId(viewId);
        return view;
    }

    @Override
    public int getStarState(int selectId, int num, int currentId) {
        return currentId - selectId <= 0 ? IRatingView.STATE_SELECTED : IRatingView.STATE_NORMAL;
    }
}
