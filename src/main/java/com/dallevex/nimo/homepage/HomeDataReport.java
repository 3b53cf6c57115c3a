/*
 * Builds key-value parameter maps from home-page banners, room cards and buttons and sends each
 * one as a named event to the shared DataTrackerManager instance. Every method is static and keeps
 * no state: each call creates its own map, fills it from the bean plus the current region, login
 * state or comment switch, and fires its events at once. reportRoomClick is the entry point for
 * room taps and fans out to the private helpers, so one tap can emit several events. Parameter
 * names and event keys differ between methods and are sent exactly as written.
 */
package com.dallevex.nimo.homepage;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeDataReport {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private HomeDataReport() {

    }

    /**
     * Reports the banner shown at pager position bannerPos, where position 0 maps to the last
     * banner and position n maps to banner n-1. With three banners, bannerPos 0 gives index 2 and
     * position "3". bannerPos 2 gives index 1 and position "2". bannerPos 4 is out of range, so
     * index stays 0. A single banner always reports index 0.
     */
    public static void reportBannerShow(int bannerPos, List<BannerBean> listBanner) {
        if (listBanner == null) {
            return;
        }
        int index = 0;
        if (listBanner.size() > 1) {
            if (bannerPos > 0) {
                if (bannerPos - 1 < listBanner.size()) {
                    index = bannerPos - 1;
                }
            } else {
                index = listBanner.size() - 1;
            }
        } else {
            index = 0;
        }
        // Covers the empty list: with zero banners index is 0, which fails index >= size, so
        // nothing is sent.
        if (index < 0 || index >= listBanner.size()) {
            return;
        }
        BannerBean bannerBean = listBanner.get(index);
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put("position", String.valueOf(index + 1));
        dataParams.put("bannername", bannerBean.getTitle());
        dataParams.put("bannerid", String.valueOf(bannerBean.getId()));
        // Only type 1 banners carry the anchor id as result; other types send no result key.
        if (bannerBean.getType() == 1) {
            dataParams.put("result", bannerBean.getAnchorId() + "");
        }
        DataTrackerManager.getInstance().onEvent("home_banner_show", dataParams);
    }

    /**
     * Unlike reportBannerShow, curIndex is sent unchanged except 0, which becomes bannerSize, or 1
     * when there are fewer than two banners. For example, curIndex 0 with four banners sends page
     * "4". bannerBean must be non-null.
     */
    public static void reportBannerClick(int curIndex, int bannerSize, BannerBean bannerBean) {
        int pos = curIndex;
        if (curIndex == 0) {
            pos = bannerSize > 1 ? bannerSize : 1;
        }
        Map<String, String> reportParams = new HashMap();
        reportParams.put("page", String.valueOf(pos));
        reportParams.put("bannername", bannerBean.getTitle());
        reportParams.put("BannerID", String.valueOf(bannerBean.getId()));
        if (bannerBean.getType() == 1) {
            reportParams.put("result", bannerBean.getAnchorId() + "");
        }
        DataTrackerManager.getInstance().onEvent("banner_click", reportParams);
    }

    /**
     * Fans a room tap out to several events in this order. First comes the star-show event, when
     * the room type name equals the localized star-show tag. Then comes either the hot or the
     * category click, then the AI recommend event for hot rooms only, two recommend-module events
     * and the all-live-room event. A hot star-show room therefore emits six events. bean must be
     * non-null.
     */
    public static void reportRoomClick(String mid, RoomBean bean) {
        if (bean.getRoomTypeName().equals(ResourceUtils.getString(R.string.starshow_tag_name))) {
            reportStarshowClick(bean);
        }
        if (bean.isHot()) {
            reportHotRoomClick(mid, bean);
        } else {
            reportCategoryClick(mid, bean);
        }

        reportAiRecommendClick(bean);
        reportRecommendModuleClick(mid, bean);
        reportAllLiveRoomClick(bean);
    }

    public static void reportMoreClick(String mid, RecommendDataBean bean) {
        Map<String, String> reportParams = new HashMap<>(1);
        reportParams.put("name", bean.getTitle());
        reportParams.put("position", String.valueOf(bean.getPosition()));
        reportParams.put("countryid", RegionHelper.getInstance().getCountryId());
        reportParams.put("gameid", bean.getId() + "");
        reportParams.put("mid", mid);
        // Hot sections and other sections report the more button under different event keys with
        // the same parameters.
        String eventKey = bean.isHot() ? "usr/click/more_button/home_hot" : "more_lives_click";
        DataTrackerManager.getInstance().onEvent(eventKey, reportParams);
    }

    /**
     * Sends two events for the same tap, both keyed by the room's parent section position. With
     * parent position 2 the keys are recommend_lives_click_module2 and
     * recommend_lives_module2_click.
     */
    private static void reportRecommendModuleClick(String mid, RoomBean bean) {
        Map<String, String> dataParams = new HashMap<>(1);
        dataParams.put("name", bean.getParentName());
        dataParams.put("position", String.valueOf(bean.getPosition()));
        DataTrackerManager.getInstance().onEvent("recommend_lives_click_module" + bean.getParentPosition(), dataParams);

        // Locale.US keeps %d formatted with ASCII digits whatever the device locale is, so the
        // event key stays stable.
        String eventKey = String.format(Locale.US, "recommend_lives_module%d_click", bean.getParentPosition());
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("countryid", RegionHelper.getInstance().getCountryId());
        reportParams.put("gameid", bean.getRoomType() + "");
        reportParams.put("mid", mid);
        reportParams.put("position", bean.getPosition() + "");
        reportParams.put("roomid", bean.getId() + "");
        reportParams.put("name", bean.getRoomTypeName());
        DataTrackerManager.getInstance().onEvent(eventKey, reportParams);
    }

    private static void reportAiRecommendClick(RoomBean bean) {
        if (bean.isHot()) {
            // Passes no parameter map; the bean's AI recommend value goes in as the third argument
            // instead.
            DataTrackerManager.getInstance().onEvent("click/position", null, bean.getAiRecommend());
        }
    }

    private static void reportHotRoomClick(String mid, RoomBean bean) {
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("countryid", RegionHelper.getInstance().getCountryId());
        reportParams.put("gameid", bean.getRoomType() + "");
        reportParams.put("mid", mid);
        reportParams.put("position", bean.getPosition() + "");
        reportParams.put("roomid", bean.getId() + "");
        reportParams.put("name", bean.getRoomTypeName());
        // Logged-out users are reported with udbid 0; the user info is read only after isLoggedIn
        // returns true.
        reportParams.put("udbid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 0L));
        reportParams.put("streamerudbid", "" + bean.getAnchorId());
        DataTrackerManager.getInstance().onEvent("usr/click/home_hot", reportParams);
    }

    /**
     * Carries the same parameters as the hot click, but under a system show event.
     */
    public static void reportHotRoomShow(String mid, RoomBean bean) {
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put("countryid", RegionHelper.getInstance().getCountryId());
        dataParams.put("gameid", bean.getRoomType() + "");
        dataParams.put("mid", mid);
        dataParams.put("position", bean.getPosition() + "");
        dataParams.put("roomid", bean.getId() + "");
        dataParams.put("name", bean.getRoomTypeName());
        dataParams.put("udbid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 0L));
        dataParams.put("streamerudbid", "" + bean.getAnchorId());
        DataTrackerManager.getInstance().onEvent("sys/show/home_hot", dataParams);
    }

    public static void reportCategoryShow(String mid, RoomBean bean) {
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put("countryid", RegionHelper.getInstance().getCountryId());
        dataParams.put("gameid", bean.getRoomType() + "");
        dataParams.put("mid", mid);
        dataParams.put("position", bean.getPosition() + "");
        dataParams.put("roomid", bean.getId() + "");
        dataParams.put("name", bean.getRoomTypeName());
        dataParams.put("udbid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 0L));
        dataParams.put("streamerudbid", "" + bean.getAnchorId());
        // state is world_language_recommend or local_language_recommend, depending on
        // isNeedShowTag.
        dataParams.put("state", bean.isNeedShowTag() ? "world_language_recommend" : "local_language_recommend");
        // The event key gets the parent section position as a suffix, e.g. sys/show/home_category3
        // for position 3.
        DataTrackerManager.getInstance().onEvent("sys/show/home_category" + bean.getParentPosition(), dataParams);
    }

    /**
     * Click counterpart of reportCategoryShow with identical parameters; reportRoomClick calls it
     * for every non-hot room.
     */
    public static void reportCategoryClick(String mid, RoomBean bean) {
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put("countryid", RegionHelper.getInstance().getCountryId());
        dataParams.put("gameid", bean.getRoomType() + "");
        dataParams.put("mid", mid);
        dataParams.put("position", bean.getPosition() + "");
        dataParams.put("roomid", bean.getId() + "");
        dataParams.put("name", bean.getRoomTypeName());
        dataParams.put("udbid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 0L));
        dataParams.put("streamerudbid", "" + bean.getAnchorId());
        dataParams.put("state", bean.isNeedShowTag() ? "world_language_recommend" : "local_language_recommend");
        DataTrackerManager.getInstance().onEvent("usr/click/home_category" + bean.getParentPosition(), dataParams);
    }

    public static void reportGamesSlide() {
        DataTrackerManager.getInstance().onEvent("recommend_games_slide", null);
    }

    public static void reportHomeSlide() {
        DataTrackerManager.getInstance().onEvent("usr/slide/home_screen", null);
    }

    public static void reportRefresh(boolean isSlidRefresh) {
        // A slide-triggered refresh and other refreshes use different event keys, and neither
        // carries parameters.
        if (isSlidRefresh) {
            DataTrackerManager.getInstance().onEvent("sys/refresh/home", null);
        } else {
            DataTrackerManager.getInstance().onEvent("urs/refresh/home", null);
        }
    }

    public static void reportCommentSwitch() {
        Map<String, String> map = new HashMap<>();
        // Reports the current region code under whichever comment event matches
        // LandBarrageChatStatusHelper's current switch.
        map.put("country", RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        boolean switchConfig = LandBarrageChatStatusHelper.getInstance().isCommentEnabled();
        String eventName = switchConfig ? "app_comment_on" : "app_comment_off";
        DataTrackerManager.getInstance().onEvent(eventName, map);
    }

    public static void reportCoinboxShown() {
        DataTrackerManager.getInstance().onEvent("sys/shown/coinbox", null);
    }

    public static void reportCoinboxClick(int clickTarget, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        // Only clickTarget 1 and 0 are mapped; any other value builds the map but sends nothing.
        if (clickTarget == 1) {
            DataTrackerManager.getInstance().onEvent("usr/click/coinbox", map);
        } else if (clickTarget == 0) {
            DataTrackerManager.getInstance().onEvent("room_raffle_click", map);
        }
    }

    public static void reportGoLiveClick(String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("new_result", status);
        DataTrackerManager.getInstance().onEvent("golive_btn_click", map);
    }

    public static void reportFirstShow() {
        DataTrackerManager.getInstance().onEvent("home_global_firstshow", null);
    }

    public static void reportInviteSwitchOpen() {
        DataTrackerManager.getInstance().onEvent("invite_switch_open", null);
    }

    public static void reportFansRenewShow() {
        // An empty map is sent rather than null.
        final HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().onEvent("sys/show/fans_renew_popup", map);
    }

    public static void reportFansRenewClick() {
        final HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().onEvent("usr/click/fans_renew_popup", map);
    }

    private static void reportStarshowClick(RoomBean bean) {
        HashMap<String, String> reportParams = new HashMap<>();
        reportParams.put("position", String.valueOf(bean.getPosition()));
        DataTrackerManager.getInstance().onEvent("recommend_lives_starshow_click", reportParams);
    }

    /**
     * status is "1" when the room has any anchor labels and "0" otherwise. tag_type joins the
     * label types above 0 with commas, so types 2, 0, 5 give "2,5". If every type is 0 or below,
     * status stays "1" but tag_type is left out.
     */
    private static void reportAllLiveRoomClick(RoomBean bean) {
        Map<String, String> map = new HashMap<>();
        if (bean.getAnchorLabels() != null && bean.getAnchorLabels().size() > 0) {
            map.put("status", "1");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.getAnchorLabels().size(); i++) {
                AnchorLabelBean anchorLabelBean = bean.getAnchorLabels().get(i);
                if (anchorLabelBean.getAnchorLabelType() > 0) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(anchorLabelBean.getAnchorLabelType());
                }
            }
            if (sb.length() > 0) { //type大于0才上报tag_type
                map.put("tag_type", sb.toString());
            }
        } else {
            map.put("status", "0");
        }
        // game_id is the room type, and from is always "0" for this event.
        map.put("game_id", String.valueOf(bean.getRoomType()));
        map.put("from", "0");
        DataTrackerManager.getInstance().onEvent("usr/click/liveroom/all", map);
    }
}
