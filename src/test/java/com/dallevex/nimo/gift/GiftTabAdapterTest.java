package com.dallevex.nimo.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.gift.giftFragment.GiftFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel's pages after a gift list refresh: each page keeps showing the gifts of its own
 * tab, also when a PK tab (type 9) was left out of the pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftTabAdapterTest {

    @Before
    public void setUp() {
        // Outside a PK: the room's link state is app-wide, and a show room opened before may have
        // left it in a PK.
        GiftAnchorPkHelper.INSTANCE.setLinkStatus(GiftAnchorPkHelper.LinkStatus.INSTANCE.getCurrent());
    }

    private static GiftCategory category(List<GiftItem> pkGifts, List<GiftItem> hotGifts) {
        GiftCategory category = new GiftCategory();
        GiftTab pkTab = new GiftTab();
        pkTab.iTabType = 9;
        pkTab.iTabId = 90;
        GiftTab hotTab = new GiftTab();
        hotTab.iTabType = 1;
        hotTab.iTabId = 10;
        category.addTab(pkTab);
        category.addGiftList(pkGifts, false);
        category.addTab(hotTab);
        category.addGiftList(hotGifts, false);
        return category;
    }

    private static List<GiftItem> gifts(int id) {
        GiftItem item = new GiftItem();
        item.iGiftId = id;
        List<GiftItem> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    @Test
    public void refreshedListGoesToThePageOfItsTabWhenThePkTabIsLeftOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftTabAdapter adapter = new GiftTabAdapter(activity, activity.getSupportFragmentManager(),
                1, false, 0L, new RecyclerView.RecycledViewPool());
        // Outside a PK the type 9 tab gets no page, so the hot tab is page 0.
        adapter.setCategory(category(gifts(1), gifts(2)));
        assertEquals(1, adapter.getCount());

        List<GiftItem> refreshedHot = gifts(4);
        adapter.updateGiftLists(category(gifts(3), refreshedHot));

        assertSame(refreshedHot, ((GiftFragment) adapter.getItem(0)).getGifts());
    }
}
