/*
 * A full-width dialog fragment that hosts a MusicListView and relays its callbacks to an external
 * IVideoMusic listener. The listener, the page tab helper and the host-tab flag must be set before
 * initView() runs, because it passes them to the view and starts the data fetch there. Picking a
 * track closes the dialog before the listener is told, while selecting one keeps the dialog open.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.view.ViewGroup;

import com.duowan.auk.signal.IASlot;
import com.duowan.live.anchor.uploadvideo.base.VideoBaseDialogFragment;
import com.duowan.live.anchor.uploadvideo.event.VideoEditInterface;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.PageTabNsHelper;
import com.duowan.live.anchor.videoedit.impl.R;

public class MusicListDialog extends VideoBaseDialogFragment {
    private VideoMusicLayout.IVideoMusic videoMusicListener;
    private PageTabNsHelper pageTabHelper;
    private MusicListView musicListView;
    private boolean toHostMusicTab;

    public static MusicListDialog newInstance() {
        return new MusicListDialog();
    }

    public void setVideoMusicListener(VideoMusicLayout.IVideoMusic videoMusicListener) {
        this.videoMusicListener = videoMusicListener;
    }

    public void setPageTabHelper(PageTabNsHelper pageTabHelper) {
        this.pageTabHelper = pageTabHelper;
    }

    public void setToHostMusicTab(boolean toHostMusicTab) {
        this.toHostMusicTab = toHostMusicTab;
    }

    @Override
    protected String getFragmentTag() {
        return "MusicListDialog";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ve_fragment_music_list;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        musicListView = (MusicListView) findView(R.id.music_list_view);
        musicListView.setIVideoMusic(
                new VideoMusicLayout.IVideoMusic() {
                    @Override
                    public void onMusicSelected(MusicInfo info) {
                        if (videoMusicListener != null) {
                            videoMusicListener.onMusicSelected(info);
                        }
                    }

                    @Override
                    public void onMusicPicked(MusicInfo info) {
                        hide();
                        if (videoMusicListener != null) {
                            videoMusicListener.onMusicPicked(info);
                        }
                    }
                });
        musicListView.setMNsHelper(pageTabHelper);
        musicListView.setToHostMusicTab(toHostMusicTab);
        musicListView.fetchMusicData();
    }

    /**
     * An event slot that closes the dialog. The shared AudioPlayer is stopped first, but only when
     * the event asks for it.
     */
    @IASlot(executorID = 1)
    public void onHide(VideoEditInterface.HideSearchDialog hideSearchDialog) {
        if (hideSearchDialog.stopMusic) {
            AudioPlayer.getInstance().stop();
        }
        hide();
    }
}
