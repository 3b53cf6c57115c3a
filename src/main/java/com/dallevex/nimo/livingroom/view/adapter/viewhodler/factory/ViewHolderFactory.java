/*
 * Shared base for chat view holder factories. It holds the view type codes and a map from server
 * message types to view types. resolveViewType turns a message event into one of those codes.
 * Rank-up (11) and chat (2) messages are first inspected by their payload; everything else goes
 * through the map, with typeNone (0) for unknown types. Subclasses add entries with mapViewType in
 * their constructors and must branch on the same codes in onCreateViewHolder.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.factory;

import android.view.ViewGroup;

import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;

import com.calnorel.wup.nimobase.MessageNotice;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewHolderFactory {
    public final int typeNone = 0;
    public final int typeChat = 1;
    public final int typeGift = 2;
    public final int typeFollowAnchor = 3;
    public final int typeSystemMsg = 4;
    public final int typeSystemForbid = 5;
    public final int typeRankUp = 7;
    public final int typeRankUpGuest = 8;
    public final int typeWinning = 9;
    public final int typeManager = 10;
    public final int typeGreetingCard = 11;
    public final int typeSensitiveWord = 12;
    public final int typeShowFavor = 13;
    public final int typeRankTopEnter = 14;
    public final int typeShowFollowGuide = 15;
    public final int typeShowSpeakGuide = 16;
    public final int typeAnchorLevelUp = 17;
    public final int typeBoxGiftWinner = 18;
    public final int typeQuizRecord = 19;
    public final int typeQuizWinner = 20;
    public final int typeFansLevelUp = 21;
    public final int typeResAnchorRankUp = 22;
    public final int typeLuckyGiftWinner = 23;
    /**
     * The only static code, so it can be referenced as ViewHolderFactory.typeChatVip without an
     * instance; the others are instance constants with fixed values.
     */
    public static final int typeChatVip = 24;
    public final int typePickMe = 25;
    /**
     * Controls how chat messages split: show mode checks only pick-me, while game mode checks the
     * royal level before pick-me.
     */
    protected boolean showMode;

    // message type -> view type
    protected Map<Integer, Integer> viewTypeMap;

    protected ViewHolderFactory(boolean showMode) {
        this.showMode = showMode;
        viewTypeMap = new HashMap<>();
        viewTypeMap.put(3, typeGift);
        viewTypeMap.put(2, typeChat);
        viewTypeMap.put(7, typeFollowAnchor);
        viewTypeMap.put(1, typeSystemMsg);
        viewTypeMap.put(17, typeSystemMsg);
        viewTypeMap.put(27, typeSystemMsg);
        viewTypeMap.put(8, typeSystemForbid);
        viewTypeMap.put(12, typeWinning);
        viewTypeMap.put(13, typeManager);
        viewTypeMap.put(14, typeGreetingCard);
        viewTypeMap.put(16, typeRankTopEnter);
        viewTypeMap.put(20, typeAnchorLevelUp);
        viewTypeMap.put(21, typeBoxGiftWinner);
        viewTypeMap.put(22, typeQuizRecord);
        viewTypeMap.put(23, typeQuizWinner);
        viewTypeMap.put(24, typeFansLevelUp);
        viewTypeMap.put(25, typeResAnchorRankUp);
    }

    //判断消息类型
    protected int resolveViewType(LivingRoomMessageEvent event) {
        // The casts assume type 11 carries a TransDownRankUpRsp and type 2 a MessageNotice; any
        // other payload throws ClassCastException. Example: in game mode, a type 2 notice with no
        // sensitive word and iRoyalLevel 3 returns 24. In show mode, the same notice without
        // pick-me falls through to the map and returns typeChat (1).
        int type = event.messageType;
        Object data = event.getData();
        if (type == 11) {
            TransDownRankUpRsp downRankUpRsp = (TransDownRankUpRsp) data;
            if (downRankUpRsp.getType() == 0) {
                return typeRankUp;  //ViewType:7
            } else {
                return typeRankUpGuest; //8
            }
        } else if (type == 2) {
            MessageNotice notice = (MessageNotice) data;

            // Checked before any other flag, so a flagged message from a royal user is still shown
            // as a sensitive-word item.
            if (notice.bFindSWord) {
                return typeSensitiveWord;
            }

            if (showMode) {
                if (notice.bIsPickMe) {
                    return typePickMe;
                }
            } else {
                if (notice.iRoyalLevel > 0) {//游戏房贵族判断
                    return ViewHolderFactory.typeChatVip;
                }

                if (notice.bIsPickMe) {
                    return typePickMe;
                }
            }
        }

        if (viewTypeMap != null && viewTypeMap.containsKey(type)) {
            return viewTypeMap.get(type);
        }

        return typeNone;
    }

    /**
     * Replaces any earlier entry for the same message type, so a subclass can override a base
     * mapping.
     */
    protected void mapViewType(int messageType, int viewType) {
        viewTypeMap.put(messageType, viewType);
    }

    /**
     * Called once per event; its result must be a view type that onCreateViewHolder has a branch
     * for, or the empty holder is used.
     */
    public abstract int getItemViewType(LivingRoomMessageEvent event);

    public abstract BaseLivingRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(BaseLivingRoomViewHolder holder, int position, final LivingRoomMessageEvent data);
}
