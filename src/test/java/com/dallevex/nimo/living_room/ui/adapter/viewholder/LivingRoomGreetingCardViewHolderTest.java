package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.SceneChat;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.factory.GameChatViewHolderFactory;

import huya.com.libcommon.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A greeting card row reused for a new card after the viewer picked an option offers the new
 * card's options again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingRoomGreetingCardViewHolderTest {

    @Test
    public void reusedRowOffersTheNewCardsOptions() {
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        GameChatViewHolderFactory factory = new GameChatViewHolderFactory(false);
        LivingRoomMessageEvent<ScenarizedChatRsp> first = card("Hi there", "Hello", "Hey");
        BaseLivingRoomViewHolder holder = factory.createViewHolder(list, factory.getViewType(first));
        factory.bindViewHolder(holder, 0, first);

        // What a pick leaves behind: the options faded out and disabled, the reply shown.
        View options = holder.itemView.findViewById(R.id.ll_greeting_option);
        View reply = holder.itemView.findViewById(R.id.rl_greeting_card_reply);
        TextView option1 = holder.itemView.findViewById(R.id.tv_option1);
        TextView option2 = holder.itemView.findViewById(R.id.tv_option2);
        option1.setClickable(false);
        option2.setClickable(false);
        options.setVisibility(View.GONE);
        reply.setVisibility(View.VISIBLE);

        factory.bindViewHolder(holder, 3, card("Enjoying the stream?", "Yes", "A lot"));

        assertEquals(View.VISIBLE, options.getVisibility());
        assertEquals(View.GONE, reply.getVisibility());
        assertEquals("Yes", option1.getText().toString());
        assertTrue(option1.isClickable() && option2.isClickable());
    }

    private static LivingRoomMessageEvent<ScenarizedChatRsp> card(String content, String option1, String option2) {
        ArrayList<SceneChat> chats = new ArrayList<>();
        chats.add(new SceneChat(content, option1, option2));
        return new LivingRoomMessageEvent<>(14, new ScenarizedChatRsp(chats));
    }
}
