/*
 * Callbacks a guide page sends to its host: advance with the page's view and index, a chosen game,
 * up to two description texts, the header image, skip, and page shown or hidden notices. The pages
 * here call onNext, onDescriptionSet, onHeadImage and onSkip.
 */
package com.dallevex.nimogameassist.view.guide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;

public interface IOnGuideListener {
    /**
     * GuideSpeedView passes its page index, while GuideView passes -1.
     */
    void onNext(View view, int index);

    void onGameSelected(GameListSettingRsp.GameList.GameDetailListBean bean, boolean isTip, boolean isFromSeleteGame);

    void onDescriptionSet(DesBean des, DesBean des1, int index);

    void onHeadImage(boolean show, Drawable drawable);

    void onSkip(boolean isViewGuide);

    void onPageShown(ViewGroup view, int index);

    void onPageHidden(ViewGroup view, int index);

}
