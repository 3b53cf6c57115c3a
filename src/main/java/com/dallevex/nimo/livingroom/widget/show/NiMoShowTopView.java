/*
 * Builds the top bar of a show room: anchor avatar, name and level, follow and fan-club buttons,
 * viewer count, rank total, a star-rank entry, a replay tag and a horizontal row of viewer
 * avatars. initViews inflates the layout and binds the fields through ButterKnife. It then routes
 * each button's clicks through one shared listener to an optional Callback whose hooks do nothing
 * by default. Callers push data in through bindRoom and the setters. Viewer lists go through
 * ViewerListAdapter, which diffs them against the current rows with ViewerDiffCallback so only
 * changed rows are redrawn.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Nimo.AnchorLevelUp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.AnchorLevelShowTopView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class NiMoShowTopView extends FrameLayout {

    /**
     * Optional. Every click path checks it for null at click time, so it can be set or replaced
     * after construction.
     */
    private Callback callback;

    @BindView(R.id.iv_cover)
    protected AvatarView mIvCover;
    @BindView(R.id.tv_coin)
    protected TextView mTvCoin;
    @BindView(R.id.spv_viewers)
    protected RecyclerView mViewerList;
    @BindView(R.id.tv_viewer_count)
    protected TextView mTvViewerCount;
    @BindView(R.id.tv_anchor_name)
    protected TextView mTvAnchorName;
    @BindView(R.id.iv_follow_anchor)
    protected ImageView mIvFollowAnchor;
    @BindView(R.id.iv_joinfans)
    protected ImageView iv_joinfans;
    @BindView(R.id.tv_fans_count)
    protected TextView mTvFansCount;
    @BindView(R.id.ll_coin_panel)
    protected FrameLayout mDiamondPanel;
    @BindView(R.id.ll_follow_panel)
    protected RelativeLayout mFollowPanel;
    @BindView(R.id.ic_like)
    protected ImageView mImvLike;
    @BindView(R.id.flt_level_data)
    AnchorLevelShowTopView anchorLevelView;
    @BindView(R.id.living_replay)
    TextView mReplayView;
    @BindView(R.id.show_star_rank_layout)
    protected LinearLayout starRankLayout;
    @BindView(R.id.show_star_rank_text)
    protected TextView starText;

    /**
     * Dispatches by view id to the matching Callback hook, and clicks that arrive before a
     * callback is set are dropped. The fan-club click is tracked only when a callback exists.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_follow_anchor:
                    if (callback != null) {
                        callback.onFollowAnchorClick(v);
                    }
                    break;
                case R.id.iv_joinfans:
                    if (callback != null) {
                        callback.onJoinFansClick(v);
                        DataTrackerManager.getInstance().onEvent("starshow_follow_fan_click", null);
                    }
                    break;
                case R.id.tv_viewer_count:
                    if (callback != null) {
                        callback.onViewerCountClick(v);
                    }
                    break;
                case R.id.ll_follow_panel:
                    if (callback != null) {
                        callback.onFollowPanelClick(v);
                    }
                    break;
                case R.id.ll_coin_panel:
                    if (callback != null) {
                        callback.onCoinPanelClick(v);
                    }
                    break;
                case R.id.show_star_rank_layout:
                    if (callback != null) {
                        callback.onStarRankClick();
                    }
                    break;
            }
        }
    };
    private ViewerListAdapter viewerAdapter;

    public NiMoShowTopView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoShowTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShowTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The four-argument FrameLayout constructor exists from API 21, hence the TargetApi mark. It
     * initialises the same way as the other constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NiMoShowTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout and returns this view, so
        // ButterKnife binds the fields from it. The fields are null until this line runs.
        ButterKnife.bind(inflate(context, R.layout.nimo_show_top_view_layout, this));
        // A fixed size lets RecyclerView skip re-measuring itself when items change.
        mViewerList.setHasFixedSize(true);
        mViewerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mViewerList.setAdapter(viewerAdapter = new ViewerListAdapter());


        // All six clickable views share clickListener, which tells them apart by id.
        mDiamondPanel.setOnClickListener(clickListener);
        mIvFollowAnchor.setOnClickListener(clickListener);
        mTvViewerCount.setOnClickListener(clickListener);
        mFollowPanel.setOnClickListener(clickListener);
        iv_joinfans.setOnClickListener(clickListener);
        starRankLayout.setOnClickListener(clickListener);
    }

    /**
     * The room must be non-null. The shown count is one less than the room's viewer number, and 0
     * stays 0. For example, 1 shows 0, 100 shows 99 at 3 ems, and 101 shows 100 at 4 ems.
     */
    public void bindRoom(RoomBean RoomInfo) {
        long viewerCount = RoomInfo.getViewerNum() == 0 ? 0 : RoomInfo.getViewerNum() - 1;
        if (viewerCount < 100) {//100以下显示3位
            setViewerCountEms(3);
        } else {
            setViewerCountEms(4);
        }
        mTvViewerCount.setText(NumberConvertUtil.formatNumber(viewerCount));
        String avatarUrl = RoomInfo.getAnchorAvatarUrl();
        mIvCover.setAvatar(avatarUrl, RoomInfo.getAvatarBoxUrl());
        mTvAnchorName.setText(RoomInfo.getAnchorName());
        // The follow button shows only when the user does not follow the anchor.
        mIvFollowAnchor.setVisibility(RoomInfo.isFollow() ? GONE : VISIBLE);
        anchorLevelView.requestLevel(RoomInfo.getAnchorId());
    }

    /**
     * setEms sets both the minimum and maximum width in ems, so reading back the max ems tells
     * whether the width is already right and avoids requesting layout again.
     */
    private void setViewerCountEms(int emsCount) {
        if (mTvViewerCount.getMaxEms() != emsCount) {
            mTvViewerCount.setEms(emsCount);
        }
    }

    public void setFollowVisible(boolean follow) {
        mIvFollowAnchor.setVisibility(follow ? GONE : VISIBLE);
    }

    public void setViewers(@Nullable List<RoomListUserInfo> viewers) {
        if (viewerAdapter != null) {
            viewerAdapter.updateViewers(viewers);
        }
    }

    public void clearViewers() {
        if (viewerAdapter != null) {
            viewerAdapter.clear();
        }
    }

    /**
     * The replay tag takes no space when hidden, because it uses GONE.
     */
    public void setReplayStatus(boolean replay) {
        mReplayView.setVisibility(replay ? VISIBLE : GONE);
    }

    public void onViewerCountChanged(long count) {

    }

    /**
     * Unlike bindRoom, the count is shown as given. The same width rule applies: 3 ems below 100,
     * 4 ems from 100.
     */
    public void setViewerCount(long viewerCount) {
        if (viewerCount < 100) {//100以下显示3位
            setViewerCountEms(3);
        } else {
            setViewerCountEms(4);
        }
        mTvViewerCount.setText(NumberConvertUtil.formatNumber(viewerCount));
    }

    public void setFollowVisibleWithExtra(boolean follow, long anchorId) {
        mIvFollowAnchor.setVisibility(follow ? GONE : VISIBLE);
    }

    /**
     * Each call that shows the button tracks a show event, even when the button was already
     * visible.
     */
    public void setJoinFansVisible(boolean visible) {
        iv_joinfans.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            DataTrackerManager.getInstance().onEvent("starshow_follow_fan_show", null);
        }
    }

    /**
     * The rank entry shows only when asked to and given non-null text; otherwise it is GONE.
     */
    public void setStarRank(boolean show, SpannableString string){
        if(show && string != null){
            starRankLayout.setVisibility(View.VISIBLE);
            starText.setText(string);
        }else{
            starRankLayout.setVisibility(View.GONE);
        }
    }

    /**
     * count must not be null. An empty string or "0" shows the ranking label in one colour with no
     * icon. Any other value shows the number in another colour with the diamond icon; for example,
     * "1200" shows 1200 with the icon.
     */
    public void setRankTotal(String count) {
        if (count.equals("") || count.equals("0")) {
            mTvCoin.setText(R.string.starshow_ranking_name);
            mTvCoin.setTextColor(ResourceUtils.getColor(R.color.color_ffc000));
            CommonUtil.setCompoundDrawable(mTvCoin, 0, 0, 0, 0);
        } else {
            mTvCoin.setText(count);
            mTvCoin.setTextColor(ResourceUtils.getColor(R.color.color_ff45b6ff));
            // In right-to-left layouts, the panel's direction is changed through CommonUtil and
            // the icon id is passed in the third drawable slot instead of the first.
            if (CommonUtil.isLayoutRTL()) {
                CommonUtil.setLayoutDirection(mDiamondPanel, false);
                CommonUtil.setCompoundDrawable(mTvCoin, 0, 0, R.drawable.br_rank_dimon, 0);
            } else {
                CommonUtil.setCompoundDrawable(mTvCoin, R.drawable.br_rank_dimon, 0, 0, 0);
            }
            // The 5 is raw pixels, since setCompoundDrawablePadding takes pixels.
            mTvCoin.setCompoundDrawablePadding(5);
        }
    }

    /**
     * 主播升级逻辑
     */
    public void setAnchorLevelUp(AnchorLevelUp anchorLevelUp){
        // anchorLevelUp must be non-null. Level-ups for any anchor other than the current one are
        // ignored, so the bar only refreshes its own anchor's level.
        if(anchorLevelView != null && anchorLevelUp.lUid == LivingRoomManager.getInstance().getCurrentAnchorId()){
            LogManager.d("ShowTopView","setAnchorLevelUp-call");
            anchorLevelView.requestLevel(anchorLevelUp.lUid);
        }
    }

    /**
     * Every hook is an empty protected method, so a subclass overrides only the clicks it handles.
     */
    public static class Callback {
        protected void onViewerItemClick(View view, RoomListUserInfo viewer) {

        }

        protected void onViewerCountClick(View view) {

        }

        protected void onFollowPanelClick(View view) {

        }

        protected void onFollowAnchorClick(View view) {

        }

        protected void onCoinPanelClick(View view) {

        }

        protected void onJoinFansClick(View view) {

        }

        /**
         * 贡献榜贡献榜跳转icon
         */
        protected void onStarRankClick() {

        }
    }

    /**
     * Holds the avatar and rank views of one viewer row, looked up once per created row.
     */
    static final class ViewerItemViewHolder extends RecyclerView.ViewHolder {

        AvatarView avatarView;
        ImageView rankView;

        ViewerItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            rankView = itemView.findViewById(R.id.iv_rank);
        }


    }

    /**
     * An inner class rather than a static one, so row clicks can reach the outer view's current
     * callback.
     */
    final class ViewerListAdapter extends RecyclerView.Adapter<ViewerItemViewHolder> {

        private List<RoomListUserInfo> viewers = new ArrayList<>();

        @NonNull
        @Override
        public ViewerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewerItemViewHolder(View.inflate(parent.getContext(), R.layout.nimo_top_list_item_view, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewerItemViewHolder holder, int position) {
            RoomListUserInfo viewer = viewers.get(position);
            holder.avatarView.setAvatar(viewer.getSAvatarUrl(), viewer.getSAvatarBoxUrl());
            // A new listener on each bind captures this row's viewer, so a recycled row reports
            // the viewer last bound to it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onViewerItemClick(v, viewer);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return viewers.size();
        }

        /**
         * Reports the removal of every current row, then empties the list. On an empty list this
         * notifies a range of zero.
         */
        public void clear() {
            notifyItemRangeRemoved(0, viewers.size());
            viewers.clear();
        }

        /**
         * A null list clears all rows. Otherwise the diff is computed against the current rows,
         * the rows are replaced, and the diff is then dispatched so RecyclerView updates only the
         * changes. The caller's list is emptied afterwards, so it cannot be reused as data.
         */
        void updateViewers(@Nullable List<RoomListUserInfo> viewers) {
            if (viewers == null) {
                clear();
            } else {
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ViewerDiffCallback(this.viewers, viewers));
                this.viewers.clear();
                this.viewers.addAll(viewers);
                viewers.clear();
                result.dispatchUpdatesTo(this);
            }
        }
    }

    static class ViewerDiffCallback extends DiffUtil.Callback {

        private List<RoomListUserInfo> oldList;
        private List<RoomListUserInfo> newList;

        ViewerDiffCallback(List<RoomListUserInfo> oldList, List<RoomListUserInfo> newList) {
            // Both lists are copied, so the diff keeps its own snapshot while the adapter's list
            // is cleared and refilled.
            this.oldList = new ArrayList<>(oldList);
            this.newList = new ArrayList<>(newList);
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows count as the same item when they carry the same user id, so a viewer whose
            // details change is updated in place rather than removed and reinserted.
            return oldList.get(oldItemPosition).lUserId== newList.get(newItemPosition).lUserId;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents are compared with RoomListUserInfo.equals, and unequal contents rebind the
            // row.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

}
