/*
 * Binds a mixed list of rows for a room list RecyclerView: an optional label row, top-PK rows,
 * room rows in a game or show style, recommend headers and a no-data row. replaceItems,
 * appendData, showNoData and clearItems fill the inherited dataList. getItemViewType turns each
 * entry into a view type number, onCreateViewHolder inflates a holder for that number, and
 * onBindViewHolder fills the holder by checking both the item's class and the holder's class. The
 * flags set through setUseGameLayout, setShowRoomType and setContentHeight are read only at create
 * or bind time, so set them before the list refreshes. Taps are forwarded to itemClickListener and
 * labelClickListener.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.common.widget.tagview.TagLayout;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean;
import com.dallevex.nimo.room_list.ui.CategoriesListActivity;
import com.dallevex.nimo.room_list.ui.viewmodel.IViewLocation;
import com.dallevex.nimo.room_list.ui.widget.LabelLayoutView;
import com.dallevex.nimo.homepage.widget.StickyWidget.BaseStickyViewHolder;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.List;

/**
 * Live room list Adapter
 */

public class CategoriesRecyclerViewAdapter extends BaseRcvAdapter<Object, RecyclerView.ViewHolder> implements IViewLocation {

    /**
     * Receives the room and the tapped anchor label from the tag rows in both room styles. While
     * it is null, label taps are ignored.
     */
    protected LabelClickListener labelClickListener;
    /**
     * Read only in onCreateViewHolder for view type 1: true inflates the game layout and false
     * inflates the show layout. Holders that already exist keep the layout they were created with.
     */
    private boolean useGameLayout;
    /**
     * Assigned each time the label row binds and returned by getLocationView. It stays null until
     * a label row has been bound.
     */
    private LabelLayoutView labelLayout;
    protected final Context context;
    private int spanCount;
    /**
     * Pixel margin given to the inner side of each game card, so two neighbouring cards are two
     * half gaps apart.
     */
    private final int halfGap = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp3_half);
    /**
     * Label id passed to the label row on its next bind. It is then reset to 0, so it is applied
     * only once.
     */
    private int labelId = 0;
    /**
     * Pixel radius for game cover images and for the AI and superscript tag corners.
     */
    private final float cornerRadius = CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4);
    /**
     * Smaller pixel radius used by the four radii arrays below, which shape the room-type badge.
     */
    private final int smallCornerRadius = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp3);
    /**
     * Holds eight values, an x and a y radius for each corner, passed to setRoundedBackground for
     * the room-type badge. Used for an even itemPosition in left-to-right layouts. Only the third
     * pair is non-zero.
     */
    private final float[] leftCornerRadii = {
            // left top
            0, 0,
            // right top
            0, 0,
            // right bottom
            smallCornerRadius, smallCornerRadius,
            // left bottom
            0, 0
    };
    /**
     * Used for an odd itemPosition in right-to-left layouts.
     */
    private final float[] rightCornerRadii = {
            0, 0, // left top
            smallCornerRadius, smallCornerRadius, // right top
            0, 0, // right bottom
            smallCornerRadius, smallCornerRadius  // left bottom
    };
    /**
     * Used for an odd itemPosition in left-to-right layouts.
     */
    private final float[] topCornerRadii = {
            // left top
            smallCornerRadius, smallCornerRadius,
            // right top
            0, 0,
            // right bottom
            smallCornerRadius, smallCornerRadius,
            // left bottom
            0, 0
    };
    /**
     * Used for an even itemPosition in right-to-left layouts. Only the last pair is non-zero.
     */
    private final float[] bottomCornerRadii = {
            0, 0, // left top
            0, 0, // right top
            0, 0, // right bottom
            smallCornerRadius, smallCornerRadius  // left bottom
    };

    /**
     * Rebuilds the whole list in order: an optional LabelItem, then any top-PK entries, then list,
     * followed by a full refresh. list must not be null because addAll would throw. A null or
     * empty topPkList is skipped. Example: withLabel true, two PK entries and ten rooms give 13
     * rows, with the label at position 0.
     */
    public void replaceItems(List list, List topPkList, boolean withLabel) {
        dataList.clear();
        if(withLabel) {
            // The label row is always placed first, so its position is 0 whenever it exists.
            dataList.add(new LabelItem());
        }
        if (topPkList != null && topPkList.size() > 0) {
            dataList.addAll(topPkList);
        }
        dataList.addAll(list);
        // A full refresh is used because any number of rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * 重新设置layout
     */
    public void setUseGameLayout(boolean useGameLayout) {
        this.useGameLayout = useGameLayout;
    }

    private int placeholderState = 0;

    // 重新设置placeholder状态
    public void setPlaceholderState(int placeholderState) {
        this.placeholderState = placeholderState;
        // Only a single-row list, such as the one showNoData builds, gets its row redrawn. Longer
        // lists are left unchanged until their next refresh.
        if(getItemCount() == 1) {
            notifyItemChanged(0);
        }
    }

    /**
     * Callback for taps on an anchor label inside a room row. It receives the row's RoomBean
     * together with the tapped label.
     */
    public interface LabelClickListener {
        void onLabelClick(RoomBean roomBean, AnchorLabelBean anchorLabel);
    }

    /**
     * Marker object for the label row and carries no data. getItemViewType gives it the label view
     * type, as it does for anything that is not a RoomBean or a TopPkRoomBean.
     */
    private static class LabelItem {
    }

    /**
     * Pixel height of the no-data row. It starts at 200dp from the constructor and
     * setContentHeight replaces it.
     */
    private int coverHeight = 0;
    private boolean showRoomType;

    /**
     * Stores the context used for inflating views and loading images. It also sets up one 30 by 30
     * URL replacer that every seat avatar load shares. spanCount is only stored.
     */
    public CategoriesRecyclerViewAdapter(Context context, boolean showRoomType, int spanCount) {
        this.context = context;
        this.showRoomType = showRoomType;
        this.spanCount = spanCount;
        coverHeight = DensityUtil.dip2px(context, 200f);
        imageUrlReplacer = new ImageRequestUrlReplaceImpl();
        imageUrlReplacer.setWidth(30).setHeight(30);
    }

    public void setShowRoomType(boolean showRoomType) {
        this.showRoomType = showRoomType;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * The no-data row takes this height, the list's height less its visible headers.
     */
    public void setContentHeight(int contentHeight) {
        // Takes effect the next time the no-data row is bound; this method does not refresh
        // anything itself.
        coverHeight = contentHeight;
    }

    public void showNoData() {
        // A bare RoomBean carrying the no-data item type. getItemViewType passes that type through
        // unchanged, and onCreateViewHolder builds a NoDataViewHolder for it.
        RoomBean roomBean = new RoomBean();
        // no-data item type
        roomBean.setItemType(536870914);
        // Every row is replaced, so the label and PK rows are dropped as well.
        dataList.clear();
        dataList.add(roomBean);
        notifyDataSetChanged();
    }

    /**
     * Returns null for an out-of-range position instead of throwing, so callers must handle null.
     */
    protected Object getItem(int position) {
        if (position < 0 || position >= dataList.size()) {
            return null;
        } else {
            return dataList.get(position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A null item from getItem falls through to the label type at the end of this method.
        Object item = getItem(position);
        if (item instanceof RoomBean) {
            RoomBean roomBean = (RoomBean) item;
            // Only the three base item types are remapped by cover style. Other RoomBean types,
            // such as the recommend and no-data types, are returned as they are.
            if (roomBean.getItemType() == 0
                    || roomBean.getItemType() == 1
                    || roomBean.getItemType() == 2) {
                // Style mapping: the default style gives view type 1, compact gives 0, wide gives
                // 2, and any other style keeps the bean's own type. Example: an item of type 2
                // with the compact style is shown as type 0, the game layout.
                int layoutFlag = LivingRoomUtil.resolveCoverStyle(roomBean);

                if (layoutFlag == LivingRoomUtil.defaultStyle) {
                    return 1;
                } else if (layoutFlag == LivingRoomUtil.compactStyle) {
                    return 0;
                } else if (layoutFlag == LivingRoomUtil.wideStyle) {
                    return 2;
                } else {
                    return roomBean.getItemType();
                }
            } else {
                return roomBean.getItemType();
            }
        } else if (item instanceof TopPkRoomBean) {
            // top pk item type
            return 536870915;
        } else {
            // label item type
            return 536870911;
        }
    }

    @Override
    public View getLocationView() {
        // The label row's LabelLayoutView, or null if no label row has been bound yet.
        return labelLayout;
    }

    @Override
    public void appendData(List list) {
        // Size before adding, used as the start of the inserted range.
        int itemCount = getItemCount();
        int addCount = list.size();
        dataList.addAll(list);
        // A range insert is used only when rows already existed and new rows arrived. An empty
        // start or an empty batch triggers a full refresh instead. Example: 20 rows plus 10 new
        // ones give notifyItemRangeInserted(20, 10). list must not be null.
        if (itemCount > 0 && addCount > 0) {
            notifyItemRangeInserted(itemCount, addCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Applied only to seat avatar requests. Cover images use the shared list-cover replacer
     * instead.
     */
    private final ImageRequestUrlReplaceImpl imageUrlReplacer;

    /**
     * Returns side A's share of the PK score bar, kept between 0.15 and 0.85 so each side keeps at
     * least 15 percent. Equal scores give 0.5, and a zero score on one side gives that side the
     * limit. Example: 30 against 10 gives 0.75; 1 against 99 gives 0.01, which is raised to 0.15.
     */
    private float computeScoreRatio(long scoreA, long scoreB) {
        if (scoreA == scoreB) {
            return 0.5f;
        } else if (scoreA == 0) {
            return 0.15f;
        } else if (scoreB == 0) {
            return 0.85f;
        }
        return Math.min(Math.max((float) scoreA / (float) (scoreA + scoreB), 0.15f), 0.85f);
    }

    /**
     * Forwards a tap on the left PK cover. Does nothing when that side's room or the item listener
     * is null.
     */
    private void dispatchClickA(RoomBean roomBean, int position, View view) {
        if (roomBean != null && itemClickListener != null) {
            itemClickListener.onItemClick(view, roomBean, position);
        }
    }

    /**
     * Forwards a tap on the right PK cover, with the same null checks as the left side.
     */
    private void dispatchClickB(RoomBean roomBean, int position, View view) {
        if (roomBean != null && itemClickListener != null) {
            itemClickListener.onItemClick(view, roomBean, position);
        }
    }

    /**
     * Binds each row by pairing the item's class with the holder's class, because the holder kind
     * comes from the view type and, for type 1, from useGameLayout. In both room branches every
     * optional view gets its visibility set on both paths, so a recycled holder takes nothing from
     * an earlier row. After the branches, a shared block sets the row click for RoomBean rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);

        if (item instanceof RoomBean && holder instanceof GameViewHolder) {
            RoomBean roomBean = (RoomBean) item;
            GameViewHolder gameHolder = (GameViewHolder) holder;

            //设置间距
            boolean isLeft = roomBean.getItemPosition() % 2 == 0;

            // An even itemPosition counts as the first column. Only the inner side gets a margin,
            // and the placeholder, the cover corner type and the badge radii follow that side.
            // Right-to-left layouts swap the placeholder drawables and pick different radii
            // arrays.
            boolean isRtl = CommonUtil.isRtlLocale();
            // The margins are written into the holder's existing layout params, so each bind
            // overrides what an earlier row set.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) gameHolder.itemView.getLayoutParams();
            int placeHolderId;
            int cornerType;
            float[] cornerRadii;
            if (!isRtl){
                if (isLeft) {
                    layoutParams.setMarginEnd(halfGap);
                    layoutParams.setMarginStart(0);
                    placeHolderId = com.dallevex.nimo.libpayment.R.drawable.place_holder_discovery_left;
                    cornerType = 1009;
                    cornerRadii = leftCornerRadii;
                } else {
                    layoutParams.setMarginEnd(0);
                    layoutParams.setMarginStart(halfGap);
                    placeHolderId = com.dallevex.nimo.libpayment.R.drawable.place_holder_discovery_right;
                    cornerType = 1010;
                    cornerRadii = topCornerRadii;
                }
            } else {
                if (isLeft) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(halfGap);
                    placeHolderId = com.dallevex.nimo.libpayment.R.drawable.place_holder_discovery_right;
                    cornerType = 1010;
                    cornerRadii = bottomCornerRadii;
                } else {
                    layoutParams.setMarginStart(halfGap);
                    layoutParams.setMarginEnd(0);
                    placeHolderId = com.dallevex.nimo.libpayment.R.drawable.place_holder_discovery_left;
                    cornerType = 1009;
                    cornerRadii = rightCornerRadii;
                }
            }


            gameHolder.anchorNameText.setText(roomBean.getAnchorName());
            // The viewer count is formatted by NumberConvertUtil before display.
            gameHolder.viewerNumText.setText(NumberConvertUtil.formatCountWithSpacedK(roomBean.getViewerNum()));
            CommonUtil.setTextDirectionForLocale(gameHolder.roomThemeText);
            // When a tag text is shown beside the theme, the theme is passed to
            // TextHelper.ellipsizeText together with the tag's pixel width, measured with the
            // tag's own paint, and the theme view's paint. Otherwise the full theme is set and the
            // tag is hidden.
            if (roomBean.isNeedShowTag() && !TextUtils.isEmpty(roomBean.getLcidText())) {
                gameHolder.lcidText.setText(roomBean.getLcidText());
                gameHolder.lcidText.setVisibility(View.VISIBLE);
                gameHolder.roomThemeText.setText(TextHelper.ellipsizeText(roomBean.getRoomTheme(), gameHolder.lcidText.getPaint().measureText(roomBean.getLcidText()), gameHolder.roomThemeText.getPaint()));

            } else {
                gameHolder.lcidText.setVisibility(View.GONE);
                gameHolder.roomThemeText.setText(roomBean.getRoomTheme());
            }

            //显示层级
            {
                // The badge takes the radii array picked above from the item's column and the
                // layout direction.
                if (showRoomType) {
                    gameHolder.roomTypeText.setVisibility(View.VISIBLE);
                    gameHolder.roomTypeText.setText(roomBean.getRoomTypeName());
                    CommonUtil.setRoundedBackground(gameHolder.roomTypeText, cornerRadii, ResourceUtils.getColor2(huya.com.libcommon.R.color.black_transparency_70_percent));
                } else {
                    gameHolder.roomTypeText.setVisibility(View.GONE);
                }
            }

            // 封面
            {
                String gameCover = LivingRoomUtil.getRoomCoverUrl(roomBean);
                // An empty cover URL sets the placeholder directly with no request. Otherwise the
                // load uses the same placeholder and rounds the corners chosen by cornerType.
                if (TextUtils.isEmpty(gameCover)) {
                    gameHolder.coverImage.setImageResource(placeHolderId);
                } else {
                    ImageLoadManager.getInstance().with(context).
                            setAnimationType(1).
                            imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance()).
                            url(gameCover).
                            placeHolder(placeHolderId).
                            rectRoundCorner((int) cornerRadius, cornerType).
                            into(gameHolder.coverImage);
                }


            }

            // AI 标签
            if (roomBean.getCoverLabels() != null && roomBean.getCoverLabels().size() > 0 && "B".equals(((CoverLabelBean) roomBean.getCoverLabels().get(0)).getLabelType())) {
                // Shown only when the first cover label's type is "B". The cast assumes that cover
                // labels hold CoverLabelBean. The corner radii depend on the column and the layout
                // direction.
                gameHolder.aiTagLayout.setVisibility(View.VISIBLE);
                gameHolder.aiTagLayout.setAiLabel((CoverLabelBean) roomBean.getCoverLabels().get(0));
                if (!isRtl) {
                    gameHolder.aiTagLayout.setCornerRadii(isLeft ? 0 : cornerRadius, 0, cornerRadius, 0);

                } else {
                    gameHolder.aiTagLayout.setCornerRadii(0, isLeft ? 0 : cornerRadius, 0, cornerRadius);
                }
            } else {
                gameHolder.aiTagLayout.setVisibility(View.GONE);
            }
            // 角标
            if (!TextUtils.isEmpty(roomBean.getSuperscriptText())) {
                // The superscript radii mirror those of the AI tag for the same column and
                // direction.
                gameHolder.superscriptTag.setVisibility(View.VISIBLE);
                gameHolder.superscriptTag.setContentText(roomBean.getSuperscriptText());
                if (!isRtl){
                    gameHolder.superscriptTag.setCornerRadii(0, isLeft ? cornerRadius : 0, 0, cornerRadius);

                } else {
                    gameHolder.superscriptTag.setCornerRadii(isLeft ? cornerRadius : 0, 0, cornerRadius, 0);
                }
            } else {
                gameHolder.superscriptTag.setVisibility(View.GONE);
            }

            // 主播标签
            {
                // A new listener is set on every bind, so a tap reports this row's RoomBean and
                // not one from an earlier binding.
                if (roomBean.getAnchorLabels() != null && roomBean.getAnchorLabels().size() > 0) {
                    gameHolder.anchorTags.setVisibility(View.VISIBLE);
                    gameHolder.anchorTags.setMultiTagAndContent(roomBean.getAnchorLabels());
                    gameHolder.anchorTags.setListener(new TagLayout.ClickListener() {
                        @Override
                        public void onTagClick(AnchorLabelBean anchorLabelBean) {
                            if (labelClickListener != null) {
                                labelClickListener.onLabelClick(roomBean, anchorLabelBean);
                            }
                        }
                    });
                } else {
                    gameHolder.anchorTags.setVisibility(View.GONE);
                }
            }

            {
                // Walks the seats in order and skips null seats, seats without user info and empty
                // avatars. It fills at most three avatar views and leaves the loop once three are
                // filled. Example: avatars only on seats 0 and 2 give index 2, so the first two
                // frames show and the third hides.
                if (roomBean.getMeetingInfo() != null && roomBean.getMeetingInfo().vSeat != null && roomBean.getMeetingInfo().vSeat.size() > 0) {
                    int index = 0;
                    for (int i = 0; i < roomBean.getMeetingInfo().vSeat.size(); i++) {
                        if (roomBean.getMeetingInfo().vSeat.get(i) != null && roomBean.getMeetingInfo().vSeat.get(i).getTUserInfo() != null) {
                            if (!TextUtils.isEmpty(roomBean.getMeetingInfo().vSeat.get(i).getTUserInfo().sAvatar)) {
                                ImageView avatarView;
                                if (index == 0) {
                                    avatarView = gameHolder.seatAvatarFirst;
                                } else if (index == 1) {
                                    avatarView = gameHolder.seatAvatarSecond;
                                } else {
                                    avatarView = gameHolder.seatAvatarThird;
                                }
                                ImageLoadManager.getInstance().with(context).
                                        setAnimationType(3).
                                        placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar).
                                        imageRequestUrlReplace(imageUrlReplacer).
                                        url(roomBean.getMeetingInfo().vSeat.get(i).getTUserInfo().sAvatar).
                                        into(avatarView);
                                index++;
                            }

                            // This check runs only for seats that have user info; once three
                            // avatars are filled, the loop ends.
                            if (index == 3) break;
                        }
                    }

                    // Each frame shows according to the count. The anchor name is hidden whenever
                    // at least one seat avatar is shown.
                    gameHolder.seatFrameThird.setVisibility(index > 2 ? View.VISIBLE : View.GONE);
                    gameHolder.seatFrameSecond.setVisibility(index > 1 ? View.VISIBLE : View.GONE);
                    gameHolder.seatFrameFirst.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
                    gameHolder.anchorNameText.setVisibility(index > 0 ? View.GONE : View.VISIBLE);
                } else {
                    gameHolder.seatFrameThird.setVisibility(View.GONE);
                    gameHolder.seatFrameSecond.setVisibility(View.GONE);
                    gameHolder.seatFrameFirst.setVisibility(View.GONE);
                    gameHolder.anchorNameText.setVisibility(View.VISIBLE);
                }
            }
        } else if (item instanceof RoomBean && holder instanceof ShowItemViewHolder) {

            RoomBean roomBean = (RoomBean) item;
            ShowItemViewHolder showHolder = (ShowItemViewHolder) holder;

            // 封面
            {
                // Show covers use the list show placeholder and a 4dp radius read from resources
                // on each bind, with no corner type.
                String showCover = LivingRoomUtil.getRoomCoverUrl(roomBean);
                if(TextUtils.isEmpty(showCover)) {
                    showHolder.coverImage.setImageResource(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show);
                }else {
                    ImageLoadManager.getInstance().with(context).
                            imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance()).
                            placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show).
                            url(showCover).
                            rectRoundCorner((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4)).
                            into(showHolder.coverImage);
                }

            }

            // 标题
            showHolder.roomThemeText.setText(roomBean.getRoomTheme());

            // 角标
            if (!TextUtils.isEmpty(roomBean.getSuperscriptText())) {
                // Unlike the game card, the radii here depend only on the layout direction.
                showHolder.superscriptTag.setVisibility(View.VISIBLE);
                showHolder.superscriptTag.setContentText(roomBean.getSuperscriptText());
                if (!CommonUtil.isRtlLocale()) {
                    showHolder.superscriptTag.setCornerRadii(cornerRadius, 0, cornerRadius, 0);

                } else {
                    showHolder.superscriptTag.setCornerRadii(0, cornerRadius, 0, cornerRadius);
                }
            } else {
                showHolder.superscriptTag.setVisibility(View.GONE);
            }


            // 在线人数
            showHolder.viewerNumText.setText(NumberConvertUtil.formatCountWithSpacedK(roomBean.getViewerNum()));

            // 标签
            {
                if (roomBean.getAnchorLabels() != null && roomBean.getAnchorLabels().size() > 0) {
                    showHolder.anchorTags.setVisibility(View.VISIBLE);
                    showHolder.anchorTags.setMultiTagAndContent(roomBean.getAnchorLabels());
                    // A new listener on each bind ties taps to this row's RoomBean.
                    showHolder.anchorTags.setListener(new TagLayout.ClickListener() {
                        @Override
                        public void onTagClick(AnchorLabelBean anchorLabelBean) {
                            if (labelClickListener != null) {
                                labelClickListener.onLabelClick(roomBean, anchorLabelBean);
                            }
                        }
                    });
                } else {
                    // With no labels, the old tag views are removed and the layout becomes
                    // INVISIBLE, so it keeps its space; the game card uses GONE instead.
                    showHolder.anchorTags.removeAllViews();
                    showHolder.anchorTags.setVisibility(View.INVISIBLE);
                }
            }

            // 连麦头像
            {

                // Template type 3 shows the seat container with "+8". That text and the visibility
                // can both be replaced below when meeting seats are present.
                if (roomBean.templateType == 3) {
                    showHolder.seatContainer.setVisibility(View.VISIBLE);
                    showHolder.extraSeatCount.setText("+8");
                } else {
                    showHolder.seatContainer.setVisibility(View.GONE);
                }

                // This start margin is set below from the number of avatars shown.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) showHolder.seatContainer.getLayoutParams();
                if (roomBean.getMeetingInfo() != null && roomBean.getMeetingInfo().vSeat != null && roomBean.getMeetingInfo().vSeat.size() > 0) {
                    int index = 0;
                    int sum = 0;
                    // Visits every seat and never leaves early. Seats with status 0 are counted in
                    // sum. Avatars fill views while index is below 3; once index reaches 3 it
                    // stays there, and any later avatar loads into the third view, replacing the
                    // one before it.
                    for (int i = 0; i < roomBean.getMeetingInfo().vSeat.size(); i++) {
                        if (roomBean.getMeetingInfo().vSeat.get(i) != null && roomBean.getMeetingInfo().vSeat.get(i).getTUserInfo() != null) {
                            // host seat goes first
                            if (i == 0 && roomBean.getMeetingInfo().tHostSeat != null) {
                                // When there is a host seat, slot 0 of the bean's own seat list is
                                // replaced by it before slot 0 is read, so the host is counted and
                                // shown first. This changes the stored list, so later binds find
                                // the host already in slot 0.
                                roomBean.getMeetingInfo().vSeat.remove(0);
                                roomBean.getMeetingInfo().vSeat.add(0, roomBean.getMeetingInfo().tHostSeat);
                            }
                            if (roomBean.getMeetingInfo().vSeat.get(i).getISeatStatus() == 0) {
                                sum++;
                            }
                            if (!TextUtils.isEmpty(roomBean.getMeetingInfo().vSeat.get(i).getTUserInfo().sAvatar)) {
                                ImageView avatarView;
                                if (index == 0) {
                                    avatarView = showHolder.seatAvatarFirst;
                                } else if (index == 1) {
                                    avatarView = showHolder.seatAvatarSecond;
                                } else {
                                    avatarView = showHolder.seatAvatarThird;
                                }
                                ImageLoadManager.getInstance().with(context).
                                        setAnimationType(3).
                                        placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar).
                                        imageRequestUrlReplace(imageUrlReplacer).
                                        url(roomBean.getMeetingInfo().vSeat.get(i).getTUserInfo().sAvatar).
                                        into(avatarView);
                                if (index < 3) {
                                    index++;
                                }
                            }
                        }
                    }

                    // Example: two avatars give index 2, so the first two frames show and the
                    // start margin is (2 * 3 + 1) = 7 times dp6. The count text then shows "+" and
                    // sum, and a sum of zero hides the container.
                    showHolder.seatFrameThird.setVisibility(index > 2 ? View.VISIBLE : View.GONE);
                    showHolder.seatFrameSecond.setVisibility(index > 1 ? View.VISIBLE : View.GONE);
                    showHolder.seatFrameFirst.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
                    layoutParams.setMarginStart((index * 3 + 1) * ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp6));
                    showHolder.extraSeatCount.setText("+" + sum);
                    if (sum == 0) {
                        showHolder.seatContainer.setVisibility(View.GONE);
                    }
                } else {
                    // Without meeting seats only the frames are hidden; the container keeps the
                    // visibility and "+8" text set from templateType.
                    showHolder.seatFrameThird.setVisibility(View.GONE);
                    showHolder.seatFrameSecond.setVisibility(View.GONE);
                    showHolder.seatFrameFirst.setVisibility(View.GONE);
                }
            }
        } else if (item instanceof LabelItem && holder instanceof TagLayoutViewHolder) {
            final TagLayoutViewHolder labelHolder = (TagLayoutViewHolder) holder;
            // 标签
            {
                // Kept so that getLocationView can return the label row's view.
                labelLayout = labelHolder.labelLayout;
                labelLayout.setFromItem(true);

                // The pending labelId is applied once and cleared before the labels refresh.
                labelHolder.labelLayout.setLabelId(labelId);
                labelId = 0;
                labelHolder.labelLayout.updateLabels();

                // On a toggle, the row's top plus one is reported to the hosting activity, but
                // only while the row's top is not negative. Here context must be a
                // CategoriesListActivity, or the cast fails.
                labelHolder.labelLayout.setListener(new LabelLayoutView.SelectListener() {
                    @Override
                    public void onToggle(boolean label) {
                        if (holder.itemView.getTop() >= 0) {
                            ((CategoriesListActivity) context).updateStickPosition(holder.itemView.getTop() + 1, label);
                        }
                    }
                });
            }
        } else if (item instanceof RoomBean && holder instanceof RecommendViewHolder) {
            RoomBean roomBean = (RoomBean) item;
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            // Type 536870912 shows the recommend content and 536870913 hides it. Any other type
            // leaves the visibility as it was.
            if (roomBean.getItemType() == 536870912) {
                recommendViewHolder.contentContainer.setVisibility(View.VISIBLE);
            } else if (roomBean.getItemType() == 536870913) {
                recommendViewHolder.contentContainer.setVisibility(View.GONE);
            }

            recommendViewHolder.titleText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.nm_catagory_live_recommend));
        } else if (holder instanceof NoDataViewHolder) {
            // This branch matches on the holder alone, so any item bound to a NoDataViewHolder
            // takes it.
            NoDataViewHolder viewHolder = (NoDataViewHolder) holder;
            // The height is written into the existing layout params; coverHeight comes from the
            // constructor or from setContentHeight.
            viewHolder.itemView.getLayoutParams().height = coverHeight;
            viewHolder.emptyText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.no_living_room_list_text));
        } else if (item instanceof TopPkRoomBean && holder instanceof TopPkItemViewHolder) {

            TopPkRoomBean topPkRoomBean = (TopPkRoomBean) item;
            // Either side can be null. That side's name, flag and cover are then left as they
            // were.
            RoomBean roomBeanA = topPkRoomBean.roomBeanA;
            RoomBean roomBeanB = topPkRoomBean.roomBeanB;

            TopPkItemViewHolder topPkHolder = (TopPkItemViewHolder)holder;
            topPkHolder.leftScoreText.setText(String.valueOf(topPkRoomBean.pkScoreA));
            topPkHolder.rightScoreText.setText(String.valueOf(topPkRoomBean.pkScoreB));

            // Sets the score guideline from side A's clamped share. Example: scores 30 and 10 give
            // 0.75.
            float percent = computeScoreRatio(topPkRoomBean.pkScoreA, topPkRoomBean.pkScoreB);
            topPkHolder.scoreGuideline.setGuidelinePercent(percent);
            // The left marker shows below 0.5 and the right marker above it, so a tie shows
            // neither.
            topPkHolder.leftMarker.setVisibility(percent < 0.5f ? View.VISIBLE : View.GONE);
            topPkHolder.rightMarker.setVisibility(percent > 0.5f ? View.VISIBLE : View.GONE);

            // Mood icon bands for side A's share: above 0.66 smile, 0.5 to 0.66 proud, above 0.33
            // sad, otherwise cry. Example: 0.75 gives smile and 0.15 gives cry.
            if (percent > 0.66f) {
                topPkHolder.moodIcon.setImageResource(huya.com.libcommon.R.drawable.pk_icon_smile);
            } else if (percent >= 0.5f) {
                topPkHolder.moodIcon.setImageResource(huya.com.libcommon.R.drawable.pk_icon_proud);
            } else if (percent > 0.33f) {
                topPkHolder.moodIcon.setImageResource(huya.com.libcommon.R.drawable.pk_icon_sad);
            } else {
                topPkHolder.moodIcon.setImageResource(huya.com.libcommon.R.drawable.pk_icon_cry);
            }

            if(roomBeanA != null) {
                topPkHolder.leftNameText.setText(roomBeanA.anchorName);
                // 设置国家图标
                topPkHolder.leftCountryFlag.setImageResource(AreaCodeUtil.getFlagResIdByCountry(roomBeanA.anchorCountryCode));

                // 封面
                String showCover = LivingRoomUtil.getRoomCoverUrl(roomBeanA);
                // Covers on both sides load with the list-cover replacer and no corner rounding,
                // and fall back to the show placeholder when the URL is empty.
                if(TextUtils.isEmpty(showCover)) {
                    topPkHolder.leftCover.setImageResource(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show);
                }else {
                    ImageLoadManager.getInstance().with(context).
                            setAnimationType(3).
                            imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance()).
                            url(showCover).
                            placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show).
                            into(topPkHolder.leftCover);
                }
            }

            if(roomBeanB != null) {
                topPkHolder.rightNameText.setText(roomBeanB.anchorName);
                // 设置国家图标
                topPkHolder.rightCountryFlag.setImageResource(AreaCodeUtil.getFlagResIdByCountry(roomBeanB.anchorCountryCode));

                // 封面
                String showCover = LivingRoomUtil.getRoomCoverUrl(roomBeanB);
                if(TextUtils.isEmpty(showCover)) {
                    topPkHolder.rightCover.setImageResource(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show);
                }else {
                    ImageLoadManager.getInstance().with(context).
                            setAnimationType(3).
                            imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance()).
                            url(showCover).
                            placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show).
                            into(topPkHolder.rightCover);
                }
            }

            // Each cover tap sends that side's RoomBean and this row's position to
            // itemClickListener. The listeners are set even when a side is null; dispatch then
            // does nothing.
            topPkHolder.leftCover.setOnClickListener(view -> {
                dispatchClickA(roomBeanA, position, view);
            });

            topPkHolder.rightCover.setOnClickListener(view -> {
                dispatchClickB(roomBeanB, position, view);
            });
        }

        // RoomBeanItemClick
        if (item instanceof RoomBean && (holder instanceof GameViewHolder || holder instanceof ShowItemViewHolder || holder instanceof TopPkItemViewHolder  || holder instanceof TagLayoutViewHolder)) {
            // 点击
            RoomBean roomBean = (RoomBean) item;
            // The listener checks itemClickListener at tap time, so a listener set after binding
            // still receives taps. The position captured is the one from this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(v, roomBean, position);
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 comes from the compact cover style and always inflates the game layout.
        if (viewType == 0) { // 紧凑型布局
            View itemView = LayoutInflater.from(context).inflate(R.layout.home_room_list_adapter_room_game_item_layout, parent, false);
            return new GameViewHolder(itemView);
        } else if (viewType == 1) { //默认型布局
            // Type 1 reads useGameLayout at creation time only.
            if (useGameLayout) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.home_room_list_adapter_room_game_item_layout, parent, false);
                return new GameViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(context).inflate(R.layout.home_room_list_adapter_room_show_item_layout, parent, false);
                return new ShowItemViewHolder(itemView);
            }
        } else if(viewType == 536870912 || viewType == 536870913) {
            // recommend header, with or without content
            View view = LayoutInflater.from(context).inflate(R.layout.home_classify_recommend_item_layout, parent, false);
            // Both recommend types share this layout; onBindViewHolder shows or hides the content
            // for each.
            return new RecommendViewHolder(view);
        } else if(viewType == 536870914) {
            View noDataView = LayoutInflater.from(context).inflate(com.dallevex.nimo.libpayment.R.layout.common_loading_no_data_layout, parent, false);
            // The no-data layout comes from the payment library's resources.
            return new NoDataViewHolder(noDataView);
        } else if(viewType == 536870915){
            View view = LayoutInflater.from(context).inflate(R.layout.home_room_list_top_pk_layout, parent, false);
            // Holder for a row of two PK rooms, created for TopPkRoomBean entries.
            return new TopPkItemViewHolder(view);
        }else {
            // 标签
            View labelView = LayoutInflater.from(context).inflate(R.layout.home_room_list_label_item_layout, parent, false);
            // Any other type, including the label type and type 2, inflates the label row layout.
            return new TagLayoutViewHolder(labelView);
        }
    }

    /**
     * Holder for the game card, with three seat frames and avatars that show up to three seat
     * users.
     */
    static class GameViewHolder extends RecyclerView.ViewHolder {

        ImageView coverImage;
        TextView roomThemeText;
        TextView anchorNameText;
        TextView roomTypeText;
        TextView viewerNumText;
        TextView lcidText;
        TagLayout anchorTags;
        NewAITagLayout aiTagLayout;
        ContentTag superscriptTag;

        NiMoShapeView seatFrameFirst;
        NiMoShapeView seatFrameSecond;
        NiMoShapeView seatFrameThird;
        ImageView seatAvatarFirst;
        ImageView seatAvatarSecond;
        ImageView seatAvatarThird;

        GameViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            roomThemeText = itemView.findViewById(R.id.roomThemeText);
            anchorNameText = itemView.findViewById(R.id.anchorNameText);
            roomTypeText = itemView.findViewById(R.id.roomTypeText);
            viewerNumText = itemView.findViewById(R.id.viewerNumText);
            lcidText = itemView.findViewById(R.id.lcidText);
            anchorTags = itemView.findViewById(R.id.anchorTags);
            aiTagLayout = itemView.findViewById(R.id.aiTagLayout);
            superscriptTag = itemView.findViewById(R.id.superscriptTag);
            seatFrameFirst = itemView.findViewById(R.id.seatFrameFirst);
            seatFrameSecond = itemView.findViewById(R.id.seatFrameSecond);
            seatFrameThird = itemView.findViewById(R.id.seatFrameThird);
            seatAvatarFirst = itemView.findViewById(R.id.seatAvatarFirst);
            seatAvatarSecond = itemView.findViewById(R.id.seatAvatarSecond);
            seatAvatarThird = itemView.findViewById(R.id.seatAvatarThird);
        }
    }

    /**
     * Holder for the show card. Adds a seat container and a count text, read from the
     * seatTextCount id.
     */
    static class ShowItemViewHolder extends AbsViewHolder {

        ImageView coverImage;
        TextView roomThemeText;
        TextView viewerNumText;
        TagLayout anchorTags;
        ContentTag superscriptTag;
        NiMoShapeView seatFrameFirst;
        NiMoShapeView seatFrameSecond;
        NiMoShapeView seatFrameThird;
        ImageView seatAvatarFirst;
        ImageView seatAvatarSecond;
        ImageView seatAvatarThird;
        View seatContainer;
        TextView extraSeatCount;

        ShowItemViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            roomThemeText = itemView.findViewById(R.id.roomThemeText);
            viewerNumText = itemView.findViewById(R.id.viewerNumText);
            anchorTags = itemView.findViewById(R.id.anchorTags);
            superscriptTag = itemView.findViewById(R.id.superscriptTag);
            seatFrameFirst = itemView.findViewById(R.id.seatFrameFirst);
            seatFrameSecond = itemView.findViewById(R.id.seatFrameSecond);
            seatFrameThird = itemView.findViewById(R.id.seatFrameThird);
            seatAvatarFirst = itemView.findViewById(R.id.seatAvatarFirst);
            seatAvatarSecond = itemView.findViewById(R.id.seatAvatarSecond);
            seatAvatarThird = itemView.findViewById(R.id.seatAvatarThird);
            seatContainer = itemView.findViewById(R.id.seatContainer);
            extraSeatCount = itemView.findViewById(R.id.seatTextCount);
        }
    }

    /**
     * Holder for a recommend header: a title and a content container whose visibility depends on
     * the item type.
     */
    public static class RecommendViewHolder extends AbsViewHolder {

        TextView titleText;
        LinearLayout contentContainer;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            setSelected(true);
            titleText = itemView.findViewById(R.id.title_text);
            contentContainer = itemView.findViewById(R.id.items_container);
        }
    }

    /**
     * Holder for the single no-data row; its height is set on bind.
     */
    public static class NoDataViewHolder extends AbsViewHolder {

        TextView emptyText;

        public NoDataViewHolder(View itemView) {
            super(itemView);
            setSelected(true);
            emptyText = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.tv_common_no_dta);
        }
    }

    /**
     * Holder for a PK row: two sides each with a cover, name, score and flag, a guideline that
     * splits the score bar, a mood icon and one win marker per side.
     */
    public static class TopPkItemViewHolder extends RecyclerView.ViewHolder {

        ImageView leftCover;
        ImageView rightCover;
        TextView leftNameText;
        TextView rightNameText;
        TextView leftScoreText;
        TextView rightScoreText;
        ImageView leftCountryFlag;
        ImageView rightCountryFlag;
        Guideline scoreGuideline;
        ImageView moodIcon;
        ImageView leftMarker;
        ImageView rightMarker;

        public TopPkItemViewHolder(View itemView) {
            super(itemView);

            leftCover = itemView.findViewById(R.id.leftCover);
            rightCover = itemView.findViewById(R.id.rightCover);
            leftNameText = itemView.findViewById(R.id.leftNameText);
            rightNameText = itemView.findViewById(R.id.rightNameText);
            leftScoreText = itemView.findViewById(R.id.leftScoreText);
            rightScoreText = itemView.findViewById(R.id.rightScoreText);
            leftCountryFlag = itemView.findViewById(R.id.leftCountryFlag);
            rightCountryFlag = itemView.findViewById(R.id.rightCountryFlag);
            scoreGuideline = itemView.findViewById(R.id.vertical_guide_line);
            moodIcon = itemView.findViewById(R.id.moodIcon);
            leftMarker = itemView.findViewById(R.id.leftWinMarker);
            rightMarker = itemView.findViewById(R.id.rightWinMarker);
        }
    }

    /**
     * Holder for the label row; its LabelLayoutView is public.
     */
    public static class TagLayoutViewHolder extends BaseStickyViewHolder {

        public LabelLayoutView labelLayout;

        TagLayoutViewHolder(View itemView) {
            super(itemView);
            labelLayout = itemView.findViewById(R.id.labelLayout);
        }
    }

    /**
     * Empties the rows and refreshes. Does nothing when dataList is null.
     */
    public void clearItems() {
        if(dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it show only after a notify
     * call.
     */
    public List getItems() {
        return dataList;
    }
}
