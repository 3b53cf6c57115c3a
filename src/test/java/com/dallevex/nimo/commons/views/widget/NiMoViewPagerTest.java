package com.dallevex.nimo.commons.views.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A leftward drag past the pager's last page, told to its drag listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NiMoViewPagerTest {

    @Test
    public void dragPastLastPageStartsMovesAndEnds() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NiMoViewPager pager = new NiMoViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        List<String> calls = new ArrayList<>();
        pager.setDragListener(new DragListener() {
            @Override
            public boolean canDrag() {
                return true;
            }

            @Override
            public void onDragStart(float rawY) {
                calls.add("start " + rawY);
            }

            @Override
            public void onDragMove(float rawY) {
                calls.add("move " + rawY);
            }

            @Override
            public void onDragEnd() {
                calls.add("end");
            }
        });
        activity.setContentView(pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 400);

        int[][] gesture = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 100}};
        for (int[] step : gesture) {
            pager.onTouchEvent(MotionEvent.obtain(0, 0, step[0], step[1], 100, 0));
        }

        assertEquals("[start 100.0, move 150.0, end]", calls.toString());
    }
}
