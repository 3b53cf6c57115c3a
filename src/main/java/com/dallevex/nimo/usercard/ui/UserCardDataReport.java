/*
 * Sends analytics events for a user card dialog through the DataTrackerManager singleton, mostly
 * one method per tap or exposure. Each method builds an optional map of string parameters and
 * calls track with a fixed event key. Several methods read or write fields of the UserCardDialog
 * given to the constructor, such as clickedUserInfo, userType, relationShip and fromPage. Room
 * situation comes from AnchorLinkManager, login state and user id from UserMgr, and the
 * category_id value from LivingRoomManager. setFollowState writes the relationShip value that
 * reportFollowResult later reads, so the state should be set before that result is reported.
 */
package com.dallevex.nimo.usercard.ui;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class UserCardDataReport {
    private final String clickFamilyTabUrl = "usr/click/personalintro/family-tab";
    private final String showFamilyTabUrl = "sys/show/personalintro/family-tab";
    private final String showLiveNotificationUrl = "show/live_notification_entrance";

    /**
     * Shared with the dialog: the methods read its user info, source page and follow state, and
     * reportChatClick and setFollowState write back into it.
     */
    private UserCardDialog dialog;

    public UserCardDataReport(UserCardDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The generic card event is always sent first; the at-interaction event follows only when a
     * clicked user is known. It pairs the logged-in user's UDB id as sender with the clicked
     * user's lUDBId as target.
     */
    protected void reportAtClick() {
        DataTrackerManager.getInstance().track("usr/click/@/usercard",null);
        if (dialog.clickedUserInfo == null) return;
        Map map = new HashMap();
        map.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));//发送at的用户ID
        map.put("beingat_", String.valueOf(dialog.clickedUserInfo.lUDBId));//接收at的用户ID
        map.put("interaction_", "profile");
        DataTrackerManager.getInstance().track("usr/click/at/channel", map);
    }

    public void reportProfileClick() {
        DataTrackerManager.getInstance().track("usr/click/profile/usercard",null);
    }

    protected void reportChatClick(){
        DataTrackerManager.getInstance().track("usr/click/chat/usercard",null);
        // Besides tracking, this overwrites dialog.userType, so code that reads userType after a
        // chat click sees "streamer" or "user".
        if (dialog.isAnchor()) {
            dialog.userType = "streamer";
        }else {
            dialog.userType = "user";
        }
        Map<String, String> params = new HashMap();
        params.put("type",dialog.userType);
        DataTrackerManager.getInstance().track("app_usercard_chat", params);
    }

    public void reportFamilyTabClick(){
        DataTrackerManager.getInstance().track(clickFamilyTabUrl, null);
    }

    /**
     * Parameters record source, tap action, login state and room situation, and the event name
     * depends on whether the dialog's fromPage counts as a special source. Example: logged in,
     * room status 2, special source sends starshow_follow_click with type=logined and
     * situation=pk.
     */
    protected void reportStarshowFollowClick() {
        Map<String, String> params = new HashMap();
        params.put("from", "personalcard");
        params.put("way", "click");
        params.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "no_login");

        // room status 1: linked with another anchor, 2: PK
        if(AnchorLinkManager.getInstance().getRoomStatus() == 1) {
            params.put("situation", "connect");
        } else if(AnchorLinkManager.getInstance().getRoomStatus() == 2) {
            params.put("situation", "pk");
        }else {
            params.put("situation", "normal");
        }

        if(dialog.isSpecialSource(dialog.fromPage)) {
            DataTrackerManager.getInstance().track("starshow_follow_click", params);
        } else {
            DataTrackerManager.getInstance().track("not_starshow_follow_click", params);
        }
    }

    protected void reportFanBadgeClick(){
        DataTrackerManager.getInstance().track("usr/click/fan/usercard",null);
        Map<String,String> param = new HashMap<>();
        param.put("to", "fan");
        DataTrackerManager.getInstance().track("personal/popup/badge/click",param);
    }

    /**
     * relationShip 0 maps to "follow" and any other value to "unfollow". The same map goes to two
     * events. Example: after setFollowState(0), both events carry result=follow.
     */
    protected void reportFollowResult(){
        String result = dialog.relationShip == 0 ? "follow" : "unfollow";
        Map<String, String> params = new HashMap();
        params.put("result", result);
        DataTrackerManager.getInstance().track("me_myfans_follow", params);
        DataTrackerManager.getInstance().track("usr/click/follow/usercard", params);
    }

    /**
     * 直播通知
     */
    public void reportLiveNotificationClick(long anchorId) {
        Map<String, String> params = new HashMap();
        params.put("from", "live_user_card");
        // The long id becomes a decimal string by concatenation with an empty string. The
        // category_id parameter is filled from getPendingAnchorId.
        params.put("udbid", "" + anchorId);
        params.put("category_id", "" + LivingRoomManager.getInstance().getPendingAnchorId());
        // The event key is built as "click/live_notification_entrance", which differs from
        // showLiveNotificationUrl. That field has no "click/" prefix and is used only for the
        // exposure event.
        DataTrackerManager.getInstance().track("click/" + "live_notification_entrance", params);
    }

    public void reportLiveNotificationShow(long anchorId, boolean isOpen,boolean isTips) {
        Map<String, String> params = new HashMap();
        params.put("from", "live_user_card");
        params.put("udbid", "" + anchorId);
        params.put("category_id", "" + LivingRoomManager.getInstance().getPendingAnchorId());
        // Booleans are sent as "1" or "0": isOpen fills is_push and isTips fills is_anchor.
        params.put("is_push", isOpen ? "1" : "0");
        params.put("is_anchor", isTips ? "1" : "0");
        DataTrackerManager.getInstance().track(showLiveNotificationUrl, params);
    }

    public void reportLiveNotificationOptionClick(long anchorId, String option) {
        Map<String, String> params = new HashMap();
        params.put("from", "live_user_card");
        params.put("udbid", "" + anchorId);
        params.put("category_id", "" + LivingRoomManager.getInstance().getPendingAnchorId());
        // The option string is passed through as given, with no check for null or empty values.
        params.put("option", option);
        DataTrackerManager.getInstance().track("click/" + "live_notification_popup_option", params);
    }

    /**
     * Builds the same parameters as reportStarshowFollowClick but does not check the source page.
     * The success event name is fixed.
     */
    protected void reportStarshowFollowSuccess() {
        Map<String, String> params = new HashMap();
        params.put("from", "personalcard");
        params.put("way", "click");


        params.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "no_login");

        // room status 1: linked with another anchor, 2: PK
        if(AnchorLinkManager.getInstance().getRoomStatus() == 1) {
            params.put("situation", "connect");
        } else if(AnchorLinkManager.getInstance().getRoomStatus() == 2) {
            params.put("situation", "pk");
        }else {
            params.put("situation", "normal");
        }

        DataTrackerManager.getInstance().track("starshow_follow_success", params);
    }

    public void reportCarLiveRoomClick(long lUid) {
        Map<String, String> params = new HashMap<>();
        params.put("udbid", lUid + "");
        DataTrackerManager.getInstance().track("click/car_liveroom_personal", params);
    }

    protected void reportSendIconClick(){
        Map<String,String> param = new HashMap<>();
        param.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        DataTrackerManager.getInstance().track("usr/click/profile/sendicon", param);
    }

    public void reportGiftIconClick(){
        DataTrackerManager.getInstance().track("usr/click/gifticon/usercard",null);
    }

    public void reportGiftEntranceClick(){
        DataTrackerManager.getInstance().track("usr/click/giftentrance/usercard",null);
    }

    protected void reportHomepageClick(){
        DataTrackerManager.getInstance().track("usr/click/homepage/usercard",null);
    }

    public void reportStreamerLevelClick(){
        DataTrackerManager.getInstance().track("usr/click/streamerlv/usercard",null);
    }

    public void reportMedalIconClick(){
        DataTrackerManager.getInstance().track("usr/click/medalicon/usercard",null);
    }

    public void reportMedalEntranceClick(){
        DataTrackerManager.getInstance().track("usr/click/medalentrance/usercard",null);
    }

    protected void reportMoreClick(){
        DataTrackerManager.getInstance().track("usr/click/more/usercard",null);
    }

    protected void reportNotalkingClick(){
        DataTrackerManager.getInstance().track("live_notalking_click",null);
    }

    protected void reportReportClick(){
        DataTrackerManager.getInstance().track("usr/click/reportusercard/",null);
    }

    /**
     * Mirrors reportFanBadgeClick: a card-specific event, then the shared badge-click event with
     * to=royal instead of to=fan.
     */
    protected void reportRoyalClick(){
        DataTrackerManager.getInstance().track("usr/click/royal/usercard",null);
        Map<String,String> param = new HashMap<>();
        param.put("to", "royal");
        DataTrackerManager.getInstance().track("personal/popup/badge/click",param);
    }


    /**
     * Stores the follow state on the dialog, where reportFollowResult reads it; 0 is reported as a
     * follow.
     */
    protected void setFollowState(int followState) {
        dialog.relationShip = followState;
    }

    public void showFamilyTab() {
        DataTrackerManager.getInstance().track(showFamilyTabUrl, null);
    }

    /**
     * Unlike reportFollowResult, the result comes from the argument rather than dialog state: true
     * sends "follow" and false sends "unfollow".
     */
    protected void reportFollowAction(boolean hadFollowed) {
        Map<String, String> params = new HashMap();
        params.put("result", hadFollowed ? "follow" : "unfollow");
        DataTrackerManager.getInstance().track("app_usercard_follow", params);
    }
}
