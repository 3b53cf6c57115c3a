/*
 * Callback contract for a follow action on an anchor card: start, follow or unfollow success with
 * its result, or an error code. It extends the plain base view, not the fragment one.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;

public interface INimoLivingShowAnchorDetailCardView extends IBaseView {
    void onFollowSuccess(FollowResult result);

    void onUnfollowSuccess(FollowResult result);

    void onFollowError(int code);

    void onFollowStart();
}
