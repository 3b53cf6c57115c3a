/*
 * Feeds a horizontal card gallery of star anchors that seems endless: the item count is
 * Integer.MAX_VALUE and getAnchor wraps each position onto the anchor list with a modulo. Each
 * bound card shows name, live badge, intro and cover, and sets up two clicks. A follow tap needs a
 * logged-in user, notifies the OnFollowListener, runs the button animation and marks the bean
 * followed locally. A cover tap opens the live room when the anchor is on air.
 * GalleryAdapterHelper receives each created view, and each bound position along with the item
 * count.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.FollowAnimButton;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryAdapterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Star Wall 的卡片适配器
 */
public class StarWallCardAdapter extends BaseRcvAdapter{

    /**
     * Backing list, created in the constructor and never reassigned; only setAnchors replaces its
     * content.
     */
    private List<StarAnchorBean> anchors;

    private GalleryAdapterHelper galleryHelper;

    private Context context;

    private OnFollowListener followListener;

    public StarWallCardAdapter(Context context){
        this.context = context;
        anchors = new ArrayList<>();
        galleryHelper = new GalleryAdapterHelper();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardViewHolder((CardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public void setAnchors(List<StarAnchorBean> anchors){
        // A null or empty list is ignored, so the previous anchors stay on screen and this method
        // can never clear the gallery.
        if(anchors == null || this.anchors == null || anchors.size() <= 0) return;
        this.anchors.clear();
        this.anchors.addAll(anchors);
        notifyDataSetChanged();
    }

    /**
     * Only turns following on: a false argument, or a bean that is already followed, leaves the
     * data unchanged and skips the redraw. The first bean whose udbUserId matches ends the search
     * either way.
     */
    public void updateFollowState(String udbId , boolean follow) {
        if(this.anchors == null || this.anchors.size() <= 0) return;
        for(StarAnchorBean bean : anchors){
            if(bean.udbUserId.equals(udbId)){
                if (!bean.follow && follow) {
                    bean.follow =  follow;
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Maps a virtual gallery position to a real anchor: with 3 anchors, position 7 gives 7 % 3 =
     * 1, the second anchor. A negative position or an empty list returns null, and
     * bindCardViewHolder then binds nothing.
     */
    public StarAnchorBean getAnchor(int pos){
        if(anchors == null || anchors.size() <= 0 || pos < 0) return null;
        else return anchors.get(pos % anchors.size());
    }

    public CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_item_view, parent, false);

        // Recreated when missing, because bindCardViewHolder also calls into the helper.
        if (galleryHelper == null) {
            galleryHelper = new GalleryAdapterHelper();
        }
        galleryHelper.onCreateViewHolder(parent, view);
        return new CardViewHolder(view);
    }

    public void bindCardViewHolder(CardViewHolder cardViewHolder, int position) {
        final StarAnchorBean anchor = getAnchor(position);
        if(anchor == null) return;
        cardViewHolder.name.setText(anchor.title);
        cardViewHolder.liveStatus.setVisibility(anchor.onLive?View.VISIBLE:View.GONE);
        cardViewHolder.intro.setText(anchor.anchordDescription);
        ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.place_holder_game).error(R.drawable.place_holder_game).url(anchor.logo).into(cardViewHolder.cover);
        cardViewHolder.followButton.setVisibility(anchor.follow ? View.GONE : View.VISIBLE);
        if (anchor.follow) {
            cardViewHolder.followButton.setVisibility(View.GONE);
        } else {
            cardViewHolder.followButton.setVisibility(View.VISIBLE);
            cardViewHolder.followButton.setClickable(true);
        }
        // A new listener is set on every bind so a recycled holder acts on the anchor captured at
        // this bind, not on the anchor it showed before.
        cardViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(followListener != null && ensureLoggedIn()) {
                    // Disabled before notifying so repeated taps cannot call onFollow twice; a
                    // later bind of a not-followed anchor makes the button clickable again.
                    v.setClickable(false);
                    followListener.onFollow(anchor);
                    cardViewHolder.followButton.startFollowAnim();
                    // Set locally without notifying the adapter, so the card keeps its look until
                    // its next bind, which then hides the button.
                    anchor.follow = true;
                    Map<String , String> map = new HashMap<>();
                    map.put("result" , anchor.udbUserId);
                    DataTrackerManager.getInstance().onEvent("star_wall_clickfollow" , map);
                }
            }
        });
        cardViewHolder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(anchor.onLive) {
                    Map<String, String> map = new HashMap<>();
                    map.put("result", anchor.udbUserId);
                    DataTrackerManager.getInstance().onEvent("star_wall_clickroom", map);
                    Intent intent = new Intent(context , LivingRoomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "star_wall");
                    // Both ids must be numeric strings, since Long.parseLong is applied to them
                    // here.
                    bundle.putLong("roomId",Long.parseLong(anchor.roomId));
                    bundle.putLong("anchorId",Long.parseLong(anchor.udbUserId));
                    intent.putExtras(bundle);
                    LivingFloatingVideoUtil.startLivingRoom(context , intent);
                }
                // Logged on every cover tap, whether the anchor is live or not.
                DataTrackerManager.getInstance().onEvent("star_wall_clickbanner" , null);
            }
        });
        galleryHelper.onBindViewHolder(cardViewHolder.itemView, position, getItemCount());
    }

    @Override
    public int getItemCount() {
        // Makes the list endless; getAnchor folds each position back into the anchor list.
        return Integer.MAX_VALUE;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView liveStatus;
        TextView name;
        TextView intro;
        FollowAnimButton followButton;

        public CardViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.imv_star);
            liveStatus = itemView.findViewById(R.id.txt_star_status);
            name = itemView.findViewById(R.id.txt_anchor_name);
            followButton = itemView.findViewById(R.id.txt_btn_follow);
            intro = itemView.findViewById(R.id.txt_star_intro);
        }
    }

    private boolean ensureLoggedIn() {
        if (UserMgr.getInstance().isLoggedIn()) {
            return true;
        }
        ToastUtil.showShort(R.string.login_first);
        Bundle bundle = new Bundle();
        bundle.putString("from", "follow_anchor");
        // The context must be an Activity here, as it is cast to start the login screen; returning
        // false stops the click handler from following.
        LoginActivity.startFromActivity((Activity) context, 110,bundle);
        return false;
    }

    public void setOnFollowListener(OnFollowListener listener){
        this.followListener = listener;
    }

    public interface OnFollowListener{
        public void onFollow(StarAnchorBean anchor);
    }
}
