/*
 * Builds the scrolling match-center list from a flat list of ESportsItem entries, each with a type
 * code and a payload. The rows include a horizontal category strip, section headers, a featured
 * live room, two-column grids of live rooms and recommended anchors, replay videos, schedule cards
 * and an empty state. getItemViewType passes each item's type to onCreateViewHolder, which picks a
 * layout and holder class; onBindViewHolder then dispatches on the holder class and checks the
 * payload's runtime type before filling views. Clicks open live rooms through openLivingRoom,
 * which first notifies the JumpRoomCallback, or launch other screens, and most binds and clicks
 * also send tracking events.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.ui.ESportsCategoryActivity;
import com.dallevex.nimo.room_list.ui.ESportsItem;
import com.dallevex.nimo.room_list.ui.ESportsLiveAllActivity;
import com.dallevex.nimo.room_list.ui.MatchReplayActivity;
import com.dallevex.nimo.room_list.ui.adapter.base.ScheduleCardViewHolder;
import com.dallevex.nimo.room_list.ui.domain.AnchorRecommendViewItem;
import com.dallevex.nimo.room_list.ui.domain.LiveRoomViewItem;
import com.dallevex.nimo.room_list.ui.domain.LiveVideoViewItem;
import com.dallevex.nimo.room_list.ui.domain.SportsPlayItem;
import com.dallevex.nimo.room_list.ui.domain.SubTitle;
import com.dallevex.nimo.room_list.ui.widget.ScheduleCardListView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.MatchCategory;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.ScheduleListView;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Items are stored untyped, but every entry must be an ESportsItem, because getItemViewType and
 * onBindViewHolder cast each one without checking.
 */
public class ESportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for layout inflation, image loading, dp conversion, resource lookups and for starting
     * every screen opened from a row.
     */
    protected Context context;
    /**
     * Backing list, created empty by the constructor and refilled in place by setData; subclasses
     * can reach it directly.
     */
    protected List items;
    /**
     * May be null; openLivingRoom checks it before notifying.
     */
    private JumpRoomCallback jumpCallback;

    /**
     * jumpCallback may be null, in which case room jumps simply skip the notification.
     */
    public ESportsAdapter(Context context,JumpRoomCallback jumpCallback) {
        this.context = context;
        this.items = new ArrayList();
        this.jumpCallback = jumpCallback;
    }

    /**
     * Sends a show event for a live room with its position and user id as strings. A type of 1
     * goes to the hot-match event; any other value goes to the category-live event.
     */
    private void trackRoomExposure(int type, LiveRoomView view,int position) {
        HashMap<String, String> data = new HashMap<>();
        data.put("position", position + "");
        data.put("uid", view.getUserId() + "");

        if (type == 1) {
            DataTrackerManager.getInstance().track("sys/show/matchcenter/hotmatch", data);
        } else {
            DataTrackerManager.getInstance().track("sys/show/matchcenter/category_live", data);
        }
    }

    /**
     * Converts the room to a RoomBean and opens it with a from value chosen by type: 1 gives
     * matchcenter_live, anything else gives matchcenter_starplayer. It then sends the matching
     * click event with the same keys that trackRoomExposure uses.
     */
    private void handleRoomClick(LiveRoomView view, int type, int position) {
        RoomBean bean = GameRoomUtils.liveRoomViewToRoomBean(view);
        if (type == 1) {
            openLivingRoom(bean, "matchcenter_live");
        } else {
            openLivingRoom(bean, "matchcenter_starplayer");
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("position", position + "");
        data.put("uid", view.getUserId() + "");

        if (type == 1) {
            DataTrackerManager.getInstance().track("usr/click/matchcenter/hotmatch", data);
        } else {
            DataTrackerManager.getInstance().track("usr/click/matchcenter/category_live", data);
        }
    }

    /**
     * Returns the localized audience string with the count highlighted. The count is formatted in
     * as decimal text and located by its first occurrence in the result. The text before and after
     * it gets a muted color and the count a strong one, with a separate pair of colors in night
     * mode. For example, if the formatted string were "1234 watching", start is 0, so no prefix
     * span is set; the count spans 0 to 4 and the suffix spans 4 to 13.
     */
    public static SpannableString formatViewerCount(long viewerCount, Context context) {
        String viewerStr = viewerCount + "";
        String source = String.format(context.getString(R.string.matchcenter_audience), viewerCount + "");
        SpannableString text = new SpannableString(source);

        int start = source.indexOf(viewerStr);
        // start is -1 when the formatted text does not contain the digits, and the string is then
        // returned with no spans at all.
        if (start >= 0) {
            int end = start + viewerStr.length();

            if (NightShiftManager.getInstance().isNightMode()) {
                // A prefix span is only set when the count is not at the very beginning, since a
                // span from 0 to 0 would cover nothing.
                if (start >= 1) {
                    text.setSpan(
                            new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_666666)),
                            0, start,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                text.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_f0ffffff)), start,
                        end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // Likewise, the trailing span is only added when some text follows the count.
                if (end < text.length()) {
                    text.setSpan(
                            new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_666666)),
                            end, text.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

            } else {
                if (start >= 1) {
                    text.setSpan(
                            new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_999999)),
                            0, start,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                text.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_1a1a1a)), start,
                        end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                if (end < text.length()) {
                    text.setSpan(
                            new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_999999)),
                            end, text.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return text;
    }

    /**
     * A count of exactly zero yields the no-viewer string instead of a highlighted 0, colored
     * entirely in the muted color for the current night-mode state. Any other count, negative
     * included, is formatted by formatViewerCount.
     */
    public static SpannableString formatCategoryViewerCount(long viewerCount, Context context) {
        if(viewerCount==0){
            String source = context.getString(R.string.matchcenter_category_noviewer);
            SpannableString text = new SpannableString(source);
            int color = NightShiftManager.getInstance().isNightMode() ? ResourceUtils.getColor2(huya.com.libcommon.R.color.color_666666) : ResourceUtils.getColor2(huya.com.libcommon.R.color.color_999999);
            text.setSpan(new ForegroundColorSpan(color),
                    0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return text;
        }else {
            return formatViewerCount(viewerCount, context);
        }
    }

    /**
     * Returns the URL of the first screenshot whose key equals 2. It returns an empty string when
     * the list is null or has no such entry, and callers hand that empty string straight to the
     * image loader.
     */
    private String getScreenshotUrl(LiveRoomView view) {
        List<RoomScreenshotsView> roomScreenshots = view.getRoomScreenshots();
        if (roomScreenshots != null) {
            for (RoomScreenshotsView screenshot : roomScreenshots) {
                if (screenshot.getScreenshotKey() == 2) {
                    return screenshot.getUrl();
                }
            }
        }

        return "";
    }

    /**
     * Puts the room id, anchor id, room type, template and business types and the from tag into a
     * bundle for the live-room screen, which is named by class. The callback is notified before
     * the intent is built. The actual navigation is handed to LivingFloatingVideoUtil together
     * with the bean.
     */
    private void openLivingRoom(RoomBean bean, String from) {
        if (jumpCallback != null) {
            jumpCallback.onRoomJump(bean);
        }

        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putLong("roomId", bean.getId());
        bundle.putLong("anchorId", bean.getAnchorId());
        // The room type goes through its string form, is checked and parsed back with
        // Integer.parseInt, and is then stored as a long under room_type_list.
        if (!CommonUtil.isEmptyString(String.valueOf(bean.getRoomType()))) {
            bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(bean.getRoomType())));
        }

        bundle.putInt("templateType", bean.getTemplateType());
        bundle.putInt("businessType", bean.getBusinessType());

        // Only the first screenshot with key 2 is passed as loading_pic_url, and the loop stops
        // there. This matches the choice getScreenshotUrl makes for a LiveRoomView.
        List<HomeRoomScreenShotBean> roomScreenshots = bean.getRoomScreenshots();
        if (roomScreenshots != null) {
            for (HomeRoomScreenShotBean screenShot : roomScreenshots) {
                if (screenShot.getKey() == 2) {
                    bundle.putString("loading_pic_url", screenShot.getUrl());
                    break;
                }
            }
        }

        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent,bean);
    }


    @Override
    public int getItemCount() {
        // Null-checked because items is protected and could be replaced by a subclass.
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the item's own type code, which onCreateViewHolder maps to a layout. It returns -1
     * for an empty list or an out-of-range position, and onCreateViewHolder turns -1 into the
     * blank fallback holder.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.items == null || this.items.size() == 0) {
            return -1;
        }

        if (position >= items.size() || position < 0)
            return -1;

        ESportsItem item = (ESportsItem) this.items.get(position);
        return item.getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions are ignored instead of letting items.get throw.
        if (this.items == null || position >= items.size() || position < 0) {
            return;
        }

        ESportsItem item = (ESportsItem) items.get(position);
        // Dispatch is on the holder class, not the view type. Types 3 and 9 therefore share the
        // HotMatchViewHolder branch and are told apart inside it by item.getType().
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            List<MatchCategory> categoryList = (List<MatchCategory>) item.getData();
            // A fresh CategoryAdapter is made on every bind. When the category list is null or
            // empty it is not attached, so a recycled strip keeps the adapter it had before.
            CategoryAdapter adapter = new CategoryAdapter(categoryList);
            if (categoryList != null && categoryList.size() > 0) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // With no item animator, the notifyDataSetChanged below redraws the strip without
                // change animations.
                categoryViewHolder.recyclerView.setItemAnimator(null);
                categoryViewHolder.recyclerView.setLayoutManager(manager);
                categoryViewHolder.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else if (holder instanceof HotTitleViewHolder) {
            // Only a MatchZoomColumnView payload gets the "see all live" listener; other payloads
            // leave any listener from a recycled view in place.
            if (item.getData() instanceof MatchZoomColumnView) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ESportsLiveAllActivity.launch(context);
                        DataTrackerManager.getInstance().track("usr/click/matchcenter/hotmatch_more", null);
                    }
                });
            }
        }else if (holder instanceof HotPlayerViewHolder) {
            HotPlayerViewHolder playerViewHolder = (HotPlayerViewHolder) holder;
            // playItem.liveStatus is passed as bindHotPlayer's type argument. A value of 1 (the
            // first column) selects the hot-match tags and the hotmatch events there; any other
            // value selects the category_live events.
            if(item.getData() instanceof SportsPlayItem){
                SportsPlayItem playItem = (SportsPlayItem) item.getData();
                MatchZoomColumnView column = playItem.zoomColumn;
                // Only the first room of the column is shown in the featured player row. A null or
                // empty room list leaves the holder as it was.
                if(column!=null && column.getLiveRoomViewList()!=null && column.getLiveRoomViewList().size()>=1) {
                    bindHotPlayer(column.getLiveRoomViewList().get(0), playerViewHolder, playItem.liveStatus);
                }
            }
        } else if (holder instanceof HotMatchViewHolder) {
            HotMatchViewHolder matchViewHolder = (HotMatchViewHolder) holder;
            if(item.getData() instanceof LiveRoomViewItem){
                LiveRoomViewItem roomViewItem = (LiveRoomViewItem) item.getData();
                LiveRoomView view = roomViewItem.roomView;
                // A null room returns early, which also skips the last-row bottom-margin step at
                // the end of this method.
                if(view==null)
                    return;

                if(TextUtils.isEmpty(view.getRoomTypeName())){
                    matchViewHolder.typeText.setVisibility(View.GONE);
                }else {
                    matchViewHolder.typeText.setVisibility(View.VISIBLE);
                    matchViewHolder.typeText.setText(view.getRoomTypeName());
                }

                // Type 3 rows show the language tag and a replay or live badge chosen by
                // getIsPlayback, while type 9 rows hide both. The else branch is needed because
                // holders of the two types are recycled into each other.
                if(item.getType()==3){
                    String lcidText = view.getLcidText();
                    if(!TextUtils.isEmpty(lcidText)){
                        matchViewHolder.lcidText.setText(lcidText);
                        matchViewHolder.lcidText.setVisibility(View.VISIBLE);
                    }else {
                        matchViewHolder.lcidText.setVisibility(View.GONE);
                    }
                    matchViewHolder.statusText.setVisibility(View.VISIBLE);

                    if(view.getIsPlayback()>0){
                        matchViewHolder.statusText.setText(ResourceUtils.getString2(R.string.matchcenter_replay_tag));
                        matchViewHolder.statusText.setBackgroundResource(2131235310);
                    }else {
                        matchViewHolder.statusText.setText(ResourceUtils.getString2(R.string.matchcenter_live));
                        matchViewHolder.statusText.setBackgroundResource(2131235309);
                    }
                }else {
                    matchViewHolder.lcidText.setVisibility(View.GONE);
                    matchViewHolder.statusText.setVisibility(View.GONE);
                }

                // The viewer count here is plain decimal text, without the highlighting used in
                // header rows.
                matchViewHolder.nameText.setText(view.getAnchorName());
                matchViewHolder.themeText.setText(view.roomTheme);
                matchViewHolder.viewerText.setText(view.getViewerNum()+"");

                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .rectRoundCorner(DensityUtil.dip2px(context,8),1001)
                        .url(getScreenshotUrl(view))
                        .into(matchViewHolder.coverImage);

                matchViewHolder.avatarView.setAvatar(view.anchorAvatarUrl);

                // Type 3 maps to 1, which selects hot-match tracking and the matchcenter_live
                // source. Type 9 maps to 2, which selects category-live tracking and the
                // matchcenter_starplayer source in handleRoomClick. The exposure event fires on
                // every bind, so scrolling back to a cell reports it again.
                int type = item.getType()==3?1:2;
                //曝光
                trackRoomExposure(type,view,roomViewItem.position);
                //点击
                matchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // view, type and roomViewItem are captured at bind time, so a click uses
                        // the item most recently bound to this holder.
                        handleRoomClick(view,type,roomViewItem.position);
                    }
                });

                ViewGroup.LayoutParams layoutParams = matchViewHolder.container.getLayoutParams();
                // Positions 1 and 3 get a 12dp outer margin on the left and 2.5dp on the right,
                // and every other position gets the mirror image. The inner margins of such a pair
                // add up to 5dp. The position tested is the item's own field, not the adapter
                // position.
                if(roomViewItem.position ==1 || roomViewItem.position ==3){
                    if(layoutParams instanceof RecyclerView.LayoutParams){
                        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
                        layoutParams2.leftMargin = DensityUtil.dip2px(context,12);
                        layoutParams2.rightMargin = DensityUtil.dip2px(context,2.5f);
                        matchViewHolder.container.setLayoutParams(layoutParams);
                    }
                }else {
                    if(layoutParams instanceof RecyclerView.LayoutParams){
                        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
                        layoutParams2.rightMargin = DensityUtil.dip2px(context,12);
                        layoutParams2.leftMargin = DensityUtil.dip2px(context,2.5f);
                        matchViewHolder.container.setLayoutParams(layoutParams);
                    }
                }
            }
        } else if (holder instanceof ScheduleTitleViewHolder) {
            ScheduleTitleViewHolder scheduleTitleHolder = (ScheduleTitleViewHolder) holder;
            // The header's more text opens the competition center page by class name through
            // PageFly, tagged with the schedule source.
            scheduleTitleHolder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "matchcenter_schedule");
                    PageFly.startPageWithExtras(context, "com.dallevex.nimo.mine.ui.CompetitionCenterActivity", bundle);
                }
            });
        } else if (holder instanceof ScheduleCardViewHolder) {
            if(item.getData() instanceof ScheduleListView){
                ScheduleListView scheduleCard = (ScheduleListView) item.getData();
                ScheduleCardViewHolder listViewHolder = (ScheduleCardViewHolder) holder;
                // All schedule drawing is left to the holder's bindData.
                listViewHolder.bindData(scheduleCard);
            }
        } else if (holder instanceof AnchorRecommendTitleViewHolder) {
            AnchorRecommendTitleViewHolder titleViewHolder = (AnchorRecommendTitleViewHolder) holder;
            if(item.getData() instanceof MatchZoomColumnView){
                MatchZoomColumnView column = (MatchZoomColumnView) item.getData();
                // The column header calls formatViewerCount directly, so a zero total shows a
                // highlighted 0 rather than the no-viewer text used in the category strip.
                SpannableString text = formatViewerCount(column.viewerNum, context);

                titleViewHolder.viewerText.setText(text);
                titleViewHolder.titleText.setText(column.title);

                ImageLoadManager.getInstance().with(context)
                        .placeHolder(R.drawable.ic_allgame)
                        .url(column.icon)
                        .into(titleViewHolder.iconImage);

                titleViewHolder.moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // column is captured per bind, so the category screen opens with the game
                        // id and title of the column last bound to this holder.
                        ESportsCategoryActivity.launch(context,column.gameId,column.title);
                        HashMap<String, String> data = new HashMap<>();
                        data.put("gameid", column.gameId + "");
                        DataTrackerManager.getInstance().track("usr/click/matchcenter/category_more", data);
                    }
                });
            }
        } else if (holder instanceof SubTitleViewHolder) {
            SubTitleViewHolder subTitleViewHolder = (SubTitleViewHolder) holder;
            if(item.getData() instanceof SubTitle){
                SubTitle subTitle = (SubTitle) item.getData();
                // A subtitle with a zoom column becomes a link to the replay list with a trailing
                // arrow. One with only a title is shown plain with its listener removed. With
                // neither, the holder keeps whatever it showed before.
                if (subTitle.zoomColumn != null) {
                    subTitleViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableFrom(context, huya.com.libcommon.R.drawable.ic_arrow_more_home), null);
                    subTitleViewHolder.titleText.setText(subTitle.title);

                    subTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MatchReplayActivity.class);
                            intent.putExtra("gameId", subTitle.zoomColumn.gameId);

                            // Index 1 and 2 select videoListType 1 and 2; any other index sends no
                            // videoListType extra at all.
                            if (subTitle.index == 1) {
                                intent.putExtra("videoListType", 1);
                            } else if (subTitle.index == 2) {
                                intent.putExtra("videoListType", 2);
                            }

                            context.startActivity(intent);

                            HashMap<String, String> data = new HashMap<>();
                            data.put("gameid", subTitle.zoomColumn.gameId+"");
                            DataTrackerManager.getInstance().track("usr/click/matchcenter/category_replay_more", data);
                        }
                    });

                } else if (!TextUtils.isEmpty(subTitle.title)) {
                    subTitleViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    subTitleViewHolder.titleText.setText(subTitle.title);
                    subTitleViewHolder.itemView.setOnClickListener(null);
                }
            }
        } else if (holder instanceof AnchorRecommendViewHolder) {
            AnchorRecommendViewHolder recommendViewHolder = (AnchorRecommendViewHolder) holder;
            if(item.getData() instanceof AnchorRecommendViewItem){
                AnchorRecommendViewItem recommendViewItem = (AnchorRecommendViewItem) item.getData();
                AnchorRecommendItem recommend = recommendViewItem.anchorItem;
                if(recommend==null)
                    return;

                recommendViewHolder.lcidText.setText(recommend.getLcidText());
                recommendViewHolder.nameText.setText(recommend.getAnchorName());
                recommendViewHolder.descText.setText(recommend.desc);
                recommendViewHolder.viewerText.setText(recommend.getViewerNum()+"");
                recommendViewHolder.avatarView.setAvatar(recommend.anchorAvatarUrl);

                HashMap<String, String> data = new HashMap<>();
                // Recommended anchors report a one-based position, whereas the hot-match cells
                // pass roomViewItem.position as it stands. The show event is sent on every bind.
                data.put("position",(recommendViewItem.position+1) + "");
                data.put("uid",recommend.getUid()+"");
                DataTrackerManager.getInstance().track("sys/show/matchcenter/category_starplayer", data);

                recommendViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomBean bean = GameRoomUtils.recommendItemToRoomBean(recommend);
                        // Recommended anchors always open with the matchcenter_starplayer source.
                        openLivingRoom(bean, "matchcenter_starplayer");

                        HashMap<String, String> data = new HashMap<>();
                        data.put("position",(recommendViewItem.position+1) + "");
                        data.put("uid",recommend.getUid()+"");
                        DataTrackerManager.getInstance().track("usr/click/matchcenter/category_starplayer", data);
                    }
                });

                ViewGroup.LayoutParams layoutParams = recommendViewHolder.rootView.getLayoutParams();
                // Here positions 0 and 2 take the left-hand margins, unlike the hot-match cells,
                // which use 1 and 3. Each cell also gets a 12dp top margin and no bottom margin.
                if(recommendViewItem.position == 0 || recommendViewItem.position == 2){
                    if(layoutParams instanceof RecyclerView.LayoutParams){
                        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
                        layoutParams2.leftMargin = DensityUtil.dip2px(context,12);
                        layoutParams2.rightMargin = DensityUtil.dip2px(context,2.5f);
                        layoutParams2.topMargin = DensityUtil.dip2px(context,12);
                        layoutParams2.bottomMargin = DensityUtil.dip2px(context,0);
                        recommendViewHolder.rootView.setLayoutParams(layoutParams);
                    }
                }else {
                    if(layoutParams instanceof RecyclerView.LayoutParams){
                        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
                        layoutParams2.rightMargin = DensityUtil.dip2px(context,12);
                        layoutParams2.leftMargin = DensityUtil.dip2px(context,2.5f);
                        layoutParams2.topMargin = DensityUtil.dip2px(context,12);
                        layoutParams2.bottomMargin = DensityUtil.dip2px(context,0);
                        recommendViewHolder.rootView.setLayoutParams(layoutParams);
                    }
                }
            }
        } else if (holder instanceof ReplayViewHolder) {
            ReplayViewHolder replayViewHolder = (ReplayViewHolder) holder;
            if(item.getData() instanceof LiveVideoViewItem){
                LiveVideoViewItem videoViewItem = (LiveVideoViewItem) item.getData();
                LiveVideoView video = videoViewItem.videoView;
                // A null video returns early, skipping the listener, the text and the last-row
                // margin step below.
                if(video==null)
                    return;

                //曝光
                HashMap<String, String> data = new HashMap<>();
                // Each bind reports the video as shown twice, once to the generic tracker and once
                // to VideoReporter, both with a one-based position.
                data.put("position",(videoViewItem.position+1) + "");
                data.put("vid",video.getResourceId()+"");
                DataTrackerManager.getInstance().track("sys/show/matchcenter/category_replay", data);
                VideoReporter.INSTANCE.reportShow(videoViewItem.position+1,"esport",video);
                
                //点击
                replayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click opens the on-demand player with the esport source before
                        // sending its click events.
                        DemandPlayerActivity.launchFromVideo(context,video,"esport");

                        HashMap<String, String> data = new HashMap<>();
                        data.put("position",(videoViewItem.position+1) + "");
                        data.put("vid",video.getResourceId()+"");
                        DataTrackerManager.getInstance().track("usr/click/matchcenter/category_replay", data);

                        VideoReporter.INSTANCE.reportClick(videoViewItem.position+1,"esport",video,false);
                    }
                });

                replayViewHolder.nameText.setText(video.getAnchorName());
                replayViewHolder.titleText.setText(video.title);
                replayViewHolder.playCountText.setText(video.getPlayNum()+"");
                // The play duration is rendered by TimeUtils.formatMinutesSecondsLong rather than
                // as a raw number.
                replayViewHolder.durationText.setText(TimeUtils.formatMinutesSecondsLong(video.getPlayDuration()));
                replayViewHolder.avatarView.setAvatar(video.getAnchorAvatarUrl());

                // The cover is requested through a URL replacer with a fixed width and height, and
                // its corners are rounded to the dp6 dimension.
                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setWidth(121)
                                .setHeight(74))
                        .rectRoundCorner((int) context.getResources().getDimension(huya.com.libcommon.R.dimen.dp6))
                        .url(video.showScreenshots)
                        .into(replayViewHolder.coverImage);
            }
        }

        // The last row gets a 50dp bottom margin and every other row is reset to 0. The reset is
        // needed because a recycled holder may have been the last row earlier.
        if(position == items.size()-1){
            if(holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                layoutParams.bottomMargin = DensityUtil.dip2px(context,50);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }else {
            if(holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                layoutParams.bottomMargin = 0;
                holder.itemView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps type codes to rows: 0 category strip, 1 hot title, 2 featured player, 3 and 9 match
        // cell, 4 recommend title, 5 subtitle, 6 recommended anchor, 7 replay, 8 empty state, 10
        // schedule cards and 11 schedule title. The schedule cards are built in code rather than
        // inflated.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.esports_scroll_item,parent,false);
            return new CategoryViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.esports_hot_title_item,parent,false);
            return new HotTitleViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.hot_sports_media_player,parent,false);
            return new HotPlayerViewHolder(view);
        } else if (viewType == 3 || viewType==9) {
            View view = LayoutInflater.from(context).inflate(R.layout.hot_item_match,parent,false);
            return new HotMatchViewHolder(view);
        }else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.esports_anchor_recommend_title_item,parent,false);
            return new AnchorRecommendTitleViewHolder(view);
        }else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.esports_sub_title_item,parent,false);
            return new SubTitleViewHolder(view);
        }else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.star_user_item,parent,false);
            return new AnchorRecommendViewHolder(view);
        }else if (viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.hot_item_match_replay,parent,false);
            return new ReplayViewHolder(view);
        }else if (viewType == 8) {
            View view = LayoutInflater.from(context).inflate(R.layout.live_empty_content,parent,false);
            return new EmptyViewHolder(view);
        }else if(viewType == 10){
            ScheduleCardListView listView = new ScheduleCardListView(context);
            return new ScheduleCardViewHolder(listView);
        }else if(viewType == 11){
            View view = LayoutInflater.from(context).inflate(R.layout.esports_schedule_title_item,parent,false);
            return new ScheduleTitleViewHolder(view);
        }

        // Any other code, including -1 from getItemViewType, gets a bare View wrapped as a
        // HotTitleViewHolder. onBindViewHolder therefore handles it as a hot title.
        return new HotTitleViewHolder(new View(context));
    }

    /**
     * Fills the featured player row from one live room. A type of 1 gives the hot-match form,
     * which shows the language tag and a replay or live badge and reports hotmatch events. Any
     * other value hides both and reports category-live events. The show event is sent on every
     * bind with the position fixed at 1.
     */
    public void bindHotPlayer(LiveRoomView view, HotPlayerViewHolder holder, int type) {
        String imgUrl = getScreenshotUrl(view);
        // The cover URL comes from getScreenshotUrl and is loaded without a URL replacer, unlike
        // the match cells.
        ImageLoadManager.getInstance().with(context).url(imgUrl).into(holder.getCoverImage());

        holder.viewerText.setText(""+view.viewerNum);
        holder.nameText.setText(view.anchorName);
        holder.themeText.setText(view.roomTheme);

        if(TextUtils.isEmpty(view.getRoomTypeName())){
            holder.typeText.setVisibility(View.GONE);
        }else {
            holder.typeText.setText(view.getRoomTypeName());
            holder.typeText.setVisibility(View.VISIBLE);
        }

        holder.avatarView.setAvatar(view.anchorAvatarUrl);

        if (type == 1) {
            String lcidText = view.getLcidText();
            if(!TextUtils.isEmpty(lcidText)){
                holder.lcidText.setText(lcidText);
                holder.lcidText.setVisibility(View.VISIBLE);
            }else {
                holder.lcidText.setVisibility(View.GONE);
            }

            if(view.getIsPlayback()>0){
                holder.statusText.setText(ResourceUtils.getString2(R.string.matchcenter_replay_tag));
                holder.statusText.setBackgroundResource(2131235310);
                holder.statusText.setVisibility(View.VISIBLE);
            }else {
                holder.statusText.setText(ResourceUtils.getString2(R.string.matchcenter_live));
                holder.statusText.setBackgroundResource(2131235309);
                holder.statusText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.lcidText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        }

        //曝光
        HashMap<String, String> data = new HashMap<>();
        data.put("position", "1");
        data.put("uid", view.getUserId() + "");

        if (type == 1) {
            DataTrackerManager.getInstance().track("sys/show/matchcenter/hotmatch", data);
        } else {
            DataTrackerManager.getInstance().track("sys/show/matchcenter/category_live", data);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomBean bean = GameRoomUtils.liveRoomViewToRoomBean(view);
                // Unlike handleRoomClick, the room always opens with the matchcenter_live source
                // whatever type is; only the tracking event changes with type.
                openLivingRoom(bean, "matchcenter_live");

                HashMap<String, String> data = new HashMap<>();
                data.put("position", "1");
                data.put("uid", view.getUserId() + "");

                if (type == 1) {
                    DataTrackerManager.getInstance().track("usr/click/matchcenter/hotmatch", data);
                } else {
                    DataTrackerManager.getInstance().track("usr/click/matchcenter/category_live", data);
                }
            }
        });
    }

    /**
     * Copies the given list into the existing backing list and refreshes all rows, while a null
     * list is ignored without a refresh. When the caller passes the backing list itself, the clear
     * and addAll are skipped, since clearing first would empty the source and leave nothing to
     * add. The rows are still refreshed in that case.
     */
    public void setData(List list) {
        if (list == null)
            return;

        if (list != this.items) {
            this.items.clear();
            this.items.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same item objects, so callers can change which items it
     * contains without touching the adapter's list. The items themselves are shared.
     */
    public List copyItems() {
        List items = new ArrayList();
        items.addAll(this.items);
        return items;
    }
    
    /**
     * Lets the host react when a live room is about to be opened from any row; openLivingRoom
     * calls it with the bean being opened.
     */
    public interface JumpRoomCallback {
        void onRoomJump(RoomBean bean);
    }

    /**
     * Adapter for the horizontal category strip; it is an inner class so it can use the outer
     * adapter's context. It keeps the list it is given rather than copying it.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public List<MatchCategory> categories;

        public CategoryAdapter(List<MatchCategory> categories) {
            this.categories = categories;
        }

        @Override
        public int getItemCount() {
            // A null list shows no cells.
            return categories==null?0:categories.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder below only ever creates CategoryItemViewHolder, so this check
            // passes for every holder from this adapter.
            if(holder instanceof CategoryItemViewHolder){
                MatchCategory category = categories.get(position);

                //曝光
                HashMap<String, String> data = new HashMap<>();
                // A show event with a one-based position and the game id is sent on every bind, so
                // a category scrolled back into view is reported again.
                data.put("position",(position+1) + "");
                data.put("category",category.gameId+"");
                DataTrackerManager.getInstance().track("sys/show/matchcenter/category_tab", data);

                CategoryItemViewHolder itemViewHolder = (CategoryItemViewHolder) holder;
                // With an empty icon URL no load is started, so a recycled cell keeps its previous
                // icon.
                if(!TextUtils.isEmpty(category.icon)){
                    ImageLoadManager.getInstance().with(context)
                            .placeHolder(R.drawable.ic_allgame)
                            .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                            .url(category.icon)
                            .into(itemViewHolder.iconImage);
                }

                // The live badge appears only when liveOnNumber is positive. The same count feeds
                // the viewer text, where 0 gives the no-viewer message.
                if(category.liveOnNumber>0){
                    itemViewHolder.liveBadge.setVisibility(View.VISIBLE);
                }else {
                    itemViewHolder.liveBadge.setVisibility(View.GONE);
                }

                itemViewHolder.nameText.setText(category.gameName);

                SpannableString countText = formatCategoryViewerCount(category.liveOnNumber, context);
                itemViewHolder.countText.setText(countText);

                // position is captured at bind time, and the click event reports it one-based,
                // like the show event.
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ESportsCategoryActivity.launch(context,category.gameId,category.gameName);

                        //点击
                        HashMap<String, String> data = new HashMap<>();
                        data.put("position",(position+1) + "");
                        data.put("category",category.gameId+"");
                        DataTrackerManager.getInstance().track("usr/click/matchcenter/category_tab", data);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.esports_horizontal_item,parent,false);
            return new CategoryItemViewHolder(view);
        }
    }

    /**
     * Caches the four views of one category cell; the private fields are still reachable from the
     * enclosing adapter.
     */
    public static class CategoryItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconImage;
        private final ImageView liveBadge;
        private final TextView nameText;
        private final TextView countText;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_match_category_icon_id);
            liveBadge = itemView.findViewById(R.id.iv_match_category_badge_matchcenter);
            nameText = itemView.findViewById(R.id.game_name);
            countText = itemView.findViewById(R.id.tv_viewer_count);
        }
    }

    /**
     * Holds the nested RecyclerView that onBindViewHolder fills with a CategoryAdapter.
     */
    public static class CategoryViewHolder extends AbsViewHolder {
        private final RecyclerView recyclerView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view_category);
        }
    }

    /**
     * Holds no view references; it is used both for the hot title row and as the fallback for
     * unknown type codes.
     */
    public static class HotTitleViewHolder extends RecyclerView.ViewHolder {
        public HotTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Match cell shared by types 3 and 9. container is the root whose left and right margins
     * onBindViewHolder sets per column.
     */
    public static class HotMatchViewHolder extends AbsViewHolder {
        public RelativeLayout container;
        public TextView typeText;
        public TextView statusText;
        public TextView viewerText;
        public ImageView coverImage;
        public TextView nameText;
        public TextView themeText;
        public AvatarView avatarView;
        public TextView lcidText;

        public HotMatchViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.container);
            this.typeText = itemView.findViewById(R.id.tv_game_name);
            this.statusText = itemView.findViewById(R.id.match_status_text);
            this.viewerText = itemView.findViewById(R.id.tv_viewer_count);
            this.coverImage = itemView.findViewById(R.id.img_cover);
            this.nameText = itemView.findViewById(R.id.tv_anchor);
            this.themeText = itemView.findViewById(R.id.tv_room_name);
            this.avatarView = itemView.findViewById(R.id.avatar);
            this.lcidText = itemView.findViewById(R.id.tv_live_language_tag);
        }
    }

    /**
     * Featured player row. Its getters expose the cover image that bindHotPlayer loads into and
     * the frame around it.
     */
    public static class HotPlayerViewHolder extends AbsViewHolder {
        public TextView nameText;
        public TextView themeText;
        public AvatarView avatarView;
        public FrameLayout coverFrame;
        public ImageView coverImage;
        public TextView viewerText;
        public TextView typeText;
        public TextView statusText;
        public TextView lcidText;

        public HotPlayerViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.txt_player_title);
            this.themeText = itemView.findViewById(R.id.txt_player_description);
            this.avatarView = itemView.findViewById(R.id.av_player);
            this.coverFrame = itemView.findViewById(R.id.cover_frame_layout);
            this.coverImage = itemView.findViewById(R.id.flt_player_bg);
            this.viewerText = itemView.findViewById(R.id.tv_viewer_count);
            this.typeText = itemView.findViewById(R.id.game_name);
            this.statusText = itemView.findViewById(R.id.match_status_text);
            this.lcidText = itemView.findViewById(R.id.tv_live_language_tag);
        }

        public ImageView getCoverImage() {
            return coverImage;
        }

        public FrameLayout getCoverFrame() {
            return coverFrame;
        }
    }

    /**
     * Replay video cell, filled from a LiveVideoView in onBindViewHolder.
     */
    public static class ReplayViewHolder extends RecyclerView.ViewHolder {
        private final ImageView coverImage;
        private final AvatarView avatarView;
        private final TextView nameText;
        private final TextView playCountText;
        private final TextView titleText;
        private final TextView durationText;

        public ReplayViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.img_cover);
            avatarView = itemView.findViewById(R.id.avatar);
            nameText = itemView.findViewById(R.id.tv_anchor);
            playCountText = itemView.findViewById(R.id.play_count_text);
            titleText = itemView.findViewById(R.id.tv_room_name);
            durationText = itemView.findViewById(R.id.duration_text);
        }
    }

    /**
     * rootView is the container whose margins are set per column in onBindViewHolder. lcidText is
     * looked up by the txt_player_title id.
     */
    public static class AnchorRecommendViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rootView;
        private final TextView viewerText;
        private final TextView nameText;
        private final TextView descText;
        private final AvatarView avatarView;
        private final TextView lcidText;

        public AnchorRecommendViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.container);
            viewerText = itemView.findViewById(R.id.txt_viewer);
            nameText = itemView.findViewById(R.id.txt_star_name);
            descText = itemView.findViewById(R.id.anchor_desc_text);
            avatarView = itemView.findViewById(R.id.av_player);
            lcidText = itemView.findViewById(R.id.txt_player_title);
        }
    }

    /**
     * viewerText is the title_des view and receives the highlighted viewer count from
     * formatViewerCount.
     */
    public static class AnchorRecommendTitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView viewerText;
        private final TextView titleText;
        private final TextView moreText;
        private final ImageView iconImage;

        public AnchorRecommendTitleViewHolder(View itemView) {
            super(itemView);
            viewerText = itemView.findViewById(R.id.title_des);
            titleText = itemView.findViewById(R.id.title_name);
            moreText = itemView.findViewById(R.id.more_text);
            iconImage = itemView.findViewById(R.id.icon_image);
        }
    }

    /**
     * Single title line used for section subtitles, optionally with a trailing arrow.
     */
    public static class SubTitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;

        public SubTitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.sub_title);
        }
    }

    /**
     * Sets the empty layout's height to MATCH_PARENT on creation, so it takes its parent's full
     * height instead of its own layout height.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout emptyLayout;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyLayout = itemView.findViewById(R.id.ll_empty_layout);
            ViewGroup.LayoutParams params = emptyLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            emptyLayout.setLayoutParams(params);
        }
    }

    /**
     * titleText is the more_text view. onBindViewHolder attaches the competition-center link to
     * it, not to the whole row.
     */
    public static class ScheduleTitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;

        public ScheduleTitleViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.more_text);
        }
    }

}
