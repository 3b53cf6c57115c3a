package com.dallevex.mint.client.base.video.mux;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.encode.api.video.EncodeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H264HuyaMuxTest {

    @Test
    public void parameterSetsWithoutBytesAreSkipped() {
        final List<Integer> sentTags = new ArrayList<>();
        MediaSender sender = new MediaSender() {
            @Override
            public void sendVideo(byte[] data, int size, long ts, long timing, int tag, VideoCollect videoCollect) {
                sentTags.add(tag);
            }
        };
        H264HuyaMux mux = new H264HuyaMux();
        EncodeData sps = new EncodeData();
        sps.type = 5;
        EncodeData pps = new EncodeData();
        pps.type = 6;
        pps.data = new byte[]{0x68, 0x01};

        mux.uploadVideo(sender, sps);
        mux.uploadVideo(sender, pps);

        assertEquals(1, sentTags.size());
        assertEquals(6, (int) sentTags.get(0));
    }
}
