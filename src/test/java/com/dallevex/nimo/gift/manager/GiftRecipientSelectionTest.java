package com.dallevex.nimo.gift.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.gift.bean.MultiUserSelectedSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Recipients picked in the gift panel's user list: each change of the selection reports the new
 * count to the list's registered callback, and the last recipient can't be toggled off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftRecipientSelectionTest {

    @After
    public void tearDown() {
        GiftSelected.getInstance().clearSelection();
        MultiUserSelectedSet.clearCallback();
    }

    @Test
    public void togglingRecipientsReportsCountAndKeepsTheLastOne() {
        List<Integer> counts = new ArrayList<>();
        MultiUserSelectedSet.setCountCallback(MultiUserSelectedSet.KEY_TOP, count -> {
            counts.add(count);
            return kotlin.Unit.INSTANCE;
        });
        GiftSelected selected = GiftSelected.getInstance();

        selected.toggleSelectedUser(11L);
        selected.toggleSelectedUser(22L);
        selected.toggleSelectedUser(11L);
        selected.toggleSelectedUser(22L);

        assertEquals(List.of(1, 2, 1), counts);
        assertEquals(1, selected.getSelectedUserCount());
        assertEquals(true, selected.isUserSelected(22L));
    }
}
