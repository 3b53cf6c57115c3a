/*
 * Defines the callbacks a home tab fragment view implements: loading and error states, the voice
 * rank entry, banners, the tab list and title, and recommended or category content tagged with a
 * classification id and a sub-tab flag.
 */
package com.dallevex.nimo.home.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.calnorel.wup.nimorank.VoiceRankEntryRsp;

import java.util.List;

public interface HomeTabView extends IBaseFragmentView {
    void showLoading();
    void showVoiceRank(VoiceRankEntryRsp voiceRankEntryRsp);
    void showBannerList(List picRows);
    void showTabList(List data);

    void showTabError(String s);
    void showTabTitle(String title);

    void showRecommendData(List data, List dataList, int classificationId, int subTabListFlag);
    void showCategoryData(String title, List data, int classificationId, int subTabListFlag);

}
