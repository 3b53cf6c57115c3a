package com.dallevex.nimo.share.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dallevex.nimo.share.entity.ContactUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The share sheet's contact row shows the contact's own name, even in a recycled row.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImAdapterTest {

    @Test
    public void recycledRowForContactWithoutNameShowsNoOldName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareImAdapter adapter = new ShareImAdapter();
        ArrayList<ContactUser> contacts = new ArrayList<>();
        contacts.add(new ContactUser("", "Ann", 1L, -1, false, false, -1));
        contacts.add(new ContactUser("", "", 2L, -1, false, false, -1));
        adapter.setItems(contacts);
        ShareImAdapter.ShareImHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 2);

        assertEquals("", holder.getNameText().getText().toString());
    }
}
