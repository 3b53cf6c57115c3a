package com.dallevex.nimogameassist.multi_linkmic.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.multi_linkmic.viewmodel.MultiLinkViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The link-mic entrance follows the shared requesting state, also after it was taken off the
 * screen and put back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkEntranceViewTest {

    @Test
    public void reattachedEntranceFollowsRequestingState() {
        App.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinkEntranceView entrance = new LinkEntranceView(activity);
        content.addView(entrance);
        content.removeView(entrance);
        content.addView(entrance);

        ViewModelProviders.of(activity).get(MultiLinkViewModel.class).getRequestingLiveData().setValue(false);

        assertEquals(View.GONE, entrance.getVisibility());
    }
}
