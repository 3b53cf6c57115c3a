/*
 * A process-wide singleton that plays a preview in an ESports list. When the list is idle,
 * playVisibleItem finds the first visible HotPlayerViewHolder at adapter position 1 or later and
 * starts the first live room of that item's zoom column in the holder's cover frame. position,
 * holder, layout and coverView record what is playing, so the same item is not restarted and
 * releasePlayer can restore the cover. Once started, the instance is the player status listener,
 * and onPlayStateChanged hides the cover when state 101 arrives.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.ui.adapter.ESportsAdapter;
import com.dallevex.nimo.room_list.ui.domain.SportsPlayItem;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

import java.util.List;

public class PlayerViewManager implements VideoPlayerStatusListener {
    /**
     * Created lazily by getInstance using double-checked locking.
     */
    private static PlayerViewManager instance;
    private ImageView coverView;
    private FrameLayout layout;
    private RecyclerView.ViewHolder holder;
    /**
     * Adapter position of the item now playing. reset sets it to -1; until then it holds the int
     * default 0.
     */
    private int position;


    private PlayerViewManager() {
    }

    public static PlayerViewManager getInstance() {
        if (instance == null) {
            synchronized (PlayerViewManager.class) {
                if (instance == null) {
                    instance = new PlayerViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first room of the column is previewed. A null or empty list, or a room
     * GameRoomUtils cannot convert, leaves the player untouched. The cover stays visible until
     * onPlayStateChanged hides it.
     */
    private void startPlay(FrameLayout layout, ImageView coverView, MatchZoomColumnView matchZoomColumnView) {
        if(matchZoomColumnView == null || matchZoomColumnView.getLiveRoomViewList() == null) return;
        List<LiveRoomView> ray = matchZoomColumnView.getLiveRoomViewList();
        if (ray.size() < 1) {
            return;
        }
        RoomBean roomBean = GameRoomUtils.toRoomBean(ray.get(0));
        if (roomBean == null) {
            return;
        }
        LivingMediaSessionManager.getInstance().setStatusListener(this);
        HYMVideoLayout hymVideoLayout = LivingMediaSessionManager.getInstance().createVideoLayout();
        LivingMediaSessionManager.getInstance().getMainPlayer().setVideoLayout(hymVideoLayout);
        LivingMediaSessionManager.getInstance().getMainPlayer().attachToContainer(layout);
        layout.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.VISIBLE);
        LivingFloatingVideoUtil.startPreview(roomBean, false, "listPreview");
        LivingMediaSessionManager.getInstance().getMainPlayer().setMute(false);
    }

    /**
     * Compares the screen y ranges and is true when the frame's top or bottom lies strictly inside
     * the list. For example, with the list at 100 to 900, a frame at 850 to 1150 counts as
     * visible. A frame that starts and ends exactly at the list's edges does not count.
     */
    public boolean isLayoutVisible(FrameLayout layout, RecyclerView recyclerView) {
        int[] location = new int[2];
        layout.getLocationOnScreen(location);
        int top = location[1];
        int bottom = top + layout.getHeight();

        int[] location2 = new int[2];
        recyclerView.getLocationOnScreen(location2);
        int top2 = location2[1];
        int bottom2 = top2 + recyclerView.getHeight();
        if ((bottom > top2 && bottom < bottom2) || (top > top2 && top < bottom2)) {
            return true;
        }
        return false;
    }

    /**
     * Every path returns null, so callers get no view back; the work happens through startPlay and
     * releasePlayer.
     */
    public View playVisibleItem(SnapPlayRecyclerView mListRecyclerView) {
        try {
            // Yields while a floating window or background playback is running, so the shared
            // player is not taken over.
            if (LivingFloatingMediaManager.getInstance().isFloatingWindowShowing() && LivingFloatingMediaManager.getInstance().isPlaying()) {
                return null;
            }
            if (LivingFloatingMediaManager.getInstance().isBackgroundMode() && LivingFloatingMediaManager.getInstance().isBackgroundPlayEnabled() && LivingFloatingMediaManager.getInstance().isPlaying()) {
                return null;
            }
            if (mListRecyclerView == null) {
                return null;
            }
            // A layout manager that is not a GridLayoutManager throws ClassCastException, which
            // the catch below turns into a null return.
            LinearLayoutManager layoutManager = (GridLayoutManager) mListRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                return null;
            }
            if(mListRecyclerView.getAdapter() == null){
                return null;
            }
            // getAdapter returns the wrapping SnapPlayAdapter, and getRecycleViewAdapter returns
            // the inner ESportsAdapter. Wrapped positions are offset by getWrappedStartPosition.
            SnapPlayAdapter snapPlayAdapter = (SnapPlayAdapter) mListRecyclerView.getAdapter();
            ESportsAdapter esportsAdapter = (ESportsAdapter) mListRecyclerView.getRecycleViewAdapter();

            // A new item is only chosen once scrolling has stopped.
            if (mListRecyclerView.getStatus() != RecyclerView.SCROLL_STATE_IDLE) {
                return null;
            }

            android.view.View fV = null;
            RecyclerView.ViewHolder fh = null;
            int top = -1;
            android.widget.ImageView coverImage = null;
            FrameLayout layout = null;

            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            LogUtil.d("PlayerViewManager", "firstPosition:" + firstPosition + " " + lastPosition + " " + mListRecyclerView.getStatus());
            List<ESportsItem> items = esportsAdapter.copyItems();
            for (top = firstPosition; top <= lastPosition; top++) {
                // Position 0 is never a candidate.
                if (top < 1) {
                    continue;
                }
                fh = mListRecyclerView.findViewHolderForAdapterPosition(top);
                // The first qualifying holder whose cover frame is on screen wins, and break
                // leaves top at its position.
                if( fh instanceof ESportsAdapter.HotPlayerViewHolder){
                    if(((ESportsAdapter.HotPlayerViewHolder) fh).getCoverFrame() == null){
                        continue;
                    }
                    layout = ((ESportsAdapter.HotPlayerViewHolder) fh).getCoverFrame();
                    if (isLayoutVisible(layout, mListRecyclerView)) {
                        coverImage = ((ESportsAdapter.HotPlayerViewHolder) fh).getCoverImage();
                        break;
                    }
                }
            }
            // 没有找到可播放的可见项
            if (top > lastPosition) {
                top = -1;
                coverImage = null;
                fh = null;
                layout = null;
            }

            if (top >= 1) {
                // Switching items releases without reset, because the tracked fields are
                // overwritten right after. The items index removes the wrapper's offset: top 3
                // with a start position of 1 reads items[2].
                if (top != position) {
                    if(fh instanceof ESportsAdapter.HotPlayerViewHolder){
                        releasePlayer(false);
                        MatchZoomColumnView matchZoomColumnView = ((SportsPlayItem) items.get(top - snapPlayAdapter.getWrappedStartPosition()).getData()).zoomColumn;
                        startPlay(layout, coverImage, matchZoomColumnView);
                        position = top;
                        holder = fh;
                        this.layout = layout;
                        this.coverView = coverImage;
                        fV = null;
                    }else {
                        releasePlayer(true);
                        fV = null;
                    }
                } else {
                    // On the same item, playback restarts only if the player has stopped. A null
                    // layout means the state was reset, so nothing restarts.
                    if (!LivingMediaSessionManager.getInstance().isPlaying()) {
                        if (this.layout == null) {
                            return null;
                        }
                        ESportsItem item = items.get(top - snapPlayAdapter.getWrappedStartPosition());
                        if(item.getData() instanceof SportsPlayItem){
                            SportsPlayItem sportsPlayItem =  (SportsPlayItem) item.getData();
                            MatchZoomColumnView matchZoomColumnView = sportsPlayItem.zoomColumn;
                            startPlay(this.layout,coverView, matchZoomColumnView);
                        }
                    }
                    fV = null;
                }
            } else {
                // No playable item is visible, so the player is stopped and the tracked state is
                // cleared.
                releasePlayer(true);
                fV = null;
            }
            return fV;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Setting position to -1 makes later releasePlayer calls skip the player teardown.
     */
    public void reset() {
        coverView = null;
        layout = null;
        position = -1;
        holder = null;
    }

    /**
     * The teardown runs only when an item is tracked, the player is playing and a holder is
     * recorded. It shows the cover again, empties and hides the container, detaches this listener
     * and leaves all channels. isReset also clears the tracked item.
     */
    public void releasePlayer(boolean isReset) {
        if (position > -1) {
            if (LivingMediaSessionManager.getInstance().isPlaying()) {
                if (holder != null) {
                    coverView.setVisibility(View.VISIBLE);
                    if (layout != null) {
                        layout.removeAllViews();
                        layout.setVisibility(View.GONE);
                    }
                    LivingMediaSessionManager.getInstance().setStatusListener(null);
                    LivingMediaSessionManager.getInstance().leaveAllChannel();
                }
            }
        }
        if (isReset) {
            reset();
        }
    }

    @Override
    public void onPlayStateChanged(NiMoPlayState state) {
        // Hiding is posted to the cover view's thread. The runnable reads the field again when it
        // runs, because reset can null it or a switch can replace it in the meantime.
        if (coverView != null && coverView.getVisibility() == View.VISIBLE && state != null && state.playState == 101) {
            coverView.post(new Runnable() {
                @Override
                public void run() {
                    if (coverView != null) {
                        coverView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
