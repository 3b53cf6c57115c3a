package com.dallevex.nimo.livingroom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.wrapper.HYLivePlayerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The definition that a video uri asks for becomes the player's resolution: AUTO plays the real
 * code that was chosen for it, a fixed code plays its own size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiCodeUtilTest {

    @Test
    public void videoUriDefinitionBecomesThePlayerResolution() {
        NiMoVideoUri auto = new NiMoVideoUri();
        auto.setMultiCode(MultiCode.CODE_AUTO.getValue());
        auto.setRealMultiCode(MultiCode.CODE_480P.getValue());
        HYLivePlayerProxy.Resolution autoRes = MultiCodeUtil.toPlayerResolution(auto);
        assertEquals(480, autoRes.height);
        assertEquals(String.valueOf(MultiCode.CODE_480P.getValue()), autoRes.busiGearIndex);

        NiMoVideoUri fixed = new NiMoVideoUri();
        fixed.setMultiCode(MultiCode.CODE_720P.getValue());
        HYLivePlayerProxy.Resolution fixedRes = MultiCodeUtil.toPlayerResolution(fixed);
        assertEquals(1280, fixedRes.width);
        assertEquals(720, fixedRes.height);
        assertEquals(-1, fixedRes.bitRate);
    }

    @Test
    public void fixedDefinitionFromTheStreamKeepsItsOwnGear() {
        HYLivePlayerProxy.Resolution gear = new HYLivePlayerProxy.Resolution();
        gear.height = 1080;
        gear.bitRate = 4000;
        gear.busiGearIndex = String.valueOf(MultiCode.CODE_1080P.getValue());
        MultiCodeUtil.convertResolutions(java.util.Collections.singletonList(gear), gear, 4000);

        NiMoVideoUri fixed = new NiMoVideoUri();
        fixed.setMultiCode(MultiCode.CODE_1080P.getValue());
        HYLivePlayerProxy.Resolution res = MultiCodeUtil.toPlayerResolution(fixed);
        assertEquals(4000, res.bitRate);
        assertEquals(gear.busiGearIndex, res.busiGearIndex);
    }

    @Test
    public void autoCodeSurvivesTheTextForm() {
        assertEquals(MultiCode.CODE_AUTO.getValue(), MultiCodeUtil.parseMultiCode("AUTO"));
        assertEquals(0, MultiCodeUtil.parseMultiCode("hd"));
    }

    @Test
    public void higherDefinitionIsTheTallerOne() {
        assertTrue(MultiCodeUtil.isResolutionHigher(MultiCode.CODE_1080P.getValue(), MultiCode.CODE_720P.getValue()));
        assertFalse(MultiCodeUtil.isResolutionHigher(MultiCode.CODE_240P.getValue(), MultiCode.CODE_360P.getValue()));
    }

    @Test
    public void chosenDefinitionIsKeptPerRole() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        assertEquals(-1, MultiCodeUtil.getSavedMultiCode(1));
        MultiCodeUtil.saveSelectedMultiCode(1, MultiCode.CODE_720P.getValue());
        MultiCodeUtil.saveSelectedMultiCode(2, MultiCode.CODE_480P.getValue());
        assertEquals(MultiCode.CODE_720P.getValue(), MultiCodeUtil.getSavedMultiCode(1));
        assertEquals(MultiCode.CODE_480P.getValue(), MultiCodeUtil.getSavedMultiCode(2));
    }
}
