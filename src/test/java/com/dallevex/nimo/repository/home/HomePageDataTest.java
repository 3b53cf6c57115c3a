package com.dallevex.nimo.repository.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.SparseArray;

import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.model.HomeDataHelper;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RecommendColumnEntity;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.TopTabView;
import com.duowan.Nimo.HomePageForAppView;
import com.duowan.Nimo.RecommendModuleView;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The home page's answer, read from the wire, becomes the recommend sections it shows: highest
 * sort first, each with its rooms, and a section whose jump type lists several targets is left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePageDataTest {

    private static RecommendModuleView module(int id, String title, int sort, String jumpType, long roomId) {
        RecommendColumnEntity column = new RecommendColumnEntity();
        column.id = id;
        column.title = title;
        column.sort = sort;
        column.jumpType = jumpType;
        LiveRoomView room = new LiveRoomView();
        room.id = roomId;
        room.anchorName = "anchor-" + roomId;
        room.roomScreenshots = new ArrayList<>();
        room.roomScreenshots.add(new RoomScreenshotsView());
        RecommendModuleView module = new RecommendModuleView();
        module.recommendColumnEntity = column;
        module.liveRoomViewList = new ArrayList<>();
        module.liveRoomViewList.add(room);
        return module;
    }

    @Test
    public void homeAnswerBecomesSectionsInSortOrder() {
        HomePageForAppView sent = new HomePageForAppView();
        sent.recommendModuleViewList = new ArrayList<>();
        sent.recommendModuleViewList.add(module(1, "games", 1, "1", 11));
        sent.recommendModuleViewList.add(module(2, "shows", 5, "1", 22));
        sent.recommendModuleViewList.add(module(3, "mixed", 9, "1,2", 33));
        TopTabView tab = new TopTabView();
        tab.gameName = "Dota";
        sent.topTabList = new ArrayList<>();
        sent.topTabList.add(tab);
        sent.regionCode = "BR";

        JceOutputStream out = new JceOutputStream();
        sent.writeTo(out);
        HomePageForAppView received = new HomePageForAppView();
        JceInputStream in = new JceInputStream();
        in.warp(out.toByteArray());
        received.readFrom(in);

        HomeDataBean bean = new HomeDataHelper().getDataMapper().transform(received);
        SparseArray<RecommendDataBean> sections = bean.getRecommendDataBeans();
        assertEquals(2, sections.size());
        assertEquals("shows", sections.get(0).getTitle());
        assertEquals(22, sections.get(0).getLiveRoomList().get(0).getId());
        assertEquals("anchor-22", sections.get(0).getLiveRoomList().get(0).getAnchorName());
        assertEquals("games", sections.get(1).getTitle());
        assertEquals(11, sections.get(1).getLiveRoomList().get(0).getId());
        assertEquals("Dota", bean.getTopTagList().get(0).gameName);
        assertEquals("BR", bean.getAreaCode());
    }
}
