/*
 * Builds the rows of a home feed RecyclerView from three inputs: a game-category list, a
 * SparseArray of live-room sections and an optional top-ranks list. The row layout is never
 * stored. computeItemCount, resolveViewType and getItemAt each work it out again from hasGames,
 * hasTopRanks and sectionData, walking sections in key order, so all three must keep the same
 * arithmetic. Rows run as follows: an optional category strip, then a title row and one row per
 * room for each non-empty section, with the ranks row placed after the first non-empty section.
 * Bind methods get the row object through getItemAt, store it as the view's tag for click
 * callbacks, and hand tracking events to DataTrackerManager, using shownModules so each section
 * title is sent once.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.tagview.EventTagLayout;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.home.ui.widget.HomeGameScrollView;
import com.dallevex.nimo.home.ui.widget.HomeOperateCategoryGridView;
import com.dallevex.nimo.homepage.widget.hometoprank.TopRanksView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页 RecyclerView 适配器：管理游戏分类、模块标题、直播间卡片、排行榜等多种 ViewType。
 */
public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The four large values differ from 2 and 3, so the types returned by resolveViewType never
     * collide. onCreateViewHolder gives both 2 and 3, and any unlisted value, the same room-card
     * layout.
     */
    private static final int titleViewType = 536870912;
    private static final int topRanksViewType = 536870913;
    private static final int gameItemViewType = 2;
    private static final int gameItemAltViewType = 3; // businessType 为 2 的模块内的卡片类型
    private static final int categoryViewType = 536870911;
    private static final int emptyViewType = 536870914;

    private boolean hasGames; // 是否有游戏列表数据
    private boolean hasTopRanks; // 是否有排行榜数据
    private List<RecommendGameBean> gameList; // 游戏列表
    /**
     * Sections are walked by index through keyAt, which in a SparseArray goes in ascending key
     * order, so key order is screen order. Sections whose room list is null or empty produce no
     * rows at all.
     */
    private SparseArray<RecommendDataBean> sectionData; // 直播模块数据
    /**
     * Created lazily in bindTitle and emptied by setSectionData, so each section title is counted
     * once per data set.
     */
    private HashSet<Integer> shownModules; // 已曝光的模块，防止重复上报
    protected Context context;
    /**
     * Both radii are read from the application context when the adapter is built. cornerRadius
     * goes to the event tag and aiTagRadius to the AI tag.
     */
    private float cornerRadius = NiMoApplication.getContext()
            .getResources().getDimension(R.dimen.dp3);
    private float aiTagRadius = NiMoApplication.getContext()
            .getResources().getDimension(R.dimen.dp3);
    private float[] cornerRadii = {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
    /**
     * Read once at construction and used only for the AI tag corners. bindGameItem queries
     * CommonUtil.isRtlLocale() again on each bind for margins and the event tag.
     */
    private boolean isRtl = CommonUtil.isRtlLocale();
    /**
     * Neighbouring room cards each take half of this as their inner horizontal margin, and the
     * full value as their bottom margin.
     */
    private int itemSpacing = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp5);
    private OnTitleViewClickListener titleClickListener;
    private OnItemViewClickListener itemClickListener;
    private OnGameGridScrollListener gridScrollListener;
    private OnTagViewClickListener tagClickListener;
    /**
     * topRanks holds the list passed to setTopRanks and is returned by getItemAt for the ranks
     * row. topRankList holds the list most recently bound.
     */
    private List<Top3RankDataBean.ranksData.WrapConsumeRank> topRanks;
    private List<Top3RankDataBean.ranksData.WrapConsumeRank> topRankList;

    /**
     * 游戏网格滚动事件监听接口。
     */
    public interface OnGameGridScrollListener {
        /** 滚动到最左侧 */
        void onScrollToStart();

        /** 滚动到最右侧 */
        void onScrollToEnd();
    }

    /** 模块标题点击回调接口 */
    public interface OnTitleViewClickListener {
        void onTitleClick(View view);
    }

    /** 直播间卡片点击回调接口 */
    public interface OnItemViewClickListener {
        void onItemClick(View view);
    }

    /** 标签点击回调接口 */
    public interface OnTagViewClickListener {
        void onTagClick(RoomBean roomBean, AnchorLabelBean anchorLabelBean);
    }

    /**
     * The context is used for every inflation, image load, string format and animation in the
     * adapter.
     */
    public HomeRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置游戏列表数据。
     *
     * @param gameList 游戏列表
     */
    public void setGameList(List<RecommendGameBean> gameList) {
        // An empty or null list removes the category row at 0, if there is one.
        if (gameList != null && gameList.size() > 0) {
            // The games are copied into the adapter's own list, so later changes to the caller's
            // list do not alter the strip until this method is called again.
            this.hasGames = true;
            if (this.gameList == null) {
                this.gameList = new ArrayList<>();
            }
            this.gameList.clear();
            this.gameList.addAll(gameList);
            notifyItemChanged(0);
        } else if (hasGames) {
            this.hasGames = false;
            // The removal is sent only if a category row existed before. Otherwise the item count
            // is unchanged and there is nothing to notify.
            notifyItemRemoved(0);
        }
    }

    /**
     * 设置直播模块数据。
     *
     * @param datum 模块数据 SparseArray
     */
    public void setSectionData(SparseArray<RecommendDataBean> datum) {
        if (datum != null) {
            // SparseArray.clone copies the mapping but not the beans. Later put or remove calls on
            // the caller's array do not change the rows, but getItemAt still writes position
            // fields into the shared beans.
            sectionData = datum.clone();
            if (shownModules != null) {
                // Clearing the set lets every section title of the new data be counted again when
                // it is bound.
                shownModules.clear();
            }
            // A full refresh is needed because section sizes, and therefore every later position
            // and view type, may change.
            notifyDataSetChanged();
        }
    }

    /**
     * 设置排行榜数据。
     *
     * @param topRanks 排行榜消耗数据列表
     */
    public void setTopRanks(List<Top3RankDataBean.ranksData.WrapConsumeRank> topRanks) {
        // A null or empty list clears the flag, which removes the ranks row from the count and
        // from the layout arithmetic.
        if (topRanks != null && topRanks.size() > 0) {
            hasTopRanks = true;
            this.topRanks = topRanks;
        } else {
            hasTopRanks = false;
            this.topRanks = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The holder's position is mapped back through getItemAt, so only room cards trigger a
        // call. Rooms flagged hot go to HomeDataReport.b and all others to HomeDataReport.c.
        Object object = getItemAt(holder.getAdapterPosition());
        if (object instanceof RoomBean) {
            RoomBean roomBean = (RoomBean) object;
            if (roomBean.isHot()) {
                HomeDataReport.b(CommonUtil.getAndroidId(CommonApplication.getContext()), roomBean);
            } else {
                HomeDataReport.c(CommonUtil.getAndroidId(CommonApplication.getContext()), roomBean);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case categoryViewType:
                return new CategoryViewHolder(LayoutInflater.from(context)
                        .inflate(com.dallevex.nimo.home.R.layout.home_recyclerview_category_layout, parent, false));
            case titleViewType:
                return new TitleViewHolder(LayoutInflater.from(context)
                        .inflate(com.dallevex.nimo.home.R.layout.home_recyclerview_title_layout, parent, false));
            case topRanksViewType:
                return new TopRanksViewHolder(LayoutInflater.from(context)
                        .inflate(com.dallevex.nimo.home.R.layout.home_top_rank_layout, parent, false));
            case emptyViewType:
                return new EmptyViewHolder(LayoutInflater.from(context)
                        .inflate(com.dallevex.nimo.home.R.layout.home_no_recommend_layout, parent, false));
            default:
                View view = LayoutInflater.from(context)
                        .inflate(com.dallevex.nimo.home.R.layout.home_recyclerview_item_layout, parent, false);
                // The listener is attached once, when the view is created. Which room was clicked
                // comes from the view's tag, which bindGameItem replaces on every bind.
                view.setOnClickListener(this::dispatchItemClick);
                return new GameItemViewHolder(view);
        }
    }

    private void dispatchItemClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is dispatched on the holder's class rather than on the view type, so types 2 and
        // 3 both reach bindGameItem.
        if (holder instanceof CategoryViewHolder) {
            bindCategory((CategoryViewHolder) holder);
        } else if (holder instanceof TitleViewHolder) {
            bindTitle((TitleViewHolder) holder, position);
        } else if (holder instanceof GameItemViewHolder) {
            bindGameItem(holder, position);
        } else if (holder instanceof TopRanksViewHolder) {
            bindTopRanks((TopRanksViewHolder) holder, position);
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.a(true);
        }
    }

    private void bindTopRanks(TopRanksViewHolder holder, int position) {
        Object object = getItemAt(position);
        if (object == null) return;
        // For the ranks row, getItemAt returns the topRanks list. An empty list leaves the view as
        // it was last bound.
        if (object instanceof List) {
            topRankList = (List) object;
            if (topRankList.size() == 0) return;
            holder.itemView.setTag(object);
            holder.ranksView.setTopRankData(topRankList);
            holder.ranksView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click on the ranks view passes the fixed Constant.TOP_RANK_URL with an
                    // empty string to WebBrowserActivity.a.
                    WebBrowserActivity.a(context, Constant.TOP_RANK_URL, "");
                }
            });
        }
    }

    private void bindGameItem(RecyclerView.ViewHolder holder, int position) {
        Object object = getItemAt(position);
        if (object == null) return;
        GameItemViewHolder itemViewHolder = (GameItemViewHolder) holder;
        // The tag is what dispatchItemClick's listener receives through the view, so it must be
        // set before any early return that could leave a stale object.
        itemViewHolder.itemView.setTag(object);
        if (object instanceof RoomBean) {
            RoomBean roomBean = (RoomBean) object;
            // getPosition is the room's index inside its section, written by getItemAt. With
            // itemSpacing of 10 px, index 0 gets left 0 and right 5, index 1 gets left 5 and right
            // 0, and both get a bottom margin of 10.
            boolean isEven = roomBean.getPosition() % 2 == 0;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            int leftMargin = isEven ? 0 : itemSpacing / 2;
            int rightMargin = isEven ? itemSpacing / 2 : 0;
            // When CommonUtil.isRtlLocale() returns true, the left and right margins are swapped.
            if (!CommonUtil.isRtlLocale()) {
                layoutParams.setMargins(leftMargin, 0, rightMargin, itemSpacing);
            } else {
                layoutParams.setMargins(rightMargin, 0, leftMargin, itemSpacing);
            }
            List<HomeRoomScreenShotBean> screenShotBeans = roomBean.getRoomScreenshots();
            if (screenShotBeans != null) {
                // Only the first screenshot whose key is 2 is loaded. If the list is null or none
                // has that key, the cover is not touched in this bind.
                for (HomeRoomScreenShotBean screenShotBean : screenShotBeans) {
                    if (screenShotBean.getKey() == 2) {
                        // The placeholder drawable is set as the background, so it shows behind
                        // the image while the URL is loading.
                        itemViewHolder.cover.setBackground(context.getResources().getDrawable(R.drawable.place_holder_list));
                        ImageLoadManager.getInstance().with(context).setAnimationType(1).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.a())
                                .url(screenShotBean.getUrl())
                                .into(itemViewHolder.cover);
                        break;
                    }
                }
            }
            itemViewHolder.anchorName.setText(roomBean.getAnchorName());
            itemViewHolder.roomName.setText(roomBean.getRoomTheme());
            String gameName = roomBean.getRoomTypeName();
            // The game name appears only for rooms of a hot section, and only when it is
            // non-empty. In every other case it is hidden, which also clears what a recycled view
            // showed.
            if (roomBean.isHot()) {
                if (!TextUtils.isEmpty(gameName)) {
                    itemViewHolder.gameName.setVisibility(View.VISIBLE);
                    itemViewHolder.gameName.setText(gameName);
                } else {
                    itemViewHolder.gameName.setVisibility(View.GONE);
                }
            } else {
                itemViewHolder.gameName.setVisibility(View.GONE);
            }
            // The value passed with cornerRadius is 1005 for left-to-right locales and 1006 for
            // right-to-left ones. It is taken from isRtlLocale at bind time.
            itemViewHolder.eventTagLayout.a()
                    .b(roomBean.getSuperscriptText(), roomBean.getSuperscriptType())
                    .a(cornerRadius,
                            !CommonUtil.isRtlLocale() ? 1005 : 1006)
                    .a(roomBean.getLabelView()).b();
            itemViewHolder.viewerCount.setText(NumberConvertUtil.formatCount(roomBean.getViewerNum()));
            itemViewHolder.a(false);
            // The AI tag is shown only for non-hot rooms whose first cover label has type "B".
            // Otherwise it is set to GONE so a recycled card does not keep an old tag.
            if (!roomBean.isHot() && roomBean.getCoverLabels() != null && roomBean.getCoverLabels().size() > 0
                    && "B".equals(roomBean.getCoverLabels().get(0).getLabelType())) {
                itemViewHolder.aiTagLayout.setVisibility(View.VISIBLE);
                itemViewHolder.aiTagLayout.setAiLabel(roomBean.getCoverLabels().get(0));
                // The radius goes in the fourth slot for left-to-right layouts and the third slot
                // for right-to-left, mirroring the rounded corner.
                if (!isRtl) {
                    itemViewHolder.aiTagLayout.a(0, 0, 0, aiTagRadius);
                } else {
                    itemViewHolder.aiTagLayout.a(0, 0, aiTagRadius, 0);
                }
            } else {
                itemViewHolder.aiTagLayout.setVisibility(View.GONE);
            }
        }
    }

    private void bindTitle(TitleViewHolder holder, int position) {
        Object object = getItemAt(position);
        if (object == null) return;
        if (shownModules == null) {
            shownModules = new HashSet<>();
        }
        View itemView = holder.itemView;
        itemView.setTag(object);
        // The first title sits at position 0 without games or 1 with them, and gets no top margin.
        // Later titles get 3 dp.
        int topMargin = position > 1 ? DensityUtil.dip2px(context, 3.0F) : 0;
        ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(0, topMargin, 0, 0);
        itemView.setOnClickListener(this::dispatchTitleClick);
        if (object instanceof RecommendDataBean) {
            RecommendDataBean recommendDataBean = (RecommendDataBean) object;
            holder.titleView.setText(recommendDataBean.getTitle());
            holder.a(true);
            // getPosition was set by getItemAt to the section's index in sectionData, so ki is
            // 1-based. Index 0 gives "recommend_lives_module1_show".
            int ki = recommendDataBean.getPosition() + 1;
            if (!shownModules.contains(ki)) {
                shownModules.add(ki);
                String eventIdPre = "recommend_lives_module%d_show";
                // Locale.US keeps the module number in ASCII digits whatever the device locale is.
                String eventId = String.format(Locale.US, eventIdPre, ki);
                Map<String, String> map = new HashMap<>();
                map.put("countryid", RegionProvider.getCountryCode());
                map.put("gameid", recommendDataBean.getId() + "");
                map.put("mid", CommonUtil.getAndroidId(context));
                // "position" carries the room count, and "position1" to "positionN" carry room ids
                // in list order. Null rooms are skipped, which leaves a gap in that numbering.
                int pos = recommendDataBean.getLiveRoomList() != null
                        ? recommendDataBean.getLiveRoomList().size() : 0;
                map.put("position", pos + "");
                for (int index = 0; index < pos; index++) {
                    RoomBean roomBean = recommendDataBean.getLiveRoomList().get(index);
                    if (roomBean != null) {
                        map.put("position" + (index + 1), roomBean.getId() + "");
                    }
                }
                DataTrackerManager.a().c(eventId, map);
            }
        }
    }

    private void dispatchTitleClick(View view) {
        if (titleClickListener != null) {
            titleClickListener.onTitleClick(view);
        }
    }

    private void bindCategory(CategoryViewHolder holder) {
        // Without games there is no category row, so nothing is bound. Both listeners are replaced
        // on each bind, which resets their captured state.
        if (hasGames) {
            holder.categoryGrid.setData(gameList);
            holder.a(true);
            holder.gameScrollView.setOnScrollChangeListener(new HomeGameScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged2(int newX, int newY, int oldX, int oldY) {
                    if (gridScrollListener == null) {
                        return;
                    }
                    // The start and end checks use exact pixel equality, so a callback fires only
                    // when the scroll lands exactly on the edge.
                    if (oldX == holder.categoryGrid.getLeft()) {
                        gridScrollListener.onScrollToStart();
                    }
                    // newX is the scroll offset, so newX plus the visible width is the right edge
                    // of what is shown. Example: scroll 300, width 720, grid right 1020 gives
                    // 1020, so the end callback fires.
                    int endX = newX + holder.gameScrollView.getMeasuredWidth();
                    if (endX == holder.categoryGrid.getRight()) {
                        gridScrollListener.onScrollToEnd();
                        // The "show_more_game" preference starts false. The first time the end is
                        // reached, the animation plays on moreView and the flag is stored as true,
                        // so later scrolls skip it.
                        boolean isFirst = SharedPreferenceManager.getBoolean("home_preference", "show_more_game", false);
                        if (!isFirst) {
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.home_search_anim);
                            holder.moreView.startAnimation(animation);
                            SharedPreferenceManager.putBoolean("home_preference", "show_more_game", true);
                        }
                    }
                }
            });
            holder.gameScrollView.setOnChildExposeChangeListener(new HomeGameScrollView.OnChildExposeChangeListener() {
                // offX builds up scroll deltas for this listener instance. Because a new instance
                // is made on each bind, the running total starts again at 0.
                int offX = 0;

                @Override
                public void onScrollExposeChanged(int offset, int parentLeft, int parentRight) {
                    offX += offset;
                    // Visible children are sent only after the total scroll passes one child's
                    // width. Example: with a width of 200, deltas of 120 and 90 reach 210, so the
                    // children are sent and offX resets to 0.
                    if (holder.categoryGrid.getChildCount() > 0
                            && Math.abs(offX) > holder.categoryGrid.getChildAt(0).getMeasuredWidth()) {
                        offX = 0;
                        for (int i = 0; i < holder.categoryGrid.getChildCount(); i++) {
                            View child = holder.categoryGrid.getChildAt(i);
                            // A child counts as visible when its span overlaps [parentLeft,
                            // parentRight], edges included. Its index in the grid is sent as
                            // "position".
                            if (!(child.getRight() < parentLeft || child.getLeft() > parentRight)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("position", String.valueOf(i));
                                DataTrackerManager.a().c("sys/show/home_recommend_game", map);
                            }
                        }
                    }
                }

                @Override
                public void onExposeRangeChanged(int parentLeft, int parentRight) {
                    // When the visible range changes, every visible child is sent at once, with no
                    // scroll threshold.
                    if (holder.categoryGrid.getChildCount() > 0) {
                        for (int i = 0; i < holder.categoryGrid.getChildCount(); i++) {
                            View child = holder.categoryGrid.getChildAt(i);
                            if (!(child.getRight() < parentLeft || child.getLeft() > parentRight)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("position", String.valueOf(i));
                                DataTrackerManager.a().c("sys/show/home_recommend_game", map);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(position);
    }

    /**
     * Works out the type from the same walk as getItemAt. Example: games present, first section
     * with 4 rooms, ranks present. Row 0 is the category, 1 a title, 2 to 5 rooms, and 6 the ranks
     * row (offset 4+1+1). Row 7 is the next section's title, because liveItemStartPos begins at 2
     * once past the ranks row.
     */
    private int resolveViewType(int position) {
        if (hasGames && position == 0) {
            return categoryViewType;
        }
        if (sectionData != null) {
            boolean hasCategory = hasGames;
            int liveItemStartPos = hasCategory ? 1 : 0;
            int offset = getLiveSectionOffset();
            if (offset > 0) {
                if (position == offset) return topRanksViewType;
                if (position > offset) liveItemStartPos += 1;
            }
            // isRepeat holds the businessType check of the section before the current start, since
            // a position below liveItemStartPos belongs to the section just passed.
            boolean isRepeat = false; // 当前所在模块的 businessType 是否为 2
            for (int index = 0; index < sectionData.size(); index++) {
                RecommendDataBean dataBean = sectionData.get(sectionData.keyAt(index));
                if (dataBean == null || dataBean.getLiveRoomList() == null
                        || dataBean.getLiveRoomList().size() == 0) continue;
                if (position == liveItemStartPos) return titleViewType;
                if (position < liveItemStartPos) {
                    return !isRepeat ? gameItemViewType : gameItemAltViewType;
                }
                boolean isLive = dataBean.getBusinessType() == 2;
                isRepeat = isLive;
                liveItemStartPos += dataBean.getLiveRoomList().size() + 1;
            }
            // Reached only when no section row matched. An empty sectionData yields the single
            // empty row that computeItemCount adds, and any later position takes the last
            // section's card type.
            if (sectionData != null && sectionData.size() <= 0) {
                return emptyViewType;
            }
            return !isRepeat ? gameItemViewType : gameItemAltViewType;
        }
        return gameItemViewType;
    }

    /**
     * Mirrors resolveViewType's position arithmetic and returns the games list, the ranks list, a
     * section bean or a room bean. It also writes index and parent fields into the beans that the
     * bind methods read afterwards.
     */
    private Object getItemAt(int position) {
        if (hasGames && position == 0) {
            return gameList;
        }
        if (sectionData != null) {
            boolean hasCategory = hasGames;
            int liveItemStartPos = hasCategory ? 1 : 0;
            int offset = getLiveSectionOffset();
            if (offset > 0) {
                if (position == offset) return topRanks;
                if (position > offset) liveItemStartPos += 1;
            }
            for (int index = 0; index < sectionData.size(); index++) {
                RecommendDataBean dataBean = sectionData.get(sectionData.keyAt(index));
                if (dataBean == null || dataBean.getLiveRoomList() == null) continue;
                if (dataBean.getLiveRoomList().size() == 0) continue;
                if (position == liveItemStartPos) {
                    // The section's index is stored so bindTitle can build its 1-based module
                    // number.
                    dataBean.setPosition(index);
                    return dataBean;
                }
                int itemStart = liveItemStartPos + 1;
                liveItemStartPos += dataBean.getLiveRoomList().size() + 1;
                if (position < liveItemStartPos) {
                    // Example: a section starting at 1 has its title at 1 and itemStart at 2. With
                    // 4 rooms, liveItemStartPos becomes 6, so position 4 returns room index 2.
                    RoomBean roomBean = dataBean.getLiveRoomList().get(position - itemStart);
                    roomBean.setParentPosition(index);
                    roomBean.setParentName(dataBean.getTitle());
                    // Each room takes the hot flag of its section. bindGameItem and
                    // onViewAttachedToWindow both branch on this flag.
                    roomBean.setHot(dataBean.isHot());
                    roomBean.setPosition(position - itemStart);
                    return roomBean;
                }
            }
        }
        return null;
    }

    /**
     * Counts an optional category row, one title plus one row per room for each non-empty section,
     * and one extra row. The extra row is the ranks row when sections exist and hasTopRanks is
     * set, or the empty row when sectionData has no entries.
     */
    protected int computeItemCount() {
        int count = 0;
        if (hasGames) {
            count += 1;
        }
        if (sectionData != null) {
            if (sectionData.size() > 0) {
                for (int index = 0; index < sectionData.size(); index++) {
                    RecommendDataBean dataBean = sectionData.get(sectionData.keyAt(index));
                    if (dataBean == null || dataBean.getLiveRoomList() == null
                            || dataBean.getLiveRoomList().size() == 0) continue;
                    count += dataBean.getLiveRoomList().size() + 1;
                }
                if (!hasTopRanks) {
                    return count;
                }
            }
            // With an empty sectionData this extra row is the empty view whether or not ranks
            // exist. With sections, it is reached only when hasTopRanks is set.
            return ++count;
        }
        return count;
    }

    /**
     * Places the ranks row right after the first non-empty section. Example: 3 rooms and games
     * present give 3+1+1 = 5. A result of 0 means there is no ranks row.
     */
    private int getLiveSectionOffset() {
        int offset = 0;
        if (hasTopRanks && sectionData != null) {
            for (int index = 0; index < sectionData.size(); index++) {
                RecommendDataBean dataBean = sectionData.get(sectionData.keyAt(index));
                if (dataBean == null || dataBean.getLiveRoomList() == null) continue;
                if (dataBean.getLiveRoomList().size() <= 0) continue;
                offset = dataBean.getLiveRoomList().size() + 1;
                if (hasGames) {
                    offset++;
                }
                return offset;
            }
        }
        return offset;
    }

    public void setOnTitleViewClickListener(OnTitleViewClickListener listener) {
        this.titleClickListener = listener;
    }

    /**
     * Listeners may be set or replaced at any time, because each dispatch checks for null when the
     * click happens.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnGameGridScrollListener(OnGameGridScrollListener listener) {
        this.gridScrollListener = listener;
    }

    public void setOnTagViewClickListener(OnTagViewClickListener listener) {
        this.tagClickListener = listener;
    }

    /** 游戏分类网格 ViewHolder */
    public static class CategoryViewHolder extends AbsViewHolder {
        TextView titleView;
        TextView moreView;
        HomeOperateCategoryGridView categoryGrid;
        HomeGameScrollView gameScrollView;
        View decorationView;

        /**
         * The title and "more" texts are fixed when the holder is created, and the decoration view
         * is always hidden.
         */
        CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.dallevex.nimo.home.R.id.title);
            titleView.setText(ResourceUtils.getString(R.string.hot_title));
            moreView = itemView.findViewById(com.dallevex.nimo.home.R.id.more);
            moreView.setText(ResourceUtils.getString(R.string.game_text));
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataTrackerManager.a().c("all_games_click", null);
                    // A tap on "more" sends "all_games_click" with no map, then passes the
                    // all-games activity's class name to PageFly.a.
                    PageFly.a(view.getContext(), "com.dallevex.nimo.room_list.ui.AllGameListActivity");
                }
            });
            decorationView = itemView.findViewById(com.dallevex.nimo.home.R.id.view_item_decoration);
            decorationView.setVisibility(View.GONE);
            categoryGrid = itemView.findViewById(com.dallevex.nimo.home.R.id.game_category_layout);
            categoryGrid.setOnItemClickListener(new HomeOperateCategoryGridView.OnItemClickListener() {
                @Override
                public void a(View view, int position) {
                    List<RecommendGameBean> data = categoryGrid.getData();
                    // data.get(position) is called before the null check, so the position must be
                    // inside the grid's data.
                    if (data != null && data.get(position) != null) {
                        HashMap<String, String> map = new HashMap<>(1);
                        map.put("position", String.valueOf(position));
                        // Every grid tap also calls TopicSubscribe with the fixed
                        // "android_push_theme_gametype" topic before tracking.
                        TopicSubscribe.a().a("android_push_theme_gametype");
                        RecommendGameBean item = data.get(position);
                        map.put("type", item.getGameName());
                        DataTrackerManager.a().c("recommend_games_click", map);
                        // The bundle carries the game's id as a string, 1 under "from", its name,
                        // business type and the tapped index under "homePos", and is passed with
                        // the category-list class name to PageFly.a.
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", String.valueOf(item.getGameId()));
                        bundle.putInt("from", 1);
                        bundle.putString("gameName", item.getGameName());
                        bundle.putInt("businessType", item.getBusinessType());
                        bundle.putInt("homePos", position);
                        PageFly.a(view.getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
                    }
                }
            });
            gameScrollView = itemView.findViewById(com.dallevex.nimo.home.R.id.game_scroll);
        }
    }

    /** 模块标题 ViewHolder */
    static class TitleViewHolder extends AbsViewHolder {
        /**
         * Holds only the section title text. The bind step supplies the text, margins and click
         * handler.
         */
        TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.dallevex.nimo.home.R.id.title);
        }
    }

    /** 排行榜 ViewHolder */
    public static class TopRanksViewHolder extends AbsViewHolder {
        /**
         * The ranks view is filled and given its click handler in bindTopRanks.
         */
        TopRanksView ranksView;

        TopRanksViewHolder(View itemView) {
            super(itemView);
            ranksView = itemView.findViewById(com.dallevex.nimo.home.R.id.ranks_view);
        }
    }

    /** 游戏/直播间卡片 ViewHolder */
    static class GameItemViewHolder extends AbsViewHolder {
        View mask;
        ImageView cover;
        TextView roomName;
        TextView anchorName;
        TextView gameName;
        TextView viewerCount;
        NewAITagLayout aiTagLayout;
        EventTagLayout eventTagLayout;

        /**
         * Looks up every card subview once, so bindGameItem can reuse the references on each
         * rebind.
         */
        GameItemViewHolder(View itemView) {
            super(itemView);
            mask = itemView.findViewById(com.dallevex.nimo.home.R.id.mask);
            cover = itemView.findViewById(com.dallevex.nimo.home.R.id.cover);
            roomName = itemView.findViewById(com.dallevex.nimo.home.R.id.room_name);
            anchorName = itemView.findViewById(com.dallevex.nimo.home.R.id.anchor);
            gameName = itemView.findViewById(com.dallevex.nimo.home.R.id.game_name);
            viewerCount = itemView.findViewById(com.dallevex.nimo.home.R.id.viewer_count);
            aiTagLayout = itemView.findViewById(com.dallevex.nimo.home.R.id.tv_ai_tag);
            eventTagLayout = itemView.findViewById(com.dallevex.nimo.home.R.id.etl_event_tag);
        }
    }

    /** 空列表 ViewHolder */
    public static class EmptyViewHolder extends AbsViewHolder {
        /**
         * Holds no subviews. onBindViewHolder only calls a(true) on it.
         */
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
