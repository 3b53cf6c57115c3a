package com.dallevex.nimo.commons.base.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.follow.ui.adapter.OnliveAnchorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Clearing a section's header: the rows the section announces must add up to its item count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SectionDelegateAdapterTest {

    @Test
    public void clearingTheHeaderAnnouncesItsRemoval() {
        final OnliveAnchorAdapter adapter = new OnliveAnchorAdapter();
        adapter.setHeaderData(3);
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

        adapter.setHeaderData(null);
        adapter.setHeaderData(null);

        assertEquals(0, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), shownRows[0]);
    }
}
