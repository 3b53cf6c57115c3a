/*
 * Shows a list of game entries mixed with section title rows in a RecyclerView. Each GameEntity
 * supplies its own view type, which selects either a title row with a global or local label, or a
 * content cell with logo, name and popularity count. Data enters through setData or addItems,
 * which append to the inherited items list and choose between a ranged insert notification and a
 * full refresh. Clicks on content cells go to the inherited itemClickListener with the entity and
 * its bound position.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.homepage.data.response.GameEntity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimogameassist.core.App;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.List;

public class AllGameRecyclerViewAdapter extends BaseRcvAdapter<GameEntity, RecyclerView.ViewHolder> {
    /**
     * These view type values must match what GameEntity.getItemType returns; 1 << 29 is 536870912,
     * and any other value makes onCreateViewHolder throw.
     */
    public static final int TYPE_TITLE = 1 << 29;
    public static final int TYPE_CONTENT = 0;
    /**
     * Read once when the class loads, from the application context, so it does not depend on the
     * context passed to the constructor.
     */
    private static final int titleTopMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp10);
    private Context context;

    private int cornerRadius = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4);
    /**
     * Four x/y radius pairs for CommonUtil.setRoundRectDrawable: the first and third pairs get the
     * 4dp radius and the other two stay square.
     */
    private float[] cornerRadii = new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};

    public AllGameRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbsViewHolder holder = null;
        // Unknown view types fail fast with IllegalStateException rather than returning a null
        // holder.
        switch (viewType) {
            case TYPE_CONTENT:
                View contentView = LayoutInflater.from(context).inflate(R.layout.all_game_list_item_layout, parent, false);
                holder = new ContentViewHolder(contentView);
                break;
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.item_all_game_list_title, parent, false);
                holder = new TitleViewHolder(titleView);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        final int position = p;
        final GameEntity entity = getItem(position);
        // getItem returns null for positions at or past the list end, so binding such a position
        // leaves the holder untouched.
        if (entity == null) {
            return;
        }

        if (holder instanceof ContentViewHolder) {
            ContentViewHolder itemViewHolder = (ContentViewHolder) holder;
            itemViewHolder.name.setText(entity.getName());
            // The placeholder sits behind the image, so a recycled cell shows it rather than
            // nothing while the new logo loads.
            itemViewHolder.cover.setBackground(context.getResources().getDrawable(R.drawable.place_holder_game));
            ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
                    .url(entity.getAppLogo())
                    .into(itemViewHolder.cover);

            // Concatenation turns the popularity value into text before it is displayed.
            itemViewHolder.viewerCount.setText(entity.getPopularValue() + "");
            CommonUtil.setRoundRectDrawable(itemViewHolder.viewerCountLayout, cornerRadii, App.getAppResources().getColor(R.color.black_transparency_70_percent));

            // The listener captures the entity and position from this bind, and does nothing while
            // no itemClickListener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(v, entity, position);
                    }
                }
            });

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleView.setText(entity.isGlobal() ? App.getAppResources().getString(R.string.nm_category_global) : App.getAppResources().getString(R.string.nm_category_local));
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) titleViewHolder.itemView.getLayoutParams();
            // The margin is set in both branches because a recycled title row keeps whatever
            // margin it had before: global titles get 10dp above, local titles none.
            if (entity.isGlobal()) {
                params.topMargin = titleTopMargin;
            } else {
                params.topMargin = 0;
            }
            titleViewHolder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * After the clear the list is empty, so addItems always takes the full refresh path from here.
     */
    public void setData(List<GameEntity> list) {
        items.clear();
        addItems(list);
    }

    private GameEntity getItem(int position) {
        if (position < items.size())
            return items.get(position);
        return null;
    }

    @Override
    public void addItems(List<GameEntity> list) {
        // Example: with 10 items held, adding 5 gives notifyItemRangeInserted(10, 5); with nothing
        // held before, or an empty list added, the whole adapter is refreshed instead. The list
        // must be non-null because its size is read first.
        int startPosition = items.size();
        int itemCount = list.size();
        items.addAll(list);
        if (startPosition > 0 && itemCount > 0) {
            notifyItemRangeInserted(startPosition, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    private static class ContentViewHolder extends AbsViewHolder {
        ImageView cover;
        TextView name;
        TextView viewerCount;
        LinearLayout viewerCountLayout;


        private ContentViewHolder(View itemView) {
            super(itemView);
            //加载封面
            cover = (ImageView) itemView.findViewById(R.id.game_cover);
            //加载游戏名称
            name = (TextView) itemView.findViewById(R.id.game_name);
            //加载人数
            viewerCount = (TextView) itemView.findViewById(R.id.tv_viewer_count);
            viewerCountLayout = (LinearLayout) itemView.findViewById(R.id.ll_all_game_viewer_count);
        }

    }

    private static class TitleViewHolder extends AbsViewHolder {
        TextView titleView;

        private TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_all_game_list_title);
        }
    }
}
