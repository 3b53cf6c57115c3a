package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The load-more footer follows hasMore even when a page brings no list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoListViewForLoadMoreTest {

    @Test
    public void footerGoesWhenNoMoreComesWithoutList() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoListViewForLoadMore view = new VideoListViewForLoadMore(activity);
        ArrayList<LiveVideoView> page = new ArrayList<>();
        page.add(new LiveVideoView());
        view.bindData(new RoomBean(), 1, page, true, false);
        RecyclerView.Adapter<?> adapter = view.mRecyclerView.getAdapter();
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        view.bindData(new RoomBean(), 1, null, false, false);

        assertEquals(1, adapter.getItemCount());
        assertEquals(1, changes[0]);
    }
}
