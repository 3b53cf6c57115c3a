package com.dallevex.nimo.impl.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.jce.ActivitySignNotice;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.common.SysMsgHandlerShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SysMsgHandlerTest {

    @Test
    public void signInNoticeWithoutContentShowsOnlyTheIcon() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        ActivitySignNotice notice = new ActivitySignNotice();
        notice.mLabel = Collections.singletonMap("NAME", "Ann");
        notice.mContent = new HashMap<>();

        CharSequence line = new SysMsgHandlerShow(RuntimeEnvironment.getApplication())
                .buildMessage(new LivingRoomMessageEvent<>(34, notice));

        assertEquals(" ", line.toString());
    }
}
