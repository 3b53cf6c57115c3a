/*
 * RecyclerView adapter for a list of beauty filters, showing each filter's name, a rounded
 * thumbnail and a check mark on the selected one. During binding, a row is marked selected when
 * its name equals the name of `selectedFilter`. The adapter also remembers which name and check
 * views are currently styled as selected, so a click can restore the previous row directly without
 * rebinding the list. A click updates the selection and reports the filter, its position and
 * `clickMode` to the listener. The landscape flag chooses the row layout.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜美型的滤镜滤镜
 */
public class BeautyAdjustementFilterAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to resolve the text colors for normal and selected styles.
     */
    private Context context;
    private List<BeautySettingConfig.Filter> filters = new ArrayList<>();
    /**
     * Matched against rows by name during binding and replaced on every click; it may be null, in
     * which case no row is highlighted.
     */
    private BeautySettingConfig.Filter selectedFilter = null;
    /**
     * Together with `selectedCheckView`, holds the views last given the selected style, so the
     * next click can reset them before styling the clicked row.
     */
    private TextView selectedNameView = null;
    private ImageView selectedCheckView = null;
    private boolean selectionPending = true;
    private boolean landscape;
    private IOnItemClickListener itemClickListener;
    /**
     * Defaults to 1 and is passed unchanged to the listener with every click.
     */
    private int clickMode = 1;

    public class OpenLiveModeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView iconView;
        private ImageView checkView;

        public OpenLiveModeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.open_live_beauty_mode);
            iconView = (ImageView) itemView.findViewById(R.id.open_live_beauty_mode_icon);
            checkView = (ImageView) itemView.findViewById(R.id.open_live_beauty_mode_check);
            iconView.setClipToOutline(true);
            // Clips the icon to a rectangle with 10dp rounded corners, using the provider below.
            iconView.setOutlineProvider(new RoundViewOutlineProvider(ViewUtil.dpToPx(10f)));
        }
    }

    /**
     * Produces an outline covering the whole view with the given corner radius; it only clips
     * because the view also calls `setClipToOutline(true)`.
     */
    public class RoundViewOutlineProvider extends ViewOutlineProvider {
        private float radius;

        public RoundViewOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // The rectangle is rebuilt from the view's current size on each call, so the outline
            // follows any resize.
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            outline.setRoundRect(rect, radius);
        }
    }

    /**
     * Starts with a preselected filter; `landscape` stays false here, so the portrait row layout
     * is used.
     */
    public BeautyAdjustementFilterAdapter(Context context, BeautySettingConfig.Filter filter, IOnItemClickListener listener) {
        this.context = context;
        this.selectedFilter = filter;
        this.itemClickListener = listener;
    }

    public BeautyAdjustementFilterAdapter(Context context, boolean landscape) {
        this.context = context;
        this.landscape = landscape;
    }

    public void setItemClickListener(IOnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setClickMode(int mode) {
        this.clickMode = mode;
    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list, then
     * redraws every row.
     */
    public void setFilters(List<BeautySettingConfig.Filter> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the new selection shows only on rows bound afterwards.
     */
    public void setSelectedFilter(BeautySettingConfig.Filter filter) {
        this.selectedFilter = filter;
    }

    @Override
    public OpenLiveModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = (!landscape) ? R.layout.br_open_live_beauty_mode : R.layout.br_open_live_beauty_mode_landscape;
        View inflate = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new OpenLiveModeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OpenLiveModeViewHolder openLiveModeViewHolder = (OpenLiveModeViewHolder) holder;
        // 判断是否是选中item
        updateSelection(openLiveModeViewHolder, position);
        openLiveModeViewHolder.nameView.setText(filters.get(position).name);
        // A non-empty thumbnail path is loaded through `PicassoUtils`; otherwise the filter's
        // drawable resource id is shown.
        if (!TextUtils.isEmpty(filters.get(position).thumbnailPath)) {
            PicassoUtils.loadFilterIcon(filters.get(position).thumbnailPath, openLiveModeViewHolder.iconView);
        } else {
            openLiveModeViewHolder.iconView.setImageResource(filters.get(position).icon);
        }
        openLiveModeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null only before any row has been matched or clicked; otherwise the previously
                // highlighted row is set back to normal style.
                if (selectedNameView != null) {
                    applyNormalStyle(selectedNameView, selectedCheckView);
                }
                selectedNameView = openLiveModeViewHolder.nameView;
                selectedCheckView = openLiveModeViewHolder.checkView;
                applySelectedStyle(openLiveModeViewHolder.nameView, openLiveModeViewHolder.checkView);
                // Stored so that later rebinds keep the highlight on this filter.
                selectedFilter = filters.get(position);
                if (itemClickListener != null) {
                    // `position` is the value captured when this row was bound.
                    itemClickListener.onItemClick(v, position, filters.get(position), clickMode);
                }
            }
        });
    }

    private void updateSelection(OpenLiveModeViewHolder openLiveModeViewHolder, int position) {
        // Selection is by name, so a different object with the same name still matches. For
        // example, with the selection named "Warm" and rows "None" and "Warm", only row 1 gets the
        // selected style.
        if (selectedFilter != null && filters.get(position).name.equals(selectedFilter.name)) {
            selectionPending = false;
            applySelectedStyle(openLiveModeViewHolder.nameView, openLiveModeViewHolder.checkView);
            selectedNameView = openLiveModeViewHolder.nameView;
            selectedCheckView = openLiveModeViewHolder.checkView;
        } else {
            applyNormalStyle(openLiveModeViewHolder.nameView, openLiveModeViewHolder.checkView);
        }
    }

    /**
     * Normal style: white text and a hidden check mark.
     */
    private void applyNormalStyle(TextView selectedText, ImageView selectedImage) {
        selectedText.setTextColor(context.getResources().getColor(R.color.white));
        selectedImage.setVisibility(View.GONE);
    }

    /**
     * Selected style: text in `br_ffc000` and a visible check mark.
     */
    private void applySelectedStyle(TextView selectedText, ImageView selectedImage) {
        selectedText.setTextColor(context.getResources().getColor(R.color.br_ffc000));
        selectedImage.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return filters != null ? filters.size() : 0;
    }

    public interface IOnItemClickListener {
        void onItemClick(View v, int position, BeautySettingConfig.Filter filter, int clickMode);
    }
}
