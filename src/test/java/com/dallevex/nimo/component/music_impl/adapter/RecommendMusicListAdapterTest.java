package com.dallevex.nimo.component.music_impl.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.liveconfigservant.BGMItem;
import com.dallevex.nimo.component.music_impl.RecommendMusicListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Paging the recommended music: the rows the adapter announces must add up to its item count,
 * also when the first tracks replace the empty row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendMusicListAdapterTest {

    @Test
    public void firstPageReplacesTheEmptyRow() {
        final RecommendMusicListAdapter adapter = new RecommendMusicListAdapter(new RecommendMusicListViewModel());
        final int[] shownRows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                shownRows[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                shownRows[0] -= itemCount;
            }
        });

        adapter.addPage(Arrays.asList(new BGMItem(), new BGMItem()));

        assertEquals(2, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), shownRows[0]);
    }
}
