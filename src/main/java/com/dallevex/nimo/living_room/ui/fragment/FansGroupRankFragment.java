/*
 * Shows a full-screen dialog that ranks an anchor's fan group, pages through it 20 entries at a
 * time via FansViewModel, pins the current user's own row, and offers a join button. initView
 * settles which room is shown and picks the ViewModel scope. It then observes fanRankData, which
 * fills the adapter and the user row, and followBadgeData, which drives the notice and the join
 * button. Finally it marks the list as refreshing. onRefresh and onLoadMore set pageIndex and call
 * loadRankData. Load-more stays off until each response turns it back on.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.FontCache;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.FanGroupRankAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.FanGroupRankInfo;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.GetFanRankListRsp;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.Locale;

public class FansGroupRankFragment extends BaseDialogFragment implements OnRefreshListener, OnLoadMoreListener {

    private View headerView;
    private TextView nameText;
    private SnapPlayRecyclerView rankList;
    private FrameLayout emptyView;
    private ImageView closeButton;
    private View joinContainer;
    private TextView joinButton;
    private ImageView discountIconView;
    private View noticeView;
    private AvatarView avatarView;
    private ImageView nobleIconView;
    private TextView nicknameView;
    private FansBadgeView badgeView;
    private TextView rankNumberView;

    private FansViewModel viewModel;
    private RoomBean roomBean;
    /**
     * True when the shown anchor is not the host room's anchor. initView can also set it when the
     * caller passed false but the anchor ids differ.
     */
    private boolean isDifRoom = false;
    private FanGroupRankAdapter rankAdapter;
    /**
     * One-based page number sent with the next request. It stays 0 until the first onRefresh sets
     * it to 1, and onLoadMore then advances it one page at a time.
     */
    private int pageIndex = 0;

    /**
     * The bundle keys used here must match the ones onCreate reads back.
     */
    public static FansGroupRankFragment newInstance(RoomBean roomBean, boolean isDifRoom) {
        FansGroupRankFragment fragment = new FansGroupRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomBean", roomBean);
        bundle.putBoolean("isDifRoom", isDifRoom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog is closed instead of being laid out again for the new configuration, but only
        // when canShowDialog accepts the host activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        // This empty default only applies when there are no arguments. With arguments, a missing
        // "roomBean" entry yields null, and initView replaces that null with the host room's bean.
        roomBean = new RoomBean();
        if (getArguments() != null) {
            Bundle args = getArguments();
            roomBean = (RoomBean) args.get("roomBean");
            isDifRoom = args.getBoolean("isDifRoom", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so the root's layout params are not applied.
        // onStart sizes the dialog window to MATCH_PARENT instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_fans_privilege_rank, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // This is the room currently loaded in the living room screen. It is the fallback for a
        // null roomBean and the reference for the anchor comparison below.
        RoomBean roomBeanCur = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (roomBean == null) {
            roomBean = roomBeanCur;
        }

        // The ViewModel scope depends on the room. For example, if the host anchorId is 100 and
        // the passed bean has 200, the ViewModel is scoped to this fragment, skipRoomCheck is true
        // and isDifRoom becomes true. If both are 100, roomBean is swapped for the host bean and
        // the activity-scoped FansViewModel is shared with the rest of the activity, along with
        // any data it already holds.
        if (isDifRoom) {
            viewModel = ViewModelProviders.of(this).get(FansViewModel.class);
            viewModel.skipRoomCheck = true;
        } else {
            if (roomBean.anchorId != roomBeanCur.anchorId) {
                viewModel = ViewModelProviders.of(this).get(FansViewModel.class);
                viewModel.skipRoomCheck = true;
                isDifRoom = true;
            } else {
                roomBean = roomBeanCur;
                viewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
                viewModel.skipRoomCheck = false;
            }
        }
        rankAdapter = new FanGroupRankAdapter(getActivity());


        headerView = view.findViewById(R.id.view_header);
        nameText = view.findViewById(R.id.text_name);
        rankList = view.findViewById(R.id.rv_list);
        emptyView = view.findViewById(R.id.layout_empty);
        closeButton = view.findViewById(R.id.iv_close);
        joinContainer = view.findViewById(R.id.layout_join_container);
        joinButton = view.findViewById(R.id.btn_join);
        discountIconView = view.findViewById(R.id.iv_discount);
        noticeView = view.findViewById(R.id.fl_notice);
        avatarView = view.findViewById(R.id.avatar_view);
        nobleIconView = view.findViewById(R.id.iv_noble_icon);
        nicknameView = view.findViewById(R.id.tv_nickname);
        badgeView = view.findViewById(R.id.badge_view);
        rankNumberView = view.findViewById(R.id.tv_rank_number);

        nameText.setText(roomBean.getAnchorName());
        rankList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rankList.setRecycleViewAdapter(rankAdapter);
        rankList.setOnRefreshListener(this);
        rankList.setOnLoadMoreListener(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // The header fills the top part of the screen, and tapping it closes the dialog. Its
        // height is the screen height divided by 1.8 and truncated; a 1920 px screen gives 1066
        // px.
        int headerHeight = (int) (DensityUtil.getScreenHeight(CommonApplication.getContext()) / 1.8f);
        headerView.getLayoutParams().height = headerHeight;
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // The observer is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed, even when the ViewModel is activity-scoped.
        viewModel.fanRankData.observe(this, new Observer<GetFanRankListRsp>() {
            @Override
            public void onChanged(GetFanRankListRsp getFanRankListRsp) {
                if (getFanRankListRsp != null) {
                    // Any non-null response stops the refresh indicator, whether or not it carries
                    // rank entries.
                    rankList.setRefreshing(false);
                    if (getFanRankListRsp.fanGroupRankInfoList != null && getFanRankListRsp.pageControlView != null) {
                        // Page 1 means a fresh list, so old items are dropped before appending.
                        // Load-more stays enabled only while pages remain: page 2 of 3 enables it,
                        // and page 3 of 3 disables it.
                        if (getFanRankListRsp.pageControlView.pageIndex == 1) {
                            rankAdapter.clearItems();
                        }
                        rankList.setLoadMoreEnabled(getFanRankListRsp.pageControlView.pageIndex < getFanRankListRsp.pageControlView.pageCount);
                    }
                    // The user's own row is rebound on every response that includes it. A response
                    // without it leaves the previous binding in place.
                    FanGroupRankInfo currentUserRankInfo = getFanRankListRsp.currentUserRankInfo;
                    if (currentUserRankInfo != null) {
                        bindRankInfo(currentUserRankInfo);
                    }
                    // An empty page shows the empty view only when the adapter holds nothing. An
                    // empty later page therefore leaves earlier pages visible.
                    if (getFanRankListRsp.fanGroupRankInfoList != null && !getFanRankListRsp.fanGroupRankInfoList.isEmpty()) {
                        rankAdapter.appendItems(getFanRankListRsp.fanGroupRankInfoList);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // 当前无数据
                        if (rankAdapter.isDataEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    viewModel.fanGroupLiveData.setValue(null);
                }
            }
        });

        viewModel.followBadgeData.observe(this, new Observer<FollowBadgeView>() {
            @Override
            public void onChanged(FollowBadgeView followBadgeView) {
                if (followBadgeView != null) {
                    // Status 1 hides the notice and other statuses show it. bindJoinState may hide
                    // it again right after.
                    noticeView.setVisibility(followBadgeView.getStatus() == 1 ? View.GONE : View.VISIBLE);
                    bindJoinState(followBadgeView);
                }
            }
        });

        // The badge is only requested when the ViewModel has no value yet. Otherwise the existing
        // value reaches the observer above without a new request.
        if (viewModel.followBadgeData.getValue() == null) {
            viewModel.loadFollowBadge(roomBean.getAnchorId());
        }
        rankList.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the rank observer clear the adapter when the response arrives.
        pageIndex = 1;
        loadRankData();
    }

    @Override
    public void onLoadMore() {
        // Later pages are appended by the observer because their pageIndex is not 1.
        pageIndex++;
        loadRankData();
    }

    @Override
    public void onScrollLoad(int offsetX, int offsetY, boolean isUserScroll) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window attributes are changed in onStart, when the dialog window exists, so the
            // dialog covers the whole screen.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    private void loadRankData() {
        // Load-more is turned off while a request is in flight, so further scrolling cannot
        // advance pageIndex again. The observer turns it back on from pageIndex and pageCount.
        rankList.setLoadMoreEnabled(false);
        // The page size is fixed at 20 entries.
        viewModel.loadFanRank(roomBean.getAnchorId(), pageIndex, 20);
    }

    /**
     * For another room, the button opens that room, and its label depends on whether status is 2.
     * For the current room, status 2 hides the join area. Any other status shows either the
     * first-charge offer or a fan-ticket gift button.
     */
    private void bindJoinState(FollowBadgeView followBadgeView) {
        if (isDifRoom) {
            noticeView.setVisibility(View.GONE);
            joinContainer.setVisibility(View.VISIBLE);
            if (followBadgeView.getStatus() == 2) {
                joinButton.setText(ResourceUtils.getString2(R.string.usercard_toroom));
            } else {
                joinButton.setText(ResourceUtils.getString2(R.string.usercard_toroomsend));
            }
            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomBean == null) {
                        return;
                    }
                    // Room id, anchor, template, room type and cover URL are passed as extras.
                    // gotoLivingRoomWithRoom receives both the intent and the bean.
                    Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                    Bundle b = new Bundle();
                    b.putString("from", "fan_privilege");
                    b.putLong("roomId", roomBean.id);
                    b.putLong("anchorId", roomBean.anchorId);
                    b.putInt("templateType", roomBean.templateType);
                    b.putLong("room_type_list", roomBean.getRoomType());
                    b.putString("loading_pic_url", LivingRoomUtil.getRoomCoverUrl(roomBean));
                    intent.putExtras(b);
                    LivingFloatingVideoUtil.gotoLivingRoomWithRoom(requireActivity(), intent, roomBean);
                    dismissAllowingStateLoss();
                }
            });
            updateDiscountIcon(followBadgeView);
        } else {
            if (followBadgeView.getStatus() == 2) {
                joinContainer.setVisibility(View.GONE);
            } else {
                noticeView.setVisibility(View.GONE);
                joinContainer.setVisibility(View.VISIBLE);
                // The same condition is checked again in the click handler. The label set here and
                // the action taken on click both follow the state at their own moment.
                if (!BlackCardManager.Companion.getInstance().isFirstCharge() && ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()) {
                    final String formatString = ResourceUtils.getString2(R.string.fancharge_button_join);
                    // The "%1$s" placeholder is covered by a 13 dp icon span rather than
                    // formatted. For "Join %1$s", start is 5 and the span covers characters 5 to
                    // 9.
                    int start = formatString.indexOf("%1$s");

                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(formatString);

                    // indexOf gives -1 when the "%1$s" placeholder is absent, and then no icon is
                    // added. A placeholder at index 0 still gets the icon.
                    if (start >= 0) {
                        Drawable mDrawable = ResourceUtils.getDrawable2(R.drawable.ic_fans_first_charge);
                        mDrawable.setBounds(0, 0, DensityUtil.dip2px(CommonApplication.getContext(), 13),
                                DensityUtil.dip2px(CommonApplication.getContext(), 13));
                        Bitmap bitmap = BitmapUtils.drawableToBitmap(mDrawable);
                        stringBuilder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true),
                                start, start + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    joinButton.setText(stringBuilder);

                    discountIconView.setVisibility(View.GONE);

                    // The page-show event always reports upgrade_ as "0", whereas the click event
                    // below reports the badge level.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("upgrade_", "0");
                    DataTrackerManager.getInstance().track("sys/pageshow/fancharge/fanclub/button", map);
                } else {
                    // The fan ticket gift is looked up by the id from the follow badge. A null
                    // result leaves the plain join_fan label.
                    GiftItem fanTicketGiftItem = GiftDataListManager.getInstance().getGiftItem(followBadgeView.fanTicketGiftId);
                    if (fanTicketGiftItem != null) {
                        final String formatString = ResourceUtils.getString2(R.string.fans_light);
                        // The gift icon loads asynchronously, so the label changes when it
                        // arrives. On success, the placeholder is covered by the icon scaled to 28
                        // dp. On failure, the gift name is formatted into the placeholder, or
                        // join_fan is used if the name is empty.
                        ImageLoadManager.getInstance().with(getContext()).url(fanTicketGiftItem.tGiftResource.sIcon).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap loadedBitmap) {
                                Bitmap bitmap = BitmapUtils.scaleBitmap(loadedBitmap, DensityUtil.dip2px(CommonApplication.getContext(), 28));

                                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(formatString);
                                stringBuilder.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true),
                                        formatString.indexOf("%1$s"), formatString.indexOf("%1$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                joinButton.setText(stringBuilder);
                            }

                            @Override
                            public void onFail(String s, Drawable drawable) {
                                if (!CommonUtil.isEmptyString(fanTicketGiftItem.sGiftName)) {
                                    joinButton.setText(String.format(formatString, fanTicketGiftItem.sGiftName));
                                } else {
                                    joinButton.setText(R.string.join_fan);
                                }
                            }
                        });
                    } else {
                        joinButton.setText(R.string.join_fan);
                    }
                    // The discount icon is only evaluated in this branch; the first-charge branch
                    // above always hides it.
                    updateDiscountIcon(followBadgeView);
                }
                joinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (roomBean == null) {
                            return;
                        }
                        if (!BlackCardManager.Companion.getInstance().isFirstCharge() && ABTestManager.getInstance().isFansFirstChargeFeatureEnabled()) {
                            dismissAllowingStateLoss();
                            // The dialog is dismissed before the events are posted. Event 5007 and
                            // FansFirstChargeEvent are only delivered if something has subscribed.
                            EventBusManager.postIfHasSubscriber(new EventCenter<Integer>(5007));
                            if (followBadgeView != null) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("upgrade_", String.valueOf(followBadgeView.level));
                                DataTrackerManager.getInstance().track("usr/click/fancharge/fanclub/button", map);
                            }
                            EventBusManager.postIfHasSubscriber(new FansFirstChargeEvent());
                        } else {
                            // One fan ticket is sent through the activity-scoped GiftViewModel. If
                            // the gift is not in the gift list or the fragment is detached, a
                            // network-error toast is shown instead.
                            GiftItem fanTicketGiftItem = GiftDataListManager.getInstance().getGiftItem(followBadgeView.fanTicketGiftId);
                            if (fanTicketGiftItem != null && getActivity() != null) {
                                GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                                giftViewModel.sendGift(getActivity(), roomBean, fanTicketGiftItem, 1, false, null, null);
                            } else {
                                ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds the current user's pinned row from the rank response.
     */
    private void bindRankInfo(FanGroupRankInfo info) {
        // Positive ranks are zero-padded to two digits in the rank font: 7 becomes "07" and 123
        // stays "123". Zero or negative shows "--" and leaves the typeface unchanged.
        if (info.index > 0) {
            Typeface typeface = FontCache.loadTypeface("fonts/rank.ttf", rankNumberView.getContext());
            rankNumberView.setTypeface(typeface);
            rankNumberView.setText(String.format(Locale.ENGLISH, "%02d", info.index));
        } else {
            rankNumberView.setText("--");
        }
        avatarView.setAvatarAndCrown(info.avatar, "");
        if (info.royalLevel > 0) {
            // The level is capped at 5, and the cap is written back into the info object. A level
            // of 8 becomes 5 and uses the key "NobleVIP_5".
            if (info.royalLevel > 5) {
                info.royalLevel = 5;
            }
            Bitmap mFramBitamp = BitmapPoolUtil.getInstance().get("NobleVIP_" + info.royalLevel);
            // A pooled bitmap is used if present and not recycled. Otherwise the style URL for
            // that level is loaded into the icon as a circle.
            if (mFramBitamp == null || mFramBitamp.isRecycled()) {
                String styleUrl = (String) NobleVipStyleUtil.getPendingStyles().get(info.royalLevel);
                ImageLoadManager.getInstance().with(nobleIconView.getContext()).url(styleUrl).asCircle().into(nobleIconView);
            } else {
                nobleIconView.setImageBitmap(mFramBitamp);
            }
            nobleIconView.setVisibility(View.VISIBLE);
        } else {
            nobleIconView.setVisibility(View.GONE);
        }
        nicknameView.setText(info.nickName);
        badgeView.setLeftIcon(info.leftBadgeIconV2);
        badgeView.setBadge(info.level, info.badgeName, info.badgeIcon, 1);
    }

    /**
     * A non-empty discountIcon URL is loaded through the URL-replace hook and shown; an empty one
     * hides the view.
     */
    private void updateDiscountIcon(final FollowBadgeView followBadgeView) {
        if (!followBadgeView.discountIcon.isEmpty()) {
            discountIconView.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().with(requireContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(followBadgeView.discountIcon).into(discountIconView);
        } else {
            discountIconView.setVisibility(View.GONE);
        }
    }
}
