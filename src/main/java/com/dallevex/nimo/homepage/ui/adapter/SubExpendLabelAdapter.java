/*
 * Shows second-level labels as one mixed list in which String entries become title rows and label
 * beans become either text chips or image tiles. imageMode chooses chips or tiles for the whole
 * list. The label whose id equals selectedId is drawn in a selected style, and tapping a label row
 * hands its bean to the registered ClickListener. updateData sets the contents and imageMode
 * before calling notifyDataSetChanged, so getItemViewType already sees the new mode when rows are
 * rebuilt.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 二级标签适配器
 **/
public class SubExpendLabelAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Raw list holding String titles and LabelTwoListBean entries; an entry of any other type
     * binds nothing.
     */
    List items;
    /**
     * View type constants returned by getItemViewType; a String entry always gets the title type
     * regardless of imageMode.
     */
    int viewTypeText = 0;
    int viewTypeImage = 1;
    int viewTypeTitle = 2;

    boolean imageMode = false;
    /**
     * Compared with each bean's getId() to choose the selected style.
     */
    int selectedId;
    ClickListener clickListener;
    int itemWidth;

    public SubExpendLabelAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Recomputed each time a holder is created as display width less 12dp on each side. With a
        // 1080px display and 36px for 12dp, itemWidth is 1008 and each image tile is 1008 / 5 =
        // 201px wide, so five tiles fit across.
        itemWidth = DensityUtil.getDisplayWidth(context) - DensityUtil.dip2px(context, 12) * 2;
        if (type == viewTypeImage) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.living_sub_image_label_item, viewGroup, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ImageItemViewHolder(view);
        } else if (type == viewTypeText) {
            // Text chips and title rows keep the width given by their layouts.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.living_expend_text_label_item, viewGroup, false);
            return new TextItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.living_sub_title_label_item, viewGroup, false);
            return new TitleItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Returns without binding when the position lies past the end of the list and is below 4.
        if (items.size() < (position + 1) && position < 4) {
            return;
        }
        // Stays null for title rows, so only label rows get a click listener below.
        LabelDataBean.Data.LabelListBean.LabelTwoListBean labelTwoListBean = null;
        if (viewHolder instanceof ImageItemViewHolder) {
            Object obj = items.get(position);
            if (obj != null && obj instanceof LabelDataBean.Data.LabelListBean.LabelTwoListBean) {
                labelTwoListBean = (LabelDataBean.Data.LabelListBean.LabelTwoListBean) obj;
                // A null or empty image URL skips the loader, clears the image and shows the
                // loading background instead.
                if (labelTwoListBean.getLabelImg() != null && !labelTwoListBean.getLabelImg().equals("")) {
                    ImageLoadManager.getInstance().with(context).url(labelTwoListBean.getLabelImg()).into(((ImageItemViewHolder) viewHolder).imageView);
                } else {
                    ((ImageItemViewHolder) viewHolder).imageView.setImageDrawable(null);
                    ((ImageItemViewHolder) viewHolder).imageView.setBackgroundResource(R.drawable.image_label_load);
                }
                ((ImageItemViewHolder) viewHolder).nameText.setText(labelTwoListBean.getTitle());
                // Ids are compared as ints. A match sets the selected background; otherwise the
                // background is cleared, so a reused tile drops an earlier selection.
                if (selectedId == labelTwoListBean.getId()) {
                    ((ImageItemViewHolder) viewHolder).rootLayout.setBackgroundResource(R.drawable.bg_label_image_selected);
                } else {
                    ((ImageItemViewHolder) viewHolder).rootLayout.setBackground(null);
                }
            }

        } else if (viewHolder instanceof TextItemViewHolder) {
            Object obj = items.get(position);
            if (obj != null && obj instanceof LabelDataBean.Data.LabelListBean.LabelTwoListBean) {
                labelTwoListBean = (LabelDataBean.Data.LabelListBean.LabelTwoListBean) obj;
                ((TextItemViewHolder) viewHolder).nameText.setText(labelTwoListBean.getTitle());
                // Text chips swap both background and text color between the selected and normal
                // states.
                if (selectedId == labelTwoListBean.getId()) {
                    ((TextItemViewHolder) viewHolder).nameText.setBackgroundResource(R.drawable.bg_expend_label_text_selected);
                    ((TextItemViewHolder) viewHolder).nameText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                } else {
                    ((TextItemViewHolder) viewHolder).nameText.setBackgroundResource(R.drawable.bg_btn_label_text);
                    ((TextItemViewHolder) viewHolder).nameText.setTextColor(context.getResources().getColor(R.color.common_color_5a5a5a));
                }
            }
        } else if (viewHolder instanceof TitleItemViewHolder) {
            Object obj = items.get(position);
            if (obj instanceof String) {
                ((TitleItemViewHolder) viewHolder).titleText.setText((String) obj);
            }
        }
        if (labelTwoListBean != null) {
            // Copied into a local so the listener reports this bind's bean. A listener that is
            // still null at click time makes the tap a no-op.
            LabelDataBean.Data.LabelListBean.LabelTwoListBean clickedBean = labelTwoListBean;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener == null) {
                        return;
                    }
                    if (clickedBean != null) {
                        clickListener.onItemClick(clickedBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Strings always map to the title type, and every other entry follows imageMode, so
        // changing the mode changes the type of every label row at once.
        if (items.get(position) instanceof String) {
            return viewTypeTitle;
        }
        return imageMode ? viewTypeImage : viewTypeText;
    }

    /**
     * Always clears items, but selectedId and imageMode change only when list is non-null. A null
     * list therefore empties the adapter and keeps the previous mode and selection.
     */
    public void updateData(List list, int selectedId, boolean imageMode) {
        items.clear();
        if (null != list) {
            items.addAll(list);
            this.selectedId = selectedId;
            this.imageMode = imageMode;
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Image tile holder; the root layout's background is what marks selection.
     */
    static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;
        ConstraintLayout rootLayout;

        public ImageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_img);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public TextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    static class TitleItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public TitleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Called with the tapped label bean; title rows never reach it.
     */
    public interface ClickListener {
        public void onItemClick(LabelDataBean.Data.LabelListBean.LabelTwoListBean item);
    }
}
