package com.dallevex.nimo.common.webview.main.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.dallevex.nimo.repository.home.bean.RoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A room's H5 page gets the room's anchor in its query, as the page reads it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5InfoUtilTest {

    @Test
    public void anchorNameAndAvatarReachThePageWhole() {
        RoomBean room = new RoomBean();
        room.setAnchorName("Ana & Bo #1");
        room.setAnchorAvatarUrl("https://img.example/a.png?w=80&h=80");

        Uri page = Uri.parse(H5InfoUtil.buildH5Url("https://m.nimo.tv/act/fans", room, 2));

        assertEquals("Ana & Bo #1", page.getQueryParameter("_nickname"));
        assertEquals("https://img.example/a.png?w=80&h=80", page.getQueryParameter("_anchorAvatarUrl"));
    }
}
