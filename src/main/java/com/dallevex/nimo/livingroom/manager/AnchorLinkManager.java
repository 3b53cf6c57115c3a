/*
 * Keeps, in one process-wide instance, the state of an anchor co-streaming link: its mode, role,
 * room status, the two linked users and the PK gift totals. setRoomStatus also pushes the status
 * to GiftAnchorPkHelper and posts it on a message bus topic. destroy clears the Agora link and
 * then resets the room-specific fields.
 */
package com.dallevex.nimo.livingroom.manager;

import com.dallevex.nimo.gift.GiftAnchorPkHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.NimoStreamer.LinkMicUserInfo;

import huya.com.libagora.HyAgoraProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnchorLinkManager {

    private int linkMode;//连麦模式
    private int roomStatus = 0;
    private int linkRole;//连麦角色
    private LinkMicUserInfo firstLinkUser;
    private LinkMicUserInfo secondLinkUser;
    private static AnchorLinkManager sInstance;

    private AnchorLinkManager() {

    }

    public static AnchorLinkManager getInstance() {
        if (sInstance == null) {
            synchronized (AnchorLinkManager.class) {
                if (sInstance == null) {
                    sInstance = new AnchorLinkManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A failure in clearHyLink skips reset, and the exception is printed rather than thrown.
     */
    public void destroy() {
        try {
            LogUtil.debugWithTag("AnchorLinkManager", "AnchorLinkManager destroy");
            HyAgoraProxy.getInstance().clearHyLink();
            reset();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public int getLinkMode() {
        return linkMode;
    }

    public LinkMicUserInfo getFirstLinkUser() {
        return firstLinkUser;
    }

    public int getLinkRole() {
        return linkRole;
    }

    public LinkMicUserInfo getSecondLinkUser() {
        return secondLinkUser;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    /**
     * Only the status and the users are cleared; mode, role and gift totals keep their values.
     */
    public void reset() {
        roomStatus = 0;
        firstLinkUser = null;
        secondLinkUser = null;
    }

    /** The PK gift totals of the left (own) and right sides, as last synced. */
    private int leftGiftNum;
    private int rightGiftNum;

    public void setLeftGiftNum(int leftGiftNum) {
        this.leftGiftNum = leftGiftNum;
    }

    public void setRightGiftNum(int rightGiftNum) {
        this.rightGiftNum = rightGiftNum;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    /**
     * Both users are replaced together, and passing null clears that side.
     */
    public void setLinkUsers(LinkMicUserInfo usera, LinkMicUserInfo userb) {
        firstLinkUser = usera;
        secondLinkUser = userb;
    }

    public void setLinkRole(int linkRole) {
        this.linkRole = linkRole;
    }

    /**
     * Every call notifies both receivers, even when the status has not changed. reset() sets the
     * field to 0 without sending these notifications.
     */
    public void setRoomStatus(@LinkStatus int roomStatus) {
        LogUtil.info("AnchorLinkManager", "setRoomStatus:" + roomStatus);
        this.roomStatus = roomStatus;
        GiftAnchorPkHelper.INSTANCE.setLinkStatus(roomStatus);
        NiMoMessageBus.getInstance().getOrCreateObservable("show_pk_change_giftpub_location", Integer.class).post(roomStatus);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkStatus {
    }

}
