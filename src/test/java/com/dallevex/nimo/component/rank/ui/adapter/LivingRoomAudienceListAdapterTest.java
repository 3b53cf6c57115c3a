package com.dallevex.nimo.component.rank.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.component.rank.R;

import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A viewer row that moves down when a new viewer arrives above it reports its new index when
 * tapped, in the room's list that puts a header above the viewers. The viewers are mystery users,
 * whose rows have a mapped binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingRoomAudienceListAdapterTest {

    private static RoomListUserInfo viewer(long id) {
        RoomListUserInfo info = new RoomListUserInfo();
        info.lUserId = id;
        info.sNickName = "viewer" + id;
        info.iMysteror = 1;
        return info;
    }

    @Test
    public void movedRowReportsItsCurrentIndex() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SnapPlayRecyclerView list = new SnapPlayRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LivingRoomAudienceListAdapter adapter = new LivingRoomAudienceListAdapter(false);
        list.setRecycleViewAdapter(adapter);
        list.addHeaderView(new View(activity));
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        final List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, info, position) -> clicked.addAll(Arrays.asList(info, position)));

        RoomListUserInfo first = viewer(1);
        adapter.setData(new ArrayList<>(Arrays.asList(first, viewer(2))));
        layout(list);
        adapter.setData(new ArrayList<>(Arrays.asList(viewer(3), first, viewer(2))));
        layout(list);

        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "viewer1".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        assertSame(first, clicked.get(0));
        assertEquals(1, clicked.get(1));
    }

    private static void layout(SnapPlayRecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
