/*
 * Carries a conversation model together with the source message id of a message to skip.
 */
package com.dallevex.nimogameassist.bean.im;

import com.dallevex.nimogameassist.bean.message.MsgConversationModel;

public class ChatDetailInfo {
    private MsgConversationModel mMsgConversationModel;
    /**
     * The -1 initializer is overwritten by the only constructor, so the value always comes from
     * the caller.
     */
    private long skipMsgSrcMsgId = -1;

    public ChatDetailInfo(MsgConversationModel msgConversationModel, long skipAdminMsgSrcMsgId) {
        mMsgConversationModel = msgConversationModel;
        skipMsgSrcMsgId = skipAdminMsgSrcMsgId;
    }

    public MsgConversationModel getmMsgConversationModel() {
        return mMsgConversationModel;
    }

    public void setmMsgConversationModel(MsgConversationModel mMsgConversationModel) {
        this.mMsgConversationModel = mMsgConversationModel;
    }

    public long getSkipMsgSrcMsgId() {
        return skipMsgSrcMsgId;
    }

    public void setSkipMsgSrcMsgId(long skipMsgSrcMsgId) {
        this.skipMsgSrcMsgId = skipMsgSrcMsgId;
    }
}
