/*
 * RecyclerView adapter for a mixed list of video rows (view type 1) and anchor rows (any other
 * type). The like, share and follow views all use this adapter as their click handler, and it
 * forwards those clicks to an external DemandItemClickListener. Binding a video row stores its
 * holder in mVideoHolder. The like, shake and plus-one methods work on that stored holder together
 * with the shared mLiked flag, so they do nothing until a video row has been bound. setItems
 * replaces the list and appendItems extends it, each choosing between a ranged insert and a full
 * refresh.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.repository.demand.response.AnchorInfoItemBean;
import com.dallevex.nimo.repository.demand.response.IBaseData;
import com.dallevex.nimo.repository.demand.response.VideoInfoItemBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class DemandVideoInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Liked state shown on the stored video holder; setLiked sets it and toggleLike flips it.
     */
    private boolean mLiked = false;
    private Context mContext;
    private List<IBaseData> mItems;
    /**
     * Eight values, an x and a y radius for each of the four corners, each 3dp converted to
     * pixels; used for the follow button background.
     */
    private float[] mCornerRadii;
    /**
     * Length of mPlayingPrefix including its two trailing spaces; the room-theme color span starts
     * at this index.
     */
    private int mPrefixLength;//前缀长度
    private String mPlayingPrefix;// 前缀

    private DemandItemClickListener mItemClickListener;
    /**
     * Most recently bound video holder, or null before any video row is bound; the like and
     * animation methods act on it.
     */
    private VideoInfoItemViewHolder mVideoHolder;

    public DemandVideoInfoAdapter(Context context) {
        this.mContext = context;
        mItems = new ArrayList<>();
        int radius = DensityUtil.dip2px(NiMoApplication.getContext(), 3);
        mCornerRadii = new float[]{
            radius, radius, radius, radius,
            radius, radius, radius, radius
        };
        // Formatting with an empty argument leaves only the string's fixed text. If that result
        // has 7 characters, mPlayingPrefix gets 9 and mPrefixLength is 9, so the two stay in step.
        String tmpPrefix = String.format(ResourceUtils.getString(R.string.app_clip_playing), "");
        mPrefixLength = tmpPrefix.length() + 2;
        mPlayingPrefix = tmpPrefix + "  ";
    }

    /**
     * Clearing first makes oldCount zero in appendItems, so replacing the list always ends in
     * notifyDataSetChanged.
     */
    public void setItems(List<IBaseData> items) {
        mItems.clear();
        appendItems(items);
    }

    /**
     * items must not be null, because size() is called on it. Only a non-empty append to a
     * non-empty list uses a ranged insert: 10 existing items plus 5 new ones notify an insert of 5
     * at position 10. Any zero count refreshes everything.
     */
    public void appendItems(List<IBaseData> items) {
        int oldCount = mItems.size();
        int addCount = items.size();
        mItems.addAll(items);
        if (oldCount > 0 && addCount > 0) {
            notifyItemRangeInserted(oldCount, addCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * viewType comes from getItemViewType, which returns the item's own getViewType; 1 inflates
     * the video layout and every other value inflates the anchor layout.
     */
    public AbsViewHolder createItemHolder(ViewGroup parent, int viewType) {
        AbsViewHolder holder;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.demand_main_public_video_info_layout, parent, false);
            holder = new VideoInfoItemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.demand_main_public_anchor_info_layout, parent, false);
            holder = new AnchorInfoItemViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only creates AbsViewHolder subclasses.
        bindItemHolder((AbsViewHolder) holder, position);
    }

    public void bindItemHolder(AbsViewHolder holder, int position) {
        // The item's view type picks the branch and must match the holder created for that
        // position, or the casts below fail.
        int viewType = mItems.get(position).getViewType();
        String emptyStr = "";
        if (viewType == 1) {
            // Each video bind overwrites the stored holder, so with several video rows only the
            // last one bound is tracked.
            mVideoHolder = (VideoInfoItemViewHolder) holder;
            VideoInfoItemBean itemBean = (VideoInfoItemBean) mItems.get(position).getData();
            // Dot type 4 shows the clip author; any other value hides it with INVISIBLE, which
            // keeps its space in the layout.
            if (itemBean.getDotType() == 4) {
                mVideoHolder.mClipAuthorName.setVisibility(View.VISIBLE);
            } else {
                mVideoHolder.mClipAuthorName.setVisibility(View.INVISIBLE);
            }
            // Gravity is set only for right-to-left locales; otherwise the layout's own gravity
            // applies.
            if (CommonUtil.isRtlLocale()) {
                mVideoHolder.mTitle.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            mVideoHolder.mTitle.setText(CommonUtil.isEmptyString(itemBean.getVideoTitle()) ? emptyStr : itemBean.getVideoTitle());
            mVideoHolder.mPlayNum.setText(String.valueOf(itemBean.getPlayNum()));
            mVideoHolder.mTime.setText(itemBean.getUpdatedTime());
            mVideoHolder.mClipAuthorName.setText(itemBean.getClipAuthorName());
            mVideoHolder.mLikeCount.setText(String.valueOf(itemBean.getUpNum()));
            // Both icons share this adapter as their listener; onClick passes on only the view,
            // with no position attached.
            mVideoHolder.mImvLikeIcon.setOnClickListener(this);
            mVideoHolder.mImvShareIcon.setOnClickListener(this);
        } else {
            AnchorInfoItemViewHolder anchorHolder = (AnchorInfoItemViewHolder) holder;
            // Unlike the video branch, which unwraps getData(), this branch casts the list element
            // itself, so anchor rows must be stored as AnchorInfoItemBean instances.
            AnchorInfoItemBean anchorInfoItemBean = (AnchorInfoItemBean) mItems.get(position);
            // Records the adapter position on the bean, which the follow button later carries as
            // its tag.
            anchorInfoItemBean.setUiPosition(position);
            if (CommonUtil.isRtlLocale()) {
                anchorHolder.mPlayName.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            anchorHolder.mPlayName.setText(CommonUtil.isEmptyString(anchorInfoItemBean.getName()) ?
                emptyStr : anchorInfoItemBean.getName());
            SpannableStringBuilder style = new SpannableStringBuilder();
            // A positive live status adds the prefix and colors only the theme: with a 9-character
            // prefix and the theme Ranked, the span runs from 9 up to 15, exclusive. An empty
            // theme leaves end equal to start, which gives an empty span.
            if (anchorInfoItemBean.getLiveStatus() > 0) {
                String roomThem = anchorInfoItemBean.getRoomTheme();
                style.append(mPlayingPrefix);
                int end = mPrefixLength;
                if (!CommonUtil.isEmptyString(roomThem)) {
                    style.append(roomThem);
                    end += roomThem.length();
                }
                style.setSpan(new ForegroundColorSpan(mContext.getResources()
                    .getColor(R.color.common_text_color_yellow)), mPrefixLength, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                anchorHolder.mDescribe.setText(style);
            } else {
                anchorHolder.mDescribe.setText(anchorInfoItemBean.getRoomTheme());
            }

            bindFollowButton(anchorInfoItemBean.isFollowed(), anchorHolder.mFollow, anchorInfoItemBean);
            // Loads the avatar cropped to a circle and shows the circular placeholder until the
            // image arrives.
            ImageLoadManager.getInstance().with(mContext).asCircle().url(anchorInfoItemBean.getAvatarUrl())
                .placeHolder(R.drawable.place_holder_avatar_circle).into(anchorHolder.mAvatar);
        }

    }

    /**
     * Changes only the color and icon and leaves the count text as it is; mLiked is stored even
     * when no video row has been bound.
     */
    public void setLiked(boolean like) {
        mLiked = like;
        if (mVideoHolder != null) {
            if (mLiked) {
                mVideoHolder.mLikeCount.setTextColor(mContext.getResources().getColor(R.color.common_color_ffc000));
                mVideoHolder.mImvLikeIcon.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.ic_video_like_yellow));
            } else {
                mVideoHolder.mLikeCount.setTextColor(mContext.getResources().getColor(R.color.common_text_color_grey));
                mVideoHolder.mImvLikeIcon.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.ic_video_like_gray));
            }
        }
    }

    /**
     * Flips mLiked and moves the displayed count by one, reading the count back from the TextView:
     * 12 while unliked becomes 13 and plays the plus-one animation, and a second toggle returns it
     * to 12. Text that is empty or not a plain integer returns before anything changes, including
     * mLiked.
     */
    public void toggleLike(long clipId, boolean like) {
        if (mVideoHolder != null && !CommonUtil.isEmptyString(mVideoHolder.mLikeCount.getText().toString())) {
            int likeCount;
            try {
                likeCount = Integer.parseInt(mVideoHolder.mLikeCount.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            mLiked = !mLiked;
            if (mLiked) {
                mVideoHolder.mLikeCount.setTextColor(mContext.getResources().getColor(R.color.common_color_ffc000));
                mVideoHolder.mImvLikeIcon.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.ic_video_like_yellow));
                likeCount++;
                animatePlusOne();
            } else {
                mVideoHolder.mLikeCount.setTextColor(mContext.getResources().getColor(R.color.common_text_color_grey));
                mVideoHolder.mImvLikeIcon.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.ic_video_like_gray));
                likeCount--;
            }
            mVideoHolder.mLikeCount.setText(String.valueOf(likeCount));
        }
    }

    public void shakeLikeIcon() {
        if (mVideoHolder != null) {
            // translationX values are pixels, so the icon swings 6px each way. A repeat count of 4
            // means five runs of 500 ms, 2.5 seconds in all.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mVideoHolder.mImvLikeIcon,
                "translationX", 0, -6, 6, -6, 0);
            animator.setDuration(500);
            animator.setRepeatCount(4);
            animator.start();
        }
    }

    /**
     * Fades the +1 text in and out while moving it from 2dp below its place to 2dp above it, with
     * both animations running over the set's 1000 ms.
     */
    public void animatePlusOne() {
        if (mVideoHolder != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mVideoHolder.mPlusOneText, "alpha", 0f, 1f, 0f);
            int offset = DensityUtil.dip2px(mContext, 2);
            ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(mVideoHolder.mPlusOneText,
                "translationY", offset, -offset);
            // Only the alpha animator has this listener, so visibility follows that animator's
            // start, end or cancel.
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    mVideoHolder.mPlusOneText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mVideoHolder.mPlusOneText.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    mVideoHolder.mPlusOneText.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.playTogether(alphaAnimator, translationYAnimator);
            animatorSet.start();
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the item itself; both createItemHolder and bindItemHolder depend on
        // this value.
        return mItems.get(position).getViewType();
    }

    @Override
    public void onClick(View v) {
        // Only the follow, like and share ids are forwarded; their clicks are dropped while no
        // listener is set.
        if (v.getId() == R.id.anchor_info_item_follow ||
                v.getId() == R.id.imv_like ||
                v.getId() == R.id.imv_share) {
            if (mItemClickListener != null) {
                mItemClickListener.onDemandItemClick(v);
            }
        }
    }

    public void setItemClickListener(DemandItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Views of one video row, looked up once when the holder is created.
     */
    class VideoInfoItemViewHolder extends AbsViewHolder {
        TextView mTitle;
        TextView mPlayNum;
        TextView mTime;
        TextView mClipAuthorName;
        TextView mLikeCount;
        ImageView mImvLikeIcon;
        ImageView mImvShareIcon;
        TextView mPlusOneText;

        private VideoInfoItemViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.video_info_item_title);
            mPlayNum = (TextView) itemView.findViewById(R.id.video_info_item_play_num);
            mTime = (TextView) itemView.findViewById(R.id.video_info_item_time);
            mClipAuthorName = (TextView) itemView.findViewById(R.id.video_info_item_clip_author_name);
            mLikeCount = (TextView) itemView.findViewById(R.id.txt_like_sum);
            mImvLikeIcon = (ImageView) itemView.findViewById(R.id.imv_like);
            mImvShareIcon = (ImageView) itemView.findViewById(R.id.imv_share);
            mPlusOneText = (TextView) itemView.findViewById(R.id.txt_plus_one);
        }
    }

    class AnchorInfoItemViewHolder extends AbsViewHolder {
        ImageView mAvatar;
        TextView mPlayName;
        TextView mDescribe;
        TextView mFollow;

        private AnchorInfoItemViewHolder(View itemView) {
            super(itemView);
            mAvatar = (ImageView) itemView.findViewById(R.id.anchor_info_item_avatar);
            mPlayName = (TextView) itemView.findViewById(R.id.anchor_info_item_play_name);
            mDescribe = (TextView) itemView.findViewById(R.id.anchor_info_item_describe);
            mFollow = (TextView) itemView.findViewById(R.id.anchor_info_item_follow);
        }
    }


    /**
     * The button is shown only when the bean allows it, and INVISIBLE otherwise keeps its space.
     * The bean is stored as a tag under tag_demand_anchor_item, so a click handler can read which
     * anchor the tapped button belongs to. An unfollowed anchor shows + before the follow text on
     * purple; a followed one shows the has-follow text on grey.
     */
    private void bindFollowButton(boolean hasFollowed, TextView mFollow, AnchorInfoItemBean data) {
        if (data.isShouldShowFollow()) {
            mFollow.setVisibility(View.VISIBLE);
            mFollow.setTag(R.id.tag_demand_anchor_item, data);
            mFollow.setOnClickListener(this);
            if (!hasFollowed) {
                mFollow.setText("+ " + mContext.getResources().getString(R.string.follow));
                CommonUtil.setRoundedBackground(mFollow, mCornerRadii, mContext.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                mFollow.setText(mContext.getResources().getString(R.string.has_follow));
                CommonUtil.setRoundedBackground(mFollow, mCornerRadii, mContext.getResources().getColor(R.color.common_btn_color_grey));
            }
        } else {
            mFollow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives the clicked view; for a follow button, the anchor bean can be read from its tag.
     */
    public interface DemandItemClickListener {
        void onDemandItemClick(View v);
    }
}
