/*
 * Shows recommended live rooms as a two-column grid of cards. Each LiveRoomView in the inherited
 * dataList is converted to a RoomBean when bound. The card then gets column-based margins, a cover
 * image, the anchor name, the room title, the game name and the viewer count. When the adapter's
 * flags allow, two fixed positions also get a text tag, and the room title on those cards shrinks
 * to one line. A click passes the converted RoomBean and its position to the inherited
 * itemClickListener.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

/**
 * 退出房间发现新世界推荐房间列表
 */
public class ExitRecommendRoomAdapter extends BaseRcvAdapter<LiveRoomView, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Tag flags fixed at construction: showTags turns tags on at all, reverseTags tags positions 0
     * and 1, and altTags only changes which strings positions 1 and 2 get.
     */
    private boolean showTags;
    private boolean reverseTags;
    private boolean altTags;

    /**
     * Read once per adapter from application resources and truncated to int pixels; half of it
     * separates the two columns and the full value is each card's bottom margin.
     */
    private int itemSpacing = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp9);

    public ExitRecommendRoomAdapter(Context context, boolean showTags, boolean reverseTags, boolean altTags) {
        this.context = context;
        this.showTags = showTags;
        this.reverseTags = reverseTags;
        this.altTags = altTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new GameItemViewHolder(LayoutInflater.from(context).inflate(com.dallevex.nimo.living_room.R.layout.exit_recommend_room_item_layout,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final LiveRoomView data = dataList.get(position);
        // If the conversion yields null, or the holder is of another type, nothing is rebound and
        // the view keeps what it last showed.
        final RoomBean room = GameRoomUtils.liveRoomViewToRoomBean(data);
        if (null == room || !(viewHolder instanceof GameItemViewHolder)) {
            return;
        }
        final GameItemViewHolder gameItemViewHolder = (GameItemViewHolder) viewHolder;
        final int finalPosition = position;

        // Even positions are the left column, so position 3 is in the right column.
        boolean isLeft = 0 == (finalPosition % 2);
        //两列布局：左列右侧留一半间距，右列左侧留一半间距，RTL时左右互换
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // With an itemSpacing of 9 px, integer division gives 4 px on each inner side, so the gap
        // between cards is 8 px.
        int marginLeft = isLeft ? 0 : (itemSpacing / 2);
        int marginRight = isLeft ? (itemSpacing / 2) : 0;
        if (!CommonUtil.isLayoutRtl()) {
            params.setMargins(marginLeft, 0, marginRight, itemSpacing);
        } else {
            params.setMargins(marginRight, 0, marginLeft, itemSpacing);
        }

        // Reset to the placeholder before the search so a recycled holder never shows the previous
        // room's cover.
        gameItemViewHolder.coverView.setImageResource(R.drawable.place_holder_list);
        if (null != room.getRoomScreenshots()) {
            // Only the first screenshot with key 2 is loaded, since break stops there. Without
            // such a screenshot the cover keeps the placeholder.
            for (HomeRoomScreenShotBean bean : room.getRoomScreenshots()) {
                if (bean.getKey() == 2) {
                    ImageLoadManager.getInstance().
                            with(context)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(bean.getUrl())
                            .placeHolder(R.drawable.place_holder_list)
                            .into(gameItemViewHolder.coverView);
                    break;
                }
            }
        }
        //主播名字
        gameItemViewHolder.anchorView.setText(room.getAnchorName());

        //房间主题
        String roomTitle = room.getRoomTheme();
        gameItemViewHolder.roomNameView.setText(roomTitle);

        //游戏名称
        String gameName = room.getRoomTypeName();
        // A null or empty game name hides the label with GONE, so it takes no space.
        if (!TextUtils.isEmpty(gameName)) {
            gameItemViewHolder.gameNameView.setVisibility(View.VISIBLE);
            gameItemViewHolder.gameNameView.setText(gameName);
        } else {
            gameItemViewHolder.gameNameView.setVisibility(View.GONE);
        }

        //观看人数
        gameItemViewHolder.viewerCountView.setText(NumberConvertUtil.formatNumber(room.getViewerNum()));

        // Holders are recycled, so every bind restores two lines and a hidden tag; the branches
        // below only override this for tagged positions.
        gameItemViewHolder.roomNameView.setLines(2);
        gameItemViewHolder.roomTagView.setVisibility(View.GONE);

        if(showTags) {
            // With reverseTags, positions 0 and 1 get tag1 and tag2.
            if(reverseTags) {
                if(finalPosition == 0) {
                    gameItemViewHolder.roomNameView.setLines(1);
                    gameItemViewHolder.roomTagView.setVisibility(View.VISIBLE);
                    gameItemViewHolder.roomTagView.setText(R.string.leaveroom_recommend_tag1);
                } else if(finalPosition == 1) {
                    gameItemViewHolder.roomNameView.setLines(1);
                    gameItemViewHolder.roomTagView.setVisibility(View.VISIBLE);
                    gameItemViewHolder.roomTagView.setText(R.string.leaveroom_recommend_tag2);
                }
            } else {
                // Without reverseTags, positions 1 and 2 are tagged: tag3 and tag1 when altTags is
                // set, otherwise tag1 and tag2.
                if (finalPosition == 1) {
                    gameItemViewHolder.roomNameView.setLines(1);
                    gameItemViewHolder.roomTagView.setVisibility(View.VISIBLE);
                    gameItemViewHolder.roomTagView.setText(altTags ? R.string.leaveroom_recommend_tag3 : R.string.leaveroom_recommend_tag1);
                } else if (finalPosition == 2) {
                    gameItemViewHolder.roomNameView.setLines(1);
                    gameItemViewHolder.roomTagView.setVisibility(View.VISIBLE);
                    gameItemViewHolder.roomTagView.setText(altTags ? R.string.leaveroom_recommend_tag1 : R.string.leaveroom_recommend_tag2);
                }
            }
        }

        // A new listener is set on each bind, capturing this room and position; itemClickListener
        // is read at click time, so it may be set after binding.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(view, room, finalPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null dataList counts as empty, so nothing is bound.
        return null != dataList ? dataList.size() : 0;
    }

    /**
     * Looks up the card's views once at creation, so binds only set their content.
     */
    static class GameItemViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        TextView roomNameView;
        TextView anchorView;
        TextView gameNameView;
        TextView viewerCountView;
        TextView roomTagView;

        GameItemViewHolder(View viewHolder) {
            super(viewHolder);
            coverView = (ImageView) viewHolder.findViewById(com.dallevex.nimo.living_room.R.id.cover);
            roomNameView = (TextView) viewHolder.findViewById(com.dallevex.nimo.living_room.R.id.room_name);
            anchorView = (TextView) viewHolder.findViewById(com.dallevex.nimo.living_room.R.id.anchor);
            gameNameView = (TextView) viewHolder.findViewById(com.dallevex.nimo.living_room.R.id.game_name);
            viewerCountView = (TextView) viewHolder.findViewById(com.dallevex.nimo.living_room.R.id.viewer_count);
            roomTagView = (TextView) viewHolder.findViewById(com.dallevex.nimo.living_room.R.id.room_tag);
        }
    }
}
