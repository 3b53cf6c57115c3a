/*
 * Shows second-level labels as text chips or image tiles, with imageMode choosing one style for
 * the whole list. In image mode with showMore, the count is capped at five cells and the fifth
 * becomes a "more" cell. updateData sets the list, the selected id and both flags together, then
 * refreshes. A tap reaches the ClickListener only after Lock.tryLock() succeeds, and it carries
 * the bean, a more flag and the bound position.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.Lock;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 二级标签适配器
 **/
public class SubLabelAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the list given to updateData by reference, not a copy, so later changes the caller
     * makes to it show up in the next count or bind.
     */
    private List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> items;
    private int viewTypeText = 0;
    private int viewTypeImage = 1;
    private boolean imageMode = false;
    /**
     * Only affects the count and binding together with imageMode; in text mode every label is
     * listed.
     */
    private boolean showMore;

    /**
     * Compared with each label's getId() to choose the selected style.
     */
    private int selectedId;
    private ClickListener clickListener;
    private int itemWidth;

    public SubLabelAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // The image tile width is a fifth of the display width less 12dp on each side; for
        // example, (1080 - 72) / 5 = 201px.
        itemWidth = DensityUtil.getDisplayWidth(context) - DensityUtil.dip2px(context, 12) * 2;
        if (type == viewTypeImage) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.living_sub_image_label_item, viewGroup, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ImageItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.living_sub_text_label_item, viewGroup, false);
            return new TextItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // With showMore the count is fixed at 5 while the list may be shorter. Cells 0 to 3 with
        // no backing label are cleared, and cell 4 passes through to become the "more" cell.
        if (items.size() < (position + 1) && position < 4) {
            // Example: with showMore and three labels the count is 5. Positions 0 to 2 bind
            // labels, position 3 is blanked here, and position 4 becomes the more cell. With no
            // labels, positions 0 to 3 are all blanked.
            if (viewHolder instanceof ImageItemViewHolder) {
                ImageItemViewHolder emptyHolder = (ImageItemViewHolder) viewHolder;
                // Every field a label bind sets is reset so the recycled tile shows nothing. Its
                // listener is removed, so taps on the blank cell do nothing.
                emptyHolder.nameText.setText("");
                emptyHolder.imageView.setImageDrawable(null);
                emptyHolder.imageView.setBackground(null);
                emptyHolder.centerImage.setVisibility(View.GONE);
                emptyHolder.rootLayout.setBackground(null);
            }
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        boolean more = false;
        LabelDataBean.Data.LabelListBean.LabelTwoListBean labelTwoListBean = null;
        if (viewHolder instanceof ImageItemViewHolder) {
            //第5个位置显示"更多"
            if (position == 4 && showMore) {
                // The count is capped at 5, so when showMore is set, labels from index 4 onward
                // are never shown and the more cell takes the fifth slot. labelTwoListBean stays
                // null for this cell.
                more = true;
                ((ImageItemViewHolder) viewHolder).nameText.setText(context.getResources().getString(R.string.tag_3_more));
                ((ImageItemViewHolder) viewHolder).centerImage.setVisibility(View.VISIBLE);
                ((ImageItemViewHolder) viewHolder).rootLayout.setBackground(null);
                ((ImageItemViewHolder) viewHolder).imageView.setImageDrawable(null);
                ((ImageItemViewHolder) viewHolder).imageView.setBackgroundResource(R.drawable.bg_6f00ed_ring);
                ((ImageItemViewHolder) viewHolder).centerImage.setBackgroundResource(R.drawable.icon_title_image_label_more);
            } else {
                ((ImageItemViewHolder) viewHolder).centerImage.setVisibility(View.GONE);
                // The center icon is hidden just above because a reused holder may last have been
                // the more cell.
                labelTwoListBean = items.get(position);
                if (labelTwoListBean != null) {
                    // A null or empty URL skips the loader and shows the loading background
                    // directly.
                    if (labelTwoListBean.getLabelImg() != null && !labelTwoListBean.getLabelImg().equals("")) {
                        ImageLoadManager.getInstance().with(context).url(labelTwoListBean.getLabelImg()).placeHolder(R.drawable.image_label_load).into(((ImageItemViewHolder) viewHolder).imageView);
                    } else {
                        ((ImageItemViewHolder) viewHolder).imageView.setImageDrawable(null);
                        ((ImageItemViewHolder) viewHolder).imageView.setBackgroundResource(R.drawable.image_label_load);
                    }
                    ((ImageItemViewHolder) viewHolder).nameText.setText(labelTwoListBean.getTitle());
                    // A matching id sets the selected background; otherwise it is cleared so a
                    // reused tile drops an earlier selection.
                    if (selectedId == labelTwoListBean.getId()) {
                        ((ImageItemViewHolder) viewHolder).rootLayout.setBackgroundResource(R.drawable.bg_label_image_selected);
                    } else {
                        ((ImageItemViewHolder) viewHolder).rootLayout.setBackground(null);
                    }
                }
            }
        } else if (viewHolder instanceof TextItemViewHolder) {
            labelTwoListBean = items.get(position);
            if (labelTwoListBean != null) {
                ((TextItemViewHolder) viewHolder).nameText.setText(labelTwoListBean.getTitle());
                // Text chips swap background and text color between the selected and normal
                // states.
                if (selectedId == labelTwoListBean.getId()) {
                    ((TextItemViewHolder) viewHolder).nameText.setBackgroundResource(R.drawable.bg_label_text_selected);
                    ((TextItemViewHolder) viewHolder).nameText.setTextColor(context.getResources().getColor(R.color.color_a100ff));
                } else {
                    ((TextItemViewHolder) viewHolder).nameText.setBackground(null);
                    ((TextItemViewHolder) viewHolder).nameText.setTextColor(context.getResources().getColor(R.color.common_color_5a5a5a));
                }
            }
        }
        // Captured into locals so the listener reports this bind's bean and more flag. For the
        // more cell the bean is null, which the @Nullable parameter allows.
        LabelDataBean.Data.LabelListBean.LabelTwoListBean clickedBean = labelTwoListBean;
        boolean isMoreItem = more;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener == null) {
                    return;
                }
                // Taps are dropped when there is no listener or when Lock.tryLock() returns false.
                if (!Lock.tryLock()) {
                    return;
                }

                // position is the adapter position captured at bind time.
                clickListener.onItemClick(clickedBean, isMoreItem, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With imageMode and showMore the count is 5 whatever the list size; in every other case
        // it is the list size.
        if (imageMode && showMore) {
            return 5;
        } else if (imageMode) {
            return items.size();
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All cells share one type, so switching imageMode through updateData rebuilds every cell
        // with the other layout.
        return imageMode ? viewTypeImage : viewTypeText;
    }

    public void updateData(List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> list, int selectedId, boolean more, boolean imageMode) {
        // A null list is ignored entirely: the items, selection and both flags keep their old
        // values, and no refresh happens.
        if (null != list) {
            this.items = list;
            this.selectedId = selectedId;
            this.imageMode = imageMode;
            this.showMore = more;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * isMore is true only for the fifth image cell when showMore is set, and item is then
         * null.
         */
        void onItemClick(@Nullable LabelDataBean.Data.LabelListBean.LabelTwoListBean item, boolean isMore, int position);
    }

    /**
     * centerImage is made visible only for the more cell.
     */
    static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;
        ImageView centerImage;
        ConstraintLayout rootLayout;

        private ImageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_img);
            centerImage = itemView.findViewById(R.id.iv_center);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        private TextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
