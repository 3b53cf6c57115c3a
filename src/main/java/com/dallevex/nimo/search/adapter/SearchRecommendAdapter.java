/*
 * Renders recommended live rooms on the search home page as a grid of cards and sends taps to
 * either a live room or a category list. roomList holds LiveRoomView entries; onBindViewHolder
 * reads one per position, fills in the cover, category, anchor, viewer count, title and tags, and
 * sets two click listeners. A card tap goes through onRoomClick, which launches the room via
 * openLivingRoom and then sends a click event; a category tap goes through openCategory. The
 * context field is only set in onCreateViewHolder, so both launch paths rely on a holder having
 * been created first.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.tagview.EventTagLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.LiveCardReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only feeds the user_type value ("new" or "old") of the click event.
     */
    private boolean isNewUser;
    /**
     * Null until onCreateViewHolder runs; after that it holds the RecyclerView's context, used for
     * inflating, image loading and starting screens.
     */
    private Context context;

    /**
     * Raw list whose items are cast to LiveRoomView on bind; null entries are skipped rather than
     * rendered.
     */
    private ArrayList roomList = new ArrayList();

    /**
     * Passed together with a corner constant to the tag layout on every bind.
     */
    private float cardWidth;
    /**
     * Base spacing in pixels: the gap on a card's inner side and, times four, the gap below each
     * card.
     */
    private int itemSpacing;

    /**
     * Builds an explicit intent for the live room screen by class name and hands it to
     * LivingFloatingVideoUtil to launch. The extras carry the room and anchor ids, the template
     * and business types, the category and an optional loading picture.
     */
    private void openLivingRoom(LiveRoomView liveRoomView) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "search_home_recommand");
        bundle.putLong("roomId", liveRoomView.getId());
        bundle.putLong("anchorId", liveRoomView.getAnchorId());
        bundle.putInt("templateType", liveRoomView.getTemplateType());
        bundle.putInt("businessType", liveRoomView.getBusinessType());
        String roomType = String.valueOf(liveRoomView.getRoomType());
        // room_type_list carries the category as a long, passed through its string form first.
        if (!CommonUtil.isEmptyString(roomType)) {
            bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(liveRoomView.getRoomType())));
        }

        // The first screenshot with key 2 becomes the loading picture and the loop stops there;
        // with no match the extra is left out.
        ArrayList<RoomScreenshotsView> roomScreenshotsViewList = liveRoomView.getRoomScreenshots();
        if (roomScreenshotsViewList != null) {
            for (RoomScreenshotsView roomScreenshotsView: roomScreenshotsViewList) {
                if (roomScreenshotsView.getScreenshotKey() == 2) {
                    bundle.putString("loading_pic_url", roomScreenshotsView.getUrl());
                    break;
                }
            }
        }
        intent.putExtras(bundle);

        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(liveRoomView.getRoomType());
        roomBean.setTemplateType(liveRoomView.getTemplateType());
        roomBean.setBusinessType(liveRoomView.getBusinessType());
        roomBean.setId(liveRoomView.getId());
        roomBean.setAnchorId(liveRoomView.getAnchorId());
        roomBean.setmStreamPkg(liveRoomView.getMStreamPkg());

        LivingFloatingVideoUtil.gotoLivingRoom(context, intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because the click and image-loading code reads this field rather than the
        // parent.
        context = parent.getContext();
        View mItemView = LayoutInflater.from(context).inflate(R.layout.home_page_item, parent, false);
        return new LiveViewHolder(mItemView);
    }

    /**
     * Launches the room before tracking, and the event carries the anchor id, the position the
     * card was bound at and the user type. For example, tapping the third card as an old user
     * sends position "2" and user_type "old".
     */
    private void onRoomClick(LiveRoomView liveRoomView, final int position, View v) {
        openLivingRoom(liveRoomView);
        HashMap<String, String> itemMap = new HashMap<>();
        itemMap.put("uid", String.valueOf(liveRoomView.getAnchorId()));
        itemMap.put("position", String.valueOf(position));
        itemMap.put("user_type", isNewUser ? "new" : "old");
        DataTrackerManager.getInstance().track("usr/click/search/home_recommand", itemMap);
    }

    /**
     * Opens the category list for the room's category, passing its id as a string, its display
     * name and a fixed from code of 7, then reports a tag click labelled "search".
     */
    private void openCategory(LiveRoomView liveRoomView, View view) {
        String categoryName =  liveRoomView.getRoomTypeName();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", liveRoomView.getRoomType() + "");
        bundle.putInt("from", 7);
        bundle.putString("gameName", categoryName);
        bundle.putString("toLivingFrom", "live_card_tag");
        bundle.putInt("templateType", liveRoomView.getTemplateType());
        PageFly.startPageWithExtras(context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
        LiveCardReporter.getReporter().reportTagClick(liveRoomView.getAnchorId(), liveRoomView.getRoomType(), "search");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Returns early while the list is empty; like the null check below, this leaves the holder
        // showing whatever it was last bound to.
        if (roomList.size() == 0) {
            return;
        }
        final LiveRoomView liveRoomView = (LiveRoomView) roomList.get(position);
        if (liveRoomView == null) {
            return;
        }

        LiveViewHolder nholder = (LiveViewHolder) holder;

        // Even positions are treated as the left column and odd positions as the right.
        boolean isLeftCol = position % 2 == 0;

        // 两列卡片的间距，RTL 时左右互换
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // With itemSpacing of 8 px, an LTR left card gets a right margin of 8 and a bottom margin
        // of 32, and its right neighbour a left margin of 8, leaving 16 px between the two cards.
        if (!CommonUtil.isRtlLocale()) {
            if (isLeftCol) {
                layoutParams.setMargins(0, 0, itemSpacing, itemSpacing * 4);
            } else {
                layoutParams.setMargins(itemSpacing, 0, 0, itemSpacing * 4);
            }
        } else {
            if (isLeftCol) {
                layoutParams.setMargins(itemSpacing, 0, 0, itemSpacing * 4);
            } else {
                layoutParams.setMargins(0, 0, itemSpacing, itemSpacing * 4);
            }
        }

        // 封面取 key 为 2 的截图
        String imageUrl = "";
        // The loop does not break, so if several screenshots have key 2 the last one is used; null
        // items are skipped, and with no match the URL stays empty.
        if (liveRoomView.getRoomScreenshots() != null && liveRoomView.getRoomScreenshots().size() != 0) {
            for (RoomScreenshotsView item : liveRoomView.getRoomScreenshots()) {
                if (item != null) {
                    if (item.getScreenshotKey() == 2) {
                        imageUrl = item.getUrl();
                    }
                }
            }
        }
        ImageLoadManager.getInstance().with(context)
                .setAnimationType(1)
                .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                .url(imageUrl)
                .placeHolder(R.drawable.place_holder_list)
                .error(R.drawable.place_holder_list)
                .into(nholder.coverImage);

        // A visible category label leaves the title one line; without it the title gets two.
        final String room_type_name = liveRoomView.getRoomTypeName();
        if (!TextUtils.isEmpty(room_type_name)) {
            nholder.categoryName.setVisibility(View.VISIBLE);
            nholder.categoryName.setText(room_type_name);
            nholder.roomTheme.setLines(1);
        } else {
            nholder.categoryName.setVisibility(View.GONE);
            nholder.roomTheme.setLines(2);
        }
        nholder.anchorName.setText(liveRoomView.getAnchorName());

        String viewerCount = "" + liveRoomView.getViewerNum();
        nholder.viewerCount.setText(viewerCount);

        final String title = liveRoomView.getRoomTheme();
        final String lcidText = liveRoomView.getLcidText();
        CommonUtil.setTextDirectionForLocale(nholder.roomTheme);
        nholder.roomTheme.setText(title);
        // The lcid label is shown only when non-empty. In the two-line case its measured pixel
        // width and the title's paint go to TextHelper.ellipsizeText, and the result replaces the
        // title that was just set.
        if (!TextUtils.isEmpty(lcidText)) {
            nholder.lcidText.setText(lcidText);
            nholder.lcidText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(room_type_name)) {
                float lcidTextWidth = nholder.lcidText.getPaint().measureText(lcidText);
                final String ellipsize = TextHelper.ellipsizeText(title, lcidTextWidth, nholder.roomTheme.getPaint());
                nholder.roomTheme.setText(ellipsize);
            }
        } else {
            nholder.lcidText.setVisibility(View.GONE);
        }

        // The chain starts with reset and ends with apply; the corner constant passed along with
        // cardWidth is chosen by layout direction.
        nholder.tagLayout
                .reset()
                .setTextWithColorType(liveRoomView.getSuperscriptText(), liveRoomView.getSuperscriptType())
                .setCornerRadius(cardWidth, !CommonUtil.isRtlLocale()? 1005 : 1006)
                .setActivityLabel(liveRoomView.getActivityLabelView())
                .apply();
        nholder.tagLayout.setVisibility(View.VISIBLE);
        // Listeners are set on every bind, replacing those left from the holder's previous item;
        // the lambdas capture this item and the position it was bound at.
        nholder.cardLayout.setOnClickListener(v -> onRoomClick(liveRoomView, position, v));

        nholder.categoryName.setOnClickListener(v -> openCategory(liveRoomView, v));
    }

    /**
     * Looks up the card's views once per inflated layout, so binding only has to set their
     * contents.
     */
    public static class LiveViewHolder extends RecyclerView.ViewHolder {

        ImageView coverImage;
        TextView anchorName;
        TextView roomTheme;
        TextView viewerCount;
        TextView categoryName;
        RelativeLayout cardLayout;
        TextView lcidText;
        EventTagLayout tagLayout;

        public LiveViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover);
            anchorName = itemView.findViewById(R.id.author_name);
            roomTheme = itemView.findViewById(R.id.room_title);
            viewerCount = itemView.findViewById(R.id.game_count);
            categoryName = itemView.findViewById(R.id.game_title);
            cardLayout = itemView.findViewById(R.id.card_layout);
            lcidText = itemView.findViewById(R.id.card_lcid_tv);
            tagLayout = itemView.findViewById(R.id.event_layout);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null ones that bind leaves unfilled.
        return roomList.size();
    }
}
