/*
 * Shows a vertical list of fan badge cards, one per BadgeInfoView, and lets the user wear a badge
 * or jump to its anchor's room. The host pushes data in through updateBadges and setRoomBean.
 * initViews creates the adapter and takes FansViewModel from the activity scope, so wear requests
 * go to a model shared with the activity. BadgeAdapter reads badgeList only at bind time, so a
 * list set before initViews still shows once the adapter exists. Taps on a card may call the view
 * model, and taps on an avatar open LivingRoomActivity.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.BadgeInfoView;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FanCardListFragment extends BaseFragment {
    @BindView(R.id.rlv_badge)
    RecyclerView rlv_badge;

    /**
     * Created in initViews and null until then, which is why updateBadges checks it before
     * refreshing.
     */
    private BadgeAdapter adapter;
    /**
     * Holds the caller's list by reference. A null or empty list renders no rows, since
     * getItemCount returns 0.
     */
    private List<BadgeInfoView> badgeList;
    private boolean businessFlag;
    private FansViewModel viewModel;

    private RoomBean roomBean;

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Reports a page view whose number is the current row count, so it is 0 when no badges have
     * arrived yet. It reads adapter, so it relies on initViews having run first.
     */
    @Override
    protected void loadData() {
        super.loadData();
        Map<String,String> mTrackMap = new HashMap<>();
        mTrackMap.put("number", String.valueOf(adapter.getItemCount()));
        DataTrackerManager.getInstance().track("sys/pageview/my_fans",mTrackMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fan_card_list_fragment;
    }

    @Override
    protected void onEventComing(EventCenter mEventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void initViews() {
        // The view model is scoped to the activity, so it is the same instance the activity holds.
        // If the activity is invalid, viewModel stays null.
        if(!CommonViewUtil.isActivityInvalid(getActivity())){
            viewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        }
        adapter = new BadgeAdapter();
        rlv_badge.setAdapter(adapter);
        rlv_badge.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Swaps the list reference and redraws every row. Before initViews only the reference is
     * stored, and the adapter picks it up when it binds.
     */
    public void updateBadges(List<BadgeInfoView> badges) {
        this.badgeList = badges;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null roomBean is stored, but businessFlag then keeps its previous value.
     */
    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
        if (roomBean != null) {
            // business type 1 marks a business room
            businessFlag = roomBean.getBusinessType() == 1;
        }
    }

    /**
     * Maps each BadgeInfoView to a layout_badge_item row. It is an inner class so it can read the
     * fragment's badgeList, viewModel and getActivity.
     */
    class BadgeAdapter extends RecyclerView.Adapter<BadgeViewHolder> {

        @NonNull
        @Override
        public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new BadgeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_badge_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BadgeViewHolder badgeViewHolder, int position) {
            // Every view is set again on each bind, because a recycled holder keeps whatever the
            // previous row set.
            BadgeInfoView info = badgeList.get(position);
            badgeViewHolder.anchorNameView.setText(info.anchorName);
            badgeViewHolder.intimacyView.setText(String.valueOf(info.nowIntimate));
            badgeViewHolder.nextIntimacyView.setText("/" + String.valueOf(info.nextNeedIntimate));
            badgeViewHolder.limitView.setText("/" + String.valueOf(info.limitGrowthValue));
            badgeViewHolder.growthValueView.setText(String.valueOf(info.growthValue));
            // The localized string is used as a format pattern that receives the marker and the
            // free growth text. For example, freeGrowthValue 3 and freeGrowthValueLimit 10 give
            // "3/10".
            final String tag = "  (" + ResourceUtils.getString2(R.string.fanclub_intimacy_limit) + ")";
            final String tagReplaced = "####";
            final String limit = info.freeGrowthValue + "/" + info.freeGrowthValueLimit;
            final String msg = String.format(tag, tagReplaced, limit);
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            // The marker's characters are then covered by a 13dp icon span. If the pattern has no
            // slot for the marker, indexOf returns -1 and the text stays plain.
            int tagStart = msg.indexOf(tagReplaced);
            if (tagStart > 0) {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable2(R.drawable.reward_double_gift));
                VerticalImageSpan verticalImageSpan = new VerticalImageSpan(CommonApplication.getContext(), BitmapUtils.scaleBitmap(bitmap, DensityUtil.dp2px(CommonApplication.getContext(), 13.0f)), true);
                builder.setSpan(verticalImageSpan, tagStart, tagStart + tagReplaced.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            badgeViewHolder.progressText.setText(builder);

            // These rows are reset to visible first. The status branches below hide them, and a
            // recycled holder would otherwise keep them hidden for a row that needs them.
            badgeViewHolder.intimacyLayout.setVisibility(View.VISIBLE);
            badgeViewHolder.growthLayout.setVisibility(View.VISIBLE);

            // A worn badge gets the selected style whatever its status. Otherwise, badgeStatus 1
            // offers wearing; 0 offers gaining and hides the progress rows; any other value shows
            // the not-created text with no button background.
            if (info.wear == 1) {
                badgeViewHolder.actionView.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_text_purple));
                badgeViewHolder.actionView.setBackgroundResource(R.drawable.fansclub_btn_bg);
                badgeViewHolder.actionView.setText(ResourceUtils.getString2(R.string.already_wear));

                badgeViewHolder.itemView.setBackgroundResource(R.drawable.shape_fan_card_item_bg_selected);
                badgeViewHolder.badgeIconView.setImageResource(R.drawable.ic_fan_card_selected);
            } else {
                badgeViewHolder.itemView.setBackgroundResource(R.drawable.shape_fan_card_item_bg);
                badgeViewHolder.badgeIconView.setImageResource(R.drawable.ic_fan_card_normal);
                if (info.badgeStatus == 1) {
                    badgeViewHolder.actionView.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_text_color_white));
                    badgeViewHolder.actionView.setBackgroundResource(R.drawable.fansclub_btn_bg_red);
                    badgeViewHolder.actionView.setText(ResourceUtils.getString2(R.string.to_wear));
                } else if (info.badgeStatus == 0) {
                    badgeViewHolder.intimacyLayout.setVisibility(View.INVISIBLE);
                    badgeViewHolder.growthLayout.setVisibility(View.INVISIBLE);
                    badgeViewHolder.actionView.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_text_color_white));
                    badgeViewHolder.actionView.setBackgroundResource(R.drawable.fansclub_btn_bg_red);
                    badgeViewHolder.actionView.setText(ResourceUtils.getString2(R.string.to_gain));
                } else {
                    badgeViewHolder.intimacyLayout.setVisibility(View.INVISIBLE);
                    badgeViewHolder.growthLayout.setVisibility(View.INVISIBLE);
                    badgeViewHolder.actionView.setBackground(null);
                    badgeViewHolder.actionView.setText(ResourceUtils.getString2(R.string.fan_not_create));
                    badgeViewHolder.actionView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_text_purple));
                }
            }

            // When there is no avatar URL, INVISIBLE rather than GONE keeps the avatar's space in
            // the layout.
            if (!TextUtils.isEmpty(info.avatar)) {
                badgeViewHolder.avatarView.setAvatarAndCrown(info.avatar, info.dynamicAvatarBoxUrl);
                badgeViewHolder.avatarView.setVisibility(View.VISIBLE);
            } else {
                badgeViewHolder.avatarView.setVisibility(View.INVISIBLE);
            }

            badgeViewHolder.liveContainer.setVisibility(info.onLive == 1 ? View.VISIBLE : View.GONE);
            // Only a badge with status 1 reacts. Tapping an unworn one requests wearing its
            // badgeId and tracks the click, while tapping the worn one sends 0L instead of an id.
            badgeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.badgeStatus == 1) {
                        if (info.wear != 1) {
                            viewModel.wearBadge(info.badgeId);
                            DataTrackerManager.getInstance().track("usr/click/my_fans", null);
                        } else {
                            viewModel.wearBadge(0L);
                        }
                    }
                }
            });
            badgeViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener can fire after the fragment has detached, when getActivity
                    // returns null.
                    if(getActivity()==null){
                        return;
                    }
                    // Nothing happens for the room marked as current. Otherwise all media channels
                    // are left before the new room opens, with the anchor, template and the avatar
                    // used as its loading picture.
                    if (info.currentRoom != 1) {
                        LivingMediaSessionManager.getInstance().leaveAllChannel();
                        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                        intent.putExtra("from", "fan_card_list");
                        intent.putExtra("roomId", info.roomId);
                        intent.putExtra("anchorId", info.anchorId);
                        intent.putExtra("templateType", info.templateType);
                        intent.putExtra("anchorName", info.anchorName);
                        intent.putExtra("loading_pic_url",info.avatar);
                        LivingFloatingVideoUtil.gotoLivingRoom(getActivity(),intent);
                    }
                }
            });
            badgeViewHolder.badgeView.setLeftIcon(info.leftBadgeIconV2);
            badgeViewHolder.badgeView.setBadge(info.level, info.badgeName, info.badgeIcon, info.badgeStatus);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView can lay out before updateBadges is
            // ever called.
            return badgeList == null ? 0 : badgeList.size();
        }
    }

    /**
     * Caches a row's child views so that binding does no lookups.
     */
    static class BadgeViewHolder extends RecyclerView.ViewHolder {
        TextView anchorNameView;
        FansBadgeView badgeView;
        TextView intimacyView;
        TextView nextIntimacyView;
        TextView limitView;
        TextView growthValueView;
        TextView actionView;
        ImageView badgeIconView;
        AvatarView avatarView;
        LinearLayout intimacyLayout;
        LinearLayout growthLayout;
        FrameLayout liveContainer;
        TextView progressText;

        /**
         * Each view is found once per inflated row and reused on every later bind of that holder.
         */
        BadgeViewHolder(@NonNull View itemView) {
            super(itemView);
            badgeView = itemView.findViewById(R.id.record_fanclub_badge);
            anchorNameView = itemView.findViewById(R.id.tv_anchor_name);
            intimacyView = itemView.findViewById(R.id.tv_fans_intimacy_value);
            nextIntimacyView = itemView.findViewById(R.id.tv_next_level_fans_intimacy_value);
            limitView = itemView.findViewById(R.id.limit_value_text_view);
            growthValueView = itemView.findViewById(R.id.growth_value);
            actionView = itemView.findViewById(R.id.fansclub_act_text);
            badgeIconView = itemView.findViewById(R.id.badge_icon);
            avatarView = itemView.findViewById(R.id.icon_anchor_avatar);
            intimacyLayout = itemView.findViewById(R.id.ll_intimacy);
            growthLayout = itemView.findViewById(R.id.ll_growth);
            progressText = itemView.findViewById(R.id.progress_info);
            liveContainer = itemView.findViewById(R.id.live_container);
        }
    }
}
