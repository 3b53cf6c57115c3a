package com.dallevex.nimo.mine.ui.widget;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Mine tab's top bar: "Me" shows at the top of the page, and scrolling swaps it for the
 * user's header, which stays hidden while nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineAnchorTopInfoViewTest {

    @Test
    public void scrollingSwapsTitleForSignedInHeader() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        MineAnchorTopInfoView view = new MineAnchorTopInfoView(RuntimeEnvironment.getApplication());
        View me = view.findViewById(R.id.tv_me);
        View nickName = view.findViewById(R.id.tv_nick_name);
        assertEquals(View.VISIBLE, me.getVisibility());
        assertEquals(View.GONE, nickName.getVisibility());

        view.setScrollStatus(true);
        assertEquals(View.GONE, me.getVisibility());
        assertEquals(View.GONE, nickName.getVisibility());

        view.setScrollStatus(false);
        assertEquals(View.VISIBLE, me.getVisibility());
    }
}
