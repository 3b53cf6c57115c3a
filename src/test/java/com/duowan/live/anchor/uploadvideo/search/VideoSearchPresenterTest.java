package com.duowan.live.anchor.uploadvideo.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.dallevex.live.videoedit.core.R;
import com.dallevex.nimo.host.LocalWupServer;
import com.duowan.HUYA.GetVideoSDKMaterialListRsp;
import com.duowan.HUYA.VideoSDKMaterial;
import com.duowan.HUYAVIDEO.CustomVideoDetail;
import com.duowan.HUYAVIDEO.CustomVideoListRsp;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The music search panel sends its keyword to the material search and the custom video search,
 * answered by a WUP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoSearchPresenterTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void musicSearchListsOnlyMusicWhenACustomVideoMatches() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("searchVideoSDKMaterial".equals(request.getFuncName())) {
                VideoSDKMaterial song = new VideoSDKMaterial();
                song.lId = 7;
                song.sName = "Rain";
                song.sFirstClassName = "Pop";
                reply.put("tRsp", new GetVideoSDKMaterialListRsp(new ArrayList<>(Collections.singletonList(song)), 0, ""));
            } else {
                CustomVideoDetail video = new CustomVideoDetail();
                video.vid = 9;
                video.videoTitle = "Rain clip";
                reply.put("tRsp", new CustomVideoListRsp(new ArrayList<>(Collections.singletonList(video))));
            }
        });
        VideoMusicSearchContainer panel = new VideoMusicSearchContainer(RuntimeEnvironment.getApplication());
        EditText box = panel.findViewById(R.id.ve_et_search);
        box.setText("rain");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        for (int i = 0; i < 200 && panel.adapter.getDatas() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, panel.adapter.getDatas().size());
        assertEquals("Rain", ((MusicInfo) panel.adapter.getDatas().get(0)).getTitle());
    }
}
