/*
 * Feeds a card gallery of star anchors that scrolls without end: the item count is
 * Integer.MAX_VALUE, every position wraps onto the anchor list, and GalleryAdapterHelper sizes
 * each card and sets its offsets. Each card shows the anchor's name, live badge, intro and image.
 * Tapping the image of a live anchor opens its living room. Tapping follow asks for login, hands
 * the anchor to the OnFollowListener and marks it followed locally. The follow flag kept in the
 * anchor beans is what later binds read to show or hide the button.
 */
package com.dallevex.nimo.star_wall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.FollowAnimButton;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryAdapterHelper;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarWallCardAdapter extends BaseRcvAdapter {

    private Context context;
    /**
     * Owned copy that setAnchorList refills; the beans in it are changed in place when follow
     * state changes.
     */
    private List<StarAnchorBean> anchors;
    private GalleryAdapterHelper galleryHelper;
    /**
     * Receives follow taps; while it is unset, a follow tap does nothing.
     */
    private OnFollowListener followListener;

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView starImage;
        TextView nameText;
        TextView statusText;
        TextView introText;
        FollowAnimButton followButton;

        public CardViewHolder(View itemView) {
            super(itemView);

            starImage = (ImageView) itemView.findViewById(R.id.imv_star);
            statusText = (TextView) itemView.findViewById(R.id.txt_star_status);
            nameText = (TextView) itemView.findViewById(R.id.txt_anchor_name);
            followButton = (FollowAnimButton) itemView.findViewById(R.id.txt_btn_follow);
            introText = (TextView) itemView.findViewById(R.id.txt_star_intro);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardViewHolder((CardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public StarWallCardAdapter(Context context) {
        this.context = context;
        this.anchors = new ArrayList<>();
        galleryHelper = new GalleryAdapterHelper();
    }

    /**
     * A null or empty list is ignored, so the cards already shown stay; otherwise the contents are
     * replaced and all cards rebind.
     */
    public void setAnchorList(List<StarAnchorBean> anchors) {
        if (anchors != null && this.anchors != null && anchors.size() > 0) {
            this.anchors.clear();
            this.anchors.addAll(anchors);
            notifyDataSetChanged();
        }
    }

    /**
     * Only a change from not followed to followed is applied and redrawn, so passing false never
     * unfollows. Matching stops at the first anchor whose udbUserId equals anchorId.
     */
    public void updateFollowState(String anchorId, boolean state) {
        if (anchors != null && anchors.size() > 0) {
            for (final StarAnchorBean anchor : anchors) {
                if (anchor.udbUserId.equals(anchorId)) {
                    if (!anchor.follow && state) {
                        anchor.follow = state;
                        notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    /**
     * The position wraps by modulo, e.g. with 5 anchors position 12 gives index 12 % 5 = 2. An
     * empty list or a negative position returns null, and binding then leaves the card untouched.
     */
    public StarAnchorBean getAnchorAt(int pos) {
        if (anchors == null || anchors.size() == 0 || pos < 0) {
            return null;
        }
        return anchors.get(pos % anchors.size());
    }

    /**
     * Each new card is sized by the gallery helper against its parent, and the helper is recreated
     * here if it was cleared.
     */
    public CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_item_view, parent, false);
        if (galleryHelper == null) {
            galleryHelper = new GalleryAdapterHelper();
        }
        galleryHelper.setItemWidth(parent, view);
        return new CardViewHolder(view);
    }

    public void bindCardViewHolder(final CardViewHolder holder, final int position) {
        final StarAnchorBean anchor = getAnchorAt(position);
        if (anchor != null) {
            holder.nameText.setText(anchor.title);
            holder.statusText.setVisibility(anchor.onLive ? View.VISIBLE : View.GONE);
            holder.introText.setText(anchor.anchordDescription);
            ImageLoadManager.getInstance().with(context)
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_game)
                    .error(com.dallevex.nimo.R.drawable.place_holder_game)
                    .url(anchor.logo)
                    .into(holder.starImage);
            holder.followButton.setVisibility(anchor.follow ? View.GONE : View.VISIBLE);
            // Clickability is restored on unfollowed cards because the follow tap disables the
            // button and holders are reused across positions.
            if (anchor.follow) {
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.followButton.setVisibility(View.VISIBLE);
                holder.followButton.setClickable(true);
            }
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap proceeds only with a listener set and a logged-in user. The button
                    // is disabled at once so repeated taps do not fire again, and the bean is
                    // marked followed here so later binds hide the button.
                    if (followListener != null && requireLogin()) {
                        v.setClickable(false);
                        followListener.onFollow(anchor);
                        holder.followButton.playFollowAnimation();
                        anchor.follow = true;
                        Map<String, String> params = new HashMap<>();
                        params.put("result", anchor.udbUserId);
                        DataTrackerManager.getInstance().onEvent("star_wall_clickfollow", params);
                    }
                }
            });
            holder.starImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only live anchors open the room, and roomId and udbUserId must parse as long
                    // values or Long.parseLong throws. The banner click event is logged on every
                    // tap, live or not.
                    if (anchor.onLive) {
                        Map<String, String> params = new HashMap<>();
                        params.put("result", anchor.udbUserId);
                        DataTrackerManager.getInstance().onEvent("star_wall_clickroom", params);
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "star_wall");
                        bundle.putLong("roomId", Long.parseLong(anchor.roomId));
                        bundle.putLong("anchorId", Long.parseLong(anchor.udbUserId));
                        intent.putExtras(bundle);
                        LivingFloatingVideoUtil.gotoLivingRoom(context, intent);
                    }
                    DataTrackerManager.getInstance().onEvent("star_wall_clickbanner",null);
                }
            });
            // Offsets are computed from the position and the endless item count.
            galleryHelper.applyItemOffsets(holder.itemView, position, getItemCount());
        }
    }

    /**
     * Returns true only when logged in. Otherwise it shows a toast, starts login with request code
     * 110 (which needs the context to be an Activity for the cast) and returns false.
     */
    private boolean requireLogin() {
        if (UserMgr.getInstance().isLogin()) {
            return true;
        } else {
            ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "follow_anchor");
            LoginUtil.startLogin((Activity) context, 110, bundle);
        }
        return false;
    }

    public void setOnFollowListener(OnFollowListener listener) {
        followListener = listener;
    }

    public interface OnFollowListener {
        void onFollow(StarAnchorBean anchor);
    }

    @Override
    public int getItemCount() {
        // The unbounded count makes the gallery endless; the real anchor for any position comes
        // from getAnchorAt.
        return Integer.MAX_VALUE;
    }
}
