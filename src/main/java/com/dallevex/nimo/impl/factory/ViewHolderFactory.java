package com.dallevex.nimo.impl.factory;

import android.view.ViewGroup;

import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the room's chat messages (by message type) to list view types, and builds and binds the
 * row holders of those types. Subclasses add their own message types with registerViewType (or
 * registerTypeMapping) and build the holders in createViewHolder or onCreateViewHolder.
 */
public abstract class ViewHolderFactory {
    public static final int typeNone = 0;
    public static final int typeChat = 1;
    public static final int typeGift = 2;
    public static final int typeFollowAnchor = 3;
    public static final int typeSystemMsg = 4;
    public static final int typeSystemForbid = 5;
    public static final int typeRankUp = 7;
    public static final int typeRankUpGuest = 8;
    public static final int typeWinning = 9;
    public static final int typeRoomManager = 10;
    public static final int typeGreetingCard = 11;
    public static final int typeSensitiveWord = 12;
    public static final int typeUserEnter = 14;
    public static final int typeAnchorLevelUp = 17;
    public static final int typeBoxGiftWinner = 18;
    public static final int typeQuizRecord = 19;
    public static final int typeQuizWinner = 20;
    public static final int typeFansLevelUp = 21;
    public static final int typeResAnchorRankUp = 22;
    public static final int typeChatVip = 24;
    public static final int typePickMe = 25;
    public static final int typeMarquee = 26;
    public static final int typeAuth = 27;
    public static final int typeShareCombo = 28;
    public static final int typeGroupUp = 29;
    public static final int typeInterGift = 30;
    public static final int typeChatBot = 32;
    public static final int typeSystemNotice = 33;
    public static final int typeShowLove = 44;
    public static final int typeGiftWallLight = 48;
    public static final int typeFollowPushGuide = 52;
    public static final int typeHighlightChat = 60;
    public static final int typeMystery = 61;
    public static final int typePkBack = 62;
    public static final int typeSystemMessage = 63;
    public static final int typeUserEnterExtra = 64;
    public static final int typeChatWithAvatar = 65;
    public static final int typeWish = 66;
    public static final int typePayUserEnter = 67;

    public static final int TYPE_GIFT = typeGift;
    public static final int TYPE_FOLLOW_ANCHOR = typeFollowAnchor;
    public static final int TYPE_SYSTEM_MSG = typeSystemMsg;
    public static final int TYPE_SYSTEM_FORBID = typeSystemForbid;
    public static final int TYPE_RANK_UP = typeRankUp;
    public static final int TYPE_RANK_UP_GUEST = typeRankUpGuest;
    public static final int TYPE_WINNING = typeWinning;
    public static final int TYPE_MANAGER = typeRoomManager;
    public static final int TYPE_SENSITIVE_WORD = typeSensitiveWord;
    public static final int TYPE_USER_ENTER = typeUserEnter;
    public static final int TYPE_ANCHOR_LEVEL_UP = typeAnchorLevelUp;
    public static final int TYPE_BOX_GIFT_WINNER = typeBoxGiftWinner;
    public static final int TYPE_QUIZ_RECORD = typeQuizRecord;
    public static final int TYPE_QUIZ_WINNER = typeQuizWinner;
    public static final int TYPE_FANS_LEVEL_UP = typeFansLevelUp;
    public static final int TYPE_RES_ANCHOR_RANK_UP = typeResAnchorRankUp;
    public static final int TYPE_PICK_ME = typePickMe;
    public static final int TYPE_AUTH = typeAuth;
    public static final int TYPE_SHARE_COMBO = typeShareCombo;
    public static final int TYPE_INTER_GIFT = typeInterGift;
    public static final int TYPE_CHAT_BOT = typeChatBot;
    public static final int TYPE_SYSTEM_NOTICE = typeSystemNotice;
    public static final int TYPE_GIFT_WALL_LIGHT = typeGiftWallLight;
    public static final int TYPE_CHAT_WITH_AVATAR = typeChatWithAvatar;
    public static final int TYPE_SHOW_SPEAK_GUIDE = 68;
    public static final int TYPE_SHOW_RANK_UP = 69;
    public static final int TYPE_SHOW_FANS_LEVEL_UP = 70;
    public static final int TYPE_NEW_FOLLOW_ANCHOR = 71;
    public static final int TYPE_SAY_HELLO = 72;
    public static final int TYPE_SHOW_GIF_GAME = 73;
    public static final int TYPE_SHOW_INTER_GIFT = 74;
    public static final int TYPE_SHOW_FOLLOW_GUIDE = 75;
    public static final int TYPE_SPEAK_GUIDE = 76;
    public static final int TYPE_FOLLOW_GUIDE = 77;
    public static final int TYPE_VOICE_GIF_GAME = 78;
    public static final int TYPE_VOICE_UP_GUIDE = 79;

    /**
     * Show and voice rooms show plain chat with the sender's avatar; game rooms show VIP chat
     * for royal senders.
     */
    protected final boolean showMode;
    protected final boolean isVoice;

    // message type -> view type
    protected final Map<Integer, Integer> viewTypeMap = new HashMap<>();

    protected ViewHolderFactory(boolean showMode) {
        this(showMode, false);
    }

    protected ViewHolderFactory(boolean showMode, boolean isVoice) {
        this.showMode = showMode;
        this.isVoice = isVoice;
        viewTypeMap.put(2, showMode ? typeChatWithAvatar : typeChat);
        viewTypeMap.put(3, typeGift);
        viewTypeMap.put(7, typeFollowAnchor);
        viewTypeMap.put(1, typeSystemMsg);
        viewTypeMap.put(17, typeSystemMsg);
        viewTypeMap.put(27, typeSystemMsg);
        viewTypeMap.put(8, typeSystemForbid);
        viewTypeMap.put(9, typeSystemForbid);
        viewTypeMap.put(12, typeWinning);
        viewTypeMap.put(13, typeRoomManager);
        viewTypeMap.put(16, typeUserEnter);
        viewTypeMap.put(20, typeAnchorLevelUp);
        viewTypeMap.put(21, typeBoxGiftWinner);
        viewTypeMap.put(22, typeQuizRecord);
        viewTypeMap.put(23, typeQuizWinner);
        viewTypeMap.put(24, typeFansLevelUp);
        viewTypeMap.put(25, typeResAnchorRankUp);
        viewTypeMap.put(32, typeShareCombo);
        viewTypeMap.put(33, typeSystemNotice);
        viewTypeMap.put(36, typeChatBot);
        viewTypeMap.put(48, typeGiftWallLight);
        viewTypeMap.put(50, typeShowLove);
        viewTypeMap.put(53, typePayUserEnter);
        viewTypeMap.put(58, typeFollowPushGuide);
    }

    /**
     * Replaces any existing entry for messageType.
     */
    protected void registerViewType(int messageType, int viewType) {
        viewTypeMap.put(messageType, viewType);
    }

    protected void registerTypeMapping(int messageType, int viewType) {
        registerViewType(messageType, viewType);
    }

    protected int resolveViewType(LivingRoomMessageEvent event) {
        if (event == null) {
            return typeNone;
        }
        int type = event.messageType;
        Object data = event.getData();
        if (type == 11 && data instanceof TransDownRankUpRsp) {
            return ((TransDownRankUpRsp) data).getType() == 0 ? typeRankUp : typeRankUpGuest;
        }
        if (type == 2 && data instanceof MessageNotice) {
            MessageNotice notice = (MessageNotice) data;
            if (notice.bFindSWord) {
                return typeSensitiveWord;
            }
            if (!showMode && notice.iRoyalLevel > 0) {
                return typeChatVip;
            }
            if (notice.bIsPickMe) {
                return typePickMe;
            }
        }
        Integer viewType = viewTypeMap.get(type);
        return viewType != null ? viewType : typeNone;
    }

    public int getViewType(LivingRoomMessageEvent event) {
        return getItemType(event);
    }

    public int getItemType(LivingRoomMessageEvent event) {
        return resolveViewType(event);
    }

    public int getItemViewType(LivingRoomMessageEvent event) {
        return getViewType(event);
    }

    /**
     * The number each holder is built with: the list's span count, which is also the room type
     * the holders lay themselves out for.
     */
    public int getSpanCount() {
        return 1;
    }

    public int getRoomType() {
        return getSpanCount();
    }

    public int getHelperConfig() {
        return getRoomType();
    }

    public BaseLivingRoomViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    public BaseLivingRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract void bindViewHolder(BaseLivingRoomViewHolder holder, int position, LivingRoomMessageEvent data);

    /**
     * A partial update (such as a sender's messages being blurred) binds the row again; the
     * change is in the notice itself.
     */
    public void bindViewHolderWithPayloads(BaseLivingRoomViewHolder holder, int position, LivingRoomMessageEvent data, List<Object> payloads) {
        bindViewHolder(holder, position, data);
    }
}
