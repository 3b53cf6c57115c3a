/*
 * Binds a category screen's room list into a RecyclerView, with an optional label header at
 * adapter position 0. Callers load data through setItemsWithHeader or setItems2, which set the
 * header flag, replace the items and refresh. While the header is on, getItemCount,
 * getItemViewType and getRoomBean all shift positions by one. onCreateViewHolder picks a layout
 * from each item's own type, and onBindViewHolder fills game, show, header or recommend holders,
 * mirroring margins, placeholders and corner shapes for two columns and for RTL layouts. Taps go
 * out through labelClickListener and the inherited itemClickListener, and the bound header view is
 * kept so getView can hand it out.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextUtil;
import com.dallevex.nimo.common.widget.LabelLayoutView;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.common.widget.tagview.TagLayout;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.ui.activity.CategoriesListActivity;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.homepage.viewmodel.IViewLocation;
import com.dallevex.nimo.homepage.widget.StickyWidget.BaseStickyViewHolder;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimogameassist.core.App;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.List;

public class CategoriesRecyclerViewAdapter extends BaseRcvAdapter<RoomBean, RecyclerView.ViewHolder> implements IViewLocation {

    /**
     * Item types come from RoomBean.getItemType; 0 and 1 select the game and show layouts.
     */
    public static final int TYPE_GAME = 0;

    public static final int TYPE_SHOW = 1;

    /**
     * The recommend types sit at 536870912 and 536870913 and the header at 536870911, far from the
     * small game and show values, so they cannot clash with them.
     */
    public static final int TYPE_RECOMMEND_FIRST = 1<<29;

    public static final int TYPE_RECOMMEND_SECOND = (1<<29) + 1;

    /**
     * Only getItemViewType returns this, for position 0 while hasHeader is set. onCreateViewHolder
     * reaches it through its final else, which also takes any unknown type.
     */
    private static final int TYPE_HEADER = (1<<29) - 1;

    private Context context;

    /**
     * 间距
     */
    private int halfMargin ;

    /**
     * Full radius for the cover image corners and the offset used for the AI tag and content tag
     * margins.
     */
    private float cornerRadius;

    /**
     * Truncated to whole pixels; it fills every non-zero slot of the four radii arrays below.
     */
    private int smallCornerRadius ;

    /**
     * Each radii array holds eight values, two per corner, and is handed to
     * CommonUtil.setRoundRectDrawable for the room-type label; column side and layout direction
     * pick which one.
     */
    private float[] rightCornerRadii;

    private float[] leftCornerRadii;

    private float[] rightCornerRadiiRtl;

    private float[] leftCornerRadiiRtl;

    /**
     * When true, adapter position 0 is the label header and every room sits one position later.
     */
    private boolean hasHeader;

    /**
     * Set by the header bind and returned by getView; null until a header has been bound.
     */
    private LabelLayoutView labelLayout;

    private LabelClickListener labelClickListener;

    // 是否在游戏项上显示房间类型
    private boolean showRoomType;

    private int displayMode ;

    public CategoriesRecyclerViewAdapter(Context context, boolean showRoomType, int displayMode) {
        // Sizes come from the application context rather than the passed one; the int casts drop
        // fractional pixels.
        halfMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3_half);

        cornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4);

        smallCornerRadius = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3);

        rightCornerRadii = new float[]{0f, 0f, 0f, 0f, smallCornerRadius, smallCornerRadius, 0f, 0f};

        rightCornerRadiiRtl = new float[]{0f, 0f, smallCornerRadius, smallCornerRadius, 0f, 0f, smallCornerRadius, smallCornerRadius};

        leftCornerRadii = new float[]{smallCornerRadius, smallCornerRadius, 0f, 0f, smallCornerRadius, smallCornerRadius, 0f, 0f};

        leftCornerRadiiRtl = new float[]{0f, 0f, 0f, 0f, 0f, 0f, smallCornerRadius, smallCornerRadius};

        // The passed context inflates layouts and loads images. The header branch casts it to
        // CategoriesListActivity, so it must be that activity whenever a header is shown.
        this.context = context;

        this.showRoomType = showRoomType;

        this.displayMode = displayMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_GAME) {
            View view = LayoutInflater.from(context).inflate(R.layout.categories_recyclerview_item_layout, parent, false);
            return new GameViewHolder(view);
        } else if (viewType == TYPE_SHOW) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_show_item_layout, parent, false);
            return new ShowItemViewHolder(view);
        } else if (viewType == TYPE_RECOMMEND_FIRST || viewType == TYPE_RECOMMEND_SECOND) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_categories_recommend, parent, false);
            return new RecommendViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.living_categories_label, parent, false);
            return new TagLayoutViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // With a header, getRoomBean shifts the position by one, so position 0 yields null. The
        // header branch therefore binds without a bean.
        final RoomBean roomBean = getRoomBean(position);

        // The null check matters because the header position yields no bean.
        if (roomBean != null && holder instanceof GameViewHolder) {


            GameViewHolder viewHolder = (GameViewHolder) holder;

            // Column side comes from the bean's itemPosition, not the adapter position: 0, 2, 4
            // give isRight true and 1, 3, 5 give false, so the header offset does not disturb the
            // pairing.
            boolean isRight = roomBean.getItemPosition() % 2 == 0;



            //适配rtl
            boolean layoutRTL = CommonUtil.isLayoutRTL();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();

            // These defaults hold for LTR odd items and RTL even items; the other two cases switch
            // to the left placeholder and corner mode 1009.
            int drawableId = R.drawable.place_holder_discovery_right;
            // 图片圆角模式
            int cornerMode = 1010;

            // Every case sets both margins, since a recycled holder keeps its previous item's
            // params. In LTR, itemPosition 3 gets start halfMargin and end 0, and itemPosition 4
            // gets start 0 and end halfMargin.
            if(!layoutRTL) {
                if(!isRight) {
                    layoutParams.setMarginStart(halfMargin);
                    layoutParams.setMarginEnd(0);
                } else {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(halfMargin);
                    drawableId = R.drawable.place_holder_discovery_left;
                    cornerMode = 1009;
                }
            } else {
                if(!isRight) {
                    layoutParams.setMarginStart(halfMargin);
                    layoutParams.setMarginEnd(0);
                    drawableId = R.drawable.place_holder_discovery_left;
                    cornerMode = 1009;

                } else {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(halfMargin);
                }

            }


            // The initial value is always overwritten: LTR even items take rightCornerRadii and
            // odd ones leftCornerRadii; RTL even items take leftCornerRadiiRtl and odd ones
            // rightCornerRadiiRtl.
            float[] cornerRadiis = rightCornerRadii;
            if(layoutRTL) {
                //rtl
                if(isRight) {
                    cornerRadiis = leftCornerRadiiRtl;
                } else {
                    cornerRadiis = rightCornerRadiiRtl;
                }
            } else {
                //非RTL
                if(isRight) {
                    cornerRadiis = rightCornerRadii;
                } else {
                    cornerRadiis = leftCornerRadii;
                }
            }

            List<HomeRoomScreenShotBean> screenShotBeans = roomBean.getRoomScreenshots();
            // The loop has no break, so the last screenshot with key 2 wins; with none, url stays
            // empty.
            String url = "";
            if (screenShotBeans != null) {
                for (HomeRoomScreenShotBean screenShotBean : screenShotBeans) {
                    if (screenShotBean != null && screenShotBean.getKey() == 2) {
                        url = screenShotBean.getUrl();
                    }
                }
            }

            viewHolder.anchorName.setText(roomBean.getAnchorName());
            viewHolder.viewerCount.setText(NumberConvertUtil.formatNumber(roomBean.getViewerNum()));

            CommonUtil.setTextViewRTL(viewHolder.roomName);

            // The tag shows only when the bean asks for it and has text. The room theme is then
            // ellipsized against the tag text's width, measured with the tag's own paint.
            if(roomBean.isNeedShowTag() && !TextUtils.isEmpty(roomBean.getLcidText())) {
                viewHolder.floatingTag.setText(roomBean.getLcidText());
                viewHolder.floatingTag.setVisibility(View.VISIBLE);
                float maxWidth = viewHolder.floatingTag.getPaint().measureText(roomBean.getLcidText());
                viewHolder.roomName.setText(TextUtil.ellipsize(roomBean.getRoomTheme(), maxWidth, viewHolder.roomName.getPaint()));
            } else {
                // Hidden explicitly so a recycled holder does not keep a previous item's tag.
                viewHolder.floatingTag.setVisibility(View.GONE);
                viewHolder.roomName.setText(roomBean.getRoomTheme());
            }

            // The room-type label gets the column-specific radii chosen above on a 70 percent
            // transparent black background.
            if(showRoomType) {
                viewHolder.gameName.setVisibility(View.VISIBLE);
                viewHolder.gameName.setText(roomBean.getRoomTypeName());
                CommonUtil.setRoundRectDrawable(viewHolder.gameName, cornerRadiis, App.getAppContext().getColor(R.color.black_transparency_70_percent));
            } else {
                viewHolder.gameName.setVisibility(View.GONE);
            }


            // The cover is rounded with the full cornerRadius and the side-specific mode, and the
            // placeholder chosen above is passed along with the URL.
            ImageLoadManager.getInstance().with(context)
                    .setAnimationType(1)
                    .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
                    .url(url)
                    .placeHolder(drawableId)
                    .rectRoundCorner((int)cornerRadius, cornerMode)
                    .into(viewHolder.cover);

            // Only the first cover label is checked, and the AI tag shows only when its label type
            // is "B". Its margins differ by column and by layout direction.
            if (roomBean.getCoverLabels() != null && roomBean.getCoverLabels().size() > 0 && "B".equals(((CoverLabelBean) roomBean.getCoverLabels().get(0)).getLabelType())){
                viewHolder.aiTagLayout.setVisibility(View.VISIBLE);
                viewHolder.aiTagLayout.setAiLabel((CoverLabelBean) roomBean.getCoverLabels().get(0));
                if (!layoutRTL){
                    viewHolder.aiTagLayout.setMargins(isRight?0:cornerRadius, 0, cornerRadius, 0);
                }else {
                    viewHolder.aiTagLayout.setMargins(0, isRight?0:cornerRadius, 0, cornerRadius);
                }
            }else {
                viewHolder.aiTagLayout.setVisibility(View.GONE);
            }

            // The superscript tag shows only for non-empty text, with margins that again depend on
            // column and direction.
            if (!TextUtils.isEmpty(roomBean.getSuperscriptText())){
                viewHolder.contentTag.setVisibility(View.VISIBLE);
                viewHolder.contentTag.setContentText(roomBean.getSuperscriptText());
                if (!layoutRTL){
                    viewHolder.contentTag.setMargins(0, isRight?cornerRadius:0, 0, cornerRadius);
                }else {
                    viewHolder.contentTag.setMargins(isRight?cornerRadius:0, 0, cornerRadius, 0);
                }
            }else {
                viewHolder.contentTag.setVisibility(View.GONE);
            }

            // Anchor tags show for a non-null, non-empty list. The listener is replaced on every
            // bind and captures this bind's roomBean, so a tap reports the room now shown.
            if (roomBean.getAnchorLabels() != null && roomBean.getAnchorLabels().size() > 0) {
                viewHolder.tagLayout.setVisibility(View.VISIBLE);
                viewHolder.tagLayout.setMultiTagAndContent(roomBean.getAnchorLabels());
                viewHolder.tagLayout.setListener(new TagLayout.ClickListener() {
                    @Override
                    public void onTagClick(AnchorLabelBean anchorLabel) {
                        if (labelClickListener != null) {
                            labelClickListener.onLabelClick(roomBean, anchorLabel);
                        }
                    }
                });
            } else {
                viewHolder.tagLayout.setVisibility(View.GONE);
            }
        } else if (roomBean != null && holder instanceof ShowItemViewHolder) {
            ShowItemViewHolder viewHolder = (ShowItemViewHolder) holder;
            List<HomeRoomScreenShotBean> screenShotBeans = roomBean.getRoomScreenshots();
            // The placeholder is set before the search so a recycled cover does not keep an older
            // room's image when no key-2 screenshot exists. Only the first key-2 screenshot is
            // loaded; then the loop breaks.
            viewHolder.cover.setImageDrawable(context.getResources().getDrawable(R.drawable.place_holder_list));
            if (screenShotBeans != null) {
                for (HomeRoomScreenShotBean screenShotBean : screenShotBeans) {

                    if (screenShotBean.getKey() == 2) {

                        viewHolder.cover.setImageDrawable(context.getResources().getDrawable(R.drawable.place_holder_list));
                        ImageLoadManager.getInstance().with(context)
                                .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
                                .url(screenShotBean.getUrl())
                                .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4))
                                .into(viewHolder.cover);
                        break;
                    }
                }
            }
            viewHolder.roomName.setText(roomBean.getRoomTheme());
            if (!TextUtils.isEmpty(roomBean.getSuperscriptText())){
                viewHolder.contentTag.setVisibility(View.VISIBLE);
                viewHolder.contentTag.setContentText(roomBean.getSuperscriptText());
                if (!CommonUtil.isLayoutRTL()){
                    // Unlike game rows, show rows use the same margins for either column, changing
                    // only with layout direction.
                    viewHolder.contentTag.setMargins(cornerRadius, 0, cornerRadius, 0);
                }else {
                    viewHolder.contentTag.setMargins(0, cornerRadius, 0, cornerRadius);
                }
            }else {
                viewHolder.contentTag.setVisibility(View.GONE);
            }
            viewHolder.viewerCount.setText(NumberConvertUtil.formatNumber(roomBean.getViewerNum()));
            // Here a non-null but empty list still leaves the tag layout visible. A null list
            // makes it INVISIBLE, which keeps its space in the row.
            if (roomBean.getAnchorLabels() != null) {
                viewHolder.tagLayout.setVisibility(View.VISIBLE);
                viewHolder.tagLayout.setMultiTagAndContent(roomBean.getAnchorLabels());
                viewHolder.tagLayout.setListener(new TagLayout.ClickListener() {
                    @Override
                    public void onTagClick(AnchorLabelBean anchorLabel) {
                        if (labelClickListener != null) {
                            labelClickListener.onLabelClick(roomBean, anchorLabel);
                        }
                    }
                });
            } else {
                viewHolder.tagLayout.setVisibility(View.INVISIBLE);
            }
        } else if (hasHeader && holder instanceof TagLayoutViewHolder) {
            TagLayoutViewHolder viewHolder = (TagLayoutViewHolder) holder;
            // Kept so getView returns the most recently bound header label view.
            labelLayout = viewHolder.labelLayout;
            viewHolder.labelLayout.setFromItem(true);
            viewHolder.labelLayout.refreshLabelList();
            viewHolder.labelLayout.setListener(new LabelLayoutView.SelectListener() {
                @Override
                public void onSelectChanged(boolean isAnimChanged) {
                    // The header's top is reported only while the row sits at or below the list
                    // top, and the activity receives top plus one.
                    if (holder.itemView.getTop() >= 0) {
                        ((CategoriesListActivity) context).onPositionChanged(holder.itemView.getTop() + 1, isAnimChanged);
                    }
                }
            });
        } else if (roomBean != null && holder instanceof RecommendViewHolder ) {
            RecommendViewHolder viewHolder = (RecommendViewHolder) holder;

            // FIRST shows the first divider and the no-content block, and SECOND shows only the
            // second divider. Any other item type leaves visibility as the holder had it.
            if (roomBean.getItemType() == TYPE_RECOMMEND_FIRST) {

                viewHolder.dividerFirst.setVisibility(View.VISIBLE);
                viewHolder.noContentLayout.setVisibility(View.VISIBLE);
                viewHolder.dividerSecond.setVisibility(View.GONE);

            } else if (roomBean.getItemType() == TYPE_RECOMMEND_SECOND) {
                viewHolder.dividerFirst.setVisibility(View.GONE);
                viewHolder.noContentLayout.setVisibility(View.GONE);
                viewHolder.dividerSecond.setVisibility(View.VISIBLE);
            }

            viewHolder.title.setText(App.getAppContext().getString(R.string.nm_catagory_live_recommend));
        }

        // Recommend rows get no row click. Other rows, the header included, report the bean (null
        // for the header) and the adapter position captured at this bind.
        if (!(holder instanceof RecommendViewHolder)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, roomBean, position);
                    }
                }
            });
        }
    }

    /**
     * Replaces rather than appends; the single refresh happens inside addItems.
     */
    public void setItems2(List<RoomBean> data) {
        items.clear();
        addItems(data);
    }

    /**
     * The flag is set before the data so the refresh in addItems already counts the header.
     */
    public void setItemsWithHeader(List<RoomBean> data, boolean hasHeader) {
        this.hasHeader = hasHeader;
        setItems2(data);
    }

    @Override
    public void addItems(List<RoomBean> data) {
        // data must be non-null, since List.addAll throws NullPointerException on null. A full
        // notifyDataSetChanged follows, not a ranged insert.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without a header, a null or empty list gives 0. With a header, the header row is always
        // counted: 5 rooms give 6, and none give 1.
        return ((!hasHeader && (items == null || items.size() == 0)) ?
                0 : items.size() + (hasHeader ? 1 : 0));
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return TYPE_HEADER;
        }
        // With a header, position 3 reads the type of items index 2.
        return hasHeader ? items.get(position - 1).getItemType() : items.get(position).getItemType();
    }

    private RoomBean getRoomBean(int position) {
        // For example, with a header, adapter position 1 maps to list index 0.
        position = hasHeader ? position - 1 : position;

        // Returns null for the header position and for positions past the end of the list.
        if (position < items.size() && position >= 0) {
            return items.get(position);
        }

        return null;
    }

    /**
     * Returns the live list, so any change a caller makes needs a notify to show.
     */
    public List<RoomBean> getItems() {
        return items;
    }


    /**
     * hasHeader is left as it was, so a header row stays counted after clearing.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return labelLayout;
    }

    /**
     * Game room holder; views are looked up once here and reused across binds.
     */
    static class GameViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView roomName;
        TextView anchorName;
        TextView gameName;
        TextView viewerCount;

        TextView floatingTag; //浮层
        TagLayout tagLayout;

        NewAITagLayout aiTagLayout;

        ContentTag contentTag;

        GameViewHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.cover);
            roomName = itemView.findViewById(R.id.room_name);
            anchorName = itemView.findViewById(R.id.anchor);
            gameName = itemView.findViewById(R.id.game_name);
            viewerCount = itemView.findViewById(R.id.viewer_count);
            floatingTag = itemView.findViewById(R.id.tv_floating_tag);

            tagLayout = itemView.findViewById(R.id.tv_tag);
            aiTagLayout = itemView.findViewById(R.id.tv_ai_tag);

            contentTag = itemView.findViewById(R.id.content_tag);
        }
    }

    /**
     * Show room holder with cover, title, viewer count, content tag and anchor tags.
     */
    static class ShowItemViewHolder extends AbsViewHolder {
        ImageView cover;
        TextView roomName;
        TextView viewerCount;
        ContentTag contentTag;
        TagLayout tagLayout;


        ShowItemViewHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.cover);
            roomName = itemView.findViewById(R.id.room_name);
            viewerCount = itemView.findViewById(R.id.viewer_count);
            tagLayout = itemView.findViewById(R.id.tv_tag);
            contentTag = itemView.findViewById(R.id.content_tag);
        }
    }

    static class ShowItemTitleHolder extends AbsViewHolder {

        TextView title;

        ShowItemTitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_living_list_title);
        }
    }

    /**
     * Header holder; the bind refreshes its label list and forwards selection changes to the
     * activity.
     */
    public static class TagLayoutViewHolder extends BaseStickyViewHolder {
        public LabelLayoutView labelLayout;

        TagLayoutViewHolder(View itemView) {
            super(itemView);

            labelLayout = itemView.findViewById(R.id.tab_view);
        }
    }

    /**
     * title is the view with id tv_no_content, and the bind always sets the live recommend string
     * on it.
     */
    public static class RecommendViewHolder extends AbsViewHolder {
        TextView title;

        LinearLayout noContentLayout;

        View dividerFirst;
        View dividerSecond;

        public RecommendViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_no_content);

            noContentLayout = itemView.findViewById(R.id.layout_categories_no_content);

            dividerFirst = itemView.findViewById(R.id.divider_floating_first);
            dividerSecond = itemView.findViewById(R.id.divider_floating_second);

        }
    }


    /**
     * Receives the room and the tapped anchor label from the tag layouts of game and show rows.
     */
    public interface LabelClickListener {
        void onLabelClick(RoomBean roomBean, AnchorLabelBean anchorLabel);
    }


    public void setLabelClickListener(LabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    /**
     * This changes the row count and position shift but does not refresh, so a notify must follow.
     */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /**
     * Read only at bind time, so it affects rows bound after the change.
     */
    public void setShowRoomType(boolean showRoomType) {
        this.showRoomType = showRoomType;
    }
}
