package com.dallevex.nimo.component.music_impl.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.component.music_impl.dialog.MusicPagerDialog;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * After the added music is cleared, adding music again brings back the clear-all button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalAddedMusicListFragmentTest {

    private static LocalMusicInfo track(String hash) {
        LocalMusicInfo info = new LocalMusicInfo();
        info.hash = hash;
        info.musicName = "song " + hash;
        info.authorName = "singer";
        info.path = "/music/" + hash + ".mp3";
        return info;
    }

    @Test
    public void clearAllShowsAgainWhenMusicIsAdded() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MusicManager.getInstance().showPagerDialog(activity);
        ShadowLooper.idleMainLooper();
        LocalAddedMusicListFragment added = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MusicPagerDialog) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (page instanceof LocalAddedMusicListFragment) {
                        added = (LocalAddedMusicListFragment) page;
                    }
                }
            }
        }
        assertNotNull(added);
        View clearAll = added.getView().findViewById(R.id.music_item_del_all);

        MusicManager.getInstance().addToPlayList(track("a1"));
        ShadowLooper.idleMainLooper();
        clearAll.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, clearAll.getVisibility());

        MusicManager.getInstance().addToPlayList(track("b2"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, clearAll.getVisibility());
    }
}
