/*
 * Music variant of the search container. It searches data type 4, which the presenter turns into
 * MusicInfo items, and shows them in a vertical list. Item picks and clicks go to a listener set
 * through setIMusicListener. Each new page of results either replaces or extends the adapter's
 * list, depending on the flag the presenter passes in.
 */
package com.duowan.live.anchor.uploadvideo.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.music.MusicListAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.view.music.VideoMusicLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoMusicSearchContainer extends VideoSearchContainer<MusicListAdapter, MusicInfo> {

    public VideoMusicSearchContainer(Context context) {
        super(context);
    }

    public VideoMusicSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoMusicSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getDataType() {
        // Value 4 selects the music branch of the presenter's conversion, which also fills in each
        // item's search tab name.
        return 4;
    }

    @Override
    protected MusicListAdapter getAdapter() {
        return new MusicListAdapter(true);
    }

    @Override
    protected void setupLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    @Override
    public void showResults(List<MusicInfo> results, boolean isCleaDatas) {
        if (isCleaDatas) {
            adapter.setDatas(results);
        } else {
            adapter.addDatas(results);
        }
    }

    /**
     * Hides the result label and the list, then empties the adapter; the loading and no-data views
     * keep whatever visibility they had.
     */
    public void clearResults() {
        setResultVisible(false);
        adapter.setDatas(new ArrayList());
    }

    @Override
    protected void setItemClickListener() {
        adapter.setOnMusicItemListener(new MusicListAdapter.OnMusicItemListener() {
            @Override
            public void onMusicUse(int position, MusicInfo musicInfo) {
                // The adapter's selection is cleared before the pick is forwarded, so no item
                // stays selected after a track is used.
                adapter.clearSelection();
                if (musicListener != null) {
                    musicListener.onMusicPicked(musicInfo);
                }
            }

            @Override
            public void onMusicClick(MusicInfo musicInfo) {
                if (musicListener != null) {
                    musicListener.onMusicSelected(musicInfo);
                }
            }
        });
    }

    /**
     * Optional receiver of picks and clicks; each callback checks it for null, so events are
     * dropped until it is set.
     */
    private VideoMusicLayout.IVideoMusic musicListener;

    public void setIMusicListener(VideoMusicLayout.IVideoMusic musicListener) {
        this.musicListener = musicListener;
    }
}
