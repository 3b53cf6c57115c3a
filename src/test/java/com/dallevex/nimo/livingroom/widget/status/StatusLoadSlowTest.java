package com.dallevex.nimo.livingroom.widget.status;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The game room's slow-loading tip, reused for each slow load as LivingStatusManager reuses it: a
 * tap offers the next quality, and once no other quality is left a tap sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusLoadSlowTest {

    @Test
    public void tapSendsTheNextQualityAndNothingOnceNoneIsLeft() {
        final Application app = RuntimeEnvironment.getApplication();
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
        final List<Object> sent = new ArrayList<>();
        StatusLoadSlow status = new StatusLoadSlow(app);
        StatusLoadSlow.ProgressParam param = new StatusLoadSlow.ProgressParam(0, code -> sent.add(code));
        int p480 = MultiCode.CODE_480P.getValue();
        int p720 = MultiCode.CODE_720P.getValue();

        showLines(line(p480, true), line(p720, false));
        status.setParams(param);
        status.findViewById(2131297748).performClick();
        showLines(line(p720, true));
        status.setParams(param);
        status.findViewById(2131297748).performClick();

        assertEquals(Arrays.asList((Object) p720), sent);
    }

    private static void showLines(LivingMultiLineBean... lines) {
        LivingRoomManager.getInstance().getLivingMultiLineBeans().setPropertiesValue(Arrays.asList(lines));
    }

    private static LivingMultiLineBean line(int multiCode, boolean selected) {
        LivingMultiLineBean line = new LivingMultiLineBean();
        line.setMultiCode(multiCode);
        line.setSelected(selected);
        return line;
    }
}
