/*
 * Binds streamer search results into rows that show the nickname (with an optional royal-level
 * icon in front), follower count, last game played, a live marker, the avatar and a decoration
 * icon. Each bind tracks a "show" event with a derived status code. A click on the row's
 * decoration container opens either the live room or the user's profile, then tracks a click
 * event. Neither context nor dataList is assigned here, so both must be set before the adapter is
 * bound.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.search.bean.DecorationSimpleInfoBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.search.adapter.viewholder.UserViewHolder;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ESsportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Raw list; each element is cast to SearchUserBean in onBindViewHolder, so any other element
     * type throws ClassCastException there.
     */
    protected List dataList;
    /**
     * Target size handed to BitmapUtils.scaleBitmap when the royal-level icon is drawn.
     */
    private int iconSize;


    /**
     * Maps status 1 to "live", 2 to "replay" and anything else, 0 included, to "no_live". Only
     * click events carry "streamerid". For example, status 2 with a click for id 42 tracks
     * search_streamer_click with {status=replay, streamerid=42}.
     */
    private void reportStreamerEvent(int status, long streamerId, boolean isClick){
        String eventId = "";
        String liveStatus = "no_live";
        if (status == 1){
            liveStatus = "live";
        }else if (status == 2){
            liveStatus = "replay";
        }
        Map<String,String> map = new HashMap<>();
        map.put("status", liveStatus);
        if (isClick){
            eventId = "search_streamer_click";
            map.put("streamerid",String.valueOf(streamerId));
        }else{
            eventId = "search_streamer_show";
        }
        DataTrackerManager.getInstance().track(eventId, map);
        LogUtil.debugFormat("ESsportsAdapter","reportParams eventId:%s status:%s",eventId, liveStatus);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return dataList!=null?dataList.size():0;
    }
    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, so every row has its own type; onCreateViewHolder
        // ignores it and always inflates the same layout.
        return position;
    }

    /**
     * Describes the same room twice, once as a RoomBean and once as Bundle extras, and passes both
     * to LivingFloatingVideoUtil. The room type goes under the key "room_type_list". The activity
     * is named by a string, so renaming that class is not caught at compile time.
     */
    protected void openLivingRoom(long liveRoomId, long anchorUid, long roomType, String mStreamPkg, int businessType, int templateType) {
        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(roomType);
        roomBean.setTemplateType(templateType);
        roomBean.setBusinessType(businessType);
        roomBean.setId(liveRoomId);
        roomBean.setAnchorId(anchorUid);
        roomBean.setmStreamPkg(mStreamPkg);
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "search_streamer");
        bundle.putLong("roomId", liveRoomId);
        bundle.putLong("anchorId", anchorUid);
        bundle.putInt("businessType", businessType);
        bundle.putInt("templateType", templateType);
        bundle.putLong("room_type_list", roomType);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent, roomBean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchUserBean user = (SearchUserBean) dataList.get(position);

        UserViewHolder viewHolder = (UserViewHolder)holder;


        // Levels above 5 are clamped and written back into the bean, so the item in dataList
        // changes too; for example, level 7 becomes 5 and the pool key is "NobleVIP_5".
        if (user.getRoyalLevel() > 0){
            if(user.getRoyalLevel() > 5){
                user.setRoyalLevel(5);
            }
            String key = "NobleVIP_" + user.getRoyalLevel();
            Bitmap royalbitmap = BitmapPoolUtil.getInstance().get(key);
            // A missing or recycled pooled bitmap falls back to the plain nickname.
            if (royalbitmap != null && !royalbitmap.isRecycled()) {
                royalbitmap = BitmapUtils.scaleBitmap(royalbitmap, iconSize);
                VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), royalbitmap, true);
                String txt = user.getNickName();
                // The "0" is a placeholder character that the span (range 0 to 1) replaces with
                // the icon; the space separates the icon from the name.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("0 " + txt);
                spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.nameText.setText(spannableStringBuilder);
            } else {
                viewHolder.nameText.setText(user.getNickName());
            }
        }else {
            viewHolder.nameText.setText(user.getNickName());
        }

        viewHolder.statusText.setText(String.format(ResourceUtils.getString2(R.string.followers),String.valueOf(user.getFollowers())));
        String lastLiveGame = user.getLastLiveGame();
        // Whitespace-only names count as empty. INVISIBLE keeps the view's space, so rows keep the
        // same layout whether or not a game is shown.
        if(lastLiveGame == null || lastLiveGame.trim().equals("")){
            viewHolder.followersText.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.followersText.setVisibility(View.VISIBLE);
            viewHolder.followersText.setText(lastLiveGame);
        }


        // Playback takes precedence over live: status is 2 when isPlayback() > 0, even if the user
        // is live, else 1 when liveStatus > 0, else 0.
        int status = 0;
        if (user.isPlayback() > 0){
            status = 2;
        }else if(user.getLiveStatus() > 0){
            status = 1;
        }
        // Runs on every bind, so scrolling a row back into view reports it again. The id is 0
        // because show events do not send it.
        reportStreamerEvent(status,0,false);

        // The live marker needs liveStatus to be exactly 1, while the tracked status above accepts
        // any positive value.
        if (user.getLiveStatus() == 1){
            viewHolder.liveShapeView.setVisibility(View.VISIBLE);
            viewHolder.avatarView.setBorder(huya.com.libcommon.R.dimen.dp1);
        }else{
            viewHolder.liveShapeView.setVisibility(View.GONE);
            viewHolder.avatarView.setBorder(huya.com.libcommon.R.dimen.dp0);
        }
        viewHolder.avatarView.loadAvatar(user.getAvatarUrl(), user.getDynamicAvatarBoxUrl());
        // A final copy lets the click listener report the status computed at bind time.
        final int finalStatus = status;

        viewHolder.decorationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When anchorStatus is 1, the room opens with getUserId() as the room id and
                // getUdbUserId() as the anchor id; otherwise the profile opens by udb id.
                if (user.getAnchorStatus() == 1) {
                    openLivingRoom(user.getUserId(),
                            user.getUdbUserId(),
                            user.getRoomType(),
                            user.getmStreamPkg(),
                            user.getBusinessType(),
                            user.getTemplateType()
                    );
                } else {
                    PersonalUtil.Companion.launchByUserId(context,user.getUdbUserId(), PersonalUtil.FromEnum.FROM_SEARCH.ordinal());
                }
                reportStreamerEvent(finalStatus,user.getUdbUserId(),true);
                if(user.getAuthed() == 1){
                    DataTrackerManager.getInstance().track("search_streamer_bigstreamer_click",null);
                }
            }
        });

        // Tracked on each bind of an authed user, not only once per list.
        if(user.getAuthed() == 1){
            viewHolder.badgeIcon.setVisibility(View.VISIBLE);
            DataTrackerManager.getInstance().track("search_streamer_contain_bigstreamer",null);
        } else {
            viewHolder.badgeIcon.setVisibility(View.GONE);
        }

        List<DecorationSimpleInfoBean> decorationSimpleInfos = user.getDecorations();
        if(decorationSimpleInfos == null || decorationSimpleInfos.size()<=0){
            viewHolder.levelIcon.setVisibility(View.GONE);
        } else {
            // Only the first decoration is shown; any later entries are ignored.
            if(!CommonUtil.isEmptyString(decorationSimpleInfos.get(0).getIconUrl())){
                viewHolder.levelIcon.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(context).url( decorationSimpleInfos.get(0).getIconUrl()).asCircle().into(viewHolder.levelIcon);
            } else {
                viewHolder.levelIcon.setVisibility(View.GONE);
            }
        }

        // The tag stores the same user id that the click passes to openLivingRoom as the room id.
        viewHolder.decorationContainer.setTag(user.getUserId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false);
        return new UserViewHolder(v);
    }

}
