/*
 * Shows a list of streamer languages in a two-column vertical grid. init, run by each constructor,
 * inflates the layout, creates the adapter and wires it to the RecyclerView with a grid layout
 * manager and a spacing decoration. setWorldLangDetailList later replaces the data the adapter
 * shows.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.user.StreamerLanguageAdapter;
import com.dallevex.nimogameassist.bean.response.user.StreamerLanguageResponse;
import com.dallevex.nimo.voicebroad.view.GuideRecycleViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class StreamerLanguageView extends LinearLayout {

    private Context context;
    private RecyclerView recyclerView;
    private StreamerLanguageAdapter adapter;
    /**
     * The view's own copy of the last list passed in; this same instance is handed to the adapter
     * on every update.
     */
    private List<StreamerLanguageResponse.StreamerLanguageBean.WorldLangDetailList> worldLangList = new ArrayList<>();

    public StreamerLanguageView(Context context) {
        super(context);
        init(context);
    }

    public StreamerLanguageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StreamerLanguageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Copies the caller's items, so later changes to the caller's list are not seen here; a null
     * list makes addAll throw NullPointerException. Clearing first means each call shows only the
     * new items, never an append.
     */
    public void setWorldLangDetailList(List<StreamerLanguageResponse.StreamerLanguageBean.WorldLangDetailList> worldLangList) {
        this.worldLangList.clear();
        this.worldLangList.addAll(worldLangList);
        if (adapter != null) {
            adapter.updateData(this.worldLangList);
        }
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.br_streamer_recycler_layout, this);
        recyclerView = (RecyclerView) findViewById(R.id.streamer_recycler_view);
        adapter = new StreamerLanguageAdapter(context);
        // Pixel sizes read from dimension resources, passed to the decoration as lr and tb.
        int lr = getResources().getDimensionPixelSize(R.dimen.br_dp5);
        int tb = getResources().getDimensionPixelSize(R.dimen.br_dp8);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GuideRecycleViewDecoration(lr, tb));
        recyclerView.setAdapter(adapter);
    }


}
