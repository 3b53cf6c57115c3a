package com.dallevex.nimo.businesscard.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.userinfocard.AnchorGrowthInfo;
import com.calnorel.wup.userinfocard.BusinessUserInfo;
import com.calnorel.wup.userinfocard.GetBusinessCardReq;
import com.calnorel.wup.userinfocard.GetBusinessCardRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.banner.Banner;
import com.dallevex.nimo.featureapi.impl.PersonalApiImpl;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.personal_impl.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The anchor's business card asks the card servant for the clicked anchor's card, and its profile
 * page and like counter show what the answer holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessCardTest {

    private LocalWupServer server;
    private volatile GetBusinessCardReq received;
    private final ArrayList<String> photos = new ArrayList<>();
    private String personalizedId = "";

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void cardShowsTheAnchorOfTheCardRequest() throws Exception {
        BusinessCard card = openCard();

        TextView nickName = waitForPage(card);
        assertEquals(9009L, received.lClickedUid);
        assertNotNull(nickName);
        assertEquals("Anchor Nine", nickName.getText().toString());
        assertEquals("ID:77", ((TextView) pageView(card, R.id.normal_id_view)).getText().toString());
        assertEquals("35", ((TextView) card.getView().findViewById(R.id.tv_like_count)).getText().toString());
        // The card's own window shows the served name, ID, followers and likes.
        View window = card.getDialog().getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        List<String> lost = WindowCheck.lost(window);
        for (String text : new String[] {"Anchor Nine", "ID:77", "followers: 1200", "35"}) {
            assertTrue(text + " " + lost, lost.stream().noneMatch(entry -> entry.contains(text)));
        }
    }

    @Test
    public void cardWithPhotosAndNoVideoShowsThemInTheBanner() throws Exception {
        photos.add("http://127.0.0.1:1/a.png");
        photos.add("http://127.0.0.1:1/b.png");
        BusinessCard card = openCard();

        waitForPage(card);
        Banner banner = pageView(card, R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getRealCount());
        assertEquals("1/2", ((TextView) pageView(card, R.id.img_banner_indicator)).getText().toString());
    }

    @Test
    public void copyButtonCopiesAPersonalizedIdAsShown() throws Exception {
        // "8888" is not in the VIP format, so it is shown without the VIP badge and copied as is.
        personalizedId = "8888";
        BusinessCard card = openCard();

        waitForPage(card);
        pageView(card, R.id.iv_copy).performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private BusinessCard openCard() throws Exception {
        serve();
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
        // As the app's ComponentFeatureInitialTask registers it.
        FeatureManager.addFeatureImplClass(PersonalApiImpl.class);

        // As the show room's info layer opens it: a child of the room's fragment, with no guardian.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment room = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, room).commitNow();
        BusinessCard card = BusinessCard.newInstance(9009L, "", "", false, false);
        card.show(room.getChildFragmentManager(), "BusinessCard");
        return card;
    }

    private TextView waitForPage(BusinessCard card) throws Exception {
        TextView nickName = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            nickName = pageView(card, R.id.tv_nick_name);
            if (received != null && nickName != null && nickName.getText().length() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        return nickName;
    }

    private static <T extends View> T pageView(BusinessCard card, int id) {
        for (Fragment page : card.getChildFragmentManager().getFragments()) {
            if (page instanceof BusinessPage && page.getView() != null) {
                return page.getView().findViewById(id);
            }
        }
        return null;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("getBusinessCard".equals(request.getFuncName())) {
                received = request.getByClass("tReq", new GetBusinessCardReq());
                GetBusinessCardRsp rsp = new GetBusinessCardRsp();
                rsp.tBusinessUserInfo = new BusinessUserInfo();
                rsp.tBusinessUserInfo.sNickName = "Anchor Nine";
                rsp.tBusinessUserInfo.lNimoId = 77;
                rsp.tBusinessUserInfo.lUDBId = received.lClickedUid;
                rsp.tBusinessUserInfo.iFollowers = 1200;
                rsp.tBusinessUserInfo.sPersonalizedId = personalizedId;
                rsp.tAnchorGrowthInfo = new AnchorGrowthInfo();
                rsp.tAnchorGrowthInfo.iLike = 35;
                // The servant always sends its lists, empty ones too.
                rsp.vCardBackGroundVedio = new ArrayList<>();
                rsp.vCardBackGroundPhotos = photos;
                reply.put("tRsp", rsp);
            }
        });
    }
}
