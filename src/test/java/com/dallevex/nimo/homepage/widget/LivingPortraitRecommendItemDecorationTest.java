package com.dallevex.nimo.homepage.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the third item on, the decoration leaves its gaps: a bottom gap on each, a left gap on every second one. */
@RunWith(RobolectricTestRunner.class)
public class LivingPortraitRecommendItemDecorationTest {

    @Test
    public void itemsFromTheThirdOnGetTheirGaps() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.addItemDecoration(new LivingPortraitRecommendItemDecoration(7, 5));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);

        RecyclerView.LayoutManager manager = list.getLayoutManager();
        assertEquals(7, manager.getBottomDecorationHeight(manager.findViewByPosition(2)));
        assertEquals(5, manager.getLeftDecorationWidth(manager.findViewByPosition(3)));
    }
}
