/*
 * Feeds a RecyclerView with a row of sub-labels shown as image tiles or as text chips,
 * highlighting the label whose id equals selectedId. setData swaps in the caller's list together
 * with the selection and the showMore and showImages flags, then forces a full rebind. In image
 * mode with showMore set, getItemCount reports exactly five slots. onBindViewHolder fills the
 * first four with labels or blank padding and turns the fifth into a "more" entry. Every
 * non-padding row forwards taps through clickListener with the bean, a more flag and the position.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class SubLabelAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list affect counts and
     * binding.
     */
    private List items;

    private int viewTypeText = 0;

    private int viewTypeImage = 1;

    /**
     * Collapsed state: in image mode it caps the count at five and turns position 4 into the
     * "more" entry; text mode ignores it.
     */
    private boolean showMore;

    /**
     * Recomputed on every onCreateViewHolder call; image tiles are a fifth of it.
     */
    private int itemWidth;

    private boolean showImages = false;

    /**
     * Id compared with each bean's getId() to pick the highlighted row.
     */
    private int selectedId;

    private ClickListener clickListener;

    public SubLabelAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        if (!showImages) {
            return items.size();
        }
        // Example: with 12 labels and showMore, the five slots show labels 0 to 3 plus "more".
        // With 2 labels, slots 2 and 3 are blank padding. With showMore false, every label gets
        // exactly one slot.
        return showMore ? 5 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One row type for the whole list, so switching showImages relies on setData's full rebind
        // to swap layouts.
        if (showImages) {
            return viewTypeImage;
        } else {
            return viewTypeText;
        }
    }

    /**
     * A null list is ignored entirely, keeping the previous items, flags and selection.
     */
    public void setData(List items,int selectedId, boolean showMore, boolean showImages) {
        if (items != null) {
            this.items = items;
            this.selectedId = selectedId;
            this.showImages = showImages;
            this.showMore = showMore;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Clears the padding slots that a forced count of 5 creates past the end of a short list.
        // Position 4 always passes, so it can still become the "more" entry.
        if (items.size() < position+1 && (position < 4)) {
            // Only image holders need their views blanked; text rows cannot reach padding slots
            // because text mode counts exactly items.size().
            if (holder instanceof ImageItemViewHolder) {
                ImageItemViewHolder emptyHolder = (ImageItemViewHolder) holder;
                emptyHolder.titleView.setText("");
                emptyHolder.imageView.setImageDrawable(null);
                emptyHolder.imageView.setBackground(null);
                emptyHolder.iconView.setVisibility(View.GONE);
                emptyHolder.container.setBackground(null);
            }
            // Removes a listener left from an earlier binding of the recycled view, so taps on
            // blank slots do nothing.
            holder.itemView.setOnClickListener(null);
            return;
        }

        LabelDataBean.Data.LabelListBean.LabelTwoListBean boundBean = null;
        // Stays true only for the "more" slot, whose bean remains null.
        boolean isMore = false;

        if (holder instanceof ImageItemViewHolder) {
            // the fifth slot becomes the "more" entry when the list is collapsed
            if (position == 4 && showMore) {
                ((ImageItemViewHolder) holder).titleView.setText(context.getResources().getString(R.string.tag_3_more));
                ((ImageItemViewHolder) holder).iconView.setVisibility(View.VISIBLE);
                ((ImageItemViewHolder) holder).container.setBackground(null);
                ((ImageItemViewHolder) holder).imageView.setImageDrawable(null);
                ((ImageItemViewHolder) holder).imageView.setBackgroundResource(R.drawable.icon_title_image_more);
                ((ImageItemViewHolder) holder).iconView.setBackgroundResource(R.drawable.icon_title_image_label_more);
                isMore = true;
            } else {
                ((ImageItemViewHolder) holder).iconView.setVisibility(View.GONE);
                // The badge icon is hidden just above because a recycled holder may have shown it
                // as the "more" entry. The item at this position is then cast straight to a label
                // bean.
                boundBean = (LabelDataBean.Data.LabelListBean.LabelTwoListBean)items.get(position);
                if (boundBean != null) {
                    // Loads the label image with the circular placeholder shown until it arrives.
                    // A missing or empty URL clears the image and shows that placeholder as the
                    // background instead.
                    if (boundBean.getLabelImg() != null && !boundBean.getLabelImg().equals("")) {
                        ImageLoadManager.getInstance().with(context).url(boundBean.getLabelImg()).placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle).into(((ImageItemViewHolder) holder).imageView);
                    } else {
                        ((ImageItemViewHolder) holder).imageView.setImageDrawable(null);
                        ((ImageItemViewHolder) holder).imageView.setBackgroundResource(huya.com.libcommon.R.drawable.place_holder_avatar_circle);
                    }
                    ((ImageItemViewHolder) holder).titleView.setText(boundBean.getTitle());

                    // Sets or clears the checked frame on every bind so recycled tiles do not keep
                    // another label's highlight.
                    if (selectedId == boundBean.getId()) {
                        ((ImageItemViewHolder) holder).container.setBackgroundResource(R.drawable.icon_title_checked);
                    } else {
                        ((ImageItemViewHolder) holder).container.setBackground(null);
                    }
                }

            }
        } else if (holder instanceof TextItemViewHolder) {
            boundBean = (LabelDataBean.Data.LabelListBean.LabelTwoListBean)items.get(position);
            if (boundBean != null) {
                ((TextItemViewHolder) holder).titleView.setText(boundBean.getTitle());

                // Selected chips get the highlight background and the accent colour; others have
                // their background removed and get grey text.
                if (selectedId == boundBean.getId()) {
                    ((TextItemViewHolder) holder).titleView.setBackgroundResource(2131231595);
                    ((TextItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.color_a100ff));
                }else{
                    ((TextItemViewHolder) holder).titleView.setBackground(null);;
                    ((TextItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.common_color_5a5a5a));
                }
            }
        }

        // Padding slots return early and never reach this point; their listener is cleared above.
        LabelDataBean.Data.LabelListBean.LabelTwoListBean finalBoundBean = boundBean;
        // Copies into final locals for the anonymous listener. For the "more" slot, the listener
        // receives a null bean, isExpand true and position 4.
        boolean finalIsMore = isMore;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps go through only when a listener is set and Lock.tryAcquire() returns true;
                // position is the one captured at bind time.
                if (clickListener != null && Lock.tryAcquire()) {
                    clickListener.onLabelClick(finalBoundBean, finalIsMore,position);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Example: if 12 dp is 36 px on a 1080 px wide screen, itemWidth is 1008 and each tile is
        // 1008 / 5 = 201 px, matching the five slots getItemCount reports.
        itemWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 12.0F) * 2;
        if (viewType == viewTypeImage) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.living_sub_image_label_item, viewGroup, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ImageItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_sub_label_text2, viewGroup, false);
            return new TextItemViewHolder(view);
        }
    }

    /**
     * Besides name, image and container, caches iconView, the badge shown only on the "more"
     * entry.
     */
    static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        ImageView iconView;
        ConstraintLayout container;

        private ImageItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tvName);
            imageView = (ImageView)itemView.findViewById(R.id.ivLabelImg);
            iconView = (ImageView)itemView.findViewById(R.id.ivIcon);
            container = (ConstraintLayout)itemView.findViewById(R.id.item_container);
        }
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        private TextItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tvName);
        }
    }

    public interface ClickListener {
        /**
         * isExpand is true for the "more" slot, where item is null; pos is the adapter position of
         * the tapped row.
         */
        void onLabelClick(LabelDataBean.Data.LabelListBean.LabelTwoListBean item, boolean isExpand, int pos);
    }
}
