/*
 * Connects the gift SDK to the app: once init hands this object to GiftSdk, the SDK calls back
 * through the IGiftEvent methods here. Read requests are answered from app-wide singletons such as
 * LivingRoomManager, BalanceManager, GiftDataListManager and the link and audio managers. Room
 * details come from the host room property, while room and anchor ids come from the current-room
 * getters. Navigation requests become page launches by class-name string, login calls or event-bus
 * posts. Web-page requests are routed to a browser activity or to one of three in-room web view
 * dialogs. The class has no fields, so nothing is kept between calls.
 */
package com.dallevex.nimo.featureapi.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.baseapi.api.BaseFeatureApi;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.GiftPanelTopEvent;
import com.dallevex.nimo.event.LivingRoomRechargeEvent;
import com.dallevex.nimo.gift.api.GiftSdk;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.gift.api.info.BalanceType;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.gift.api.info.GiftUserCardInfo;
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo;
import com.dallevex.nimo.gift.api.info.RoomInfo;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.GiftFeatureImpl;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.ThreadUtils;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

import java.util.LinkedHashMap;
import java.util.List;

public class GiftPanelImpl extends BaseFeatureApi implements IGiftEvent {

    @Override
    public long gameId() {
        // The room type serves as the game id; with no host room loaded the result is 0.
        RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        return null != roomBean ? roomBean.getRoomType() : 0;
    }

    @Override
    public long getAnchorId() {
        return LivingRoomManager.getInstance().getCurrentAnchorId();
    }

    @Override
    public int getAnchorLinkStatus() {
        return AnchorLinkManager.getInstance().getRoomStatus();
    }

    @Override
    public List<MeetingSeat> getAudioSeatList() {
        return LivingAudioManager.getInstance().getSeats();
    }

    @Override
    public long getBalance(BalanceType type) {
        // Types are matched in order against four cases, and any other value, including null,
        // falls through to the diamond balance; for example BalanceType.Coin returns getCoin(),
        // while an unlisted type returns getDiamond().
        if (type == BalanceType.RDiamond) {
            return BalanceManager.getInstance().getRDiamond();
        }

        if (type == BalanceType.Coin) {
            return BalanceManager.getInstance().getCoin();
        }

        if (type == BalanceType.Chips) {
            return BalanceManager.getInstance().getChips();
        }

        if (type == BalanceType.FCoin) {
            return BalanceManager.getInstance().getFCoin();
        }

        return BalanceManager.getInstance().getDiamond();
    }

    @Override
    public GiftAnimationEffectPath getGiftAnimationEffectPath(String effectName) {
        GiftAnimationEffectPath effectPath = GiftEffectResourceMgr.getInstance().getAnimationEffectPath(effectName);
        // A new object receives the json and imagesFolder values, so callers that change the
        // result leave the resource manager's instance untouched.
        GiftAnimationEffectPath copy = new GiftAnimationEffectPath();
        copy.json = effectPath.json;
        copy.imagesFolder = effectPath.imagesFolder;
        return copy;
    }

    @Override
    public Object getGiftById(int giftId) {
        return GiftDataListManager.getInstance().getGiftItem(giftId);
    }

    @Override
    public Object getGiftCategory(long lastMessageId) {
        return GiftDataListManager.getInstance().getGiftCategory(lastMessageId);
    }

    @Override
    public Object getGiftContributeUserInfo(int giftId) {
        return GiftDataListManager.getInstance().getContributeUserInfo(giftId);
    }

    @Override
    public int getHeartGiftId() {
        return GiftDataListManager.getInstance().getHeartGiftCount();
    }

    @Override
    public LinkedHashMap<Integer, LinkMicUserInfo> getLinkingUserInfoMap() {
        return AudienceLinkManager.Companion.getInstance().getPosMap();
    }

    @Override
    public long getRoomId() {
        return LivingRoomManager.getInstance().getCurrentRoomId();
    }

    @Override
    public RoomInfo getRoomInfo() {
        // Copies nine fields from the host room bean into a new RoomInfo; when no host room is set
        // the method returns null, so callers must check for it.
        RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (null != roomBean) {
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.id = roomBean.getId();
            roomInfo.anchorId = roomBean.getAnchorId();
            roomInfo.anchorName = roomBean.getAnchorName();
            roomInfo.anchorAvatarUrl = roomBean.getAnchorAvatarUrl();
            roomInfo.anchorCountryCode = roomBean.getAnchorCountryCode();
            roomInfo.businessType = roomBean.getBusinessType();
            roomInfo.templateType = roomBean.getTemplateType();
            roomInfo.roomType = roomBean.getRoomType();
            roomInfo.lcid = roomBean.getLcid();
            return roomInfo;
        }

        return null;
    }

    @Override
    public void gotoLivingRoom(Context context, long roomId, long anchorId, String fromTag) {
        // Opens the room by id and anchor, with the caller's tag as the source, through
        // LivingRoomJumper.jumpWithoutStream.
        new LivingRoomJumper(context, roomId, anchorId)
                .setFrom(fromTag).jumpWithoutStream();
    }

    @Override
    public void gotoOperativeAccount(Context context) {
        // The target activity is named by a string, so renaming or moving that class breaks this
        // launch without any compile error.
        PageFly.startPage(context, "com.dallevex.nimo.payments.ui.OperativeAccountActivity");
    }

    @Override
    public void gotoPageDispatcher(Context context, Uri uri) {
        // A PageDispatcher bound to the given context resolves and launches the URI.
        new PageDispatcher.Builder()
                .setContext(context)
                .build()
                .launchUri(uri);
    }

    @Override
    public void gotoUserAccount(Context context, Bundle bundle) {
        // Opens the same string-named account page that jumpToRecharge uses, but passes the
        // caller's bundle along as given.
        PageFly.startPageWithExtras(context, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
    }

    @Override
    public void init() {
        // Registers GiftFeatureImpl with FeatureManager, then gives this object to GiftSdk as its
        // IGiftEvent; SDK callbacks into this class depend on init having run first.
        FeatureManager.addFeatureImplClass(GiftFeatureImpl.class);
        GiftSdk.init(GiftSdk.Builder.from().setGiftEvent(this));
    }

    @Override
    public boolean isAudioHostSeat(long anchorId) {
        return LivingAudioManager.getInstance().isCurrentSeatUid(anchorId);
    }

    @Override
    public boolean isGoldBeanGameEnable() {
        // The gold-bean game flag is read straight from the gaming switch manager.
        return GamingSwitchManager.getInstance().isGamingEnabled();
    }

    @Override
    public void jumpToRecharge(Activity activity, int accountType) {
        // Builds the extras for the account page: accountType from the caller, a fixed from tag
        // for the gift low-balance case, businessFrom from the host room, and resource set to
        // charge.
        Bundle bundle = new Bundle();
        bundle.putInt("accountType", accountType);
        bundle.putString("from", "give_gift_lack_of_money_charge");
        RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getValue();
        // With no host room, the businessFrom key is simply absent from the bundle.
        if (null != roomBean) {
            bundle.putInt("businessFrom", roomBean.getBusinessType());
        }
        bundle.putString("resource", "charge");
        PageFly.startPageWithExtras(activity, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
    }

    @Override
    public void launchLogin(Activity activity, int requestCode, Bundle bundle) {
        // The two launchLogin overloads differ only in whether an Activity or a Fragment starts
        // login through LoginUtil, each passing requestCode and bundle along.
        LoginUtil.openLogin(activity, requestCode, bundle);
    }

    @Override
    public void launchLogin(Fragment fragment, int requestCode, Bundle bundle) {
        LoginUtil.openLoginFromFragment(fragment, requestCode, bundle);
    }

    @Override
    public void logout() {
        AccountMgr.getInstance().logout();
    }

    @Override
    public void requestGiftData() {
        // Loads the gift list for the current host room bean, which may be null when no room is
        // set.
        GiftDataListManager.getInstance().loadGiftList(
                LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue());
    }

    @Override
    public void setGiftPanelTop(int top) {
        // The panel top offset is sent as a GiftPanelTopEvent through postIfHasSubscriber, not by
        // a direct call to any view.
        EventBusManager.postIfHasSubscriber(new GiftPanelTopEvent(top));
    }

    @Override
    public void showRechargePanel() {
        // The recharge panel is requested by event, with both LivingRoomRechargeEvent arguments
        // left null.
        EventBusManager.postIfHasSubscriber(new LivingRoomRechargeEvent(null, null));
    }

    @Override
    public void showUserCardDialog(GiftUserCardInfo info) {
        // Only a FragmentActivity context can host the dialog; any other context makes this call
        // do nothing.
        if (info.context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) info.context;
            // Builds an audience user card for the given user id, tagged with the request's
            // source.
            UserCardDialog dialog = new UserCardDialog.AudienceUserCardBuilder(info.udbUserId)
                    .setFrom(info.from).build();

            // The dialog is shown only if canShowDialog allows it for this activity, and the
            // UserCardDialog class name is used as the fragment tag.
            if (dialog.canShowDialog(activity)) {
                dialog.show(activity.getSupportFragmentManager(), UserCardDialog.class.getName());
            }
        }
    }

    @Override
    public void showWebPage(GiftWebPageInfo webPageInfo) {
        // A null request is ignored.
        if (null == webPageInfo) {
            return;
        }

        // Full-screen pages go to WebBrowserActivity when a context is supplied, and only url and
        // title are used; fragmentManager, transactionTag and transparent are not read on that
        // path.
        if (webPageInfo.fullScreen) {
            if (null != webPageInfo.context) {
                WebBrowserActivity.start(webPageInfo.context,
                        webPageInfo.url, webPageInfo.title);
                return;
            }

            // Without a context, a FullScreenEvent with code 1001 and FullScreenBean(false, true,
            // false) is posted first. The full-screen web view then opens after 1000 ms, using the
            // fragment manager, tag and transparency taken from the request.
            FullScreenBean bean = new FullScreenBean(false, true, false);
            EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, bean));

            // wait for the full-screen switch before opening the web view
            ThreadUtils.postDelayed(() -> {
                LivingWebViewDialogManager.getInstance().showFullScreenWebView(webPageInfo.fragmentManager,
                        webPageInfo.url, webPageInfo.transactionTag, webPageInfo.transparent);
            }, 1000L);
            return;
        }

        // Non-full-screen pages open either as a transparent web view, whose last flag is fixed to
        // true, or as a bottom web view that takes no transparency flag.
        if (webPageInfo.transparent) {
            LivingWebViewDialogManager.getInstance().showTransparentWebView(webPageInfo.fragmentManager, webPageInfo.url,
                    webPageInfo.transactionTag, true);
        } else {
            LivingWebViewDialogManager.getInstance().showBottomWebView(webPageInfo.fragmentManager, webPageInfo.url,
                    webPageInfo.transactionTag);
        }
    }
}
