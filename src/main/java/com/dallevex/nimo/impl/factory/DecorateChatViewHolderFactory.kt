/*
 * Base factory for room chat lists that adds extra view-type registrations, optional decoration of
 * each bound row, and item type resolution through resolveViewType. Construction also copies two
 * A/B test switches into class-level flags on holder classes, so the last factory built sets them
 * for all holders.
 */
package com.dallevex.nimo.impl.factory

import com.dallevex.nimo.impl.decotator.ChatViewDecorator
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.manager.PublicScreenABTestManager
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomChatWithAvatarViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowChatViewHolder

/**
 * 针对房间的消息，如需增加特殊处理，可使用此类
 */
abstract class DecorateChatViewHolderFactory(isVoice: Boolean): ViewHolderFactory(true, isVoice) {

    constructor() : this(false)

    //文字铺底
    private var chatViewDecorator: ChatViewDecorator? = null

    init {
        //发言高亮
        registerViewType(15, typeHighlightChat)
        //神秘人
        registerViewType(18, typeMystery)
        //pkback
        registerViewType(19, typePkBack)
        //系统消息类型
        registerViewType(42, typeSystemMessage)
        //语音房管理员
        registerViewType(47, 41)
        //开启皇冠灯效
        LivingRoomShowChatViewHolder.royalLightEnabled = PublicScreenABTestManager.getInstance().isRoyalLightShow
        //判断语音房消息头像方案（true：单头像，false：多头像）
        LivingRoomChatWithAvatarViewHolder.isAvatarHidden = PublicScreenABTestManager.getInstance().isVoicePublicAvatarClose
    }

    override fun bindViewHolder(
        holder: BaseLivingRoomViewHolder, position: Int, data: LivingRoomMessageEvent<*>?
    ) {
        // Decoration runs before the holder binds its own data; a null decorator skips this step,
        // and data itself may be null.
        chatViewDecorator?.decorate(holder, data)
        holder.onLivingRoomMessage(data)
    }

    override fun getItemType(data: LivingRoomMessageEvent<*>?): Int {
        return resolveViewType(data)
    }

    /**
     * Only later binds use a new decorator; rows already bound keep their current look until they
     * are bound again.
     */
    fun setChatViewDecorator(decorator: ChatViewDecorator?) {
        chatViewDecorator = decorator
    }

    companion object {
    }
}
