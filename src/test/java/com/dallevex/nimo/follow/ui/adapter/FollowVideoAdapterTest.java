package com.dallevex.nimo.follow.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimo_buss.CommunityHashTagView;
import com.calnorel.wup.nimo_buss.CommunityHashTagViewList;
import com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The followed-hashtag header row comes and goes with the followed hashtags, and the rows the
 * adapter announces add up to its item count.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowVideoAdapterTest {

    @Test
    public void emptyFollowedHashTagsAnnounceTheHeaderRemoval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FollowVideoAdapter adapter = new FollowVideoAdapter(activity);
        ArrayList<CommunityHashTagView> tags = new ArrayList<>();
        tags.add(new CommunityHashTagView());
        adapter.setFollowedHashTag(new GetFollowedHashTagRsp(new CommunityHashTagViewList(tags)));
        final int[] shownRows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shownRows[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                shownRows[0] -= itemCount;
            }
        });

        adapter.setFollowedHashTag(new GetFollowedHashTagRsp(new CommunityHashTagViewList(new ArrayList<>())));

        assertEquals(0, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), shownRows[0]);
    }
}
