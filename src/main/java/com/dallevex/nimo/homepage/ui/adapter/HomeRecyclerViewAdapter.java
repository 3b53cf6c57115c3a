/*
 * Feeds the home page RecyclerView from three sources: a recommended-games list, a sparse array of
 * recommendation modules that each hold live rooms, and a top-ranks list. These are flattened into
 * one position space. Row 0 is an optional category row. Each module with rooms then gets a title
 * row followed by its room rows, and a single top-ranks row sits right after the first such
 * module. An empty but non-null module array shows one placeholder row instead. getViewType,
 * getItemAt and computeItemCount each walk the module array with the same index arithmetic, so all
 * three must change together. Setters replace data and notify, and binding both writes positions
 * back into the beans and fires tracking events.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.homepage.HomeDataReport;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.homepage.ui.activity.AllGameListActivity;
import com.dallevex.nimo.homepage.ui.activity.CategoriesListActivity;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.homepage.widget.HomeGameScrollView;
import com.dallevex.nimo.homepage.widget.HomeOperateCategoryGridView;
import com.dallevex.nimo.homepage.widget.hometoprank.TopRanksView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps no list of rows; every row is worked out on demand from the current flags and data, so a
 * setter must notify RecyclerView before a new layout shows.
 */
public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row showing the recommended-games grid inside a horizontal scroller; static text and click
     * handlers are wired once here, while grid data and scroll listeners come from bindCategory.
     */
    public static class CategoryViewHolder extends AbsViewHolder {

        TextView titleView;
        TextView moreView;
        View decorationView;
        HomeGameScrollView gameScrollView;
        HomeOperateCategoryGridView categoryGrid;

        CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            titleView.setText(ResourceUtils.getString(R.string.hot_title));
            moreView = itemView.findViewById(R.id.more);
            moreView.setText(ResourceUtils.getString(R.string.game_text));
            // The more link logs a tracking event with no parameters, then opens the full game
            // list.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataTrackerManager.getInstance().onEvent("all_games_click",null);
                    AllGameListActivity.start(view.getContext());
                }
            });
            decorationView = itemView.findViewById(R.id.view_item_decoration);
            decorationView.setVisibility(View.GONE);
            categoryGrid = itemView.findViewById(R.id.game_category_layout);
            // Reads the tapped game from the grid's own current data, so it reflects whatever
            // bindCategory last passed in.
            categoryGrid.setOnItemClickListener(new HomeOperateCategoryGridView.OnItemClickListener() {
                @Override
                public void onItemClick(View child, int position) {
                    List<RecommendGameBean> gameBeanList = categoryGrid.getData();
                    if (gameBeanList != null && gameBeanList.get(position) != null) {
                        HashMap<String, String> map = new HashMap<>(1);
                        map.put("position", String.valueOf(position));

                        // If the game-type theme config reports disabled at tap time, subscribes
                        // this device to the Firebase topic and writes a true flag into the
                        // android_push_theme preferences before tracking and navigating.
                        if(!TopSubscriptionConfig.isGameTypeThemeEnabled()){
                            Log.d("subscribeToTopic", "android_push_theme_gametype");

                            FirebaseMessaging.getInstance().subscribeToTopic("android_push_theme_gametype");
                            SharedPreferenceManager.WriteBooleanPreferences("android_push_theme", "android_push_theme_gametype", true);
                        }


                        RecommendGameBean recommendGameBean = gameBeanList.get(position);
                        map.put("type", recommendGameBean.getGameName());
                        DataTrackerManager.getInstance().onEvent("recommend_games_click", map);
                        // Opens the category list with the game id as a string, the game name, its
                        // business type, the constant 1 and the tapped grid position.
                        CategoriesListActivity.start(child.getContext(), String.valueOf(recommendGameBean.getGameId()), recommendGameBean.getGameName(), recommendGameBean.getBusinessType(), 1, position);
                    }
                }
            });
            gameScrollView = itemView.findViewById(R.id.game_scroll);
        }
    }

    /**
     * Header row for one recommendation module; text, margin and click handling are all set in
     * bindTitle.
     */
    static class TitleViewHolder extends AbsViewHolder {

        TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Live-room card; the click handler is attached in onCreateViewHolder, and every other field
     * is rebound in bindGameItem because the holder is recycled across rooms.
     */
    static class GameItemViewHolder extends AbsViewHolder {

        View maskView;
        ImageView coverView;
        TextView roomNameView;
        TextView anchorView;
        TextView gameNameView;
        TextView viewerCountView;
        ContentTag contentTag;
        NewAITagLayout aiTagLayout;

        GameItemViewHolder(View itemView) {
            super(itemView);
            maskView = itemView.findViewById(R.id.mask);
            coverView = itemView.findViewById(R.id.cover);
            roomNameView = itemView.findViewById(R.id.room_name);
            anchorView = itemView.findViewById(R.id.anchor);
            gameNameView = itemView.findViewById(R.id.game_name);
            viewerCountView = itemView.findViewById(R.id.viewer_count);
            contentTag = itemView.findViewById(R.id.content_tag);
            aiTagLayout = itemView.findViewById(R.id.tv_ai_tag);
        }
    }

    /**
     * Row that renders the top-ranks list and opens the ranking web page on tap.
     */
    public static class TopRanksViewHolder extends AbsViewHolder {

        TopRanksView topRanksView;

        TopRanksViewHolder(View itemView) {
            super(itemView);
            topRanksView = itemView.findViewById(R.id.ranks_view);
        }

    }

    /**
     * Placeholder row used when the recommendation array is present but empty.
     */
    public static class EmptyViewHolder extends AbsViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row view types; the four large values stay apart from TYPE_GAME and TYPE_GAME_ALT, the only
     * types getViewType picks for room rows.
     */
    private static final int TYPE_CATEGORY = 0x1FFFFFFF;
    private static final int TYPE_TITLE = 0x20000000;
    private static final int TYPE_TOP_RANKS = 0x20000001;
    private static final int TYPE_EMPTY = 0x20000002;
    /**
     * Both game types build the same holder from the same layout; they differ only so rooms from
     * modules with business type 2 are recycled in their own pool.
     */
    private static final int TYPE_GAME = 2;
    private static final int TYPE_GAME_ALT = 3;

    /**
     * Dimensions are read once from the application context when the adapter is built.
     */
    private float spacing = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3);
    private float superscriptMargin = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3);
    /**
     * Layout direction is captured once here, so the tag corner choice in bindGameItem follows the
     * direction at construction time.
     */
    private boolean isRtl = CommonUtil.isLayoutRTL();
    private int itemMargin = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp5);
    /**
     * Eight radii, the first four zero and the last four equal to spacing; in Android's order of
     * an x and y value per corner starting top-left, this rounds only the bottom corners, provided
     * setRoundRectDrawable uses that order.
     */
    private float[] cornerRadii = new float[] { 0, 0, 0, 0, spacing,  spacing, spacing, spacing };
    /**
     * Module numbers whose exposure event has already fired; created lazily in bindTitle and
     * cleared by setRecommendData, so each module reports once per data set.
     */
    private HashSet<Integer> exposedModules;
    /**
     * The adapter's own copy of the games list, refilled in place by setRecommendGames.
     */
    private List<RecommendGameBean> recommendGames;
    /**
     * Clone of the caller's sparse array; every walk uses keyAt order, so modules appear in
     * ascending key order.
     */
    private SparseArray<RecommendDataBean> recommendData;
    /**
     * Caller's list held by reference.
     */
    private List<Top3RankDataBean.ranksData.WrapConsumeRank> topRanks;
    /**
     * Last ranks list bound in bindTopRanks.
     */
    private List<Top3RankDataBean.ranksData.WrapConsumeRank> rankList;
    /**
     * These two flags, not list sizes, decide whether the category row and the ranks row exist;
     * only the setters change them.
     */
    private boolean hasRecommendGames;
    private boolean hasTopRanks;

    protected Context context;
    private OnTitleViewClickListener titleViewClickListener;
    private OnItemViewClickListener itemViewClickListener;
    private OnGameGridScrollListener gameGridScrollListener;
    private OnTagViewClickListener tagViewClickListener;

    public HomeRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Non-empty input refills the copy and refreshes row 0; null or empty input removes row 0 only
     * if it was showing, and otherwise does nothing.
     */
    public void setRecommendGames(List<RecommendGameBean> data) {
        if (data != null && data.size() > 0) {
            hasRecommendGames = true;
            if (recommendGames == null) {
                recommendGames = new ArrayList<>();
            }
            recommendGames.clear();
            recommendGames.addAll(data);
            notifyItemChanged(0);
        } else if (hasRecommendGames) {
            hasRecommendGames = false;
            notifyItemRemoved(0);
        }
    }

    /**
     * Null is ignored and the previous modules stay; otherwise the array is cloned, exposure
     * tracking is reset so every module title reports again, and the whole list is redrawn.
     */
    public void setRecommendData(SparseArray<RecommendDataBean> data) {
        if (data != null) {
            recommendData = data.clone();
            if (exposedModules != null) exposedModules.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty ranks hide the ranks row; showing it also needs a module with rooms, since
     * getTopRanksPosition returns 0 without one.
     */
    public void setTopRanks(List<Top3RankDataBean.ranksData.WrapConsumeRank> ranks) {
        if (ranks != null && ranks.size() > 0) {
            hasTopRanks = true;
            topRanks = ranks;
        } else {
            hasTopRanks = false;
            topRanks = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Sends a show report each time a room card is attached; the hot flag that picks the report
     * was copied from the room's module by getItemAt.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final Object item = getItemAt(holder.getAdapterPosition());
        if (item instanceof RoomBean) {
            RoomBean room = (RoomBean) item;
            if (room.isHot()) {
                HomeDataReport.reportHotRoomShow(CommonUtil.getAndroidId(CommonApplication.getContext()), room);
            } else {
                HomeDataReport.reportCategoryShow(CommonUtil.getAndroidId(CommonApplication.getContext()), room);
            }
        }
    }

    /**
     * Unknown view types also fall through to the room card layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_CATEGORY:
                View categoryView = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_category_layout, parent, false);
                viewHolder = new CategoryViewHolder(categoryView);
                break;
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_title_layout, parent, false);
                viewHolder = new TitleViewHolder(titleView);
                break;
            case TYPE_TOP_RANKS:
                View topRankView = LayoutInflater.from(context).inflate(R.layout.home_top_rank_layout, parent, false);
                viewHolder = new TopRanksViewHolder(topRankView);
                break;
            case TYPE_EMPTY:
                View emptyView = LayoutInflater.from(context).inflate(R.layout.home_no_recommend_layout, parent, false);
                viewHolder = new EmptyViewHolder(emptyView);
                break;
            case TYPE_GAME:
            case TYPE_GAME_ALT:
            default:
                View gameItemView = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_item_layout, parent, false);
                // Wired once per created view and forwarded at click time, so a listener set after
                // creation still receives the clicks.
                gameItemView.setOnClickListener(v->dispatchItemClick(v));
                viewHolder = new GameItemViewHolder(gameItemView);
                break;
        }
        return viewHolder;
    }

    private void dispatchItemClick(View view) {
        if (itemViewClickListener != null) {
            itemViewClickListener.onItemClick(view);
        }
    }

    /**
     * Dispatches on holder class rather than view type, so both game types reach bindGameItem.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CategoryViewHolder) {
            bindCategory((CategoryViewHolder) viewHolder);
        } else if (viewHolder instanceof TitleViewHolder) {
            bindTitle((TitleViewHolder) viewHolder, position);
        } else if (viewHolder instanceof GameItemViewHolder) {
            bindGameItem(viewHolder, position);
        } else if (viewHolder instanceof TopRanksViewHolder) {
            bindTopRanks((TopRanksViewHolder) viewHolder, position);
        } else if (viewHolder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) viewHolder).setSpanFull(true);//empty view占一整行
        }
    }

    /**
     * Returns early for a null or empty list without touching the view; otherwise the list is
     * tagged on the item view and handed to TopRanksView.
     */
    private void bindTopRanks(@NonNull TopRanksViewHolder viewHolder, int position) {
        final Object item = getItemAt(position);
        if (item == null) return;
        if (item instanceof List) {
            rankList = (List<Top3RankDataBean.ranksData.WrapConsumeRank>) item;
            if(rankList.size() == 0) return;
            viewHolder.itemView.setTag(item);
            viewHolder.topRanksView.setTopRankData(rankList);
            viewHolder.topRanksView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebBrowserActivity.start(context, Constant.TOP_RANK_URL, "");
                }
            });

        }
    }

    /**
     * Fills a room card from the RoomBean given by getItemAt, which writes the position, hot flag
     * and parent data into the bean just before they are read here.
     */
    private void bindGameItem(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final Object item = getItemAt(position);
        if (item == null) return;
        GameItemViewHolder holder = (GameItemViewHolder) viewHolder;
        holder.itemView.setTag(item);

        if (item instanceof RoomBean) {
            RoomBean roomBean = (RoomBean) item;
            // The position is the room's index inside its module, and each module's rooms follow a
            // full-width title, so even indices count as the left column. With itemMargin of 10px
            // a left card gets margins 0,0,5,10 and a right card 5,0,0,10, leaving a 10px gap
            // between them.
            boolean isLeft = roomBean.getPosition() % 2 == 0;//左、右
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.setMargins(isLeft ? 0 : itemMargin / 2, 0, isLeft ? itemMargin / 2 : 0, itemMargin);

            List<HomeRoomScreenShotBean> shotBeanList = roomBean.getRoomScreenshots();
            if (shotBeanList != null) {
                // Only the first screenshot whose key is 2 is loaded, drawn over the placeholder
                // background.
                for (HomeRoomScreenShotBean shot : shotBeanList) {
                    if (shot.getKey() == 2) {
                        holder.coverView.setBackground(context.getResources().getDrawable(R.drawable.place_holder_list));
                        ImageLoadManager.getInstance()
                                .with(context)
                                .setAnimationType(1)
                                .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
                                .url(shot.getUrl())
                                .into(holder.coverView);
                        break;
                    }
                }
            }
            holder.anchorView.setText(roomBean.getAnchorName());
            holder.roomNameView.setText(roomBean.getRoomTheme());
            String gameName = roomBean.getRoomTypeName();

            // The game name label shows only on rooms from hot modules that have a type name.
            if (roomBean.isHot() && !TextUtils.isEmpty(gameName)) {
                holder.gameNameView.setVisibility(View.VISIBLE);
                holder.gameNameView.setText(gameName);
            } else {
                holder.gameNameView.setVisibility(View.GONE);
            }
            // The label's background is rebuilt with cornerRadii and a 70 percent transparent
            // black on every bind.
            CommonUtil.setRoundRectDrawable(holder.gameNameView, cornerRadii, context.getResources().getColor(R.color.black_transparency_70_percent));

            // Superscript and AI tags are the reverse: only rooms from non-hot modules show them.
            // The corner argument moves to the other slot in right-to-left layouts so the rounding
            // mirrors.
            if (!roomBean.isHot() && !TextUtils.isEmpty(roomBean.getSuperscriptText())) {
                holder.contentTag.setVisibility(View.VISIBLE);
                holder.contentTag.setContentText(roomBean.getSuperscriptText());

                if (!isRtl) {
                    holder.contentTag.setCorners(0, 0, 0, superscriptMargin);

                } else {
                    holder.contentTag.setCorners(0, 0, superscriptMargin, 0);
                }
            } else {
                holder.contentTag.setVisibility(View.GONE);
            }

            holder.viewerCountView.setText(NumberConvertUtil.formatCount(roomBean.getViewerNum()));

            // Room cards never take a full row, unlike titles, the category row and the
            // placeholder row.
            holder.setSpanFull(false);

            // Only the first cover label is checked, and its type must be B.
            if (!roomBean.isHot() && roomBean.getCoverLabels() != null && roomBean.getCoverLabels().size() > 0
                    && "B".equals(roomBean.getCoverLabels().get(0).getLabelType())) {
                holder.aiTagLayout.setVisibility(View.VISIBLE);
                holder.aiTagLayout.setAiLabel(roomBean.getCoverLabels().get(0));

                if (!isRtl) {
                    holder.aiTagLayout.setCorners(0, 0, 0, superscriptMargin);
                } else {
                    holder.aiTagLayout.setCorners(0, 0, superscriptMargin, 0);
                }
            } else {
                holder.aiTagLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a module header and, once per module per data set, sends the module's exposure event.
     */
    private void bindTitle(@NonNull TitleViewHolder viewHolder, int position) {
        final Object item = getItemAt(position);
        if (item == null) return;
        if(exposedModules==null){
            exposedModules=new HashSet<>();
        }
        View itemView = viewHolder.itemView;
        itemView.setTag(item);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The first title sits at position 0 without games or at 1 with them, so position > 1
        // gives each later title a 3dp top gap and the first one none.
        int topMargin = position > 1 ? DensityUtil.dip2px(context, 3) : 0;
        params.setMargins(0, topMargin, 0, 0);

        // A fresh lambda is set on each bind; it only forwards to whatever title listener is
        // current.
        itemView.setOnClickListener(v->dispatchTitleClick(v));
        if (item instanceof RecommendDataBean) {
            RecommendDataBean dataBean = (RecommendDataBean) item;
            viewHolder.titleView.setText(dataBean.getTitle());
            viewHolder.setSpanFull(true);
            // getItemAt stored the module's sparse-array index, so module numbers count from 1 and
            // skip indices whose modules had no rooms; the module at index 2 reports
            // recommend_lives_module3_show.
            int module= dataBean.getPosition() + 1;
            if(!exposedModules.contains(module)){
                exposedModules.add(module);
                // Locale.US keeps the digits in the event name ASCII whatever the device language.
                String event = String.format(Locale.US, "recommend_lives_module%d_show", module);
                Map<String, String> map=new HashMap<>();
                map.put("countryid", RegionHelper.getInstance().getCountryId());
                map.put("gameid",dataBean.getId()+"");
                map.put("mid",CommonUtil.getAndroidId(context));
                // position carries the room count and position1 to positionN carry room ids in
                // order, with null rooms leaving gaps; two rooms with ids 11 and 12 give
                // position=2, position1=11, position2=12.
                int size=dataBean.getLiveRoomList()!=null?dataBean.getLiveRoomList().size():0;
                map.put("position", size+"");
                for(int i=0;i<size;i++){
                    RoomBean room = dataBean.getLiveRoomList().get(i);
                    if(room!=null){
                        map.put("position"+(i+1),room.getId()+"");
                    }
                }
                DataTrackerManager.getInstance().onEvent(event,map);
            }
        }
    }

    private void dispatchTitleClick(View view) {
        if (titleViewClickListener != null) {
            titleViewClickListener.onTitleClick(view);
        }
    }

    /**
     * Does nothing when no games are set; otherwise sets the grid data and replaces both scroller
     * listeners on each bind.
     */
    private void bindCategory(@NonNull CategoryViewHolder holder) {
        if (hasRecommendGames) {
            holder.categoryGrid.setData(recommendGames);
            holder.setSpanFull(true);
            holder.gameScrollView.setOnScrollChangeListener(new HomeGameScrollView.OnScrollChangeListener() {
                @Override
                public void onScrolled(int newLeft, int newTop, int oldLeft, int oldTop) {
                   // Start and end are detected by exact pixel equality with the grid's edges, so
                   // each fires on every scroll callback where that equality holds.
                   if(gameGridScrollListener != null) {
                       if (oldLeft == holder.categoryGrid.getLeft()) {
                           gameGridScrollListener.onReachStart();
                       }
                       // For example, a 300px wide scroller over a grid whose right edge is at 900
                       // reports the end when newLeft is 600.
                       if (newLeft + holder.gameScrollView.getMeasuredWidth() == holder.categoryGrid.getRight()) {
                           gameGridScrollListener.onReachEnd();

                           // The first time the end is reached the more link plays an animation;
                           // the persisted home_preference flag then stops it from playing again,
                           // across launches too.
                           boolean isShow = SharedPreferenceManager.ReadBooleanPreferences("home_preference", "show_more_game", false);
                           if (!isShow) {
                               Animation animation = AnimationUtils.loadAnimation(context, R.anim.home_search_anim);
                               holder.moreView.startAnimation(animation);
                               SharedPreferenceManager.WriteBooleanPreferences("home_preference", "show_more_game", true);
                           }
                       }
                   }
                }
            });

            holder.gameScrollView.setOnChildExposeChangeListener(new HomeGameScrollView.OnChildExposeChangeListener() {

                // Scroll distance since the last report; it belongs to this listener instance, so
                // each bind starts it from zero.
                int acumulateScroll;

                @Override
                public void onLayoutExpose(int leftVisibleBound, int rightVisibleBound) {
                    if (holder.categoryGrid.getChildCount() > 0) {
                        for (int i = 0; i < holder.categoryGrid.getChildCount(); i++) {
                            View childView = holder.categoryGrid.getChildAt(i);
                            if (childView.getRight() >= leftVisibleBound && childView.getLeft() <= rightVisibleBound) {
                                Map<String, String> param = new HashMap<>();
                                param.put("position", String.valueOf(i));
                                DataTrackerManager.getInstance().onEvent("sys/show/home_recommend_game", param);
                            }
                        }
                    }
                }

                @Override
                public void onScrollExpose(int dx, int leftVisibleBound, int rightVisibleBound) {
                    // Reports again only once the accumulated scroll in either direction exceeds
                    // the first child's width, then restarts the count. With 200px children,
                    // scrolls of 120 then 100 reach 220 and trigger one round, while 120 then -100
                    // nets 20 and does not.
                    acumulateScroll += dx;
                    if (holder.categoryGrid.getChildCount() > 0 && Math.abs(acumulateScroll) > holder.categoryGrid.getChildAt(0).getMeasuredWidth()) {
                        acumulateScroll = 0;
                        for (int i = 0; i < holder.categoryGrid.getChildCount(); i++) {
                            View childView = holder.categoryGrid.getChildAt(i);
                            if (childView.getRight() >= leftVisibleBound && childView.getLeft() <= rightVisibleBound) {
                                Map<String, String> param = new HashMap<>();
                                param.put("position", String.valueOf(i));
                                DataTrackerManager.getInstance().onEvent("sys/show/home_recommend_game", param);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Delegates to computeItemCount, which subclasses may override.
     */
    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Walks the modules like getItemAt, but a room row is only classified once the walk reaches
     * the next module's title index, when viewType still holds the previous module's business
     * type; rooms of the last module leave the loop and use its type. With games, no ranks, module
     * A of 2 rooms and module B of 3 rooms with business type 2: 0 is category, 1 title A, 2-3
     * TYPE_GAME, 4 title B, 5-7 TYPE_GAME_ALT.
     */
    private int getViewType(int position) {
        int viewType = 0;
        if (hasRecommendGames && position == 0) {//游戏分类
            return TYPE_CATEGORY;
        }
        if (recommendData != null) {//推荐数据

            int index = hasRecommendGames ? 1 : 0;

            int topRanksPosition = getTopRanksPosition();
            if (topRanksPosition > 0) {//大于0便有top排行
                if (position == topRanksPosition) {//类型是rank
                    return TYPE_TOP_RANKS;
                } else if (position > topRanksPosition) {//非rank类型,对index+1
                    index++;
                }
            }

            for (int i = 0; i < recommendData.size(); i++) {
                RecommendDataBean dataBean = recommendData.get(recommendData.keyAt(i));
                if (dataBean != null && dataBean.getLiveRoomList() != null && dataBean.getLiveRoomList().size() != 0) {
                    if (position == index) {//标题类型
                        return TYPE_TITLE;
                    } else if (position < index) {
                        return viewType==0 ? TYPE_GAME : TYPE_GAME_ALT;
                    } else {
                        viewType=dataBean.getBusinessType() == 2 ? 1 : 0;
                    }
                    index += 1 + dataBean.getLiveRoomList().size();
                }
            }
            //没有视频业务时，返回空item
            if (recommendData.size() <= 0) {
                return TYPE_EMPTY;
            }
        }
        // Also reached with no module array at all, where only row 0 can exist.
        return viewType==0 ? TYPE_GAME : TYPE_GAME_ALT;
    }

    /**
     * Maps a flat position to the games list, the ranks list, a module bean for a title, or a room
     * bean, and to null past the last room. Beans are changed on the way out: a title gets its
     * sparse-array index, and a room gets its parent index and title, the module's hot flag and
     * its index within the module, which binding and reporting then read.
     */
    private Object getItemAt(int position) {
        if (hasRecommendGames && position == 0) {
            return recommendGames;
        }

        if (recommendData != null) {
            int index = hasRecommendGames ? 1 : 0;

            int topRanksPosition = getTopRanksPosition();
            if (topRanksPosition > 0) {//大于0便有top排行
                if (position == topRanksPosition) {//类型是rank
                    return topRanks;
                } else if (position > topRanksPosition) {//非rank类型,对index+1
                    index++;
                }
            }

            for (int i = 0; i < recommendData.size(); i++) {
                RecommendDataBean dataBean = recommendData.get(recommendData.keyAt(i));
                if (dataBean != null && dataBean.getLiveRoomList() != null && dataBean.getLiveRoomList().size() != 0) {
                    if (position == index) {
                        dataBean.setPosition(i);
                        return dataBean;
                    } else if (position < index + 1 + dataBean.getLiveRoomList().size()) {
                        List<RoomBean> roomList = dataBean.getLiveRoomList();
                        int roomPosition = position - index - 1;
                        RoomBean roomBean = roomList.get(roomPosition);
                        roomBean.setParentPosition(i);
                        roomBean.setParentName(dataBean.getTitle());
                        roomBean.setHot(dataBean.isHot());
                        roomBean.setPosition(roomPosition);
                        return roomBean;
                    }
                    index += 1 + dataBean.getLiveRoomList().size();
                }
            }
        }
        return null;
    }

    /**
     * One row for games if present, then a title plus its rooms for each module with rooms, plus
     * one ranks row if set; an empty non-null array counts only the placeholder and a null array
     * adds nothing. With games, modules of 2 and 3 rooms and ranks: 1 + 3 + 4 + 1 = 9.
     */
    protected int computeItemCount() {
        int count = hasRecommendGames ? 1 : 0;
        if (recommendData != null) {
            if (recommendData.size() > 0) {
                for (int i = 0; i < recommendData.size(); i++) {
                    RecommendDataBean dataBean = recommendData.get(recommendData.keyAt(i));
                    if (dataBean != null && dataBean.getLiveRoomList() != null && dataBean.getLiveRoomList().size() != 0) {
                        count += 1 + dataBean.getLiveRoomList().size();
                    }
                }
                if (hasTopRanks) {
                    count += 1;
                }
            } else {
                //没有视频业务时，返回空item
                count += 1;
            }
        }
        return count;
    }

    /**
     * Places the ranks row right after the first module with rooms: its title plus rooms, plus one
     * for the category row. With games and a first module of 4 rooms this gives 6; 0 means no
     * ranks row, and callers test for > 0.
     */
    private int getTopRanksPosition() {
        if (hasTopRanks && recommendData != null) {
            for (int i = 0; i < recommendData.size(); i++) {
                RecommendDataBean dataBean = recommendData.get(recommendData.keyAt(i));
                if (dataBean != null && dataBean.getLiveRoomList() != null && dataBean.getLiveRoomList().size() > 0) {
                    int topRankPosition = 1 + dataBean.getLiveRoomList().size();
                    if (hasRecommendGames) {
                        topRankPosition += 1;
                    }
                    return topRankPosition;
                }
            }
        }
        return 0;
    }

    /**
     * The title, item and scroll listeners are checked for null when fired, so passing null turns
     * them off.
     */
    public void setTitleViewClickListener(OnTitleViewClickListener listener) {
        titleViewClickListener = listener;
    }

    public void setItemViewClickListener(OnItemViewClickListener listener) {
        itemViewClickListener = listener;
    }

    public void setGameGridScrollListener(OnGameGridScrollListener listener) {
        gameGridScrollListener = listener;
    }

    public void setTagViewClickListener(OnTagViewClickListener listener) {
        tagViewClickListener = listener;
    }

    public interface OnTitleViewClickListener {
        void onTitleClick(View view);
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view);
    }

    /**
     * Fired from the games scroller's scroll callback whenever it sits exactly at either edge of
     * the grid.
     */
    public interface OnGameGridScrollListener {
        void onReachStart();
        void onReachEnd();
    }

    public interface OnTagViewClickListener {
        void onTagClick(RoomBean room,AnchorLabelBean label);
    }
}
