/*
 * Builds the voice room's top bar as a RelativeLayout that inflates its own layout, binds the
 * child views with ButterKnife and forwards every tap except the close button to one Callback set
 * through setCallback. The host pushes data in through public setters. bindRoom fills the viewer
 * count, room theme and announcement, while setLevel, setStarRank, setRankTotal, setRoomHeadImage
 * and setRightBtnStatus each drive one area of the bar. Viewer avatars sit in a horizontal
 * RecyclerView whose inner adapter applies DiffUtil updates and sets overlapping item margins per
 * row. The click listener reads announcementText and isAnchorOrManager, which only setAnnouncement
 * and bindRoom update.
 */
package com.dallevex.nimo.living_room.ui.widget.voice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.living_room.ui.utils.voicelevel.VoiceRoomLevelUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BadTokenHandler;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * des   :音频房间顶部导航栏
 */

public class NiMoVoiceTopView extends RelativeLayout {
    @BindView(R2.id.rlt_rcy)
    protected FrameLayout rlt_rcy;
    @BindView(R2.id.llRoomInfo)
    protected LinearLayout llRoomInfo;
    @BindView(R2.id.viewer_list)
    protected RecyclerView mViewerList;
    @BindView(R2.id.room_head_image)
    protected ImageView roomHeadImage;
    @BindView(R2.id.fl_level)
    protected FrameLayout flLevel;
    @BindView(R2.id.tv_level_num)
    protected TextView tvLevelNum;
    @BindView(R2.id.follow_panel)
    protected ConstraintLayout mFollowPanel;
    @BindView(R2.id.diamond_panel)
    protected LinearLayout mDiamondPanel;
    @BindView(R2.id.tv_anchor_name)
    protected TextView mTvAnchorName;
    @BindView(R2.id.announcement_layout)
    protected View mAnnouncementLayout;

    @BindView(R2.id.tv_coin)
    protected TextView mTvCoin;
    @BindView(R2.id.tv_viewer_count)
    protected TextView mTvViewerCount;

    @BindView(R2.id.iv_follow_anchor)
    protected ImageView mIvFollowAnchor;
    @BindView(R2.id.iv_join_room)
    protected ImageView mIvJoinRoom;
    @BindView(R2.id.iv_room_set)
    protected ImageView mIvRoomSet;
    @BindView(R2.id.fl_btn)
    protected FrameLayout flButton;
    @BindView(R2.id.star_rank_layout)
    protected LinearLayout starRankLayout;
    @BindView(R2.id.star_text)
    protected TextView starText;
    @BindView(R2.id.img_close)
    ImageView imgClose;

    @BindView(R2.id.member_num)
    protected TextView tvMemberNum;
    @BindView(R2.id.announcement)
    protected TextView tvAnnouncement;
    @BindView(R2.id.tv_edit_announcement)
    protected TextView tvEditAnnouncement;
    /**
     * Shown and hidden together with the level frame in updateLevel.
     */
    @BindView(R2.id.view_stub)
    protected View viewStub;

    /**
     * Receives the forwarded taps; while it is null, every tap except the close button is ignored.
     */
    private Callback callback;
    private ViewerListAdapter viewerAdapter;
    private boolean isLayoutReady = false;
    /**
     * Last non-empty announcement stored by setAnnouncement and handed to the announcement
     * callbacks; starts as an empty string.
     */
    private String announcementText = "";
    /**
     * True when the signed-in user is the room's anchor or LivingRoomManager reports live playing;
     * it decides whether tapping the announcement opens the editor or the reader.
     */
    private boolean isAnchorOrManager = false;

    /**
     * 右上角按钮显示为4类
     */
    public enum RightBtnStatus {
        /**
         * Set, JoinRoom and Collect each show the button frame flButton with exactly one of its
         * three icons; Default hides the frame and all three icons.
         */
        Set, // 设置
        JoinRoom, //加入家族
        Collect, // 关注主包
        Default // 默认什么也不显示
    }

    /**
     * Receiver for the bar's taps; the view calls each method only while a Callback is set,
     * passing the tapped view where the signature takes one.
     */
    public abstract static class Callback {
        protected abstract void onRoomHeadClick(View v);

        protected abstract void onDiamondClick(View v);

        protected abstract void onFollowAnchorClick(View v);

        /**
         * The bar always passes -1L as screenShowTime.
         */
        protected abstract void onFollowPanelClick(View v, long screenShowTime);

        protected abstract void onJoinRoomClick(View v);

        protected abstract void onRoomSetClick(View v);

        protected abstract void onViewerCountClick(View v);

        /**
         * Called from the avatar list with the RoomListUserInfo bound to the tapped row.
         */
        protected abstract void onViewerItemClick(View v, RoomListUserInfo item);

        protected abstract void onAnnouncementClick(String anchorAnnouncement);

        protected abstract void onEditAnnouncementClick(String anchorAnnouncement);

        protected abstract void onStarRankClick();
    }

    public NiMoVoiceTopView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoVoiceTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs once per instance whichever
     * constructor is used.
     */
    public NiMoVoiceTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Instance field initializers, including clickListener, run once super returns and before
        // initView, so the listener is already non-null when initView attaches it.
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this bar and
        // the returned view is this bar, against which ButterKnife resolves the @BindView fields.
        View view = LayoutInflater.from(context).cloneInContext(context).inflate(R.layout.layout_nimo_voice_top_view, this, true);
        ButterKnife.bind(view);

        // Fixed size lets RecyclerView skip re-measuring itself when only the adapter contents
        // change.
        mViewerList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mViewerList.setLayoutManager(layoutManager);
        viewerAdapter = new ViewerListAdapter();
        mViewerList.setAdapter(viewerAdapter);
        // One shared listener serves all clickable children and dispatches on the view id.
        this.mDiamondPanel.setOnClickListener(clickListener);
        this.mIvFollowAnchor.setOnClickListener(clickListener);
        this.mIvJoinRoom.setOnClickListener(clickListener);
        this.mIvRoomSet.setOnClickListener(clickListener);
        this.mTvViewerCount.setOnClickListener(clickListener);
        this.mFollowPanel.setOnClickListener(clickListener);
        this.starRankLayout.setOnClickListener(clickListener);
        imgClose.setOnClickListener(clickListener);
        roomHeadImage.setOnClickListener(clickListener);
        tvEditAnnouncement.setOnClickListener(clickListener);
        mAnnouncementLayout.setOnClickListener(clickListener);
        CommonUtil.setTextDirectionForLocale(mTvAnchorName);
        CommonUtil.setTextDirectionForLocale(tvAnnouncement);
        CommonUtil.setTextDirectionForLocale(tvLevelNum);

        // In right-to-left locales the level frame and its number are mirrored horizontally with
        // scaleX -1; the else branch resets both to 1.
        if (CommonUtil.isRtlLocale()) {
            flLevel.setScaleX(-1.0F);
            tvLevelNum.setScaleX(-1.0F);
        } else {
            flLevel.setScaleX(1.0F);
            tvLevelNum.setScaleX(1.0F);
        }
    }

    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every branch except img_close does nothing when no callback is set.
            switch (v.getId()) {
                case R.id.diamond_panel: {
                    if (callback != null) {
                        callback.onDiamondClick(v);
                    }
                    break;
                }
                case R.id.iv_join_room: {
                    if (callback != null) {
                        callback.onJoinRoomClick(v);
                    }
                    break;
                }
                case R.id.iv_room_set: {
                    if (callback != null) {
                        callback.onRoomSetClick(v);
                    }
                    break;
                }
                case R.id.iv_follow_anchor: {
                    if (callback != null) {
                        callback.onFollowAnchorClick(v);
                    }
                    break;
                }
                case R.id.tv_viewer_count: {
                    if (callback != null) {
                        callback.onViewerCountClick(v);
                    }
                    break;
                }
                case R.id.follow_panel: {
                    if (callback != null) {
                        callback.onFollowPanelClick(v, -1L);
                    }
                    break;
                }
                case R.id.room_head_image: {
                    if (callback != null) {
                        callback.onRoomHeadClick(v);
                    }
                    break;
                }
                case R.id.star_rank_layout: {
                    if (callback != null) {
                        callback.onStarRankClick();
                    }
                    break;
                }
                case R.id.announcement_layout: {
                    if (callback != null) {
                        // The same tap opens the editor for the anchor or a manager and the
                        // read-only view for everyone else; both receive announcementText as last
                        // stored by setAnnouncement.
                        if (isAnchorOrManager) {
                            callback.onEditAnnouncementClick(announcementText);
                        } else {
                            callback.onAnnouncementClick(announcementText);
                        }
                    }
                    break;
                }
                case R.id.tv_edit_announcement: {
                    if (callback != null) {
                        callback.onEditAnnouncementClick(announcementText);
                    }
                    break;
                }
                case R.id.img_close: {
                    // Posts true on the message bus key "messagebus_show_room_close" instead of
                    // using the callback, so closing works even when no Callback is set.
                    NiMoMessageBus.getInstance().with("messagebus_show_room_close", Boolean.class).setValue(true);
                    break;
                }
            }
        }
    };

    private void applyCollectStatus() {
        setViewVisible(this.flButton, true);
        setViewVisible(this.mIvRoomSet, false);
        setViewVisible(this.mIvJoinRoom, false);
        setViewVisible(this.mIvFollowAnchor, true);
    }

    private void getIsAnchorOrManager() {
        // Recomputes the flag from the current anchor id in LivingRoomManager rather than from a
        // RoomBean; it is true if that id matches the signed-in user's id or the manager reports
        // live playing.
        isAnchorOrManager = LivingRoomManager.getInstance().getCurrentAnchorId() == UserMgr.getInstance().getUdbUserId() || LivingRoomManager.getInstance().isLivePlaying();
    }

    private void applyDefaultStatus() {
        setViewVisible(this.mIvFollowAnchor, false);
        setViewVisible(this.mIvRoomSet, false);
        setViewVisible(this.mIvJoinRoom, false);
        setViewVisible(this.flButton, false);
    }

    private void applyJoinRoomStatus() {
        setViewVisible(this.flButton, true);
        setViewVisible(this.mIvRoomSet, false);
        setViewVisible(this.mIvJoinRoom, true);
        setViewVisible(this.mIvFollowAnchor, false);
    }

    private void applySetStatus() {
        setViewVisible(this.flButton, true);
        setViewVisible(this.mIvRoomSet, true);
        setViewVisible(this.mIvJoinRoom, false);
        setViewVisible(this.mIvFollowAnchor, false);
    }

    private void setLevelBackground(int resId) {
        flLevel.setBackgroundResource(resId);
    }

    private void setViewerCountEms(int ems) {
        // TextView.setEms sets both the minimum and maximum width in ems, and getMaxEms returns
        // the ems only when the width was last set that way, so the call and its relayout are
        // skipped when the width already equals ems.
        if (mTvViewerCount.getMaxEms() != ems) {
            mTvViewerCount.setEms(ems);
        }
    }

    private void setRoomInfoBackground(Drawable drawable) {
        llRoomInfo.setBackground(drawable);
    }

    private void updateLevel(boolean visible, @NonNull String tvLevelNum) {
        // The text is set in both branches, so a hidden level still holds the "0" passed by
        // setLevel.
        if (visible) {
            flLevel.setVisibility(VISIBLE);
            viewStub.setVisibility(VISIBLE);
        } else {
            flLevel.setVisibility(GONE);
            viewStub.setVisibility(GONE);
        }
        this.tvLevelNum.setText(tvLevelNum);
    }

    public void clearViewerList() {
        if (viewerAdapter != null) {
            viewerAdapter.clearItems();
        }
    }

    /**
     * Row 0 gets its start margin from whether its own avatar box URL is empty. Any later row
     * compares its box URL with the previous row's through applyAvatarMargin. The last row has its
     * end margin reset to 0 instead of the -textMargin from setItemMargins. For a one-item list,
     * row 0 gets both its start margin and the zero end margin.
     */
    private Unit updateItemMargin(int position, ViewerItemViewHolder holder, String dynamicAvatarBoxUrl) {
        if (position == 0) {
            viewerAdapter.setItemMargins(holder.itemContainer,
                    TextUtils.isEmpty(dynamicAvatarBoxUrl) ? viewerAdapter.emptyTextMargin : viewerAdapter.textMargin);
        } else if (position < viewerAdapter.viewerList.size()) {
            RoomListUserInfo item = (RoomListUserInfo) viewerAdapter.viewerList
                    .get(position - 1);
            viewerAdapter.applyAvatarMargin(holder.itemContainer, item.sDynamicAvatarBoxUrl, dynamicAvatarBoxUrl);
        }
        if (position == viewerAdapter.viewerList.size() - 1) {
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemContainer.getLayoutParams();
            if (lp != null) {
                lp.setMarginEnd(0);
            }
        }
        // Returns null for the Unit result so the method can serve as the body of the lambda
        // passed to BadTokenHandler.runWhenWindowAttached.
        return null;
    }

    private void onItemClick(RoomListUserInfo roomListUserInfo, View view) {
        if (callback != null) {
            callback.onViewerItemClick(view, roomListUserInfo);
        }
    }

    /**
     * shouldShow is a boxed Boolean, so a null value throws on unboxing; a null view is simply
     * ignored.
     */
    protected void setViewVisible(View v, Boolean shouldShow) {
        if (v == null) {
            return;
        }
        if (shouldShow) {
            v.setVisibility(VISIBLE);
        } else {
            v.setVisibility(GONE);
        }
    }

    /**
     * Sets isAnchorOrManager from roomBean.anchorId, but setAnnouncement at the end recomputes it
     * from LivingRoomManager's current anchor id, and that result is what remains. roomBean must
     * be non-null.
     */
    public void bindRoom(RoomBean roomBean) {
        isAnchorOrManager = (roomBean.anchorId == UserMgr.getInstance().getUdbUserId() || LivingRoomManager.getInstance().isLivePlaying());
        long viewerNum = 0L;
        // One is subtracted from any non-zero viewer count before display. For example, 100
        // becomes 99, which stays under 100 and keeps the width at 3 ems, while 101 becomes 100
        // and widens it to 4 ems. A count of 0 stays 0.
        if (roomBean.getViewerNum() != 0) {
            viewerNum = roomBean.getViewerNum() - 1;
        }
        if (viewerNum < 100) {
            setViewerCountEms(3);
        } else {
            setViewerCountEms(4);
        }
        mTvViewerCount.setText(NumberConvertUtil.formatShortCount(viewerNum));
        setAnchorName(roomBean.getRoomTheme());
        setAnnouncement(roomBean.anchorAnnouncement);
    }

    public void setAnnouncement(String anchorAnnouncement) {

        getIsAnchorOrManager();

        // Empty or null text hides the announcement layout and shows the edit prompt only to the
        // anchor or a manager; announcementText and tvAnnouncement keep their previous values in
        // that case.
        if (TextUtils.isEmpty(anchorAnnouncement)) {
            if (isAnchorOrManager) {
                tvEditAnnouncement.setVisibility(VISIBLE);
            } else {
                tvEditAnnouncement.setVisibility(GONE);
            }
            mAnnouncementLayout.setVisibility(GONE);
        } else {
            // Non-empty text shows the layout, hides the edit prompt and is stored for the click
            // callbacks.
            tvEditAnnouncement.setVisibility(GONE);
            mAnnouncementLayout.setVisibility(VISIBLE);
            announcementText = anchorAnnouncement;
            tvAnnouncement.setText(anchorAnnouncement);
        }
    }

    /**
     * Keeps its own viewerList, separate from any list handed to setItems; rows are identified by
     * lUserId when diffing.
     */
    final class ViewerListAdapter extends RecyclerView.Adapter<ViewerItemViewHolder> {

        /**
         * getDimension returns a pixel float and the int cast truncates it, while textMargin and
         * emptyTextMargin come from ResourceUtils.getDimensionPixelSize2.
         */
        private final int outerMargin = (int) CommonApplication.getContext().getResources()
                .getDimension(huya.com.libcommon.R.dimen.dp6);
        private final int innerMargin = (int) CommonApplication.getContext().getResources()
                .getDimension(huya.com.libcommon.R.dimen.dp3);
        private final int textMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp7);

        private final int emptyTextMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp4);

        private List<RoomListUserInfo> viewerList;

        ViewerListAdapter() {
            viewerList = new ArrayList<>();
        }

        /**
         * If neither the previous row's nor this row's avatar box URL is set, the start offset is
         * outerMargin; if either is set, it is innerMargin + textMargin. setItemMargins then
         * subtracts textMargin. With outerMargin 18, innerMargin 9 and textMargin 21 px, the start
         * margin is -3 px without boxes and 9 px with one.
         */
        private void applyAvatarMargin(View view, String itemAvatarBoxUrl, String dynamicAvatarBoxUrl) {
            if (!hasText(itemAvatarBoxUrl) && !hasText(dynamicAvatarBoxUrl)) {
                setItemMargins(view, outerMargin);
            } else if (!hasText(itemAvatarBoxUrl) && hasText(dynamicAvatarBoxUrl)) {
                setItemMargins(view, innerMargin + textMargin);
            } else if (hasText(itemAvatarBoxUrl) && !hasText(dynamicAvatarBoxUrl)) {
                setItemMargins(view, innerMargin + textMargin);
            } else if (hasText(itemAvatarBoxUrl) && hasText(dynamicAvatarBoxUrl)) {
                setItemMargins(view, innerMargin + textMargin);
            }
        }

        private boolean hasText(String dynamicAvatarBoxUrl) {
            return !TextUtils.isEmpty(dynamicAvatarBoxUrl);
        }

        @Override
        public int getItemCount() {
            return viewerList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewerItemViewHolder holder, int position) {
            final RoomListUserInfo roomListUserInfo = viewerList.get(position);
            final String dynamicAvatarBoxUrl = roomListUserInfo.getSDynamicAvatarBoxUrl();
            // For the signed-in user's row with IMysteryApi available and mystery mode open, the
            // mystery avatar URL is shown with null as the second argument, or the
            // icon_mystery_avatar drawable when that URL is empty. Otherwise the profile avatar
            // from UserInfo is preferred, falling back to the list's URL when no UserInfo is
            // loaded. Border width is not touched in this branch.
            if (roomListUserInfo.lUserId == UserMgr.getInstance().getUdbUserId() && holder.avatarView != null) {
                // the current user's own avatar, masked when mystery mode is on
                IMysteryApi mysteryApi = FeatureManager.getFeature(IMysteryApi.class);
                if (mysteryApi != null && mysteryApi.isMysteryOpen()) {
                    String mysteryAvatarUrl = mysteryApi.mysteryAvatarUrl(true);
                    if (!TextUtils.isEmpty(mysteryAvatarUrl)) {
                        holder.avatarView.setAvatarAndCrown(mysteryAvatarUrl, null);
                    } else {
                        holder.avatarView.setAvatarResAndCrownUrl(huya.com.libcommon.R.drawable.icon_mystery_avatar, null);
                    }
                } else {
                    UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                    if (roomListUserInfo.lUserId == UserMgr.getInstance().getUdbUserId() && userInfo != null) {
                        holder.avatarView.setAvatarAndCrown(userInfo.avatarUrl, dynamicAvatarBoxUrl);
                    } else {
                        holder.avatarView.setAvatarAndCrown(roomListUserInfo.getSAvatarUrl(), dynamicAvatarBoxUrl);
                    }
                }
            } else if (holder.avatarView != null) {
                // Other viewers flagged with iMysteror 1 get setMysteryAvatar and a border width
                // from DisplayUtil.a with 1. All others get their avatar and box URL with 0, which
                // resets any border left on a recycled holder.
                if (roomListUserInfo.iMysteror == 1) {
                    holder.avatarView.setMysteryAvatar(roomListUserInfo.getSAvatarUrl());
                    holder.avatarView.setBorderWidth(DisplayUtil.a(getContext(), 1));
                } else {
                    holder.avatarView.setAvatarAndCrown(roomListUserInfo.getSAvatarUrl(), dynamicAvatarBoxUrl);
                    holder.avatarView.setBorderWidth(DisplayUtil.a(getContext(), 0));
                }
            }
            // The margin update goes through BadTokenHandler.runWhenWindowAttached with the
            // position captured at bind time.
            BadTokenHandler.INSTANCE.runWhenWindowAttached(holder.itemContainer, () -> updateItemMargin(position, holder, dynamicAvatarBoxUrl));
            // The listener is replaced on every bind, so a recycled row reports its current item.
            holder.itemView.setOnClickListener(v -> onItemClick(roomListUserInfo, v));
        }

        @NonNull
        @Override
        public ViewerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout attributes on the root of viewer_item_layout
            // are not turned into layout params.
            return new ViewerItemViewHolder(View.inflate(parent.getContext(), R.layout.viewer_item_layout, null));
        }

        public void clearItems() {
            // The removed count is taken before the list is cleared, since clear resets the size
            // to zero.
            notifyItemRangeRemoved(0, viewerList.size());
            viewerList.clear();
        }

        public void setItemMargins(View view, int margin) {
            // The end margin is always -textMargin and the start margin is margin - textMargin, so
            // neighbouring avatars overlap. With textMargin 21 px and margin 12 px, the start is
            // -9 px. The cast assumes the view's layout params are RecyclerView.LayoutParams.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                lp.setMarginEnd(-textMargin);
                lp.setMarginStart(margin - textMargin);
            }
        }

        void setItems(List<RoomListUserInfo> items) {
            // null removes every row. Otherwise the diff is calculated on copies before viewerList
            // is replaced, with moves detected. The caller's list is emptied afterwards, so
            // callers must not reuse it.
            if (items == null) {
                notifyItemRangeRemoved(0, viewerList.size());
                viewerList.clear();
            } else {
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ViewerDiffCallback(viewerList, items), true);
                viewerList.clear();
                viewerList.addAll(items);
                items.clear();
                result.dispatchUpdatesTo(this);
            }
        }
    }

    static final class ViewerItemViewHolder extends RecyclerView.ViewHolder {
        AvatarView avatarView;
        View itemContainer;

        ViewerItemViewHolder(View v) {
            super(v);
            avatarView = v.findViewById(R.id.viewer_avatar);
            itemContainer = v.findViewById(R.id.item_container);
        }
    }

    /**
     * Snapshot copies of both lists keep the diff valid after setItems clears viewerList and the
     * caller's list. Rows match by lUserId and count as unchanged when equals holds.
     */
    static class ViewerDiffCallback extends DiffUtil.Callback {
        private List<RoomListUserInfo> newList;
        private List<RoomListUserInfo> oldList;

        ViewerDiffCallback(List<RoomListUserInfo> old, List<RoomListUserInfo> nw) {
            oldList = new ArrayList<>(old);
            newList = new ArrayList<>(nw);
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
            return oldList.get(oldItemPosition).lUserId == newList.get(newItemPosition).lUserId;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    public void setViewerList(List<RoomListUserInfo> list) {
        if (viewerAdapter != null) {
            viewerAdapter.setItems(list);
        }
    }

    /**
     * The room info background is rebuilt for every level, including zero or negative ones. Only a
     * positive level shows its number and picks a badge from getLevelBadgeRes: 3 shows "3", while
     * 0 hides the level frame.
     */
    public void setLevel(int level) {
        Context context = getContext();
        Drawable backgroundDrawable;
        if (context != null) {
            backgroundDrawable = VoiceRoomLevelUtil.INSTANCE.createLevelBackground(context, level);
            this.setRoomInfoBackground(backgroundDrawable);
        }
        if (level <= 0) {
            this.updateLevel(false, "0");
        } else {
            this.updateLevel(true, String.valueOf(level));
            this.setLevelBackground(VoiceRoomLevelUtil.INSTANCE.getLevelBadgeRes(level));
        }
    }

    public void setMemberNum(String memberNum) {
        tvMemberNum.setText(memberNum);
    }

    /**
     * Rebinds every row, which also reruns the margin update for each one.
     */
    public void refreshViewerList() {
        if (viewerAdapter != null) {
            viewerAdapter.notifyDataSetChanged();
        }
    }

    public void setStarRank(long star, int rankType) {
        String rankResName = null;
        String rankName = null;
        // rankType 1, a star of 0 or a star above 99 all show "99+"; otherwise the star value
        // itself is shown. Star 5 with rankType 0 shows "5", star 150 shows "99+", and rankType 1
        // with star 5 also shows "99+".
        if (rankType == 1 || star == 0 || star > 99) {
            rankResName = "99+";
            rankName = ResourceUtils.getString2(R.string.voice_room_roomrank);
        } else {
            rankResName = star + "";
            rankName = ResourceUtils.getString2(R.string.voice_room_roomrank);
        }
        // The rank text replaces the first placeholder of the voice_room_roomrank string, which
        // both branches use.
        String strRank = TextHelper.replaceFirstPlaceholder(rankName, rankResName);

        // The colour depends only on star, so star 5 is color_ffd700 even when rankType 1 shows
        // "99+"; star 0 or above 10 is color_ffffff.
        int textColorId = star > 0 && star <= 10 ? huya.com.libcommon.R.color.color_ffd700 : huya.com.libcommon.R.color.color_ffffff;
        starRankLayout.setVisibility(VISIBLE);
        starText.setTextColor(ResourceUtils.getColor2(textColorId));
        starText.setText(strRank);
    }

    /**
     * An empty URL leaves the current image unchanged. Otherwise the request asks for a 200 by 200
     * image with the alpha flag set, shows place_holder_avatar while loading and rounds corners by
     * 8 dp converted to pixels.
     */
    public void setRoomHeadImage(String url) {
        if (!TextUtils.isEmpty(url) && roomHeadImage != null) {
            ImageLoadManager.getInstance().with(getContext())
                    .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setAlphaFlag(true).setHeight(200).setWidth(200))
                    .url(url).placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar).rectRoundCorner(DensityUtil.dip2px(getContext(), 8)).
                    into(roomHeadImage);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;

    }

    /**
     * A room message addressed to the voice room's top bar, shown as a short toast.
     */
    public void showMessage(String message) {
        com.dallevex.nimo.utils.ToastUtil.showShortTextAlias(message);
    }

    /**
     * star must not be null because equals is called on it. "" or "0" shows the
     * starshow_ranking_name string and clears compound drawables; any other value is shown as
     * given and its drawables are left as they are.
     */
    public void setRankTotal(String star) {
        if (star.equals("") || star.equals("0")) {
            mTvCoin.setText(R.string.starshow_ranking_name);
            mTvCoin.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ffffff));
            CommonUtil.setTextDrawables(mTvCoin, 0, 0, 0, 0);
        } else {
            mTvCoin.setText(star);
            mTvCoin.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ffffff));
        }
    }

    /**
     * Unlike bindRoom, the count is shown as passed, without subtracting one or changing the ems
     * width, and it is formatted with formatShortCountWithBillions.
     */
    public void setViewerCount(long count) {
        mTvViewerCount.setText(NumberConvertUtil.formatShortCountWithBillions(count));
    }

    public void setAnchorName(String str) {
        mTvAnchorName.setText(str);
    }

    /**
     * A null status throws NullPointerException at the switch; every enum constant has its own
     * case, so default is never reached for a non-null value.
     */
    public  void setRightBtnStatus(RightBtnStatus status) {
        switch (status) {
            case Set:
                applySetStatus();
                break;
            case JoinRoom:
                applyJoinRoomStatus();
                break;
            case Collect:
                applyCollectStatus();
                break;
            case Default:
                applyDefaultStatus();
                break;
            default:
                break;
        }
    }

}
