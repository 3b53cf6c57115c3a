package com.dallevex.nimo.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.duowan.Nimo.FollowListData;
import com.duowan.Nimo.RoomScreenshotsView;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The home screen's follow list: the server's answer, read from the wire, becomes one
 * AnchorInfoBean per followed anchor, with the counts the server gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowListTest {

    @Test
    public void followedAnchorsFromTheWireBecomeBeans() {
        StreamPkgCache.getInstance().setEnabled(true);
        FollowListData anchor = new FollowListData();
        anchor.roomID = 9;
        anchor.anchorName = "anchor";
        anchor.templateType = 2;
        anchor.countryCode = "BR";
        anchor.mStreamPkg = "pkg-9";
        anchor.roomImage = new ArrayList<>();
        RoomScreenshotsView shot = new RoomScreenshotsView();
        shot.url = "http://localhost/shot.jpg";
        anchor.roomImage.add(shot);
        FollowAllListView sent = new FollowAllListView();
        sent.onLiveCount = 1;
        sent.totalCount = 3;
        sent.list = new ArrayList<>();
        sent.list.add(anchor);

        JceOutputStream out = new JceOutputStream();
        sent.writeTo(out);
        FollowAllListView received = new FollowAllListView();
        JceInputStream in = new JceInputStream();
        in.warp(out.toByteArray());
        received.readFrom(in);

        RefreshFollowListBean bean = new WupFollowAllListDataMapper().transform(received);
        assertEquals(1, bean.getData().getOnLiveCount());
        assertEquals(3, bean.getData().getTotalCount());
        AnchorInfoBean info = bean.getData().getList().get(0);
        assertEquals(9, info.getRoomID());
        assertEquals("anchor", info.getAnchorName());
        assertEquals(2, info.getTemplateType());
        assertEquals("BR", info.getCountryCode());
        assertEquals("http://localhost/shot.jpg", info.getRoomImage().get(0).getUrl());
        assertEquals("pkg-9", StreamPkgCache.getInstance().findStreamPkg(9));

        assertNull(new WupFollowAllListDataMapper().transform(new FollowAllListView()));
    }
}
