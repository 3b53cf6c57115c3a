/*
 * Declares the display callbacks a view implements for a stream's title, room id, notice, cover
 * level, two levels of voice labels, language list and combined stream info, plus error text and
 * ending a loading state.
 */
package com.dallevex.nimo.voicebroad.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse;
import com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel1;
import com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel2;

import java.util.ArrayList;

public interface IStreamSettingView extends IBaseActivityView {
    void showTitle(String title);
    void showRoomId(long id);
    void showNotice(String notice);
    void showErrorMessage(String msg);
    void showCoverLevel(GetLevelCoverResponse.DataBean dataBean);
    void showVoiceLabels(VoiceEntertainmentLabelLevel1 level1, VoiceEntertainmentLabelLevel2 level2);
    void showLanguageList(ArrayList languageStrList);
    void showStreamInfo(String title, String notice, String url);
    void dismissLoading();
}
