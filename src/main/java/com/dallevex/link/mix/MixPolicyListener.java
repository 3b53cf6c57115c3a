/*
 * Callbacks a mix policy uses toward its owner: it asks for layout and output details, and reports
 * volume, playback events and the mix window rect.
 */
package com.dallevex.link.mix;

import android.graphics.Rect;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.sdk.api.HYConstant;

import java.util.List;

public interface MixPolicyListener {
    /**
     * 回调获取布局参数
     */
    LinkLayoutParams getLayoutParams(List<LinkUser> userInfos, boolean isHorizontal);

    String getOutputStreamName(List<LinkUser> requestParam, boolean horizonScreen);

    String getMixStreamUrl(String uid);

    /**
     * LocalMixPolicy passes a stream uid and volume here from its player callbacks.
     */
    void onAudioRenderVolume(long anchorUid, int volume);

    void onPlayEvent(long anchorUid, HYConstant.LivePlayerPlayEventType playEvent);

    /**
     * 混屏窗口区域变化
     */
    void onMixRectChanged(Rect rect);
}
