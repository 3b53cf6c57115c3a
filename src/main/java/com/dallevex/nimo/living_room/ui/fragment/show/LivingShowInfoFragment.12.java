package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.inspection.dialog.AnchorInspectionDialog;
import com.dallevex.nimo.living_room.ui.inspection.view.InspectionTouchView;
import com.dallevex.nimo.living_room.ui.livehouse.LiveHouseProgramInfoView;
import com.dallevex.nimo.living_room.ui.livehouse.fragment.LiveHouseCardDialog;
import com.dallevex.nimo.living_room.ui.livehouse.fragment.LiveHouseCardProgramDialog;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.ShowKissGiftDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.goods.YellowCartLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoMultiLinkInfoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModelKt;
import com.dallevex.nimo.livingroom.viewmodel.LiveSubtitleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.livingroom.widget.guard.GuardianReport;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.guardianbase.GuardianUserInfo;
import com.calnorel.wup.guardianservant.GetGuardianPosRsp;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;
import com.calnorel.wup.pkbase.PKUserBase;
import com.calnorel.wup.pkbase.TeamPKPosInfo;
import com.calnorel.wup.sendkiss.KissGiftInfo;
import com.calnorel.wup.sendkiss.SendKissNotice;
import com.calnorel.wup.yellowcartservant.ShelfGoods;
import huya.com.libcommon.utils.Constant;

import io.reactivex.functions.Consumer;

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    private boolean chatHidden = false;

    @BindView(R.id.chat_room_panel)
    FrameLayout chatRoomPanel;
    @BindView(R.id.clt_activity_container)
    ViewGroup clt_activity_container;


    FrameLayout fullWebContainer;
    NiMoAnimationView giftAnimationView;
    TextView kissGuideText;

    @BindView(R.id.top_view)
    NiMoShowTopView mTopView;

    @BindView(R.id.root_container)
    ConstraintLayout mInfoRootContainer;

    @BindView(R.id.view_stub_goods)
    ViewStub view_stub_goods;

    @BindView(R.id.view_stub_kiss_show_guide)
    ViewStub view_stub_kiss_show_guide;

    @BindView(R.id.view_stub_current_livehouse_anchor_info)
    ViewStub view_stub_current_livehouse_anchor_info;

    @BindView(R.id.view_stub_inspection_view)
    ViewStub view_stub_inspection_view;

    private ShowUserInfoViewModel showUserInfoViewModel;

    private RoomBean roomBean;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private LivingShowTopViewModel topViewModel;
    private LiveSubtitleViewModel liveSubtitleViewModel;
    private YellowCartViewModel yellowCartViewModel;
    private QuickChatAdapter quickChatAdapter;
    private BattleViewModel battleViewModel;
    private long roomId;
    private long anchorUid;
    private LivingShowPkProgressFragment pkProgressFragment;
    private LivingTreasureBean treasureBean;

    View contentView;
    NiMoMultiLinkInfoView multiLinkInfoView;

    NiMoShowPkFollowView pkFollowView;
    LiveHouseProgramInfoView liveHouseProgramInfoView;

    InspectionTouchView inspectionTouchView;
    YellowCartLayout goodsLayout;
    ImageView giftIconView;

    /**
     * True only when both teams are present and one of them has a member with this uid. If either
     * team map is null the result is false, even when the uid is in the other team.
     */
    private boolean containsUid(TeamPKPosInfo info, long uid) {
        if (info != null && info.fromTeam != null && info.toTeam != null) {
            for (PKUserBase u : info.fromTeam.values()) {
                if (u.lUid == uid) {
                    return true;
                }
            }

            for (PKUserBase u : info.toTeam.values()) {
                if (u.lUid == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    // Static accessors used by nested classes and other members of this fragment.
    static boolean isChatHidden(LivingShowInfoFragment fragment) {
        return fragment.chatHidden;
    }

    static void forwardNoTalkCompleted(LivingShowInfoFragment fragment, long uid) {
        fragment.trackNoTalkCompleted(uid);
    }

    static long getAnchorUid(LivingShowInfoFragment fragment) {
        return fragment.anchorUid;
    }

    static void forwardObserveFollowStatus(LivingShowInfoFragment fragment, long anchorUid) {
        fragment.observeFollowStatus(anchorUid);
    }

    static LiveSubtitleViewModel getLiveSubtitleViewModel(LivingShowInfoFragment fragment) {
        return fragment.liveSubtitleViewModel;
    }

    static void forwardUpdateUserFollow(LivingShowInfoFragment fragment, Long anchorId, boolean follow) {
        fragment.updateUserFollow(anchorId, follow);
    }

    static LivingShowPkProgressFragment getPkProgressFragment(LivingShowInfoFragment fragment) {
        return fragment.pkProgressFragment;
    }

    static void forwardNotifyActivity(LivingShowInfoFragment fragment) {
        fragment.notifyActivity();
    }

    static QuickChatAdapter getQuickChatAdapter(LivingShowInfoFragment fragment) {
        return fragment.quickChatAdapter;
    }

    static void forwardRefreshPanel(LivingShowInfoFragment fragment) {
        fragment.refreshPanel();
    }

    static BattleViewModel getBattleViewModel(LivingShowInfoFragment fragment) {
        return fragment.battleViewModel;
    }

    static void forwardRefreshQaPanel(LivingShowInfoFragment fragment) {
        fragment.refreshQaPanel();
    }

    private int getMultiLinkBottom() {
        return getVisibleBottom(multiLinkInfoView);
    }

    private int getTopContentBottom() {
        // Three values, each at least 0. If the multi-link view is hidden (0) and the sticker
        // offset is 120, the result is 120. If the view's bottom is 300, the result is 300.
        return Math.max(Math.max(0, getMultiLinkBottom()), computeStickerOffset());
    }

    /**
     * A view that is not visible counts as 0, so a hidden view never pushes content down.
     */
    private int getVisibleBottom(View view) {
        if (!isViewVisible(view)) {
            return 0;
        }
        return view.getBottom();
    }

    private void showFansDayIfNeeded(FansDayIntimateRsp rsp) {
        if (rsp == null) {
            return;
        }
        // A tip is shown only when isFansDay is exactly 1. A null response or any other value does
        // nothing.
        if (rsp.isFansDay == 1) {
            showFanDayTips(rsp);
        }
    }

    private void onTreasureChanged(LivingTreasureBean bean) {
        // The bean must be stored before the countdown is rescheduled, because the countdown works
        // from the new treasure.
        treasureBean = bean;
        scheduleCountdown();
    }

    private void refreshCartShelf() {
        if (yellowCartViewModel != null) {
            // This uses the anchor id from LivingRoomManager, not the anchorUid field.
            yellowCartViewModel.loadShelfGoods(LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    private void updateChatPanelHeight() {
        ViewGroup.LayoutParams layoutParams = chatRoomPanel.getLayoutParams();
        int height = LivingUtils.getChatPanelHeight();
        // The layout params are set only when the height changes, so repeated calls do not request
        // a new layout.
        if (layoutParams.height != height) {
            layoutParams.height = height;
            chatRoomPanel.setLayoutParams(layoutParams);
        }
    }

    private void initGoodsView() {
        // A ViewStub can be inflated only once. Setting the field to null afterwards marks the
        // goods view as inflated, and the listeners are attached only on that first pass.
        if (view_stub_goods != null) {
            contentView = view_stub_goods.inflate();
            goodsLayout = contentView.findViewById(R.id.view_goods_layout);
            giftIconView = contentView.findViewById(R.id.img_gifts);
            goodsLayout.setStarShow(true);
            goodsLayout.setClickListener(goods -> onGoodsClick(goods));
            giftIconView.setOnClickListener(view -> onYellowCartClosed(view));
            view_stub_goods = null;
        }
        // When the shelf list is null or empty, the goods view keeps its current visibility and
        // goods. yellowCartViewModel must already be set.
        if (yellowCartViewModel.getShelfGoodsList().getValue() == null
                || yellowCartViewModel.getShelfGoodsList().getValue().isEmpty()) {
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        goodsLayout.setGoodsList(yellowCartViewModel.getShelfGoodsList().getValue(), yellowCartViewModel.getShuffleInterval());
    }

    private void onGoodsClick(ShelfGoods goods) {
        if (goods == null) {
            return;
        }
        // Buying needs a logged-in user. Otherwise a login prompt opens with request code 4000 and
        // the goods page is not shown.
        if (UserMgr.getInstance().hasUserInfo()) {
            String url = UrlUtil.resolveUrl(Constant.YELLOW_CART_GOODS_BUY);
            LivingWebViewDialogManager.getInstance()
                    .showWebDialog(getActivity().getSupportFragmentManager(),
                    UrlUtil.addParam(url, "goodsId", String.valueOf(goods.goodsAttr.id)),
                    "yellow_cart_full_screen_web_view_fragment", true);
        } else {
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "other");
            bundle.putInt("templateType", 2);
            bundle.putInt("businessType", 2);
            LoginUtil.openLogin(getActivity(), 4000, bundle);
        }
    }

    private void notifyActivity() {
        // isAdded() is checked first because getActivity() can be null or stale once the fragment
        // is detached.
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).onInfoFragmentAction();
        }
    }


    private void observeFollowStatus(long anchorUid) {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each call
        // adds another observer.
        topViewModel.observeFollowStatus(anchorUid).observe(this, new Observer<FollowStatusAndCount>() {
            @Override
            public void onChanged(FollowStatusAndCount followStatusAndCount) {
                if (followStatusAndCount != null && pkFollowView != null) {
                    // The follow button is shown unless followed is exactly 1.
                    pkFollowView.setFolowVisible(followStatusAndCount.followed != 1);
                }
            }
        });
    }

    private void showGuardianInfo(GetGuardianPosRsp rsp) {
        if (mTopView == null) {
            return;
        }
        // With no response or no guardian position, the header is cleared to empty values and a
        // count of 0. The entrance report is sent only when guardian info is shown.
        if (rsp != null) {
            GuardianUserInfo guardianUserInfo = GuardianViewModelKt.getGuardianPosInfo(rsp);
            if (guardianUserInfo != null) {
                mTopView.setHeaderText(guardianUserInfo.sAvatarUrl, guardianUserInfo.sGuardianPosFrameUrl, rsp.iAllGuardianCount);
                //埋点
                GuardianReport.instance.reportGuardEntranceShow(LivingRoomManager.getInstance().getCurrentAnchorId(), "live");
                return;
            }
        }
        mTopView.setHeaderText(null, null, 0);
    }

    private void showInspectionView(boolean show) {
        // The inspection view is inflated on first use only. After that the stub field is null, so
        // later calls just toggle visibility on the view that already exists.
        if (view_stub_inspection_view != null) {
            inspectionTouchView = (InspectionTouchView) view_stub_inspection_view.inflate();
            view_stub_inspection_view = null;
            inspectionTouchView.setOnInspectionEntranceListener(new InspectionTouchView.OnInspectionEntranceListener() {
                @Override
                public void onClick() {
                    new AnchorInspectionDialog().show(getChildFragmentManager(), "AnchorInspectionDialog");
                }
            });
        }

        if (show) {
            inspectionTouchView.setVisibility(View.VISIBLE);
        } else {
            inspectionTouchView.setVisibility(View.GONE);
        }
    }

    private void updateUserFollow(Long anchorId, boolean follow) {
        if (roomBean == null) {
            return;
        }
        showUserInfoViewModel.queryUserInfoForce(anchorId, roomBean.getId(), follow);
    }

    private void showKissGuide(SendKissNotice sendKissNotice) {

        // The guide stub is inflated once. Its container, text and animation view are cached for
        // every later notice.
        if (view_stub_kiss_show_guide != null) {
            fullWebContainer = (FrameLayout) view_stub_kiss_show_guide.inflate();
            view_stub_kiss_show_guide = null;
            kissGuideText = fullWebContainer.findViewById(R.id.kiss_guide_text);
            giftAnimationView = fullWebContainer.findViewById(R.id.kiss_guide_lottie_view);
        }

        // A notice that arrives while the guide animation is still running is dropped. It is not
        // queued.
        if (giftAnimationView != null && giftAnimationView.isAnimating()) {
            return;
        }
        if (fullWebContainer == null || giftAnimationView == null || kissGuideText == null) {
            return;
        }
        fullWebContainer.setVisibility(View.VISIBLE);
        kissGuideText.setVisibility(View.VISIBLE);
        giftAnimationView.setVisibility(View.VISIBLE);
        // The room is recorded in roomIdSet when the guide starts, and again with roomBean's id
        // when the animation ends.
        if (roomInfoViewModel != null && roomInfoViewModel.roomIdSet != null) {
            roomInfoViewModel.roomIdSet.add(roomId);
        }


        final Context context = getContext();
        if (UserMgr.getInstance().getUserInfo() != null && context != null) {
            String userName = UserMgr.getInstance().getUserInfo().nickName;
            userName = userName == null ? "" : userName;

            try {
                // With no nickname the guide text is not set, so the text view keeps its layout
                // text or the text from the last notice.
                if (!userName.isEmpty()) {
                    String fullText = String.format(context.getResources().getString(com.dallevex.nimo.libpayment.R.string.send_kiss_respond), userName);

                    // The span covers the first place the nickname appears in the formatted text.
                    // Any exception from formatting or span ranges is caught and printed, and the
                    // text is left unchanged.
                    int start = fullText.indexOf(userName);
                    int end = start + userName.length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.color_FFE14D)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    kissGuideText.setText(ssb);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        giftAnimationView.setVisibility(View.VISIBLE);
        giftAnimationView.playAnimation();
        // Old listeners are removed before new ones are added. Without this, each notice would
        // stack another end listener and the dialog would open once per earlier notice.
        giftAnimationView.removeAllAnimatorListeners();
        giftAnimationView.removeAllUpdateListeners();
        giftAnimationView.addAnimatorUpdateListener(this::animateLotteryTipAlpha);
        giftAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, the guide hides, its listeners are dropped and the kiss
                // dialog opens. The dialog is built only while roomBean is set.
                if (null != fullWebContainer
                        && giftAnimationView != null
                        && kissGuideText != null) {
                    fullWebContainer.setVisibility(View.GONE);
                    kissGuideText.setVisibility(View.GONE);
                    giftAnimationView.setVisibility(View.GONE);
                    giftAnimationView.removeAllAnimatorListeners();
                    giftAnimationView.removeAllUpdateListeners();
                    if(getRoomBean(LivingShowInfoFragment.this) != null){
                        if(getNimoRoomInfoViewModel(LivingShowInfoFragment.this) != null && getNimoRoomInfoViewModel(LivingShowInfoFragment.this).roomIdSet != null) {
                            getNimoRoomInfoViewModel(LivingShowInfoFragment.this).roomIdSet.add(getRoomBean(LivingShowInfoFragment.this).id);
                        }
                        ShowKissGiftDialogFragment showKissGiftDialogFragment = ShowKissGiftDialogFragment.Companion.newInstance(UserMgr.getInstance().getUdbUserId(), getRoomBean(LivingShowInfoFragment.this).anchorId);
                        showKissGiftDialogFragment.setData(getRoomBean(LivingShowInfoFragment.this).isFollow(), sendKissNotice, new ShowKissGiftDialogFragment.IOnClickListener() {
                            @Override
                            public void onRespond(KissGiftInfo kissGiftInfo, boolean followed) {
                                // The anchor is followed only when the dialog reports followed as
                                // true. The follow result is not used.
                                if(followed && getRoomBean(LivingShowInfoFragment.this) != null) {
                                    LivingRoomUtil.followAnchor(getRoomBean(LivingShowInfoFragment.this).anchorId, getRoomBean(LivingShowInfoFragment.this).id, LivingRoomUtil.ContentType.OTHER, "gift kiss", new Consumer<FollowResult>() {
                                        @Override
                                        public void accept(FollowResult followResult) {

                                        }
                                    });
                                }
                                // A gift is sent only when the kiss gift id is found in the local
                                // gift list. An unknown id is logged and nothing is sent.
                                if(getRoomBean(LivingShowInfoFragment.this) != null && kissGiftInfo != null) {
                                    setKissGiftInfo(LivingShowInfoFragment.this, kissGiftInfo);
                                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(kissGiftInfo.iGiftID);
                                    if (giftItem == null) {
                                        LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : click gift is null: id: " + kissGiftInfo.iGiftID);
                                        return;
                                    }
                                    LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : click gift is id: " + kissGiftInfo.iGiftID);

                                    // The GiftViewModel is scoped to the activity, so it is the
                                    // same instance other fragments in this activity get.
                                    GiftViewModel giftViewModel = ViewModelProviders.of(requireActivity()).get(GiftViewModel.class);
                                    giftViewModel.sendGiftWithSource(getActivity(), getRoomBean(LivingShowInfoFragment.this), giftItem, "", 1, 8, false, null, null);
                                }
                            }

                            @Override
                            public void onClose(long id) {
                                if(getNimoRoomInfoViewModel(LivingShowInfoFragment.this) != null){
                                    getNimoRoomInfoViewModel(LivingShowInfoFragment.this).fetchCloseKiss(id);
                                }
                            }
                        });
                        // The dialog is not shown when the activity is invalid. In that case the
                        // guide is still hidden and the room id is still recorded.
                        if(!CommonViewUtil.isActivityInvalid(getActivity())) {
                            showKissGiftDialogFragment.show(getChildFragmentManager(), "ShowKissGiftDialogFragment");
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void showLiveHouseCard(){
        // Dialogs open only while the activity is valid, so a call that comes late after the
        // activity ends does nothing.
        if(!CommonViewUtil.isActivityInvalid(getActivity())) {
            new LiveHouseCardDialog().show(getChildFragmentManager(), "LiveHouseCardDialog");
        }
    }

    private void showLiveHouseProgramDialog(){
        if(!CommonViewUtil.isActivityInvalid(getActivity())) {
            new LiveHouseCardProgramDialog().show(getChildFragmentManager(), "LiveHouseCardProgramDialog");
        }
    }

    private void showLiveHouseInfo(LiveHouseShowItemInfo info){
        // The program info view is inflated, placed and given its callback only on the first call.
        // Later calls only rebind the anchor.
        if(view_stub_current_livehouse_anchor_info != null){
            liveHouseProgramInfoView = (LiveHouseProgramInfoView) view_stub_current_livehouse_anchor_info.inflate();
            // For RTL locales the view is pinned to the parent's end and placed below the top
            // view, using a ConstraintSet cloned from the root container.
            if (CommonUtil.isRtlLocale()) {
                CommonUtil.applyLayoutDirection(liveHouseProgramInfoView, true);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveHouseProgramInfoView.getLayoutParams();
                ConstraintSet constraintSet = new ConstraintSet();

                constraintSet.clone(mInfoRootContainer);

                int topViewId = 0;
                if (mTopView != null) {
                    topViewId = mTopView.getId();
                }

                constraintSet.connect(liveHouseProgramInfoView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(liveHouseProgramInfoView.getId(), ConstraintSet.TOP, topViewId, ConstraintSet.BOTTOM);

                constraintSet.applyTo(mInfoRootContainer);
            }
            liveHouseProgramInfoView.setCallback(new LiveHouseProgramInfoView.Callback() {
                @Override
                public void onItemClick(View view) {
                    forwardAnchorClick(LivingShowInfoFragment.this);
                }

                @Override
                public void onFollowClick(long anchordId, long roomId, View view) {
                    // Following needs a logged-in user. Otherwise a login prompt opens with
                    // request code 4029 and source "starshow".
                    if (UserMgr.getInstance().hasUserInfo()) {
                        forwardRelation(LivingShowInfoFragment.this, anchordId, roomId);
                    } else {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                        Bundle bundle = new Bundle();
                        bundle.putInt("templateType", 2);
                        bundle.putInt("businessType", 2);
                        bundle.putString("from", "starshow");
                        LoginUtil.openLogin(LivingShowInfoFragment.this.getActivity(), 4029, bundle);
                    }
                }
            });

            view_stub_current_livehouse_anchor_info = null;
        }
        liveHouseProgramInfoView.setVisibility(View.VISIBLE);
        liveHouseProgramInfoView.bindAnchor(info);
        // A layout listener is attached on every call, not only when the view is first inflated.
        attachLayoutListener(liveHouseProgramInfoView);

        // The activity container is hidden while the program info is shown.
        if(clt_activity_container != null){
            clt_activity_container.setVisibility(View.GONE);
        }

        adjustSwitchContainerTranslation("showLiveHouseProgramInfo");
    }
}
