package com.dallevex.nimo.mine.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp;
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo;

import com.dallevex.nimo.host.LocalWupServer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The family centre's first page: the user's own family comes first, then the listed families, and
 * the reply's flags say whether more pages follow and whether the user may found a family.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilyViewModelTest {

    private LocalWupServer server;
    private final AtomicReference<GetWealthFamilyListReq> asked = new AtomicReference<>();

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void firstPagePutsOwnFamilyFirst() throws Exception {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        serve();
        FamilyViewModel model = new FamilyViewModel();
        model.loadFamilyList(0);
        long end = System.currentTimeMillis() + 10000;
        while (model.getFamilyListLiveData().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(0, asked.get().iPage);
        assertEquals(20, asked.get().iPageSize);
        ArrayList<WealthFamilyInfo> list = model.getFamilyListLiveData().getValue();
        assertEquals(3, list.size());
        assertEquals("own", list.get(0).sFamilyId);
        assertEquals("f1", list.get(1).sFamilyId);
        assertTrue(FamilyViewModel.Companion.getNoMorePages());
        assertTrue(FamilyViewModel.Companion.canCreateFamily());
    }

    private static WealthFamilyInfo family(String id) {
        WealthFamilyInfo info = new WealthFamilyInfo();
        info.sFamilyId = id;
        return info;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            asked.set(request.getByClass("tReq", new GetWealthFamilyListReq()));
            GetWealthFamilyListRsp rsp = new GetWealthFamilyListRsp();
            rsp.tBelongedFamily = family("own");
            rsp.vWealthFamily = new ArrayList<>();
            rsp.vWealthFamily.add(family("f1"));
            rsp.vWealthFamily.add(family("f2"));
            rsp.more = 0;
            rsp.iCreateFamilyAuth = 1;
            reply.put("tRsp", rsp);
        });
    }
}
