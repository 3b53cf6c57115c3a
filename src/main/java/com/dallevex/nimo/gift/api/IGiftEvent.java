/*
 * Callbacks handed to IGiftApi.setGiftEvent, through which gift code reaches beyond itself. They
 * cover navigation to login, recharge, pages, accounts and rooms, and UI requests such as a
 * recharge panel, web page or user card. They also give reads of balance, game, room, anchor,
 * link-mic and audio-seat state. Every member is abstract, so an implementation must supply all of
 * them.
 */
package com.dallevex.nimo.gift.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.gift.api.info.BalanceType;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.gift.api.info.GiftUserCardInfo;
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo;
import com.dallevex.nimo.gift.api.info.RoomInfo;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

import java.util.LinkedHashMap;
import java.util.List;

public interface IGiftEvent {

    void launchLogin(Activity activity, int requestCode, Bundle bundle);

    void launchLogin(Fragment fragment, int requestCode, Bundle bundle);

    void jumpToRecharge(Activity activity, int requestCode);

    void gotoPageDispatcher(Context context, Uri uri);

    void logout();

    void showRechargePanel();

    void setGiftPanelTop(int height);

    void requestGiftData();

    void showWebPage(GiftWebPageInfo webPageInfo);

    int getHeartGiftId();

    /**
     * Balance is read per BalanceType, the same enum that IGiftApi.onBalanceUpdated receives.
     */
    long getBalance(BalanceType type);

    long gameId();

    GiftAnimationEffectPath getGiftAnimationEffectPath(String effectPath);

    Object getGiftCategory(long id);

    /**
     * Takes an int effectPath, unlike getGiftAnimationEffectPath, which takes a String.
     */
    Object getGiftContributeUserInfo(int effectPath);

    /**
     * Returns Object while IGiftApi.getGiftById returns GiftItem, so a caller needs a cast to use
     * the result as a GiftItem.
     */
    Object getGiftById(int giftId);

    RoomInfo getRoomInfo();

    long getAnchorId();

    long getRoomId();

    int getAnchorLinkStatus();

    /**
     * As a LinkedHashMap, iteration follows the order in which the Integer keys were inserted.
     */
    LinkedHashMap<Integer, LinkMicUserInfo> getLinkingUserInfoMap();

    boolean isAudioHostSeat(long uid);

    List<MeetingSeat> getAudioSeatList();

    void gotoUserAccount(Context context, Bundle bundle);

    void gotoLivingRoom(Context context, long uid, long roomId, String from);

    void showUserCardDialog(GiftUserCardInfo userCardInfo);

    void gotoOperativeAccount(Context context);

    boolean isGoldBeanGameEnable();
}
