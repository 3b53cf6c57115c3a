/*
 * The callbacks a public-screen board implements: one addMessage overload per viewer message type,
 * plus a context accessor and clearMessages. An implementer can leave an overload empty to ignore
 * that type of message.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.content.Context;

public interface MessageInterface {
    Context getMContext();

    void addMessage(ViewerMessage.ChatMessage msg);

    void addMessage(ViewerMessage.NoblePromotionMessage msg);

    void addMessage(ViewerMessage.FiveMinMessage msg);

    void addMessage(ViewerMessage.NormalEnterMessage msg);

    void addMessage(ViewerMessage.VipEnterMessage msg);

    void addMessage(ViewerMessage.ShareEnterMessage msg);

    void addMessage(ViewerMessage.RankTopMessage msg);

    void addMessage(ViewerMessage.SystemMessage msg);

    void addMessage(ViewerMessage.RoomManagerMessage msg);

    void addMessage(ViewerMessage.ContributeRankChangeMessage msg);

    void addMessage(ViewerMessage.PropMessage msg);

    void addMessage(ViewerMessage.LevelUpTipsMessage msg);

    void addMessage(ViewerMessage.ThirdMessage msg);

    void clearMessages();
}
