/*
 * Singleton that autoplays a live stream preview inside the first visible user card of a search
 * list and keeps the shared LivingMediaSessionManager player in step as the list scrolls.
 * findPlayableCover is the entry point: it picks a candidate card, then starts, reattaches,
 * restarts or stops playback and records the card in the playing fields and coverView. While
 * playing it registers itself as the session's status listener, so onPlayStateChanged can hide the
 * static cover once video shows. stopPlayback, restoreCover and resetState undo that state, and
 * while the floating player is active the manager leaves the player alone.
 */
package com.dallevex.nimo.search.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.search.bean.BaseSearchBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.adapter.viewholder.UserOnlineViewHolder;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import java.util.List;

public class SearchPlayerViewManager implements VideoPlayerStatusListener {

    private static SearchPlayerViewManager instance;
    private FrameLayout playingLayout;
    private RecyclerView.ViewHolder playingHolder;
    private int playingPosition;
    private long playingAnchorId;

    private ImageView coverView;

    private SearchPlayerViewManager() {
    }

    /**
     * Double-checked locking means only the first calls take the class lock; every caller shares
     * the same instance and its playing state.
     */
    public static SearchPlayerViewManager getInstance() {
        if (instance == null) {
            synchronized (SearchPlayerViewManager.class) {
                if (instance == null) {
                    instance = new SearchPlayerViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Converts the search result into a RoomBean, the form the media session starts from, with the
     * udb user id used as the anchor id.
     */
    private  void playUserStream(FrameLayout layout, ImageView staticCoverView, SearchUserBean searchUserBean) {
        if (layout == null || searchUserBean == null) return;
        RoomBean playerBean = new RoomBean();
        playerBean.setRoomType(searchUserBean.getRoomType());
        playerBean.setTemplateType(searchUserBean.getTemplateType());
        playerBean.setBusinessType(searchUserBean.getBusinessType());
        playerBean.setId(searchUserBean.getUserId());
        playerBean.setAnchorId(searchUserBean.getUdbUserId());
        playerBean.setmStreamPkg(searchUserBean.getmStreamPkg());
        LivingMediaSessionManager.getInstance().setStatusListener(SearchPlayerViewManager.this);
        LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(layout);
        layout.setVisibility(View.VISIBLE);
        // The static cover stays visible over the player until onPlayStateChanged hides it.
        staticCoverView.setVisibility(View.VISIBLE);
        LivingFloatingVideoUtil.startMediaSession(playerBean, false, "search_streamer_show");
        LivingMediaSessionManager.getInstance().getMainPlayer().updatePunishmentVoice(true);
        // The started anchor is recorded so findPlayableCover can tell when the item at the
        // playing position belongs to someone else.
        playingAnchorId = searchUserBean.getUdbUserId();
    }

    /**
     * Returns true when the top or the bottom edge of the layout lies strictly inside the
     * RecyclerView's vertical span on screen. Example: with the list at 200–1000 and a card at
     * 950–1250, the top edge is inside, so the result is true; a card with edges at exactly 200
     * and 1000 gives false.
     */
    public boolean isLayoutOverlapping(FrameLayout frameLayout, RecyclerView recyclerView) {
        int[] location = new int[2];
        frameLayout.getLocationOnScreen(location);
        int top = location[1];
        int bottom = location[1] + frameLayout.getHeight();
        int[] screenLocation = new int[2];
        recyclerView.getLocationOnScreen(screenLocation);
        int rvTop = screenLocation[1];
        int rvBottom = screenLocation[1] + recyclerView.getHeight();
        return (bottom > rvTop && bottom < rvBottom) || (top > rvTop && top < rvBottom);
    }

    /**
     * Called as the list settles; the result is null on every path, and the work is done through
     * side effects on the player and the playing fields.
     */
    public View findPlayableCover(SnapPlayRecyclerView recyclerView) {
        try {
            if (LivingFloatingMediaManager.getInstance().isActive()) return null;
            if (recyclerView == null || recyclerView.getLayoutManager() == null
                    || recyclerView.getAdapter() == null)
                return null;
            // Any list status other than 0 skips the check entirely.
            if (recyclerView.getStatus() != 0) {
                return null;
            }
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            SnapPlayAdapter adapter = (SnapPlayAdapter) recyclerView.getAdapter();
            ContentAdapter contentAdapter = (ContentAdapter) recyclerView.getRecycleViewAdapter();
            int firstPosition = -1;
            FrameLayout playableLayout = null;
            RecyclerView.ViewHolder holder = null;
            ImageView staticCoverView = null;
            //1、计算可见视频容器
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            LogUtil.error("PlayerViewManager", "firstPosition:" + firstVisibleItemPosition + " " + lastVisibleItemPosition + " " + recyclerView.getStatus());
            List<BaseSearchBean> list = contentAdapter.getItems();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                // Position 0 is never a candidate; the loop stops at the first
                // UserOnlineViewHolder whose cover container overlaps the list, so when a
                // candidate exists, holder refers to it.
                if (i >= 1) {
                    holder = recyclerView.findViewHolderForAdapterPosition(i);
                    //计算视频流
                    if (holder instanceof UserOnlineViewHolder) {
                        UserOnlineViewHolder userOnlineViewHolder = (UserOnlineViewHolder) holder;
                        if (userOnlineViewHolder.getCoverContainer() != null) {
                            playableLayout = userOnlineViewHolder.getCoverContainer();
                            if (isLayoutOverlapping(playableLayout, recyclerView)) {
                                firstPosition = i;
                                staticCoverView = userOnlineViewHolder.getCoverImage();
                                break;
                            }
                        }
                    }
                }
            }
            //2、查找播放视图
            if (firstPosition >= 1) {
                // Before the first resetState, playingPosition is 0, which no candidate can equal,
                // so the first candidate always takes this branch.
                if (firstPosition != playingPosition) {
                    //判断当前position是不是直播间
                    if (holder instanceof UserOnlineViewHolder) {
                        // Stops the old stream without resetting, because the fields are
                        // overwritten just below when the new item is a user.
                        stopPlayback(false);
                        // Subtracting the wrapped start converts the adapter position into an
                        // index in the content list; for example, with a start of 1, position 3
                        // reads item 2.
                        BaseSearchBean baseBean = list.get(firstPosition - adapter.getWrappedStartPosition());
                        if (baseBean instanceof SearchUserBean) {
                            SearchUserBean searchUserBean = (SearchUserBean) baseBean;
                            playUserStream(playableLayout, staticCoverView, searchUserBean);
                            playingPosition = firstPosition;
                            playingHolder = holder;
                            playingLayout = playableLayout;
                            coverView = staticCoverView;
                        }
                        return null;
                    } else {
                        stopPlayback(true);
                        return null;
                    }
                } else {
                    if (playingLayout != null) {
                        // Same card but the session stopped, so the stream is started again in the
                        // current container.
                        if (!LivingMediaSessionManager.getInstance().isPlaying()) {
                            BaseSearchBean baseBean = list.get(firstPosition - adapter.getWrappedStartPosition());
                            if (baseBean instanceof SearchUserBean) {
                                SearchUserBean searchUserBean = (SearchUserBean) baseBean;
                                playUserStream(playableLayout, staticCoverView, searchUserBean);
                                playingHolder = holder;
                                playingLayout = playableLayout;
                                coverView = staticCoverView;
                            }
                        } else {
                            // Same position but a different holder means the card was rebound, so
                            // the running player gets a new video layout in the new container
                            // without restarting the stream.
                            if (holder != playingHolder) {
                                HYMVideoLayout videoLayout = LivingMediaSessionManager.getInstance().createVideoLayout();
                                LivingMediaSessionManager.getInstance().getMainPlayer().setVideoView(videoLayout);
                                LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(playableLayout);
                                playingHolder = holder;
                                playingLayout = playableLayout;
                                coverView = staticCoverView;
                            } else {
                                BaseSearchBean baseBean = list.get(firstPosition - adapter.getWrappedStartPosition());
                                // Same holder but a different anchor at this position: the old
                                // channels are left and the new anchor's stream is started.
                                if (baseBean instanceof SearchUserBean && playingAnchorId != ((SearchUserBean) baseBean).getUdbUserId()) {
                                    LivingMediaSessionManager.getInstance().leaveAllChannel();
                                    playUserStream(playableLayout, staticCoverView, ((SearchUserBean) baseBean));
                                    return null;
                                }
                            }
                        }
                    }
                    return null;
                }
            } else {
                // No visible user card overlaps the list, so playback stops and all playing state
                // is cleared.
                stopPlayback(true);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Shows the cover again and detaches the status listener without stopping the stream.
     */
    public void restoreCover() {
        if (coverView != null) {
            coverView.setVisibility(View.VISIBLE);
        }
        LivingMediaSessionManager.getInstance().setStatusListener(null);
    }

    /**
     * -1 marks both position and anchor as "nothing playing", which stopPlayback's playingPosition
     * check relies on.
     */
    public void resetState() {
        coverView = null;
        playingLayout = null;
        playingPosition = -1;
        playingHolder = null;
        playingAnchorId = -1;
    }


    public void stopPlayback(boolean isReset) {
        // While the floating player owns the stream, only the listener is detached, so the stream
        // keeps running there.
        if (LivingFloatingMediaManager.getInstance().isActive()) {
            LivingMediaSessionManager.getInstance().setStatusListener(null);
            if (isReset) {
                resetState();
            }
            return;
        }
        // Teardown runs only when a card was recorded, the session is playing and a holder is
        // known; otherwise only the optional reset happens.
        if (playingPosition > -1 && LivingMediaSessionManager.getInstance().isPlaying() && playingHolder != null) {
            coverView.setVisibility(View.VISIBLE);
            if (playingLayout != null) {
                playingLayout.removeAllViews();
            }
            LivingMediaSessionManager.getInstance().setStatusListener(null);
            LivingMediaSessionManager.getInstance().leaveAllChannel();
        }
        if (isReset) {
            resetState();
        }
    }

    @Override
    public void onPlayStateChanged(NiMoPlayState playState) {
        // 101: the video has been displayed, so the static cover can be hidden
        if (coverView != null && coverView.getVisibility() == View.VISIBLE && playState != null
                && playState.state == 101) {
            // post runs the hide on the cover view's message queue, so the visibility change
            // happens on the UI thread whichever thread delivers the state.
            coverView.post(new Runnable() {
                @Override
                public void run() {
                    // coverView is checked again because resetState may clear it before the posted
                    // task runs.
                    if (coverView != null) {
                        coverView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}
