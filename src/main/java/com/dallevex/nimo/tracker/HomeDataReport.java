/*
 * Builds home page tracking events and hands each one to DataTrackerManager under a fixed event
 * id. Every method is static and keeps no state. Each method fills a string map from its
 * arguments, or passes null or an empty map when no fields are needed. The banner methods share
 * one pattern: they check a zero-based position against the list and read id, title and anchor
 * fields from BannerBean or AdBannerBean entries. Some of them shift the position to one-based
 * before reporting. Where no null check is made, callers must pass non-null beans and details.
 */
package com.dallevex.nimo.tracker;

import android.text.TextUtils;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.repository.home.bean.AdBannerBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.HomeGameDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  首页相关的上报
 */
public abstract class HomeDataReport {

    /**
     * 我的关注TAB页点击 上报
     */
    public static void reportMyFollowTabClick(long uid, boolean isFromRecommend) {
        // The type field separates an entry from the recommend flow ("my_follow") from a normal
        // tab click.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid + "");
        map.put("type", isFromRecommend ? "my_follow" : "normal");
        DataTrackerManager.getInstance().track("usr/click/my_follow_tab", map);
    }

    /**
     * 关注提醒气泡点击 上报
     */
    public static void reportFollowToastClick(long uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid + "");
        DataTrackerManager.getInstance().track("usr/click/follow_toast", map);
    }

    public static void reportHomepageImEntranceClick(boolean hasMsg) {
        Map<String, String> map = new HashMap<>();
        // hasMsg is sent as the literal string "true" or "false" under the key as written.
        map.put("if_unread_",  hasMsg ? "true" : "false");
        DataTrackerManager.getInstance().track("usr/click/homepage_im_entrance", map);
    }


    public static void reportCommentSwitch() {
        Map<String, String> map = new HashMap<>();
        map.put("country", RegionProvider.getLanguageCode());

        // Landbarrage user input switch
        boolean isInputBarrageOn = LandBarrageChatStatusHelper.getInstance().isChatModeOne();
        // The event id depends on whether LandBarrageChatStatusHelper reports chat mode one. No
        // on/off field is added to the map.
        DataTrackerManager.getInstance()
                .track(isInputBarrageOn ? "app_comment_on" : "app_comment_off", map);
    }

    public static void reportBannerClick(int bannerPage,int mBannerOldPage,BannerBean bannerBean) {
        // A page of 0 is replaced by the old page when that is above 1, and by 1 otherwise.
        // Examples: (0, 3) reports page 3, while (0, 1) and (0, 0) report page 1. A nonzero page
        // such as 2 is kept as is.
        bannerPage = bannerPage == 0 ? (mBannerOldPage > 1 ? mBannerOldPage : 1) : bannerPage;
        HashMap<String, String> bannerMap = new HashMap<>();
        bannerMap.put("page", String.valueOf(bannerPage));
        bannerMap.put("bannername", bannerBean.getTitle());
        bannerMap.put("BannerID", String.valueOf(bannerBean.getId()));
        // Only type 1 banners add their anchor id as result; this rule repeats in the banner
        // methods below.
        if (bannerBean.getType() == 1) {
            bannerMap.put("result", bannerBean.getAnchorId() + "");
        }
        DataTrackerManager.getInstance().track("banner_click", bannerMap);
    }

    /**
     * 首页banner维度上报，通过position上报
     *
     * @param position :0 ~ length-1 banner index
     * @param bannerList :banner list
     * */
    public static void reportHomeBannerShow(int position, List bannerList) {
        if(bannerList==null) {
            return;
        }
        // Out-of-range positions and null entries send nothing.
        if(position >=0 && position < bannerList.size()){
            Object object = bannerList.get(position);
            if(object!=null){
                // A non-BaseBannerBean entry makes this cast throw, and nothing here catches it.
                BaseBannerBean bannerBean = (BaseBannerBean) object;
                // Only BannerBean entries whose code is 1 are reported, so AdBannerBean entries
                // and other codes send nothing.
                if(bannerBean != null && bannerBean.getCode() == 1 && bannerBean instanceof BannerBean) {
                    BannerBean realBean = (BannerBean) bannerBean;
                    HashMap<String, String> bannerMap = new HashMap<String, String>();
                    bannerMap.put("position", String.valueOf(position+1));//value从1到n
                    bannerMap.put("bannername", realBean.getTitle());
                    bannerMap.put("bannerid", String.valueOf(realBean.getId()));
                    if (realBean.getType() == 1) {
                        bannerMap.put("result", realBean.getAnchorId() + "");
                    }
                    DataTrackerManager.getInstance().track("home_banner_show", bannerMap);
                }
            }
        }
    }

    /**
     * go live 按钮点击上报
     **/
    public static void reportGoLiveClick(String webIsPermitted, String state) {
        HashMap<String, String> goLiveMap = new HashMap<>();
        goLiveMap.put("new_result", webIsPermitted);
        goLiveMap.put("type", state);
        DataTrackerManager.getInstance().track("golive_btn_click", goLiveMap);
    }

    /**
     * 18+提示气泡 上报
     */
    public static void reportNoAdultToast(String liveType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("live_type", liveType);
        DataTrackerManager.getInstance().track("toast/no_adult", map);
    }

    /**
     * 宝箱 点击上报
     * @param type 1：首页 0：直播间
     */
    public static void reportCoinBoxClick(int type, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("status", result);
        // Type 1 and type 0 map to different event ids; any other type sends nothing.
        if (type == 1) {
            DataTrackerManager.getInstance().track("usr/click/coinbox", map);
        } else if (type == 0) {
            DataTrackerManager.getInstance().track("room_raffle_click", map);
        }
    }

    /**
     * 宝箱 sys上报
     */
    public static void reportCoinBoxShown() {
        DataTrackerManager.getInstance().track("sys/shown/coinbox", null);
    }

    /**
     * 粉丝续费弹窗点击
     */
    public static void reportFansRenewPopupClick() {
        HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().track("usr/click/fans_renew_popup", map);
    }

    /**
     * 粉丝续费弹窗显示
     */
    public static void reportFansRenewPopupShown() {
        HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().track("sys/show/fans_renew_popup", map);
    }


    /**
     * 首页game diversion card 点击
     */
    public static void reportGameDiversionCardClick(int position, HomeGameDetail info) {
        Map<String, String> map = new HashMap<>();
        // card_title and game_name both carry info.name. info must be non-null. The position is
        // sent as passed, with no shift.
        map.put("card_title", info.name);
        map.put("game_name", info.name);
        map.put("url", info.jumpUrl);
        map.put("position", position + "");
        map.put("from", "new_home");
        DataTrackerManager.getInstance().track("click/game_diversion_card", map);
    }

    /**
     * 首页game diversion card 显示
     */
    public static void reportGameDiversionCardShow(int position, HomeGameDetail info) {
        // Sends the same fields as the click event, under the show event id.
        Map<String, String> map = new HashMap<>();
        map.put("card_title", info.name);
        map.put("game_name", info.name);
        map.put("url", info.jumpUrl);
        map.put("position", position + "");
        map.put("from", "new_home");
        DataTrackerManager.getInstance().track("show/game_diversion_card", map);
    }

    public static void reportHomeRefresh(boolean isSystemRefresher) {
        // System refreshes and user refreshes use different event ids, with no map.
        if(isSystemRefresher){
            DataTrackerManager.getInstance().track("sys/refresh/home", null);
        }else {
            DataTrackerManager.getInstance().track("urs/refresh/home", null);
        }
    }

    public static void reportHomeScreenSlide() {
        DataTrackerManager.getInstance().track("usr/slide/home_screen", null);
    }

    public static void reportInviteSwitchOpen() {
        DataTrackerManager.getInstance().track("invite_switch_open", null);
    }


    /**
     * 首页事件上报，附带来源和位置
     */
    public static void reportHomeEvent(String event, String from , int position , HashMap extern) {
        // Nothing is sent for a null or empty event id.
        if(!TextUtils.isEmpty(event)) {
            if(extern==null) {
                extern = new HashMap<>();
            }
            // When a map is passed in, the caller's own map is modified and any existing from or
            // position keys are overwritten. The position is sent as given, not shifted to
            // one-based.
            extern.put("from", from);
            extern.put("position" , String.valueOf(position));
            DataTrackerManager.getInstance().track(event, extern);
        }
    }

    /**
     * 首页banner点击上报，通过position上报
     *
     * @param position :0 ~ length-1 banner index
     * @param bannerBean ：bannerbean
     * */
    public static void reportHomeBannerClick(int position, BannerBean bannerBean) {
        // A null bean sends nothing. The position is zero-based here and sent as position+1,
        // unlike reportBannerClick's page.
        if(bannerBean == null) {
            return;
        }
        HashMap<String, String> bannerMap = new HashMap<String, String>();
        bannerMap.put("position", String.valueOf(position+1));//value从1到n
        bannerMap.put("bannername", bannerBean.getTitle());
        bannerMap.put("BannerID", String.valueOf(bannerBean.getId()));
        if (bannerBean.getType() == 1) {
            bannerMap.put("result", bannerBean.getAnchorId() + "");
        }
        LogUtil.debugWithTag("HomeFragment" , "HomeFragment : banner click new : " + (position+1));
        DataTrackerManager.getInstance().track("usr/click/home_banner", bannerMap);
    }


    /**
     * 首页banner up事件上报，通过position 上报
     *
     * @param position :0 ~ length-1 banner index
     * @param bannerList :banner list
     * */
    public static void reportHomeBannerUpShow(int position, List bannerList) {
        if(bannerList==null) {
            return;
        }
        // The lookup is wrapped so that a bad entry, such as one that is not a BaseBannerBean,
        // still sends a home_banner show event. In that case bannername and bannerid are both set
        // to "exception".
        try {
            BaseBannerBean bannerBean;
            if(position <0 || position >= bannerList.size()){
                return;
            }
            bannerBean = (BaseBannerBean) bannerList.get(position);
            HashMap<String, String> bannerMap = new HashMap<String, String>();
            // A null entry, an entry of neither bean type, or an AdBannerBean with no ad gives an
            // empty bannername. Each of these also gives a bannerid of "null".
            String bannerName = "";
            String bannerId = "";
            if (bannerBean instanceof BannerBean) {
                BannerBean realBeanBannerBean = (BannerBean) bannerBean;
                bannerName = realBeanBannerBean.getTitle();
                bannerId = String.valueOf(realBeanBannerBean.getId());
                if (realBeanBannerBean.getType() == 1) {
                    bannerMap.put("result", realBeanBannerBean.getAnchorId() + "");
                }
            } else if (bannerBean instanceof AdBannerBean) {
                AdBannerBean adBannerBean = (AdBannerBean) bannerBean;
                if (adBannerBean.getAd() != null) {
                    bannerId = adBannerBean.getAd().id;
                }
            }
            LogUtil.debugWithTag("HomeFragment" , "HomeFragment : banner up event new : " + (position+1));
            bannerMap.put("position", String.valueOf(position+1));//value从1到n
            bannerMap.put("bannername", bannerName);
            // An empty id is sent as the string "null", which also covers an ad whose id is empty.
            bannerMap.put("bannerid", TextUtils.isEmpty(bannerId) ? "null" : bannerId);
            DataTrackerManager.getInstance().track("sys/show/home_banner", bannerMap);
        }catch (Exception e){
            // The fallback event keeps the one-based position, so the record still shows which
            // slot failed.
            e.printStackTrace();
            HashMap<String, String> bannerMap = new HashMap<String, String>();
            bannerMap.put("position", String.valueOf(position+1));//value从1到n
            bannerMap.put("bannername", "exception");
            bannerMap.put("bannerid", "exception");
            DataTrackerManager.getInstance().track("sys/show/home_banner", bannerMap);
        }
    }


    /**
     * 首页banner维度上报，通过position上报
     *
     * @param position :0 ~ length-1 banner index
     * @param bannerList :banner list
     * */
    public static void reportNewHomeBannerShow(String from , int position, List bannerList) {
        // Delegates with an empty category id, so no category_id key is sent.
        reportNewHomeBannerShowWithCategory(from, "", position, bannerList);
    }

    /**
     * 首页banner维度上报，通过position上报
     *
     * @param position :0 ~ length-1 banner index
     * @param bannerList :banner list
     * */
    public static void reportNewHomeBannerShowWithCategory(String from, String categoryId, int position, List bannerList) {
        if(bannerList==null) {
            return;
        }
        try {
            // Unlike the home_banner events, the position is reported zero-based, exactly as
            // passed; out-of-range positions send nothing.
            if(position >=0 && position < bannerList.size()){
                BaseBannerBean bannerBean = (BaseBannerBean) bannerList.get(position);
                HashMap<String, String> bannerMap = new HashMap<String, String>();
                String bannerId = "";
                // Only the id is read here; the title is not sent for this event.
                if (bannerBean instanceof BannerBean) {
                    BannerBean realBeanBannerBean = (BannerBean) bannerBean;
                    bannerId = String.valueOf(realBeanBannerBean.getId());
                } else if (bannerBean instanceof AdBannerBean) {
                    AdBannerBean adBannerBean = (AdBannerBean) bannerBean;
                    if (adBannerBean.getAd() != null) {
                        bannerId = adBannerBean.getAd().id;
                    }
                }
                bannerMap.put("from", from);
                bannerMap.put("position", String.valueOf(position));
                bannerMap.put("bannerid", TextUtils.isEmpty(bannerId) ? "null" : bannerId);
                // category_id is added only when it is non-empty.
                if (!TextUtils.isEmpty(categoryId)) {
                    bannerMap.put("category_id", categoryId);
                }
                LogUtil.info("HomeDataReport", "HomeDataReport : reportNewHomeBannerShowEvent position: " + position);
                DataTrackerManager.getInstance().track("sys/pageshow/banner/view", bannerMap);
            }
        }catch (Exception e){
            // A failed cast or read still sends the view event, with bannerid "exception" and no
            // category_id even when one was given.
            e.printStackTrace();
            HashMap<String, String> bannerMap = new HashMap<String, String>();
            bannerMap.put("from", from);
            bannerMap.put("position", String.valueOf(position));
            bannerMap.put("bannerid", "exception");
            LogUtil.info("HomeDataReport", "HomeDataReport : reportNewHomeBannerShowEvent exception position: " + position);
            DataTrackerManager.getInstance().track("sys/pageshow/banner/view", bannerMap);
        }
    }

    /**
     * 热门主播区按钮点击
     * @param type 0：hotstreamer 其他：newstreamer
     */
    public static void reportPopularAreaButtonClick(int type) {
        Map<String, String> map = new HashMap<>();
        String result = "";
        // Any type other than 0, including negative values, is reported as newstreamer.
        if (type == 0) {
            result = "hotstreamer";
        } else {
            result = "newstreamer";
        }
        map.put("type", result);
        DataTrackerManager.getInstance().track("usr/click/populararea/button", map);
    }

    /**
     * 热门主播区按钮展示
     */
    public static void reportPopularAreaButtonShow() {
        // Sent with an empty map rather than null, as the fans renew popup events are.
        HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().track("sys/pageshow/populararea/button", map);
    }

    /**
     * 关注提醒气泡 曝光
     */
    public static void reportFollowToastShow(long uid) {
        // The uid is sent as its decimal string, matching the follow toast click event.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid + "");
        DataTrackerManager.getInstance().track("sys/show/follow_toast", map);
    }

}
