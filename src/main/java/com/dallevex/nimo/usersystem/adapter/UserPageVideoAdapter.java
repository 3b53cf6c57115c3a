/*
 * Shows a list of recommended live rooms as cards and opens a room when a card is tapped.
 * setRoomList replaces the backing list and redraws every row. onBindViewHolder fills each
 * VideoViewHolder from one room entry and installs a click listener that logs a tracking event,
 * finishes the current screen and starts the room screen through enterRoom. The context given to
 * the constructor is used for images, resources and navigation, and it must be an Activity because
 * enterRoom casts it.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.NiMoFitScaleImageView;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorRecommendRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;

import java.util.List;

public class UserPageVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference from setRoomList; it is null until the first call, which getItemCount
     * treats as an empty list.
     */
    private List<AnchorRecommendRsp.DataBean.LiveRoomViewListBean> liveRooms;
    private Context context;

    public UserPageVideoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_living_room, null);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // RecyclerView only binds positions below getItemCount, so the list is non-null here.
        AnchorRecommendRsp.DataBean.LiveRoomViewListBean liveRoomViewListBean = liveRooms.get(position);

        VideoViewHolder viewHolder = ((VideoViewHolder)holder);
        //房间主题
        viewHolder.themeText.setText(liveRoomViewListBean.getRoomTheme());
        //房间类型
        viewHolder.typeText.setText(liveRoomViewListBean.getRoomTypeName());
        //是否有抽奖
        int visible = liveRoomViewListBean.isLottery() ? View.VISIBLE : View.GONE;
        // GONE takes the icon out of the layout so no empty gap remains; the value is set on every
        // bind because holders are reused.
        viewHolder.lotteryIcon.setVisibility(visible);
        //人数
        viewHolder.viewerCountText.setText(String.valueOf(liveRoomViewListBean.getViewerNum()));
        //主播名字
        viewHolder.anchorNameText.setText(liveRoomViewListBean.getAnchorName());
        List<AnchorRecommendRsp.DataBean.LiveRoomViewListBean.RoomScreenshotsBean> screenshotsBeans = liveRoomViewListBean.getRoomScreenshots();
        // The card shows the second screenshot, so at least two entries are needed; a room with a
        // single screenshot falls to the placeholder branch.
        if(screenshotsBeans != null && screenshotsBeans.size() >= 2){
            viewHolder.screenshot.setBackground(context.getResources().getDrawable(R.drawable.place_holder_list));
            ImageLoadManager.getInstance().with(context)
                    .url(screenshotsBeans.get(1).getUrl())
                    .into(viewHolder.screenshot);
        }else {
            viewHolder.screenshot.setBackground(context.getResources().getDrawable(R.drawable.place_holder_list));
            // Clearing the image matters because holders are recycled; without it, a card with no
            // screenshots would keep the picture of the room it showed before.
            viewHolder.screenshot.setImageDrawable(null);
        }

        // A new listener is set on each bind and replaces the one from the holder's previous row;
        // it captures this row's room entry and screenshot list.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataTrackerManager.getInstance().onEvent("streamerprofile_Recommend_click",null);
                // One screenshot is enough here: the first one becomes the picture shown while the
                // room loads, whereas the card image uses the second.
                if(screenshotsBeans != null && screenshotsBeans.size() > 0){
                    enterRoom(liveRoomViewListBean.getId(), liveRoomViewListBean.getAnchorId(), "streamerprofile_live",
                            screenshotsBeans.get(0).getUrl());
                }else {
                    enterRoom(liveRoomViewListBean.getId(), liveRoomViewListBean.getAnchorId(), "streamerprofile_live");
                }
            }
        });

        //语言
        viewHolder.languageText.setText(liveRoomViewListBean.getLcidText());
    }


    /**
     * Casts the context to Activity and finishes it before building the intent, so the context
     * must be an Activity; url is null when the room has no screenshots.
     */
    private void enterRoom(long roomId, long streamerId, String jumpFrom, String url) {
        ((Activity) context).finish();
        Intent intent = new Intent(context, LivingRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", jumpFrom);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", streamerId);
        bundle.putString("loading_pic_url", url);
        intent.putExtras(bundle);
        // The prepared intent is handed to LivingFloatingVideoUtil.b together with the context.
        LivingFloatingVideoUtil.b(context, intent);
    }


    /**
     * Used when the room has no screenshot; passes null as the loading picture URL.
     */
    private void enterRoom(long roomId, long streamerId, String jumpFrom) {
        enterRoom(roomId, streamerId, jumpFrom, null);
    }


    @Override
    public int getItemCount() {
        return liveRooms != null ? liveRooms.size() : 0;
    }

    public void setRoomList(List<AnchorRecommendRsp.DataBean.LiveRoomViewListBean> liveRooms){
        this.liveRooms = liveRooms;
        // A full refresh is used because the whole list may differ; the adapter keeps the caller's
        // list object, so later edits to it show only after another notify.
        notifyDataSetChanged();
    }

    /**
     * Looks up a card's child views once, so each bind only sets values on them.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder{

        LinearLayout rootView;  //父布局
        TextView themeText;//标题
        TextView typeText; //类型
        ImageView lotteryIcon; //是否抽奖
        TextView viewerCountText;   //人数
        TextView languageText;   //语言
        TextView anchorNameText;    //主播名字
        NiMoFitScaleImageView screenshot;   //快照
        View maskView;  //黑色蒙层

        ImageView viewerIcon;//人数的图标



        public VideoViewHolder(View itemView) {
            super(itemView);
            themeText = (TextView) itemView.findViewById(R.id.tv_root_name);
            typeText = (TextView) itemView.findViewById(R.id.iv_type);
            lotteryIcon = (ImageView) itemView.findViewById(R.id.lottery_icon);
            viewerCountText = (TextView) itemView.findViewById(R.id.tv_viewer_count);
            anchorNameText = (TextView) itemView.findViewById(R.id.tv_anchor_name);
            screenshot = (NiMoFitScaleImageView) itemView.findViewById(R.id.iv_screenshot);
            maskView = itemView.findViewById(R.id.mask);
            viewerIcon = itemView.findViewById(R.id.iv_viewer);
            rootView = itemView.findViewById(R.id.ll_root_view);
            languageText = (TextView) itemView.findViewById(R.id.tv_language);
        }
    }
}
