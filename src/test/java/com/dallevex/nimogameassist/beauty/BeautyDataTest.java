package com.dallevex.nimogameassist.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKFaceWarpEffect;
import com.dallevex.nimogameassist.beauty.data.BKCommon;
import com.dallevex.nimogameassist.beauty.data.BKCommonData;
import com.dallevex.nimogameassist.beauty.data.BeautyData;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.report.GenReportBeautyData;
import com.dallevex.nimogameassist.beauty.report.ReportBeautyConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The beauty renderers' settings: the effect config that BeautyKitDiasplayDoubleInput and
 * HuyaBeautyKitFilter load maps each slider to its beauty-kit effect, and the beauty report
 * written from the slider values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeautyDataTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void effectConfigMapsSlidersToEffects() {
        BeautyData data = new BeautyData();
        data.loadConfig(RuntimeEnvironment.getApplication());

        BKCommonData.ItemParam white = data.findParam(new BeautyParam(IBeautyHelper.BeautyIndex.WHITE, 80));
        assertEquals(BKCommon.HBKEffects.HBKEffectSkinWhite, white.effect);
        // "RenderParamWhiteness" is read as the kit's kWhiteness2.
        assertEquals(BKRenderWrapper.BKRenderParams.kWhiteness2, white.renderParam);

        // setItemIntensity picks the warp type by the sub-effect's offset from the start marker.
        BKCommonData.ItemParam bigEye = data.findParamByIndex(IBeautyHelper.BeautyIndex.BIG_EYE);
        assertEquals(BKCommon.HBKEffects.HBKEffectFacialWarp, bigEye.effect);
        int index = bigEye.subEffect.ordinal() - BKCommon.HBKSubEffects.HBKSubFaceWarpTypeStart.ordinal() - 1;
        assertEquals(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEnlargeEyes, HBKFaceWarpEffect.HBKFaceWarpType.values()[index]);

        assertNull(data.findParamByIndex(IBeautyHelper.BeautyIndex.RE_TOUCH));
    }

    @Test
    public void reportWritesSliderValuesOncePerInterval() throws Exception {
        File dir = folder.newFolder("report");
        ReportBeautyConfig config = new ReportBeautyConfig();
        config.dirPath = dir.getPath();
        config.deviceName = "device";
        config.reportInterval = 60000;

        GenReportBeautyData report = new GenReportBeautyData();
        report.setConfig(config);
        assertFalse(report.shouldReport());
        config.reportInterval = 0;
        assertTrue(report.shouldReport());

        report.applyBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.WHITE, 80));
        report.report("sdk-1", null);

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        String json = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"key\":\"beauty-config-white\",\"value\":\"0.8\""));
        assertTrue(json, json.contains("\"sdk_version\":\"sdk-1\""));
    }
}
