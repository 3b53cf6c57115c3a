/*
 * Feeds a RecyclerView with a mixed list. String entries become section-title rows, and label
 * beans become selectable label rows, drawn as image tiles or as text chips depending on a flag.
 * setData replaces the content, the selected id and the flag together and triggers a full rebind.
 * getItemViewType then picks the row type per position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. Binding highlights the entry whose id equals selectedId
 * and routes taps on label rows to clickListener.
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

import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class SubExpendLabelAdapter extends RecyclerView.Adapter {

    /**
     * Used for image loading, resource lookups and screen-width measurement; inflation uses the
     * parent's context instead.
     */
    Context context;

    /**
     * Adapter-owned list mixing String titles and label beans; setData refills it in place rather
     * than replacing it.
     */
    List items;

    /**
     * Row type ids returned by getItemViewType and matched in onCreateViewHolder; any value other
     * than text or image falls through to the title layout.
     */
    int viewTypeText = 0;

    int viewTypeImage = 1;

    int viewTypeTitle = 2;

    /**
     * Usable row width, recomputed on every onCreateViewHolder call; image rows take a fifth of
     * it.
     */
    int itemWidth;

    /**
     * Chooses image tiles over text chips for every non-title row; only setData changes it.
     */
    boolean showImages = false;

    /**
     * Id of the label to highlight, compared with each bean's getId() during binding.
     */
    int selectedId;

    /**
     * Receives taps on label rows; title rows never get a click handler from this adapter.
     */
    ClickListener clickListener;

    public SubExpendLabelAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // String entries are headers regardless of showImages. Example: ["Games", beanA, beanB]
        // with showImages true gives types 2, 1, 1.
        if (items.get(position) instanceof String) {
            return viewTypeTitle;
        }

        if (showImages) {
            return viewTypeImage;
        } else {
            return viewTypeText;
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen. A null list still empties the adapter, but leaves selectedId and showImages
     * unchanged and sends no change notification.
     */
    public void setData(List list,int selectedId, boolean showImages) {
        items.clear();
        if (list != null) {
            items.addAll(list);
            this.selectedId = selectedId;
            this.showImages = showImages;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (items.size() < position+1 && (position < 4)) {
            return;
        }

        LabelDataBean.Data.LabelListBean.LabelTwoListBean boundBean = null;

        if (holder instanceof ImageItemViewHolder) {
            Object item = items.get(position);
            if (item != null && item instanceof LabelDataBean.Data.LabelListBean.LabelTwoListBean) {
                boundBean = (LabelDataBean.Data.LabelListBean.LabelTwoListBean)item;
                // Loads the remote label image when a non-empty URL is present. Otherwise it
                // clears any image a recycled holder showed and falls back to the circular
                // placeholder background.
                if (boundBean.getLabelImg() != null && !boundBean.getLabelImg().equals("")) {
                    ImageLoadManager.getInstance().with(context).url(boundBean.getLabelImg()).into(((ImageItemViewHolder) holder).imageView);
                } else {
                    ((ImageItemViewHolder) holder).imageView.setImageDrawable(null);
                    ((ImageItemViewHolder) holder).imageView.setBackgroundResource(R.drawable.place_holder_avatar_circle);
                }
                ((ImageItemViewHolder) holder).titleView.setText(boundBean.getTitle());

                // Both branches set the container background because a recycled holder may still
                // carry the checked frame of a previous label.
                if (selectedId == boundBean.getId()) {
                    ((ImageItemViewHolder) holder).container.setBackgroundResource(R.drawable.icon_title_checked);
                } else {
                    ((ImageItemViewHolder) holder).container.setBackground(null);
                }

            }
        } else if (holder instanceof TextItemViewHolder) {
            Object item = items.get(position);
            if (item != null && item instanceof LabelDataBean.Data.LabelListBean.LabelTwoListBean) {
                boundBean = (LabelDataBean.Data.LabelListBean.LabelTwoListBean)item;
                ((TextItemViewHolder) holder).titleView.setText(boundBean.getTitle());

                // Text colour and background are set in both branches so a recycled chip does not
                // keep the selected look of another label.
                if (selectedId == boundBean.getId()) {
                    ((TextItemViewHolder) holder).titleView.setBackgroundResource(2131231316);
                    ((TextItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                }else{
                    ((TextItemViewHolder) holder).titleView.setBackgroundResource(R.drawable.icon_title_label_normal);
                    ((TextItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(R.color.common_color_5a5a5a));
                }
            }
        }  else if (holder instanceof TitleItemViewHolder) {
            Object item = items.get(position);
            if (item instanceof String) {
                ((TitleItemViewHolder) holder).titleView.setText((String)item);
            }
        }

        if (boundBean != null) {
            // The copy exists because the anonymous listener can only capture an effectively final
            // local, and boundBean is reassigned above. Title rows leave boundBean null and get no
            // listener here.
            LabelDataBean.Data.LabelListBean.LabelTwoListBean finalBoundBean = boundBean;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && finalBoundBean != null) {
                        clickListener.onLabelClick(finalBoundBean);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Screen width minus 12 dp on each side. Example: if 12 dp is 36 px on a 1080 px screen,
        // itemWidth is 1008 and each image tile is 1008 / 5 = 201 px wide, fitting five per row.
        itemWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 12.0F) * 2;
        if (viewType == viewTypeImage) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.living_sub_image_label_item, viewGroup, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ImageItemViewHolder(view);
        } else if (viewType == viewTypeText){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_sub_label_text, viewGroup, false);
            return new TextItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_sub_label_title_expand, viewGroup, false);
            return new TitleItemViewHolder(view);
        }
    }

    /**
     * Caches the name text, the label image and the container that carries the selection frame.
     */
    static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        ConstraintLayout container;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tvName);
            imageView = (ImageView)itemView.findViewById(R.id.ivLabelImg);
            container = (ConstraintLayout)itemView.findViewById(R.id.item_container);
        }
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TextItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tvName);
        }
    }

    /**
     * Header row holding only the section title text.
     */
    static class TitleItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Callback for taps on label rows, given the bean that was bound to the tapped row.
     */
    public interface ClickListener {
        void onLabelClick(LabelDataBean.Data.LabelListBean.LabelTwoListBean item);
    }
}
