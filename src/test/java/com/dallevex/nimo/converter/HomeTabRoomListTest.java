package com.dallevex.nimo.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A home tab's live list: the rooms of a response become RoomBeans (their stream packages cached
 * for a fast start), and rooms already shown on the page are dropped from the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeTabRoomListTest {

    private static LiveRoomView room(long id) {
        LiveRoomView room = new LiveRoomView();
        room.id = id;
        room.roomScreenshots = new ArrayList<>();
        return room;
    }

    @Test
    public void roomsOfAResponseBecomeRoomBeans() {
        StreamPkgCache.getInstance().setEnabled(true);
        LiveRoomView room = room(7);
        room.anchorName = "anchor";
        room.viewerNum = 1200;
        room.mStreamPkg = "pkg-7";
        RoomScreenshotsView shot = new RoomScreenshotsView();
        shot.url = "http://localhost/shot.jpg";
        room.roomScreenshots.add(shot);

        ArrayList<RoomBean> beans = new WupRoomBeanListDataMapper().transform(new ArrayList<>(Arrays.asList(room, null)));

        assertEquals(1, beans.size());
        RoomBean bean = beans.get(0);
        assertEquals(7, bean.getId());
        assertEquals("anchor", bean.getAnchorName());
        assertEquals(1200, bean.getViewerNum());
        assertEquals("http://localhost/shot.jpg", bean.getRoomScreenshots().get(0).getUrl());
        assertTrue(bean.getCoverLabels().isEmpty());
        assertEquals("pkg-7", StreamPkgCache.getInstance().findStreamPkg(7));
    }

    @Test
    public void aRoomSentWithoutScreenshotsStillBecomesARoomBean() {
        LiveRoomView room = new LiveRoomView();
        room.id = 9;

        ArrayList<RoomBean> beans = new WupRoomBeanListDataMapper().transform(new ArrayList<>(Arrays.asList(room)));

        assertEquals(1, beans.size());
        assertTrue(beans.get(0).getRoomScreenshots().isEmpty());
    }

    @Test
    public void roomsSeenOnAPageAreDroppedUntilThePageIsCleared() {
        PageDeduplication dedup = new PageDeduplication();
        LiveRoomPKInfo pk = new LiveRoomPKInfo();
        pk.liveRoomViewA = room(3);
        dedup.addPkRoomIds(new ArrayList<>(Arrays.asList(pk, null)), 1);

        ArrayList<LiveRoomView> first = dedup.filterDuplicates(new ArrayList<>(Arrays.asList(room(1), room(2), room(1), room(3))), 1);
        assertEquals(2, first.size());
        assertEquals(2, dedup.filterDuplicates(new ArrayList<>(Arrays.asList(room(1), room(2))), 2).size());
        assertEquals(0, dedup.filterDuplicates(new ArrayList<>(Arrays.asList(room(2))), 1).size());

        dedup.clearPage(1);
        assertEquals(1, dedup.filterDuplicates(new ArrayList<>(Arrays.asList(room(2))), 1).size());
    }
}
