package com.dallevex.nimo.component.music_impl.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.component.music_impl.dialog.MusicPagerDialog;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The room's music panel opens from the manager once, with the added music and the recommended
 * music as its two pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicManagerTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void destroyStopsTheTrackThatIsPlaying() throws Exception {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<String> stopped = new ArrayList<>();
        HYInteractiveLiveProxy proxy = new HYInteractiveLiveProxy(RuntimeEnvironment.getApplication(), 2) {
            @Override
            public void stopBGM(String filename) {
                stopped.add(filename);
            }
        };
        Field liveProxy = MusicManager.class.getDeclaredField("liveProxy");
        liveProxy.setAccessible(true);
        liveProxy.set(MusicManager.getInstance(), proxy);
        LocalMusicInfo music = new LocalMusicInfo();
        music.path = "/music/a.mp3";
        MusicManager.getInstance().updateCurrentMusic(music);

        MusicManager.getInstance().destroy();
        io.triggerActions();
        assertEquals("[/music/a.mp3]", stopped.toString());
    }

    @Test
    public void musicPanelOpensOnceWithAddedAndRecommendedPages() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        assertFalse(MusicManager.getInstance().showPagerDialog(RuntimeEnvironment.getApplication()));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(MusicManager.getInstance().showPagerDialog(activity));
        ShadowLooper.idleMainLooper();
        assertTrue(MusicManager.getInstance().showPagerDialog(activity));
        ShadowLooper.idleMainLooper();

        int panels = 0;
        MusicPagerDialog panel = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MusicPagerDialog) {
                panels++;
                panel = (MusicPagerDialog) fragment;
            }
        }
        assertEquals(1, panels);
        PagerAdapter pages = ((ViewPager) panel.getView().findViewById(R.id.music_pager)).getAdapter();
        assertEquals(2, pages.getCount());
        assertEquals(activity.getString(R.string.voiceroom_room_music_mine), pages.getPageTitle(0).toString());
        assertEquals(activity.getString(R.string.voiceroom_room_music_recommend), pages.getPageTitle(1).toString());
    }
}
