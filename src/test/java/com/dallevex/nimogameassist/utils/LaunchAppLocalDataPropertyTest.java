package com.dallevex.nimogameassist.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimogameassist.bean.live.LaunchAppData;
import com.dallevex.nimogameassist.bean.live.LaunchAppDataList;
import com.dallevex.nimogameassist.core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The launcher's recent games: the list saved after a launch is what the next screen reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchAppLocalDataPropertyTest {

    @Test
    public void savedRecentAppsAreReadBackByANewInstance() {
        App.init(RuntimeEnvironment.getApplication());
        LaunchAppLocalDataProperty.getInstance().saveLaunchAppDataList(new LaunchAppDataList(Arrays.asList(
                new LaunchAppData("Game", "com.example.game", 3))));

        LaunchAppDataList read = new LaunchAppLocalDataProperty().getLaunchAppDataList();

        assertEquals(1, read.getLaunchAppDataList().size());
        assertEquals("com.example.game", read.getLaunchAppDataList().get(0).getAppPackage());
        assertEquals(3, read.getLaunchAppDataList().get(0).getNumberOfTimes());
    }
}
