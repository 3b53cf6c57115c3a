/*
 * Sends analytics events for taps and results on the user card. Each method builds a small string
 * map and passes it, with an event name, to the shared DataTrackerManager instance. The parameters
 * come from the UserCardDialog given to the constructor: sourceType, relationship,
 * clickedUserInfo, fromSource and trackPage. Two dialog fields are written back: reportSource, by
 * the chat and card-type reports, and relationship, by setFollowState. reportFollowClick derives
 * its label from relationship, so setFollowState has to hold the current follow state before a
 * follow tap is reported.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class UserCardDataReport {

    /**
     * Every report reads this dialog and some write into it, so it must be non-null for the whole
     * life of this object.
     */
    private UserCardDialog dialog;

    public UserCardDataReport(UserCardDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Sends the generic chat path event first, then the typed one. sourceType 1 gives "streamer"
     * and any other value gives "user", and that label is stored on the dialog as reportSource
     * before it is sent.
     */
    protected void reportChatClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/chat/usercard", null);
        dialog.reportSource = dialog.sourceType == 1 ? "streamer" : "user";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", dialog.reportSource);
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_CHAT_CLICK, params);
    }

    protected  void reportFollowClick(){
        // relationship 0 is read as not following yet, so the tap is reported as "follow". Any
        // other value, such as 1, reports "unfollow". The same map is sent under both event names.
        String result = (dialog.relationship == 0 ? "follow" : "unfollow");
        HashMap<String, String> params = new HashMap<>();
        params.put("result", result);
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_FOLLOW_CLICK, params);
        DataTrackerManager.getInstance().onEvent("usr/click/follow/usercard", params);
    }

    protected void reportAtClick(){
        // The path event is sent even when no user is loaded. The channel @ event needs the
        // clicked user's UDB id, so it is skipped when clickedUserInfo is null.
        DataTrackerManager.getInstance().onEvent("usr/click/@/usercard",null);
        if (dialog.clickedUserInfo == null) {
                return;
        }
        Map<String, String> params = new HashMap<>();
        // sender_ is the logged-in user's UDB id and beingat_ is the clicked user's, both as
        // decimal strings.
        params.put("sender_", String.valueOf(UserMgr.getInstance().getUserUdbId()));
        params.put("beingat_", String.valueOf(dialog.clickedUserInfo.lUDBId));
        params.put("interaction_", "profile");
        DataTrackerManager.getInstance().onEvent("usr/click/at/channel", params);
    }

    protected void reportAbuseClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/reportusercard/", null);
    }

    /**
     * Stores the state that reportFollowClick reads later; 0 means not following.
     */
    protected void setFollowState(int followState) {
        dialog.relationship = followState;
    }

    protected void reportFollowResult(boolean followed){
        HashMap<String, String> params = new HashMap<>();
        // Reports the outcome once the follow request has finished, not the tap, so followed true
        // gives "follow".
        params.put("result", followed ? "follow" : "unfollow");
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_FOLLOW_RESULT, params);
    }

    protected void reportStarShowFollowSuccess(){
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "personalcard");
        params.put("way", "click");
        params.put("type", UserMgr.getInstance().isLogged() ? "logined" : "no_login");
        // Link mode 1 maps to "connect", 2 to "pk", and any other value to "normal".
        // reportStarShowFollowClick and reportPkEnterClick use the same mapping.
        if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
            params.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
            params.put("situation", "pk");
        } else {
            params.put("situation", "normal");
        }
        DataTrackerManager.getInstance().onEvent("starshow_follow_success", params);
    }

    /**
     * 关注按钮点击上报
     */
    protected void reportStarShowFollowClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "personalcard");
        params.put("way", "click");
        params.put("type", UserMgr.getInstance().isLogged() ? "logined" : "no_login");
        if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
            params.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
            params.put("situation", "pk");
        } else {
            params.put("situation", "normal");
        }
        // The parameters match the success report, but the event name depends on the dialog's
        // source check: a PK or anchor source sends starshow_follow_click, and any other source
        // sends not_starshow_follow_click.
        if (dialog.isPkOrAnchorSource(dialog.fromSource)) {
            DataTrackerManager.getInstance().onEvent("starshow_follow_click", params);
        } else {
            DataTrackerManager.getInstance().onEvent("not_starshow_follow_click", params);
        }
    }

    protected void reportCardTypeClick(int position){
        // Position 1 is labelled "streamer" and any other position "user". The label is also saved
        // to dialog.reportSource, which replaces the value reportChatClick stored.
        dialog.reportSource = position == 1 ? "streamer" : "user";
        HashMap<String, String> params = new HashMap<>();
        params.put("from", dialog.trackPage);
        params.put("type", dialog.reportSource);
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_TYPE_CLICK, params);
    }

    protected void reportPkEnterClick() {
        DataTrackerManager.getInstance().onEvent("pk_enter_otherstreamer", null);
        Map<String, String> params = new HashMap<>();
        if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
            params.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
            params.put("situation", "pk");
        } else {
            params.put("situation", "normal");
        }
        DataTrackerManager.getInstance().onEvent("pk_enter_otherstreamer_click", params);
    }

    protected void reportHomepageClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/homepage/usercard",null);
    }

    protected void reportRoyalClick(){
        // Royal and fan badge taps share the personal/popup/badge/click event and are told apart
        // by the "to" value, here "royal".
        DataTrackerManager.getInstance().onEvent("usr/click/royal/usercard", null);
        Map<String, String> params = new HashMap<>();
        params.put("to", "royal");
        DataTrackerManager.getInstance().onEvent("personal/popup/badge/click", params);
    }

    protected void reportMoreClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/more/usercard", null);
    }

    protected void reportFanClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/fan/usercard", null);
        Map<String, String> params = new HashMap<>();
        params.put("to", "fan");
        DataTrackerManager.getInstance().onEvent("personal/popup/badge/click", params);
    }

    protected void reportShowClick(){
        HashMap<String, String> params = new HashMap<>();
        // The union-show event always carries show=1 and is sent by UserCardDetailsLayout each
        // time a clan name is displayed.
        params.put("show", "1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.USER_CARD_UNION_SHOW, params);
    }

    protected void reportNoTalkingClick(){
        DataTrackerManager.getInstance().onEvent("live_notalking_click",null);
    }

    public void reportStreamerLevelClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/streamerlv/usercard", null);
    }

    public void reportGiftIconClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/gifticon/usercard", null);
    }

    public void reportMedalIconClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/medalicon/usercard", null);
    }

    public void reportGiftEntranceClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/giftentrance/usercard", null);
    }

    public void reportMedalEntranceClick(){
        DataTrackerManager.getInstance().onEvent("usr/click/medalentrance/usercard", null);
    }

    public void reportProfileClick(){
        //点击用户个人资料
        DataTrackerManager.getInstance().onEvent("usr/click/profile/usercard", null);
    }
}
