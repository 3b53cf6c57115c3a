/*
 * Collects the options for showing a user card. The viewer and target user ids are fixed at
 * construction, and every other option starts at a default. The setters return the builder itself,
 * so calls can be chained before the builder is passed to UserCardApi.showUserCard.
 */
package com.dallevex.nimo.card_api;

import com.dallevex.nimo.callback.Callback2UserCard;
import com.dallevex.nimo.view.UserCardExtendView;

public class UserCardBuilder {
    private boolean cancelable = false;
    private boolean outsideCancelable = false;
    /**
     * Defaults to -1 until setRoomId is called.
     */
    private long roomId = -1;
    private Callback2UserCard callback;
    private UserCardExtendView extendView;
    /**
     * Both ids are final and have no setters, so another pair of users needs a new builder.
     */
    private final long userId;
    private final long targetUserId;
    /**
     * Defaults to an empty string, so getTag does not return null on a fresh builder.
     */
    private String tag = "";
    private boolean forceShow = false;
    private int style = 1;
    private int type = 0;
    private boolean landscape = false;
    private boolean roomManager = false;
    private boolean mysteryUser = false;

    /**
     * getUserId returns userId and getTargetUserId returns targetUserId; neither value is
     * validated here.
     */
    public UserCardBuilder(long userId, long targetUserId) {
        this.userId = userId;
        this.targetUserId = targetUserId;
    }


    public long getRoomId() {
        return roomId;
    }

    public Callback2UserCard getCallback() {
        return callback;
    }

    public long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public UserCardExtendView getExtendView() {
        return extendView;
    }

    public String getTag() {
        return tag;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isOutsideCancelable() {
        return outsideCancelable;
    }

    public boolean isRoomManager() {
        return roomManager;
    }

    public boolean isMysteryUser() {
        return mysteryUser;
    }

    /**
     * Each setter overwrites one field and returns this, so calls can be chained in any order.
     */
    public UserCardBuilder setRoomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    /**
     * 设置回掉接口
     */
    public UserCardBuilder setCallback(Callback2UserCard callback) {
        this.callback = callback;
        return this;
    }

    public UserCardBuilder setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * @param extendView 用户卡的扩展视图
     */
    public UserCardBuilder setExtendView(UserCardExtendView extendView) {
        this.extendView = extendView;
        return this;
    }


    /**
     * @param landscape  是否显示为 横屏状态 用户卡， 默认是竖屏
     */
    public UserCardBuilder setLandscape(boolean landscape) {
        this.landscape = landscape;
        return this;
    }

    /**
     * 设置 用户卡是否可取消
     */
    public UserCardBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

}
