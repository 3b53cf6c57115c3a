package com.dallevex.nimogameassist.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The landscape beauty pager turns its pages up and down, and a pager set not scrollable keeps
 * its page when the user drags across it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerticalViewPagerTest {

    @Test
    public void dragDoesNotTurnAPagerThatIsNotScrollable() {
        Application context = RuntimeEnvironment.getApplication();
        VerticalViewPager pager = new VerticalViewPager(context);
        pager.setOrientation(true);
        pager.setScrollable(false);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        Robolectric.buildActivity(Activity.class).setup().get()
                .setContentView(pager, new ViewGroup.LayoutParams(400, 800));
        ShadowLooper.idleMainLooper();

        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 700, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 200, 700 - i * 60, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 200, 100, 0));

        assertEquals(0, pager.getCurrentItem());
    }
}
