/*
 * Wraps a RecyclerView of filter choices inside a FrameLayout, inflating its layout and wiring a
 * BeautyAdjustementFilterAdapter during construction. The public setters pass type, click
 * listener, selected filter and data straight to that adapter, so they work as soon as the
 * constructor returns. Subclasses change the inflated layout and the list direction by overriding
 * getLayoutResId and isVerticalOrientation, which are read once from the constructor.
 */
package com.dallevex.nimogameassist.view.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.BeautyAdjustementFilterAdapter;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ChooiseFilterView extends FrameLayout {

    private RecyclerView recyclerView;
    private BeautyAdjustementFilterAdapter adapter;
    private List<BeautySettingConfig.Filter> filters;

    public ChooiseFilterView(Context context) {
        this(context, null);
    }

    public ChooiseFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooiseFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChooiseFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Runs during the constructor, so an overridden getLayoutResId or isVerticalOrientation
        // executes before any subclass fields are set and must not depend on them.
        initView();
    }

    public void setType(@Type int type) {
        adapter.setClickMode(type);
    }

    private void initView() {

        // Inflated with a null parent, so the root's layout_ attributes are dropped and addView
        // gives it FrameLayout's default params.
        View layout = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
        addView(layout);
        // The layout must contain this id; otherwise recyclerView is null and initLayoutManager
        // throws.
        recyclerView = layout.findViewById(R.id.open_live_beauty_filter);
        initLayoutManager();
        adapter = new BeautyAdjustementFilterAdapter(getContext(), isVerticalOrientation());
        recyclerView.setAdapter(adapter);
    }

    protected int getLayoutResId() {
        return R.layout.br_beauty_adjustement_filter;
    }

    private void initLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // False here gives a horizontal list; the landscape subclass returns true for a vertical
        // one.
        if (isVerticalOrientation()) {
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        } else {
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setIOnItemClickListener(BeautyAdjustementFilterAdapter.IOnItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public void setChooiseFiler(BeautySettingConfig.Filter filter) {
        adapter.setSelectedFilter(filter);
    }

    public void setFilterData(List<BeautySettingConfig.Filter> filters) {
        adapter.setFilters(filters);
    }

    public boolean isVerticalOrientation() {
        return false;
    }

    /**
     * Values 1 to 5 for setType; with SOURCE retention the annotation is discarded at compile
     * time, and nothing limits the int at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
    }
}
