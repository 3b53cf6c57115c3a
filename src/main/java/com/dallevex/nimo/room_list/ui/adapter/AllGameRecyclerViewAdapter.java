/*
 * Backs a RecyclerView list of game entries in which each GameEntity's item type picks between a
 * content row (logo, name, popularity) and a section title row that reads Global or Local. Rows
 * come from the inherited dataList, which getItemViewType and onBindViewHolder both read through
 * getGameEntity, while onCreateViewHolder inflates the layout matching the type. replaceData
 * clears the list and hands the new items to appendData, whose notification choice then refreshes
 * the whole list. Taps on content rows go to the inherited itemClickListener with the bound entity
 * and position.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.homepage.data.response.GameEntity;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.List;

public class AllGameRecyclerViewAdapter extends BaseRcvAdapter<GameEntity,RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Pixel value of the dp4 dimension, read once per adapter from the application context and
     * truncated to int.
     */
    private int cornerRadius = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp4);
    /**
     * Eight radius values passed to CommonUtil.setRoundedBackground for the popularity badge; the
     * first and third pairs get cornerRadius and the second and fourth pairs are zero.
     */
    private float[] cornerRadii = {cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};
    /**
     * Top margin given only to Global title rows; being static, it is read from the application
     * resources once for all adapters.
     */
    private static final int titleTopMargin = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp10);
    public AllGameRecyclerViewAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Positions at or past the list end yield null, which onBindViewHolder treats as nothing to
     * bind.
     */
    private GameEntity getGameEntity(int position) {
        if (position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getGameEntity(position).getItemType();
    }

    @Override
    public void appendData(List<GameEntity> newDataList) {
        // Range insertion is used only when both the old list and the new batch are non-empty; for
        // example, 10 existing items plus 5 new ones notify an insert of 5 at position 10. An
        // empty old list, as right after replaceData cleared it without notifying, or an empty
        // batch falls back to a full refresh.
        int oldDataCount = dataList.size();
        int newDataCount = newDataList.size();
        dataList.addAll(newDataList);
        if(oldDataCount>0 && newDataCount>0){
            notifyItemRangeInserted(oldDataCount, newDataCount);
        }else{
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GameEntity item = getGameEntity(position);
        if (item != null) {
            if (holder instanceof ContentViewHolder) {
                ContentViewHolder holder_ = (ContentViewHolder) holder;
                // name
                holder_.name.setText(item.getName());

                // The placeholder goes on the background, so it shows behind the logo until the
                // image loader fills the view, and it replaces whatever a recycled holder showed
                // before.
                holder_.cover.setBackground(context.getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.place_holder_game));

                ImageLoadManager.getInstance()
                        .with(context)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(item.getAppLogo())
                        .into(holder_.cover);

                // popularValue
                holder_.popularity.setText("" + item.getPopularValue());

                CommonUtil.setRoundedBackground(holder_.bgLayout, cornerRadii
                        , ResourceUtils.getColor2(R.color.black_transparency_70_percent));

                // The listener captures the item and position of this bind, and every bind of a
                // recycled holder replaces it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, item, position);
                        }
                    }
                });
            } else if (holder instanceof TitleViewHolder) {
                TitleViewHolder holder_ = (TitleViewHolder) holder;
                holder_.title.setText(ResourceUtils.getString2((item.isGlobal() ? com.dallevex.nimo.libpayment.R.string.nm_category_global : com.dallevex.nimo.libpayment.R.string.nm_category_local)));
                // Both branches set the margin because a recycled title holder may still carry the
                // other section's margin.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder_.itemView.getLayoutParams();
                if (item.isGlobal()){
                    params.topMargin = titleTopMargin;
                }else {
                    params.topMargin = 0;
                }
                holder_.itemView.setLayoutParams(params);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsViewHolder holder = null;
        // View type 0 builds a content row and 536870912 a title row; any other type throws
        // IllegalStateException, so every GameEntity item type must be one of these two.
        switch (viewType){
            case 0:
                View subView = LayoutInflater.from(context).inflate(R.layout.all_gameitem, parent, false);
                holder = new ContentViewHolder(subView);
                break;
            case 536870912:
                subView = LayoutInflater.from(context).inflate(R.layout.all_game_title, parent, false);
                holder = new TitleViewHolder(subView);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * dataList is cleared without notification; appendData then sees an old count of zero and
     * calls notifyDataSetChanged.
     */
    public void replaceData(List<GameEntity> list) {
        dataList.clear();
        appendData(list);
    }

    private static class ContentViewHolder extends AbsViewHolder{

        ImageView cover;
        TextView name;
        TextView popularity;
        LinearLayout bgLayout;

        private ContentViewHolder(View itemView) {
            super(itemView);
            this.cover = itemView.findViewById(R.id.game_cover);
            this.name = itemView.findViewById(R.id.tv_gamename);
            this.popularity = itemView.findViewById(R.id.tv_viewer_count);
            this.bgLayout = itemView.findViewById(R.id.ll_popularity);
        }
    }

    private static class TitleViewHolder extends AbsViewHolder{

        TextView title;

        private TitleViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.titles);
        }
    }
}
