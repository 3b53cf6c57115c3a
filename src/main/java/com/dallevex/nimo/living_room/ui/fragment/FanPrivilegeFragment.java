/*
 * Renders the fan-club page for one anchor inside a hosting dialog: the club summary, the viewer's
 * intimacy progress, join or upgrade actions, a discount countdown, a top-key ranking and a
 * first-charge incentive card. Callers pass in the room, badge data, gift id and mode flags
 * through setters before the views exist. initViews then wires click handlers, observes three
 * RechargeIncentiveViewModel streams and FansViewModel's key ranking, and calls refreshView.
 * refreshView picks the layout from joinStatus and fans out to the binders, updateDismissLayout
 * and trackPageShow. followBadgeInfo is shared mutable state that the discount countdown and
 * intimacy events rewrite before redrawing from it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupKeyRankRsp;
import com.dallevex.nimo.component.rank.repository.bean.KeyRankBean;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FanIntimacyInfoEvent;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.FanGroupLevelUpNoticeSwitchBean;
import com.dallevex.nimo.switch_config.bean.FansGiftSwitchBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.duowan.NimoBuss.FirstChargeActiveRsp;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.duowan.NimoBuss.GiftBagItem;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FanPrivilegeFragment extends BaseFragment {
    @BindView(R.id.iv_fans_detail)
    ImageView iv_fans_detail;
    @BindView(R.id.txt_join_fans)
    TextView txt_join_fans;
    @BindView(R.id.rl_join_fans)
    RelativeLayout rl_join_fans;
    @BindView(R.id.fl_join_fans)
    FrameLayout fl_join_fans;
    @BindView(R.id.txt_fans_detail)
    TextView txt_fans_detail;
    @BindView(R.id.txt_fans_description)
    TextView txt_fans_description;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_discount_time)
    TextView tv_discount_time;
    @BindView(R.id.llBenefits)
    LinearLayout llBenefits;
    @BindView(R.id.llBenefits2)
    LinearLayout llBenefits2;
    @BindView(R.id.llForDismiss)
    public LinearLayout llForDismiss;
    @BindView(R.id.tvBenefits)
    TextView tvBenefits;
    @BindView(R.id.vLine)
    View vLine;

    @BindView(R.id.flBenefitsGift)
    FrameLayout flBenefitsGift;
    @BindView(R.id.ivBenefitsGift)
    ImageView ivBenefitsGift;
    @BindView(R.id.tvBenefitsGift)
    TextView tvBenefitsGift;
    @BindView(R.id.tvBenefitsGiftTitle)
    TextView tvBenefitsGiftTitle;

    @BindView(R.id.iv_fans_group_hand)
    ImageView iv_fans_group_hand;

    @BindView(R.id.llt_fbv)
    FansBadgeView llt_fbv;

    @BindView(R.id.mContent)
    View mContent;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tv_fan_count)
    TextView tv_fan_count;
    @BindView(R.id.tv_fan_group_extra_tips)
    TextView tv_fan_group_extra_tips;
    @BindView(R.id.ll_discount_subscriptions)View groupBadge;
    @BindView(R.id.mAvatarView1)
    AvatarView mAvatarView1;
    @BindView(R.id.iv_avatar_1)
    ImageView iv_avatar_1;
    @BindView(R.id.mAvatarView2)
    AvatarView mAvatarView2;
    @BindView(R.id.iv_avatar_2)ImageView iv_avatar_2;
    @BindView(R.id.mAvatarView3)
    AvatarView mAvatarView3;
    @BindView(R.id.iv_avatar_3)
    ImageView iv_avatar_3;
    @BindView(R.id.tvIntimate)
    TextView tvIntimate;
    @BindView(R.id.tvIntimateTotal)
    TextView tvIntimateTotal;
    @BindView(R.id.progressBar)
    TextRoundCornerProgressBar progressBar;
    @BindView(R.id.tvIntimateInfo)
    TextView tvIntimateInfo;
    @BindView(R.id.btn_charge)
    TextView btnCharge;
    @BindView(R.id.tvCountdown)
    TextView tvCountdown;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.mTopLayout1)
    RelativeLayout mTopLayout1;
    @BindView(R.id.mTopLayout2)
    RelativeLayout mTopLayout2;
    @BindView(R.id.mTopLayout3)
    RelativeLayout mTopLayout3;
    @BindView(R.id.mNickName1)
    TextView mNickName1;
    @BindView(R.id.mFansBadgeView1)
    FansBadgeView mFansBadgeView1;
    @BindView(R.id.mNickName2)
    TextView mNickName2;
    @BindView(R.id.mFansBadgeView2)
    FansBadgeView mFansBadgeView2;
    @BindView(R.id.mNickName3)
    TextView mNickName3;
    @BindView(R.id.mFansBadgeView3)
    FansBadgeView mFansBadgeView3;
    @BindView(R.id.llBenefits3)
    View mNoContent;
    @BindView(R.id.mTopRankLayout)
    FrameLayout mTopRankLayout;
    @BindView(R.id.mKeysLayout)
    LinearLayout mKeysLayout;
    @BindView(R.id.ivKeysArrow)
    TextView ivKeysArrow;
    @BindView(R.id.ivKeysEmpty)
    TextView ivKeysEmpty;
    @BindView(R.id.tvOriginPrice)
    TextView tvOriginPrice;
    @BindView(R.id.tvFanCardCount)
    TextView tvFanCardCount;
    @BindView(R.id.tvDiamondCount)
    TextView tvDiamondCount;
    @BindView(R.id.tvRoyalCount)
    TextView tvRoyalCount;
    @BindView(R.id.tvCloverCount)
    TextView tvCloverCount;
    @BindView(R.id.vLineOfChargeIncentivePanel)
    View divChargeIncentive;
    @BindView(R.id.rlChargeIncentivePanel)
    RelativeLayout rlChargeIncentivePanel;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvNextLevel)
    TextView tvNextLevel;
    @BindView(R.id.iv_fans_group_bg)
    ImageView imgBg;
    @BindView(R.id.iv_fans_group_badge)
    ImageView ivBadgeIcon;
    @BindView(R.id.tv_fans_group_badge)
    TextView tvBadgeLevel;
    @BindView(R.id.iv_discount_subscription)
    ImageView imgDiscountSubs;



    /**
     * Page state that drives refreshView: -1 hides both content blocks and skips tracking, 0 shows
     * the llBenefits3 block, 1 binds the not-joined layout and 2 binds the joined layout.
     */
    private int joinStatus = -1;
    private RoomBean roomBean;
    private FollowBadgeView followBadgeInfo;
    private boolean isGameRoom;
    private RechargeIncentiveViewModel rechargeIncentiveViewModel;
    /**
     * Gift sent by the join button and shown as its icon; it stays 0 unless setGiftId is called,
     * and is looked up in GiftDataListManager each time it is needed.
     */
    private int giftId = 0;
    private FansViewModel fansViewModel;
    private int rankType = 0;
    private boolean isUserCardMode = false;
    private boolean isToRoom = false;
    /**
     * When true, bindBenefitsGift applies the highlighted gift styling and onResume pulses the
     * join button; onResume clears it after the first run.
     */
    private boolean animateJoin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fan_privilege;
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // setFlags replaces every existing paint flag, so anti-aliasing is passed again together
        // with the underline; the same pattern is used for the detail link below.
        txt_fans_description.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Opens the same description page as openFanDescription but logs the nofan click event, so
        // this link and the detail link are counted apart.
        txt_fans_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WebBrowserActivity.startWebBrowser(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getCurrentLanguage()+"/fan-description.html", "");
                HashMap<String,String> mapParams=new HashMap<>();
                mapParams.put("type", UserMgr.getInstance().getBadgeInfo().wear == 1 ? "1" : "2");
                mapParams.put("from", isGameRoom ? "game" : "show");
                mapParams.put("udbid",String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
                DataTrackerManager.getInstance().onEvent("usr/click/nofan_description", mapParams);
            }
        });
        txt_fans_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        txt_fans_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFanDescription();
            }
        });
        iv_fans_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFanDescription();
            }
        });
        // The join button takes one of two paths. When BlackCardManager reports no first charge
        // and the A/B feature is on, the parent dialog closes and a FansFirstChargeEvent is
        // posted. Otherwise one unit of the gift named by giftId is sent through the
        // activity-scoped GiftViewModel. In user-card mode with isToRoom, updateDismissLayout
        // later replaces this listener entirely.
        txt_join_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until setRoomBean has supplied a room, because both the send and
                // the event keys need its anchor id.
                if (roomBean == null) {
                    return;
                }

                if(!BlackCardManager.Companion.getInstance().isFirstCharge() && ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()) {
                    dismiss();
                    if(followBadgeInfo != null) {
                        HashMap<String,String> map = new HashMap<>();
                        map.put("upgrade_", String.valueOf(followBadgeInfo.level));
                        DataTrackerManager.getInstance().onEvent("usr/click/fancharge/fanclub/button", map);
                    }
                    EventBusManager.post(new FansFirstChargeEvent());
                } else {
                    // The success and failure event names are registered under this anchor id
                    // before the send starts, so they are already in place when the send result
                    // comes back.
                    LivingRoomManager.getInstance().getJoinSuccessEvents().put(roomBean.getAnchorId(), "sys/pageview/fan_success");
                    LivingRoomManager.getInstance().getJoinFailEvents().put(roomBean.getAnchorId(), "sys/receive/fan_fail");
                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(giftId);
                    // If no gift item exists for giftId, or the fragment is no longer attached to
                    // an activity, a network-error toast is shown instead of sending.
                    if (giftItem != null && getActivity() != null) {
                        ViewModelProviders.of(getActivity())
                                .get(GiftViewModel.class)
                                .sendGift(getActivity(), roomBean, giftItem, 1,
                                        false,
                                        null, null);
                    } else {
                        ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.network_error));
                    }

                    // With max == 1 the click counts as an upgrade, and only the upgrade tracker
                    // fires. Otherwise it counts as a join and is logged with the target level:
                    // level 3 is sent as upgrade "4". In user-card mode inside a parent, the
                    // dialog is then closed.
                    if (followBadgeInfo != null && followBadgeInfo.max == 1) {
                        LivingRoomDataTracker.trackFanUpgradeClick(followBadgeInfo.level);
                    } else {
                        HashMap<String, String> mapParams = new HashMap<>();
                        mapParams.put("type", UserMgr.getInstance().getBadgeInfo().wear == 1 ? "1" : "2");
                        mapParams.put("from", isGameRoom ? "game" : "show");
                        mapParams.put("udbid",String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
                        if(followBadgeInfo != null) {
                            mapParams.put("upgrade",String.valueOf(followBadgeInfo.level + 1));
                        }
                        DataTrackerManager.getInstance().onEvent("usr/click/fan_join", mapParams);

                        if (isUserCardMode && getParentFragment() != null) {
                            dismiss();
                            DataTrackerManager.getInstance().onEvent("usr/click/sendtointimacy/fan_usercard", null);
                        }
                    }
                }
            }
        });

        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
        // Obtained from the activity, so this fragment shares incentive state with any other
        // component of the same activity that asks for this view model.
        rechargeIncentiveViewModel = ViewModelProviders.of(requireActivity()).get(RechargeIncentiveViewModel.class);
        rechargeIncentiveViewModel.getChargedData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts, by hiding the panel; null or false leave it as it is.
                // The incentive observer can show the panel again later.
                if (aBoolean != null && aBoolean) {
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                }
            }
        });
        rechargeIncentiveViewModel.getIncentiveData().observe(this, new Observer<FirstChargeActiveRsp>() {
            @Override
            public void onChanged(FirstChargeActiveRsp info) {
                // Outside game rooms the incentive panel is always hidden, whatever the incentive
                // data says.
                if(!isGameRoom){
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                    return;
                }

                if(info == null){
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                }else{
                    // shouldShowGuide decides whether this response deserves the card at all; when
                    // it says no, the panel is hidden just as for a null response.
                    if (!rechargeIncentiveViewModel.getHelper().shouldShowGuide(info)) {
                        divChargeIncentive.setVisibility(View.GONE);
                        rlChargeIncentivePanel.setVisibility(View.GONE);
                    } else {
                        // An activateTime of 0 makes the page request the incentive for this
                        // anchor again, with the flag true, before the card is shown.
                        if (info.activateTime == 0 && roomBean != null) {
                            rechargeIncentiveViewModel.requestIncentive(roomBean.getAnchorId(), true);
                        }
                        DataTrackerManager.getInstance().onEvent("liveroom/fanpreviliage/rechargeincentive/card/show", null);
                        divChargeIncentive.setVisibility(View.VISIBLE);
                        rlChargeIncentivePanel.setVisibility(View.VISIBLE);
                        if (info.gifts != null) {
                            // Each reward type fills its own counter: type 1 the fan card, 2
                            // diamonds, 3 the royal entry (in days, with a suffix string) and 4
                            // clover. Unknown types are skipped, and counters whose type is
                            // missing keep their previous text. An amount of 3 shows as "x3".
                            for (GiftBagItem item : info.gifts) {
                                if (item.type == 1) {
                                    tvFanCardCount.setText(String.format(Locale.US, "x%1$d", item.amount));
                                } else if (item.type == 2) {
                                    tvDiamondCount.setText(String.format(Locale.US, "x%1$d", item.amount));
                                } else if (item.type == 3) {
                                    tvRoyalCount.setText(String.format(Locale.US, "x%1$d " + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.recharge_incentive_2490), item.days));
                                } else if (item.type == 4) {
                                    tvCloverCount.setText(String.format(Locale.US, "x%1$d", item.amount));
                                }
                            }
                        }

                        // Locale.US fixes the decimal point, so a worth of 4.5 always shows as
                        // "$4.50"; the struck-through paint set above marks it as the original
                        // price.
                        tvOriginPrice.setText(String.format(Locale.US, "$%.2f", info.worth));
                    }
                }
            }
        });

        rechargeIncentiveViewModel.getCountdownData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long countdown) {
                // A positive count of seconds shows the hh:mm:ss countdown. Exactly 0 hides the
                // countdown and the whole incentive panel, and negative values change nothing.
                if (countdown > 0) {
                    tvCountdown.setVisibility(View.VISIBLE);
                    tvCountdown.setText(TimeUtils.formatHoursMinutesSeconds(countdown));
                } else if (countdown == 0) {
                    tvCountdown.setVisibility(View.GONE);
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                }
            }
        });

        // Also activity-scoped, so the key ranking may already hold a value when this observer
        // attaches.
        fansViewModel = ViewModelProviders.of(requireActivity()).get(FansViewModel.class);
        fansViewModel.keyRankData.observe(this, new Observer<FanGroupKeyRankRsp>() {
            @Override
            public void onChanged(FanGroupKeyRankRsp rsp) {
                // A missing response or list leaves the ranking section untouched. An empty list
                // swaps the arrow and top-three row for the empty hint.
                if (rsp == null || rsp.data == null || rsp.data.ranks == null) {
                    return;
                }

                if (rsp.data.ranks.size() > 0) {
                    bindTopRanks(rsp.data.ranks);
                    ivKeysArrow.setVisibility(View.VISIBLE);
                    mTopRankLayout.setVisibility(View.VISIBLE);
                    ivKeysEmpty.setVisibility(View.GONE);
                } else {
                    ivKeysArrow.setVisibility(View.GONE);
                    mTopRankLayout.setVisibility(View.GONE);
                    ivKeysEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        // The ranking section is shown and requested only when the level-up notice switch is on
        // and a room is known. setRoomBean must therefore run before initViews, or the section
        // stays hidden. The count of 3 matches the three slots bindTopRanks fills.
        FanGroupLevelUpNoticeSwitchBean upNoticeSwitch = (FanGroupLevelUpNoticeSwitchBean) SwitchManager.getInstance().getConfig(FanGroupLevelUpNoticeSwitchBean.class);
        if (upNoticeSwitch != null && upNoticeSwitch.switchStatus == 1 && roomBean != null) {
            mKeysLayout.setVisibility(View.VISIBLE);
            fansViewModel.requestKeyRank(roomBean.anchorId, 3);
        } else {
            mKeysLayout.setVisibility(View.GONE);
        }

        ivKeysArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }

                // The full ranking dialog receives the same roomBean, which may be null if
                // setRoomBean was never called.
                FansKeysRankFragment fragment = new FansKeysRankFragment();
                fragment.setRoomBean(roomBean);
                fragment.show(getActivity().getSupportFragmentManager(), FansKeysRankFragment.class.getSimpleName());
            }
        });

        btnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFirstChargeWeb();
            }
        });
        rlChargeIncentivePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFirstChargeWeb();
            }
        });
        // Runs after every listener is attached, so updateDismissLayout can swap the join button's
        // listener installed above.
        refreshView();
    }

    /**
     * Fills the club header from followBadgeInfo: anchor avatar and nick, member count, up to
     * three fan avatars, and the rank or badge entry. It returns at once when no badge info was
     * set.
     */
    private void bindFansInfo() {
        if (followBadgeInfo == null) {
            return;
        }

        // Empty avatar URLs and nicknames leave those views unchanged, rather than loading an
        // empty URL or clearing the text.
        if (!CommonUtil.isEmpty(followBadgeInfo.avatarUrl)) {
            loadCircleAvatar(ivAvatar, followBadgeInfo.avatarUrl);
        }

        if (!CommonUtil.isEmpty(followBadgeInfo.nickName)) {
            tvNickName.setText(followBadgeInfo.nickName);
        }
        tv_fan_count.setText(String.valueOf(followBadgeInfo.memberCount));
        iv_avatar_1.setVisibility(View.GONE);
        iv_avatar_2.setVisibility(View.GONE);
        iv_avatar_3.setVisibility(View.GONE);
        // A club with zero members shows the extra tips line instead of avatars. With members but
        // an empty or null avatar list, the tips visibility is left as it was. Avatars are placed
        // in reverse list order: with three or more, slot 1 gets index 2, slot 2 gets index 1 and
        // slot 3 gets index 0; entries past the third are ignored.
        if(followBadgeInfo.memberCount == 0) {
            tv_fan_group_extra_tips.setVisibility(View.VISIBLE);
        } else if(followBadgeInfo.fanAvatar != null  && !followBadgeInfo.fanAvatar.isEmpty()) {
            tv_fan_group_extra_tips.setVisibility(View.GONE);
            if(followBadgeInfo.fanAvatar.size() == 1) {
                iv_avatar_1.setVisibility(View.VISIBLE);
                loadCircleAvatar(iv_avatar_1, followBadgeInfo.fanAvatar.get(0));
            }else if(followBadgeInfo.fanAvatar.size() == 2) {
                iv_avatar_1.setVisibility(View.VISIBLE);
                iv_avatar_2.setVisibility(View.VISIBLE);
                loadCircleAvatar(iv_avatar_1, followBadgeInfo.fanAvatar.get(1));
                loadCircleAvatar(iv_avatar_2, followBadgeInfo.fanAvatar.get(0));
            }else {//>=3
                iv_avatar_1.setVisibility(View.VISIBLE);
                iv_avatar_2.setVisibility(View.VISIBLE);
                iv_avatar_3.setVisibility(View.VISIBLE);
                loadCircleAvatar(iv_avatar_1, followBadgeInfo.fanAvatar.get(2));
                loadCircleAvatar(iv_avatar_2, followBadgeInfo.fanAvatar.get(1));
                loadCircleAvatar(iv_avatar_3, followBadgeInfo.fanAvatar.get(0));
            }
        }
        // showActivityTaskPage selects the entry: 0 hides both, 1 shows the rank text, and 2 shows
        // the tinted badge with its text and icon. Other values leave both views as they were.
        if(followBadgeInfo.fanClubLevelView != null){
            if (followBadgeInfo.showActivityTaskPage == 0) {
                tvRank.setVisibility(View.GONE);
                groupBadge.setVisibility(View.GONE);
            } else if (followBadgeInfo.showActivityTaskPage == 1) {
                tvRank.setVisibility(View.VISIBLE);
                groupBadge.setVisibility(View.GONE);
            } else if (followBadgeInfo.showActivityTaskPage == 2) {
                tvRank.setVisibility(View.GONE);
                groupBadge.setVisibility(View.VISIBLE);
                // The server color string tints the badge label's rounded background; see
                // applyBadgeColor for what happens with a malformed value.
                applyBadgeColor(tvBadgeLevel,followBadgeInfo.fanClubLevelView.backgroundColor);
                tvBadgeLevel.setText(followBadgeInfo.fanClubLevelView.text);
                tvBadgeLevel.setTextColor(ResourceUtils.getColor(R.color.common_text_color_white));
                ImageLoadManager.getInstance()
                        .with(getContext())
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(followBadgeInfo.fanClubLevelView.icon)
                        .into(ivBadgeIcon);
            }
        }
    }

    /**
     * Rebuilds the page for the current joinStatus. For status 1 and 2 it binds the shared header
     * and progress first, then the state-specific parts, then the incentive visibility and benefit
     * gift. updateDismissLayout and trackPageShow run last, because they override the join button
     * text and read the final state.
     */
    private void refreshView() {
        // An unknown status returns early, so neither the dismiss layout nor the page-show event
        // is handled until a real status arrives through setFansStatus.
        if(joinStatus == -1){
            mContent.setVisibility(View.GONE);
            mNoContent.setVisibility(View.GONE);
            return;
        }else if(joinStatus == 0){
            mContent.setVisibility(View.GONE);
            mNoContent.setVisibility(View.VISIBLE);
        }else{
            mContent.setVisibility(View.VISIBLE);
            mNoContent.setVisibility(View.GONE);

            bindFansInfo();
            if (followBadgeInfo != null) {
                // nextNeedIntimate is the level threshold used as the progress denominator, and
                // max switches the readout between numbers and "MAX".
                updateIntimacyProgress(followBadgeInfo.nowIntimate, followBadgeInfo.nextNeedIntimate, followBadgeInfo.max);
            }

            if(this.joinStatus == 1){
                bindNotJoinedState();
            }else if(this.joinStatus == 2){
                bindJoinedFansState();
            }
            // Any charge-incentive state other than 1 hides the panel on each refresh, even if an
            // incentive observer showed it earlier.
            if(LivingRoomManager.getInstance().getChargeIncentiveState() != 1) {
                divChargeIncentive.setVisibility(View.GONE);
                rlChargeIncentivePanel.setVisibility(View.GONE);
            }
            bindBenefitsGift();
        }

        updateDismissLayout();
        trackPageShow();
    }

    /**
     * Binds the member view: level labels, badge, and either the upgrade button with its reward
     * tip (max == 1) or the daily growth summary (any other max). It guards on joinStatus itself,
     * so calling it in another state does nothing.
     */
    private void bindJoinedFansState(){
        if(this.joinStatus != 2){
            return;
        }

        tvLevel.setVisibility(View.VISIBLE);
        tvNextLevel.setVisibility(View.VISIBLE);
        ll_discount.setVisibility(View.GONE);

        // The join row is hidden first; the max == 1 branch shows it again unless the level is
        // already the top one.
        rl_join_fans.setVisibility(View.GONE);
        iv_fans_detail.setVisibility(View.GONE);

        if (followBadgeInfo == null) {
            return;
        }
        if (!CommonUtil.isEmpty(followBadgeInfo.badgeName)) {
            llt_fbv.setLeftIcon(followBadgeInfo.leftBadgeIconV2);
            llt_fbv.setBadge(followBadgeInfo.level, followBadgeInfo.badgeName,
                    followBadgeInfo.badgeIcon, 1);
        }

        // Shows the current and next level as labels, for example "Lv.5" and "Lv.6".
        tvLevel.setText(String.format("Lv.%s",followBadgeInfo.level));
        tvNextLevel.setText(String.format("Lv.%s",followBadgeInfo.nextLevel));

        // Clears the 22dp side padding that bindNotJoinedState applies, because the same view is
        // reused when the status changes.
        tvIntimateInfo.setPadding(0, 0, 0, 0);

        if (followBadgeInfo.max == 1) {
            if(followBadgeInfo.levelIsMax == 1){
                rl_join_fans.setVisibility(View.GONE);
            }else{
                rl_join_fans.setVisibility(View.VISIBLE);
            }

            // When the top level is reached, only this text is set; the upgrade button and reward
            // tip stay as they were.
            tvIntimateInfo.setText(getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3020));
            if(followBadgeInfo.levelIsMax != 1){
                // 未满级&距离下一等级还需要XXX亲密度
                if(!isToRoom) {
                    // First-charge variant: the button text comes from a resource whose "%1$s"
                    // placeholder is covered by a 13dp first-charge icon, and the discount
                    // subscription icon is hidden.
                    if(!BlackCardManager.Companion.getInstance().isFirstCharge() && ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()) {
                        String rawtext = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fancharge_button_upgrade);
                        int index = rawtext.indexOf("%1$s");

                        SpannableStringBuilder spBuilder = new SpannableStringBuilder(rawtext);
                        // The four placeholder characters are replaced by the image span only when
                        // the placeholder appears after the first character; at index 0, or when
                        // it is absent, the raw text is shown unchanged.
                        if (index > 0) {
                            Drawable drawable = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.ic_fans_first_charge);
                            drawable.setBounds(0, 0, DensityUtil.dip2px(CommonApplication.getContext(), 13f),
                                    DensityUtil.dip2px(CommonApplication.getContext(), 13f));
                            Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                            spBuilder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true)
                                    , index, index + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        }
                        txt_join_fans.setText(spBuilder);
                        imgDiscountSubs.setVisibility(View.GONE);
                        if(followBadgeInfo != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("upgrade_", String.valueOf(followBadgeInfo.level));
                            DataTrackerManager.getInstance().onEvent("sys/pageshow/fancharge/fanclub/button", map);
                        }
                    } else {
                        // Gift variant: "%1$s" is filled with the next level now, and "%2$s" waits
                        // for the gift icon. Because the icon loads asynchronously, the button
                        // text is set only in the callback. If the icon fails, the gift name
                        // replaces the placeholder, or a generic upgrade string is used.
                        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(giftId);
                        if (giftItem != null) {
                            String name = getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3019).
                                    replace("%1$s", "Lv." + followBadgeInfo.nextLevel);
                            ImageLoadManager.getInstance().with(getContext())
                                    .url(giftItem.tGiftResource.sIcon)
                                    .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            SpannableStringBuilder spBuilder = new SpannableStringBuilder(name);
                                            // The gift icon is scaled to 28dp before it is
                                            // inserted as a vertically centred image span over the
                                            // four characters of "%2$s".
                                            Bitmap newBitmap = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(CommonApplication.getContext(), 28f));
                                            spBuilder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), newBitmap, true), name.indexOf("%2$s"), name.indexOf("%2$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            txt_join_fans.setText(spBuilder);
                                        }

                                        @Override
                                        public void onFail(String errMsg, Drawable drawable) {
                                            if(!CommonUtil.isEmpty(giftItem.sGiftName)) {
                                                String giftText = name.replace("%2$s", giftItem.sGiftName);
                                                txt_join_fans.setText(giftText);
                                            }else {
                                                txt_join_fans.setText(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3017);
                                            }
                                        }
                                    });
                        } else {
                            txt_join_fans.setText(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3017);
                        }
                        LivingRoomDataTracker.trackFanUpgradeShow(followBadgeInfo.level);
                    }
                    // The upgrade reward tip appears only when the badge carries an award gift
                    // with a non-zero id that GiftDataListManager knows. Otherwise the tips line
                    // is hidden.
                    if(followBadgeInfo.fansUpgradeAwardGift != null && followBadgeInfo.fansUpgradeAwardGift.giftId != 0) {
                        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(followBadgeInfo.fansUpgradeAwardGift.giftId);
                        if(giftItem != null) {
                            // Fills the next level into "%1$s" and the award intimacy into "%3$s",
                            // leaving "%2$s" for the 16dp award icon inserted when the image
                            // loads.
                            String name = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fanclub_reward_tips).
                                    replace("%1$s", "Lv." + followBadgeInfo.nextLevel);
                            name = name.replace("%3$s", ""+followBadgeInfo.fansUpgradeAwardGift.intimate);
                            // A final copy is needed because the anonymous listener below captures
                            // the text.
                            final String fname = name;
                            ImageLoadManager.getInstance().with(getContext()).url(followBadgeInfo.fansUpgradeAwardGift.icon)
                                    .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            SpannableStringBuilder spBuilder = new SpannableStringBuilder(fname);
                                            Bitmap newBitmap = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(CommonApplication.getContext(),16f));
                                            spBuilder.setSpan(new VerticalImageSpan(CommonApplication.getContext(),newBitmap,true),
                                                    fname.indexOf("%2$s"),fname.indexOf("%2$s")+4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tv_fan_group_extra_tips.setText(spBuilder);
                                            tv_fan_group_extra_tips.setVisibility(View.VISIBLE);
                                        }
                                        @Override
                                        public void onFail(String errMsg, Drawable errDrawable) {
                                            // Without a gift name the tip stays in whatever state
                                            // it had before this call.
                                            if(!CommonUtil.isEmpty(giftItem.sGiftName)) {
                                                String name = fname.replace("%2$s", giftItem.sGiftName);
                                                tv_fan_group_extra_tips.setText(name);
                                                tv_fan_group_extra_tips.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                            HashMap<String,String> map = new HashMap<>();
                            // -1 is logged as udbid when no room has been set.
                            map.put("udbid",String.valueOf(roomBean != null ? roomBean.anchorId : -1L));
                            map.put("upgrade",String.valueOf(followBadgeInfo.nextLevel));
                            DataTrackerManager.getInstance().onEvent("show/fans_upgrade_gift_tips", map);
                        }else {
                            tv_fan_group_extra_tips.setVisibility(View.GONE);
                        }
                    }else {
                        tv_fan_group_extra_tips.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            rl_join_fans.setVisibility(View.GONE);
            tv_fan_group_extra_tips.setVisibility(View.GONE);

            // Non-upgrade path: the text reports today's growth value against its daily limit.
            // Zero gives the flat text, a negative value is shown in the warning color, and a
            // value at or above limitGrowthValue is shown as "+N" in purple.
            long intimate = followBadgeInfo.growthValue;
            if (intimate == 0) {
                tvIntimateInfo.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fans_flat));
            } else if (intimate < 0){
                String intimacyValue = String.valueOf(intimate);
                String text = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fans_reduce), intimacyValue);
                SpannableStringBuilder spBuilder = new SpannableStringBuilder(text);
                spBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getContextColor(getContext(),R.color.common_text_warning)),
                        text.indexOf(intimacyValue), text.indexOf(intimacyValue) + intimacyValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvIntimateInfo.setText(spBuilder);
            } else if (intimate >= followBadgeInfo.limitGrowthValue) {
                // For example, a growth of 250 against a limit of 200 shows "+250" in purple
                // inside the limit text.
                String intimacyValue = String.format("+%s", intimate);
                String text = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fans_limit), intimacyValue);
                SpannableStringBuilder spBuilder = new SpannableStringBuilder(text);
                spBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getContextColor(getContext(),R.color.common_text_purple)),
                        text.indexOf(intimacyValue), text.indexOf(intimacyValue) + intimacyValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvIntimateInfo.setText(spBuilder);
            } else {
                // Below the limit both numbers are colored, for example "+30" and "100". Each span
                // starts at the first occurrence of its value in the formatted text.
                String intimacyValue = String.format("+%s", intimate);
                String intimacyValue2 = String.valueOf(followBadgeInfo.limitGrowthValue);
                String text = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fans_increase), intimacyValue, intimacyValue2);
                SpannableStringBuilder spBuilder = new SpannableStringBuilder(text);
                spBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getContextColor(getContext(),R.color.common_text_purple)),
                        text.indexOf(intimacyValue), text.indexOf(intimacyValue) + intimacyValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getContextColor(getContext(),R.color.common_text_purple)),
                        text.indexOf(intimacyValue2), text.indexOf(intimacyValue2) + intimacyValue2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The remark is formatted with "####" as its first argument and "free/limit" as
                // its second; a freeGrowthValue of 5 and a limit of 20 give "5/20". The "####" is
                // then covered by a 13dp double-gift icon.
                String intimacyRem = "  ("+ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fanclub_intimacy_limit)+")";
                String intimacyNow = "####";
                String intimacyAll = followBadgeInfo.freeGrowthValue + "/" +followBadgeInfo.freeGrowthValueLimit;
                intimacyRem = String.format(intimacyRem,intimacyNow,intimacyAll);

                SpannableStringBuilder spBuilderRem = new SpannableStringBuilder(intimacyRem);
                int index = intimacyRem.indexOf("####");
                // The leading two spaces and parenthesis put any "####" at index 3 or later, so
                // this check fails only when the formatted remark contains no "####".
                if (index > 0) {
                    Drawable drawable = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.reward_double_gift);
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                    bitmap =  BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(CommonApplication.getContext(),13f));
                    spBuilderRem.setSpan(new VerticalImageSpan(CommonApplication.getContext(),bitmap,true),
                            index,index+4,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                }
                // The remark is appended after the colored text, so both are shown in
                // tvIntimateInfo as one line.
                spBuilder.append(spBuilderRem);
                tvIntimateInfo.setText(spBuilder);
            }
        }

    }
    /**
     * Binds the non-member view: join row and detail icon shown, level labels hidden, the badge
     * shown at level 1 with flag 0, the discount banner, and the join button text. It guards on
     * joinStatus == 1.
     */
    private void bindNotJoinedState(){
        if(this.joinStatus != 1){
            return;
        }

        rl_join_fans.setVisibility(View.VISIBLE);
        iv_fans_detail.setVisibility(View.VISIBLE);
        tvLevel.setVisibility(View.GONE);
        tvNextLevel.setVisibility(View.GONE);
        if (followBadgeInfo != null) {
            if (!CommonUtil.isEmpty(followBadgeInfo.badgeName)) {
                llt_fbv.setLeftIcon(followBadgeInfo.leftBadgeIconV2);
                llt_fbv.setBadge(1, followBadgeInfo.badgeName,
                        followBadgeInfo.badgeIcon, 0);
            }

            // The discount banner needs a discount between 10 and 40 inclusive and time remaining.
            // A discount of 20 shows "-20" and starts the countdown; any other value hides the
            // banner.
            if (followBadgeInfo.discount >= 10
                    && followBadgeInfo.discount <= 40
                    && followBadgeInfo.remainTime > 0) {
                ll_discount.setVisibility(View.VISIBLE);

                // An auto-mirrored background flips for right-to-left layouts, so the banner's
                // shape follows the layout direction.
                ll_discount.getBackground().setAutoMirrored(true);
                tv_discount.setText(String.format("-%s", followBadgeInfo.discount));
                startDiscountCountdown(followBadgeInfo.remainTime);
            } else {
                ll_discount.setVisibility(View.GONE);
            }


            if(!followBadgeInfo.discountIcon.isEmpty()){
                imgDiscountSubs.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(requireContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(followBadgeInfo.discountIcon).into(imgDiscountSubs);
            }else{
                imgDiscountSubs.setVisibility(View.GONE);
            }
        } else {
            imgDiscountSubs.setVisibility(View.GONE);
        }

        // Adds 22dp on both sides for the join prompt; bindJoinedFansState resets this padding to
        // zero.
        tvIntimateInfo.setPadding((int) ResourceUtils.getDimension(CommonApplication.getContext(), R.dimen.dp22), 0, (int) ResourceUtils.getDimension(CommonApplication.getContext(), R.dimen.dp22), 0);
        tvIntimateInfo.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fanclub_join));

        // In to-room mode the join button text is left to updateDismissLayout, and no join-see
        // event is logged here.
        if(!isToRoom){
            if(!BlackCardManager.Companion.getInstance().isFirstCharge() && ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()) {
                String rawtext = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fancharge_button_join);
                int index = rawtext.indexOf("%1$s");
                SpannableStringBuilder spBuilder = new SpannableStringBuilder(rawtext);
                if (index > 0) {
                    Drawable drawable = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.ic_fans_first_charge);
                    drawable.setBounds(0, 0, DensityUtil.dip2px(CommonApplication.getContext(), 13f), DensityUtil.dip2px(CommonApplication.getContext(), 13f));
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                    spBuilder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true)
                            , index, index + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                txt_join_fans.setText(spBuilder);
                imgDiscountSubs.setVisibility(View.GONE);
                if(followBadgeInfo != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("upgrade_", "0");
                    DataTrackerManager.getInstance().onEvent("sys/pageshow/fancharge/fanclub/button", map);
                }
            } else {
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(giftId);
                if (giftItem != null) {
                    // Here "%1$s" is the icon slot. On failure, String.format puts the gift name
                    // into that same slot instead.
                    String name = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fans_light);
                    ImageLoadManager.getInstance().with(getContext())
                            .url(giftItem.tGiftResource.sIcon)
                            .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    Bitmap newBitmap = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(CommonApplication.getContext(), 28f));
                                    SpannableStringBuilder spBuilder = new SpannableStringBuilder(name);
                                    spBuilder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), newBitmap, true), name.indexOf("%1$s"), name.indexOf("%1$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    txt_join_fans.setText(spBuilder);
                                }

                                @Override
                                public void onFail(String errMsg, Drawable drawable) {
                                    if(!CommonUtil.isEmpty(giftItem.sGiftName)) {
                                        txt_join_fans.setText(String.format(name, giftItem.sGiftName));
                                    }else {
                                        txt_join_fans.setText(com.dallevex.nimo.libpayment.R.string.join_fan);
                                    }
                                }
                            });
                } else {
                    txt_join_fans.setText(com.dallevex.nimo.libpayment.R.string.join_fan);
                }
            }

            // Logged only outside to-room mode, once per bind of this state.
            LivingRoomDataTracker.trackFanJoinSee(0);
        }
    }

    /**
     * Shows the gift configured by the fans gift switch in the benefits area: its count goes into
     * "%1$s" and its icon into "%2$s". The header icon is replaced with the loaded bitmap. With no
     * switch config or no matching gift, the text is cleared.
     */
    private void bindBenefitsGift() {
        FansGiftSwitchBean fansGiftBean = (FansGiftSwitchBean) SwitchManager.getInstance().getConfig(FansGiftSwitchBean.class);
        GiftItem giftItem = null;
        if(fansGiftBean != null) giftItem = GiftDataListManager.getInstance().getGiftItem(fansGiftBean.getGiftid());
        if(giftItem != null) {
            String name = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fanclub_2933).
                    replace("%1$s", String.valueOf(fansGiftBean.getCount()));
            GiftItem finalGiftItem = giftItem;
            ImageLoadManager.getInstance().with(getContext())
                    .url(giftItem.tGiftResource.sIcon)
                    .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // A resource text without "%2$s" clears the line rather than showing
                            // it without the icon.
                            if(name.contains("%2$s")) {
                                Bitmap newBitmap = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(CommonApplication.getContext(), 14f));
                                SpannableStringBuilder spBuilder = new SpannableStringBuilder(name);
                                spBuilder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), newBitmap, true),
                                        name.indexOf("%2$s"), name.indexOf("%2$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvBenefitsGift.setText(spBuilder);
                            } else {
                                tvBenefitsGift.setText("");
                            }

                            // After detaching, getContext returns null, so the header icon is
                            // updated only while the fragment is still attached.
                            if(getContext() != null) {
                                BitmapDrawable newForeground = new BitmapDrawable(getContext().getResources(), bitmap);
                                ivBenefitsGift.setImageDrawable(newForeground);
                            }
                        }

                        @Override
                        public void onFail(String errMsg, Drawable drawable) {
                            if(name.contains("%2$s") && !CommonUtil.isEmpty(finalGiftItem.sGiftName)) {
                                tvBenefitsGift.setText(name.replace("%2$s", finalGiftItem.sGiftName));
                            } else {
                                tvBenefitsGift.setText("");
                            }
                        }
                    });
        } else {
            tvBenefitsGift.setText("");
        }

        // The highlight is applied only on refreshes that run before onResume clears animateJoin,
        // such as the one at the end of initViews. Later refreshes do not apply it again.
        if(animateJoin) {
            flBenefitsGift.setBackgroundResource(2131234905);
            tvBenefitsGiftTitle.setTextColor(ResourceUtils.getColor(R.color.color_1e1e1e));
            iv_fans_group_hand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tints a view whose background is a GradientDrawable; other backgrounds are left untouched. A
     * color string that Color.parseColor rejects is logged, and the background keeps its current
     * color.
     */
    private void applyBadgeColor(View view, String color) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof GradientDrawable) {
            try {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setColor(Color.parseColor(color));
            } catch (Exception e) {
                LogUtil.info("Drawable", "parseColor fail");
            }
        }
    }

    /**
     * Computes the fill ratio as nowIntimacy / levelIntimacy and shows either "now/total" or
     * "MAX". A levelIntimacy of 0 makes the float division give Infinity or NaN instead of
     * throwing, and that value goes straight to the progress bar.
     */
    private void updateIntimacyProgress(long nowIntimacy, long levelIntimacy, int isMax) {
        LogUtil.info("Xel.total", (levelIntimacy) + "");
        float progress = nowIntimacy / ((float) (levelIntimacy));
        // 进度不停在 50% 附近
        if (progress > 0.45f && progress < 0.5f) {
            progress = 0.45f;
        } else if (progress > 0.5f && progress < 0.55f) {
            progress = 0.55f;
        }

        if (isMax == 0) {
            tvIntimate.setText(String.valueOf(nowIntimacy));
            tvIntimateTotal.setText(String.format("/%s", (levelIntimacy)));
            tvIntimateTotal.setVisibility(View.VISIBLE);
            // Colors follow the fill: below half both numbers are grey, at or above half both are
            // white. At exactly 0.5 the current value is white and the total grey.
            if (progress == 0.5f) {
                tvIntimate.setTextColor(ResourceUtils.getContextColor(getContext(),R.color.white));
                tvIntimateTotal.setTextColor(ResourceUtils.getContextColor(getContext(),R.color.common_text_color_grey));
            } else if (progress < 0.5f) {
                tvIntimate.setTextColor(ResourceUtils.getContextColor(getContext(),R.color.common_text_color_grey));
                tvIntimateTotal.setTextColor(ResourceUtils.getContextColor(getContext(),R.color.common_text_color_grey));
            } else {
                tvIntimate.setTextColor(ResourceUtils.getContextColor(getContext(),R.color.white));
                tvIntimateTotal.setTextColor(ResourceUtils.getContextColor(getContext(),R.color.white));
            }


        } else {
            tvIntimate.setText("MAX");
            tvIntimateTotal.setVisibility(View.GONE);
            tvIntimate.setTextColor(ResourceUtils.getContextColor(getContext(),R.color.white));
        }

        progressBar.setProgress(progress);
    }

    /**
     * Fills up to three podium slots from the ranking list; all three are hidden first, so a
     * shorter list leaves the rest hidden. Entries past the third end the loop. An entry without a
     * fan card skips its badge, and that badge view keeps whatever it showed before.
     */
    private void bindTopRanks(List<KeyRankBean> top3Rank) {
        mTopLayout1.setVisibility(View.GONE);
        mTopLayout2.setVisibility(View.GONE);
        mTopLayout3.setVisibility(View.GONE);

        for (int i = 0; i < top3Rank.size(); i++) {
            if (i == 0) {
                mTopLayout1.setVisibility(View.VISIBLE);
                mAvatarView1.setAvatarAndCrown(top3Rank.get(0).avatarUrl, "");
                mNickName1.setText(top3Rank.get(0).nickName);
                if (top3Rank.get(0).fanCard == null) {
                    continue;
                } else {
                    mFansBadgeView1.setLeftIcon(top3Rank.get(0).fanCard.getLeftBadgeIconV2());
                    mFansBadgeView1.setBadge(top3Rank.get(0).fanCard.getLevel(),
                            top3Rank.get(0).fanCard.getBadgeName(), top3Rank.get(0).fanCard.
                                    getBadgeIcon(), 1);
                }
            } else if (i == 1) {
                mTopLayout2.setVisibility(View.VISIBLE);
                mAvatarView2.setAvatarAndCrown(top3Rank.get(1).avatarUrl, "");
                mNickName2.setText(top3Rank.get(1).nickName);
                if (top3Rank.get(1).fanCard == null) {
                    continue;
                } else {
                    mFansBadgeView2.setLeftIcon(top3Rank.get(1).fanCard.getLeftBadgeIconV2());
                    mFansBadgeView2.setBadge(top3Rank.get(1).fanCard.getLevel(),
                            top3Rank.get(1).fanCard.getBadgeName(), top3Rank.get(1).fanCard.
                                    getBadgeIcon(), 1);
                }
            } else if (i == 2) {
                mTopLayout3.setVisibility(View.VISIBLE);
                mAvatarView3.setAvatarAndCrown(top3Rank.get(2).avatarUrl, "");
                mNickName3.setText(top3Rank.get(2).nickName);
                if (top3Rank.get(2).fanCard == null) {
                    continue;
                } else {
                    mFansBadgeView3.setLeftIcon(top3Rank.get(2).fanCard.getLeftBadgeIconV2());
                    mFansBadgeView3.setBadge(top3Rank.get(2).fanCard.getLevel(),
                            top3Rank.get(2).fanCard.getBadgeName(), top3Rank.get(2).fanCard.
                                    getBadgeIcon(), 1);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Loads a URL as a circular image with the application context, using the circular avatar
     * placeholder both while loading and on error.
     */
    private void loadCircleAvatar(ImageView avatarView, String url) {
        ImageLoadManager.getInstance().with(CommonApplication.getContext())
                .url(url)
                .asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(avatarView);
    }

    /**
     * Ticker for the discount banner; it is disposed before each restart and when the fragment is
     * destroyed.
     */
    private Disposable countdownDisposable;

    /**
     * remainTime is in seconds. The banner shows the full time at once, then ticks every 10 s for
     * remainTime / 10 ticks. With remainTime 95 there are 9 ticks, showing 95, 85 … 15 from tick
     * values 0 to 8, and onComplete then clears the discount. A remainTime below 10 gives zero
     * ticks and completes at once.
     */
    private void startDiscountCountdown(long remainTime) {
        cancelCountdown();

        tv_discount_time.setText(TimeUtils.formatDaysHoursMinutes(remainTime));
        countdownDisposable = Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(remainTime / 10)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Math.max stops the subtraction from going below zero; a non-positive
                        // result clears the discount directly.
                        long newRemainTime = Math.max(remainTime - (aLong * 10), 0);
                        if (newRemainTime > 0) {
                            // While time remains, anything under a minute is shown as 60 seconds,
                            // so the days/hours/minutes text does not drop to zero before the
                            // discount ends.
                            long showTime = newRemainTime < 60 ? 60 : newRemainTime;
                            tv_discount_time.setText(TimeUtils.formatDaysHoursMinutes(showTime));
                        } else {
                            clearDiscount();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        clearDiscount();
                    }
                });
    }

    /**
     * Safe to call before any countdown exists or after one has ended, because both cases are
     * checked first.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Undoes the discount on the stored badge and redraws. The discounted requirement is scaled
     * back by 100 / (100 - discount): 800 at a 20% discount becomes 80000 / 80 = 1000.
     * followBadgeInfo must be non-null, and discount below 100; the banner check keeps it between
     * 10 and 40.
     */
    private void clearDiscount() {
        followBadgeInfo.nextNeedIntimate = (followBadgeInfo.nextNeedIntimate * 100) / (100 - followBadgeInfo.discount);
        followBadgeInfo.remainTime = 0;
        followBadgeInfo.discount = 0;
        refreshView();
    }

    /**
     * Launches the live room of roomBean with its ids, template, room type and loading picture,
     * marked as coming from the fan privilege page, then closes the parent dialog. roomBean must
     * be set.
     */
    private void openLivingRoom(View v) {
        Intent i = new Intent(getActivity(), LivingRoomActivity.class);
        Bundle b = new Bundle();
        b.putString("from", "fan_privilege");
        b.putLong("roomId", roomBean.id);
        b.putLong("anchorId", roomBean.anchorId);
        b.putInt("templateType", roomBean.templateType);
        b.putLong("room_type_list", roomBean.getRoomType());
        b.putString("loading_pic_url", LivingRoomUtil.getLoadingPicUrl(roomBean));
        i.putExtras(b);
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(requireActivity(), i, roomBean);
        dismiss();
    }

    /**
     * Adjusts the page for its host. Outside user-card mode it only shows the dismiss area. In
     * user-card mode, status 2 hides the benefit sections, and with isToRoom the join button
     * becomes a go-to-room action for statuses 1 and 2. The parent dialog is then told the status
     * so it can resize.
     */
    private void updateDismissLayout() {
        if (!isUserCardMode) {
            llForDismiss.setVisibility(View.VISIBLE);
            return;
        }

        llForDismiss.setVisibility(View.GONE);
        if (joinStatus == 2) {
            llBenefits.setVisibility(View.GONE);
            llBenefits2.setVisibility(View.GONE);
            tvBenefits.setVisibility(View.GONE);
            txt_fans_detail.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);

            if (isToRoom) {
                txt_join_fans.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.usercard_toroom));
                DataTrackerManager.getInstance().onEvent("sys/show/toroom/fan_usercard", null);
            }
        } else if (joinStatus == 1) {
            if (isToRoom) {
                txt_join_fans.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.usercard_toroomsend));
                DataTrackerManager.getInstance().onEvent("sys/show/toroomsend/fan_usercard", null);
            }
        }

        if (isToRoom) {
            rl_join_fans.setVisibility(View.VISIBLE);
            // This lambda replaces the send-gift listener set in initViews, so in to-room mode the
            // button only logs its click and opens the room.
            txt_join_fans.setOnClickListener(v -> {
                if (isUserCardMode && joinStatus == 2) {
                    DataTrackerManager.getInstance().onEvent("usr/click/toroom/fan_usercard", null);
                } else if (isUserCardMode && joinStatus == 1) {
                    DataTrackerManager.getInstance().onEvent("usr/click/toroomsend/fan_usercard", null);
                }
                openLivingRoom(v);
            });
        } else {
            DataTrackerManager.getInstance().onEvent("sys/show/sendtointimacy/fan_usercard", null);
        }

        // The parent, when present, must be a UserFansDialog; it receives the status to lay out
        // its window.
        if (getParentFragment() != null) {
            ((UserFansDialog) getParentFragment()).updateWindowLayout(joinStatus);
        }
    }

    /**
     * Logs the page-show event at most once per fragment instance, guarded by statusTracked.
     * Status 0 logs the nofan event. Status 1 or 2 logs the fan_join event with status "1" for
     * members (2) and "2" for non-members (1).
     */
    private void trackPageShow() {
        if (statusTracked) {
            return;
        }

        HashMap<String, String> mapParams = new HashMap<>();
        String eventCode = "sys/pageshow/nofan";
        if (joinStatus != 0) {
            eventCode = "sys/pageshow/fan_join";
        }

        mapParams.put("type", UserMgr.getInstance().getBadgeInfo().wear == 1 ? "1" : "2");
        mapParams.put("from", isGameRoom ? "game" : "show");
        mapParams.put("udbid",String.valueOf(LivingRoomManager.getInstance().getAnchorId()));

        if (joinStatus != 0) {
            mapParams.put("status", joinStatus == 2 ? "1" : "2");
        }

        DataTrackerManager.getInstance().onEvent(eventCode, mapParams);
        statusTracked = true;
    }

    /**
     * Closes the hosting dialog when there is one; the parent must be a DialogFragment. Allowing
     * state loss lets the call succeed even after the host has saved its state.
     */
    private void dismiss() {
        if (getParentFragment() != null) {
            DialogFragment fragment = (DialogFragment) getParentFragment();
            fragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Set by trackPageShow after its first event, so later refreshes do not log the page show
     * again.
     */
    private boolean statusTracked = false;

    /**
     * Stores the status and redraws at once only when asked to, when badge info exists and when
     * the views are bound (mContent non-null). Otherwise the new status is picked up by the next
     * refreshView, such as the one at the end of initViews.
     */
    public void setFansStatus(int status, boolean updateUI) {
        this.joinStatus = status;

        if (updateUI && followBadgeInfo != null && mContent != null) {
            refreshView();
        }
    }

    public void setRankType(int type) {
        rankType = type;
    }

    /**
     * Stored by reference: clearDiscount and intimacy events change this same object, so the
     * caller sees those changes too.
     */
    public void setFollowBadgeInfo(FollowBadgeView badgeView) {
        followBadgeInfo = badgeView;
    }

    /**
     * Must be set before the views are built to take effect, because bindBenefitsGift and the
     * first onResume read it.
     */
    public void setAnimateJoin(boolean animateJoin) {
        this.animateJoin = animateJoin;
    }

    /**
     * userCardMode selects the user-card layout in updateDismissLayout; toRoom turns the join
     * button into a go-to-room action and suppresses the join texts set by the binders.
     */
    public void setUserCardMode(boolean userCardMode, boolean toRoom) {
        isUserCardMode = userCardMode;
        isToRoom = toRoom;
    }

    /**
     * A business type of 1 marks a game room, which the incentive panel and tracking parameters
     * depend on. A null bean leaves isGameRoom unchanged.
     */
    public void setRoomBean(RoomBean bean) {
        this.roomBean = bean;
        if (roomBean != null) {
            isGameRoom = roomBean.getBusinessType() == 1;
        }
    }

    /** The fan gift of the badge the hosting dialog shows, handed in with the badge. */
    private int fanGift;
    /** Set by the hosting dialog when the fans data changed and the page must not reuse its old state. */
    private boolean forceRefresh;

    public void setFanGift(int fanGift) {
        this.fanGift = fanGift;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Should be called before the views are built, since the join button text and the send path
     * both look this id up.
     */
    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Pulses the join button once when animateJoin is set. The scale from 1.0 to 1.2 around its
     * centre plays 6 times (1 + 5 repeats) of 500 ms, 3 s in all, and the even number of reversed
     * runs ends at the original size. Clearing the flag first stops later resumes from replaying
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(animateJoin){
            animateJoin = false;
            Animation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatCount(5); // 动画重复次数
            animation.setRepeatMode(Animation.REVERSE);//走原路回来
            animation.setDuration(500);
            fl_join_fans.startAnimation(animation);
        }
    }

    @Override
    public void onDestroy() {
        // The discount ticker is disposed here; without this it could keep updating views after
        // the fragment is gone.
        super.onDestroy();
        cancelCountdown();
    }

    /**
     * Applies a live intimacy update only when it is for this room's anchor and the badge
     * currently has a discount. It updates nowIntimate and redraws the progress against the
     * discounted requirement. Other updates are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FanIntimacyInfoUpdate(FanIntimacyInfoEvent event){
        if(event.getIntimacyRsp() != null && roomBean != null && event.getIntimacyRsp().anchorId == roomBean.getAnchorId()) {
            if(followBadgeInfo != null && followBadgeInfo.discount > 0) {
                followBadgeInfo.nowIntimate = event.getIntimacyRsp().intimate;
                updateIntimacyProgress(followBadgeInfo.nowIntimate, followBadgeInfo.nextNeedIntimate, followBadgeInfo.max);
            }
        }
    }

    /**
     * Opens the anchor task ranking dialog on the activity's fragment manager, unless the activity
     * is already invalid.
     */
    private void showTaskRankDialog(){
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        FansGroupTaskAnchorRankFragment rankFragment = new FansGroupTaskAnchorRankFragment();
        rankFragment.show(
                getActivity().getSupportFragmentManager(),
                FansGroupTaskAnchorRankFragment.class.getSimpleName());
    }
    /**
     * Opens the localized fan description page, whose path uses the current language code, and
     * logs the click with badge-wear, room-type and anchor parameters.
     */
    private void openFanDescription(){
        WebBrowserActivity.startWebBrowser(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getCurrentLanguage()+"/fan-description.html", "");
        HashMap<String,String> mapParams=new HashMap<>();
        mapParams.put("type", UserMgr.getInstance().getBadgeInfo().wear == 1 ? "1" : "2");
        mapParams.put("from", isGameRoom ? "game" : "show");
        mapParams.put("udbid",String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
        DataTrackerManager.getInstance().onEvent("usr/click/fan_description", mapParams);
    }

    /**
     * The click is logged even when no room or view model is available. The URL carries the anchor
     * id, the UTF-8 URL-encoded anchor name, the recharge package, the language and a theme flag.
     * Any exception while building or showing the page is printed and dropped.
     */
    private void openFirstChargeWeb() {
        DataTrackerManager.getInstance().onEvent("liveroom/fanpreviliage/rechargeincentive/card/click", null);
        if (roomBean != null && rechargeIncentiveViewModel != null) {
            try {
                String url = Constant.WEB_FIRST_CHARGE + "?anchorId=" + roomBean.getAnchorId() + "&anchorNick="
                        + URLEncoder.encode(roomBean.getAnchorName(), "UTF-8") + "&chargeGroup="
                        + rechargeIncentiveViewModel.getRechargePackage() + "&_lang=" + LanguageUtil.getCurrentLanguage() + "&_theme=1";
                LivingWebViewDialogManager.getInstance().showBottomWebViewFromJs(getFragmentManager(), url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tapping any fan avatar, the header or the member count opens the full fan ranking for this
     * room; the to-room flag is passed along.
     */
    @OnClick({
            R.id.iv_avatar_1, R.id.iv_avatar_2, R.id.iv_avatar_3, R.id.llTop, R.id.tv_fan_count
    })
    public void onViewClick() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        FansGroupRankFragment fragment = FansGroupRankFragment.newInstance(roomBean, isToRoom);
        fragment.show(getActivity().getSupportFragmentManager(), FansGroupRankFragment.class.getSimpleName());

        DataTrackerManager.getInstance().onEvent("liveroom/fanpreviliage/fanlist/click", null);
    }

    /**
     * The rank text and the badge below open the same task ranking dialog and differ only in the
     * logged list value: "0" for the rank text and "1" for the badge.
     */
    @OnClick({R.id.tvRank})
    public void onRankViewClick(){
        HashMap<String,String> map = new HashMap<>();
        map.put("list","0");
        DataTrackerManager.getInstance().onEvent("liveroom/fanpreviliage/level/click", map);
        showTaskRankDialog();
    }

    @OnClick({R.id.tv_fans_group_badge})
    public void onBadgeViewClick(){
        HashMap<String,String> map = new HashMap<>();
        map.put("list","1");
        DataTrackerManager.getInstance().onEvent("liveroom/fanpreviliage/level/click", map);
        showTaskRankDialog();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events are handled only while the fragment is added. Code 5007 closes the hosting
        // dialog, and all other codes are ignored.
        if (eventCenter != null && isAdded()) {
            switch (eventCenter.getEventCode()) {
                case 5007:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the same object passed to setFollowBadgeInfo, including any changes made by the
     * discount countdown or intimacy events.
     */
    public FollowBadgeView getFollowBadgeInfo() {
        return followBadgeInfo;
    }
}
