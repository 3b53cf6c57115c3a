package com.dallevex.nimo.impl.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.factory.GameChatViewHolderFactory;
import com.dallevex.nimo.living_room.ui.manager.FoldGameFollowMrg;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The game room's public chat, built as LivingPublicFragment builds it, drops its type 58 row when
 * the visible rows are refreshed and tells the list which row went, so the list stays in step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingRoomChatAdapterTest {

    @Test
    public void removingTheSpecialNoticeReportsItsRow() {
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
        LivingRoomChatAdapter adapter = new LivingRoomChatAdapter(new SnapPlayRecyclerView(app),
                new GameChatViewHolderFactory(false), new FoldGameFollowMrg(), true);
        adapter.addNotice(new LivingRoomMessageEvent<>(1, null));
        adapter.addNotice(new LivingRoomMessageEvent<>(58, null));
        adapter.addNotice(new LivingRoomMessageEvent<>(1, null));
        List<String> reported = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reported.add("removed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                reported.add("changed " + positionStart + "+" + itemCount);
            }
        });

        adapter.removeSpecialNotice();

        assertEquals(2, adapter.getItemCount());
        assertEquals("[removed 1+1]", reported.toString());
    }
}
