/*
 * Shows two vertical two-column grids of WorldLangEntity items, a recommended list and a full
 * world list, each backed by its own StreamerLanguageAdapter built in init, which every
 * constructor calls. Callers fill the grids through the two setters and register one
 * OnItemClickListener. A click in either grid first resets the selected lcid of the other grid's
 * adapter to -1, so only the grid just tapped keeps a selection. The click then passes the entity
 * on to the listener.
 */
package com.dallevex.nimo.voicebroad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.voicebroad.adapter.StreamerLanguageAdapter;
import com.calnorel.wup.nimo_buss.WorldLangEntity;

import huya.com.libcommon.R;

import java.util.List;

public class StreamerLanguageView extends LinearLayout {

    private Context context;

    private RecyclerView worldLangRecyclerView;
    private StreamerLanguageAdapter worldLangAdapter;

    private RecyclerView recommendRecyclerView;
    private StreamerLanguageAdapter recommendAdapter;

    private OnItemClickListener itemClickListener;

    public StreamerLanguageView(Context context) {
        super(context);
        init(context);
    }

    public StreamerLanguageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StreamerLanguageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflating into this must happen before the findViewById calls, which would otherwise
        // return null.
        View.inflate(context, R.layout.streamer_language, this);

        worldLangRecyclerView = findViewById(R.id.recycler_world_list);
        worldLangAdapter = new StreamerLanguageAdapter(context, false);
        worldLangAdapter.setOnItemClickListener(this::onWorldLangClicked);
        setupRecyclerView(worldLangRecyclerView, worldLangAdapter);

        recommendRecyclerView = findViewById(R.id.recycler_recommend_list);
        // The boolean differs from the world-list adapter's false. Both adapters report clicks
        // through method references back into this view.
        recommendAdapter = new StreamerLanguageAdapter(context, true);
        recommendAdapter.setOnItemClickListener(this::onRecommendLangClicked);
        setupRecyclerView(recommendRecyclerView, recommendAdapter);
    }

    /**
     * Both grids get the same layout: two spans, vertical, not reversed, with the dp16 resource
     * used for the left and bottom decoration spacing.
     */
    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {

        int guideSpacingLeft = getResources().getDimensionPixelSize(R.dimen.dp16);
        int guideSpacingBottom = getResources().getDimensionPixelSize(R.dimen.dp16);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GuideRecycleViewDecoration(guideSpacingLeft, guideSpacingBottom));
        recyclerView.setAdapter(adapter);
    }

    private void onWorldLangClicked(WorldLangEntity worldLang) {
        // Resetting the other adapter first keeps a single selection across both grids. A null
        // listener just drops the click.
        recommendAdapter.setSelectedLcid(-1);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(worldLang);
        }
    }

    private void onRecommendLangClicked(WorldLangEntity worldLang) {
        worldLangAdapter.setSelectedLcid(-1);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(worldLang);
        }
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops forwarding.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(WorldLangEntity worldLang);
    }

    /**
     * 设置推荐语言列表
     */
    public void setRecommendWorldLangDetailList(List<WorldLangEntity> worldLangDetailList) {
        // init assigns both adapters during construction, so this check only guards against a null
        // adapter.
        if(recommendAdapter != null){
            recommendAdapter.setItems(worldLangDetailList);
        }
    }

    /**
     * 设置支持语言列表
     */
    public void setWorldLangDetailList(List<WorldLangEntity> worldLangDetailList) {
        if(worldLangAdapter != null) {
            worldLangAdapter.setItems(worldLangDetailList);
        }
    }

}
