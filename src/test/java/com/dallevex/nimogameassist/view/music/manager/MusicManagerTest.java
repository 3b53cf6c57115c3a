package com.dallevex.nimogameassist.view.music.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;
import com.dallevex.nimogameassist.view.music.util.MusicUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The anchor's music play list: a song added once (a second add of the same song is ignored) is
 * what the stored list holds, and removing all songs empties it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicManagerTest {

    @Test
    public void addedSongIsStoredOnceAndRemovedWithAll() {
        App.init(RuntimeEnvironment.getApplication());
        LocalMusicInfo song = new LocalMusicInfo();
        song.hash = "hash-a";
        song.path = "/sdcard/Music/a.mp3";
        song.musicName = "a";
        MusicManager manager = MusicManager.getInstance();

        manager.addMusic(song);
        manager.addMusic(song);
        manager.resetPlayingStatus();

        List<LocalMusicInfo> stored = MusicUtils.loadPlayList();
        assertEquals(1, stored.size());
        assertEquals("hash-a", stored.get(0).hash);

        manager.removeAllMusic();
        assertTrue(MusicUtils.loadPlayList().isEmpty());
    }
}
