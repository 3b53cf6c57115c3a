package com.dallevex.nimogameassist.adapter.recruit;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.bean.response.recruit.RecruitCenterListResponse.DataBean.ResultBean.RecruitCenterActivityListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging the recruit list: the rows the adapter announces must add up to its item count, also
 * when the last page brings the footer row along.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecruitListAdapterTest {

    @Test
    public void lastPageWithFooterAnnouncesEveryNewRow() {
        final RecruitListAdapter adapter = new RecruitListAdapter(RuntimeEnvironment.getApplication());
        adapter.appendActivities(activities(10), false);
        final int[] shownRows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shownRows[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                shownRows[0] += itemCount;
            }
        });

        adapter.appendActivities(activities(5), true);

        assertEquals(16, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), shownRows[0]);
    }

    private static List<RecruitCenterActivityListBean> activities(int count) {
        List<RecruitCenterActivityListBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new RecruitCenterActivityListBean());
        }
        return list;
    }
}
