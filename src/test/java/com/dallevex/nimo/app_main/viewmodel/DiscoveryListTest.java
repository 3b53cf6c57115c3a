package com.dallevex.nimo.app_main.viewmodel;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.cardpage.CardPageReq;
import com.calnorel.wup.cardpage.FindRecommendedView2;
import com.calnorel.wup.cardpage.ResultRsp2;
import com.calnorel.wup.homepage.HomePageFilterReq;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;

import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.room_list.ui.adapter.NewDiscoveryAdapter;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The discovery tab's live list pages through the filter gateway: a page of cards is shown as a
 * normal page (rspType 2), its rooms are sent back so the next page leaves them out, and the last
 * filtered page (rspType 3) switches the list to the card page request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoveryListTest {

    private LocalWupServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
    private int lastDate;
    private boolean noCardList;
    private boolean noRooms;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void pagesOfCardsBecomeTheListAndTheLastFilteredPageSwitchesToCardPages() throws Exception {
        DiscoveryViewModel model = newModel();

        model.loadRecommendedLives(true);
        FindRecommendedView2 page = await(model);
        assertEquals("discoveryFilterGatewayV2:", requests.take());
        assertEquals(2, page.rspType);
        assertTrue(page.isRefresh);
        assertEquals(2, page.cardList.cardList.size());
        assertEquals(11L, page.cardList.cardList.get(0).liveRoomView.get(0).id);

        lastDate = 1;
        model.loadRecommendedLives(false);
        page = await(model);
        assertEquals("discoveryFilterGatewayV2:11,12", requests.take());
        assertEquals(3, page.rspType);

        lastDate = 0;
        model.loadRecommendedLives(false);
        await(model);
        assertEquals("cardPage:11,12,11,12", requests.take());
    }

    @Test
    public void pageWithoutCardListIsStillDelivered() throws Exception {
        noCardList = true;
        DiscoveryViewModel model = newModel();

        model.loadRecommendedLives(true);
        FindRecommendedView2 page = await(model);
        assertNotNull(page);
        assertEquals(2, page.rspType);
    }

    @Test
    public void liveCardWithAnEmptyRoomListIsShownWithoutACrash() throws Exception {
        noRooms = true;
        DiscoveryViewModel model = newModel();
        model.loadRecommendedLives(true);
        Application app = RuntimeEnvironment.getApplication();
        NewDiscoveryAdapter adapter = new NewDiscoveryAdapter(app);
        adapter.showDisplayList(await(model).cardList.cardList);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getChildCount());
    }

    private DiscoveryViewModel newModel() throws Exception {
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
        serve();
        return new DiscoveryViewModel();
    }

    private static FindRecommendedView2 await(DiscoveryViewModel model) throws Exception {
        model.recommendedLives.setValue(null);
        for (int i = 0; i < 100 && model.recommendedLives.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.recommendedLives.getValue();
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            String ids = "cardPage".equals(request.getFuncName())
                    ? request.getByClass("tReq", new CardPageReq()).auids
                    : request.getByClass("tReq", new HomePageFilterReq()).auids;
            requests.add(request.getFuncName() + ":" + ids);
            ArrayList<Card> cards = new ArrayList<>();
            for (long id : new long[]{11, 12}) {
                Card card = new Card();
                card.cardType = 1;
                card.liveRoomView = new ArrayList<>();
                LiveRoomView room = new LiveRoomView();
                room.id = id;
                if (!noRooms) card.liveRoomView.add(room);
                cards.add(card);
            }
            FindRecommendedView2 view = new FindRecommendedView2(0, noCardList ? null : new CardList(cards), lastDate, "trace", 0, 0);
            reply.put("tRsp", new ResultRsp2(200, "", view));
        });
    }
}
