package com.dallevex.nimo.living_room.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.common.ContactUser;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The share panel's grid of chosen contacts: the panel sets the list again each time it is
 * shown, and a tap on a chosen contact still takes it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareEditGridAdapterTest {

    @Test
    public void tapDeselectsAContactAfterTheListIsSetAgain() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        ArrayList<ContactUser> users = new ArrayList<>();
        users.add(new ContactUser("", "Ana", 7, 0, false, false, 1));
        ShareEditGridAdapter adapter = new ShareEditGridAdapter();
        adapter.setData(users);
        adapter.setData(users);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new GridLayoutManager(app, 5));
        GridHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);

        holder.getRootLayout().performClick();
        adapter.bindViewHolder(holder, 0);

        assertEquals(View.INVISIBLE, holder.getSelectedIcon().getVisibility());
    }
}
