/*
 * Runs a draggable floating music widget that grows from a small icon into a control panel and
 * plays a queue of local tracks. onContentAdded binds the inflated child views, wires the icon
 * click and the panel listeners, and registers the widget with the MusicManager singleton, which
 * calls back through onMusicResumed, onMusicPaused and onPlayResult. Tapping the icon flips the
 * expanded flag and animates the layout width between the cached icon width and the full width. On
 * expand it shifts the widget left when the full width would overflow the parent, and on collapse
 * it moves back to where it was. Inside the panel, the function and sound layouts slide against
 * each other, and the methods that track the current song all read the queue's first element.
 */
package com.dallevex.nimogameassist.view.music;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;
import com.dallevex.nimogameassist.view.music.manager.MusicManager;
import com.dallevex.nimogameassist.view.music.util.MusicUtils;
import com.dallevex.nimogameassist.view.touch.BaseTouchLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MusicTouchLayout extends BaseTouchLayout {
    private MusicTouchIconView touchIconView;
    private MusicSoundLayout soundLayout;
    private MusicFunctionLayout functionLayout;
    private LinearLayout musicFunctionContainer;
    private LinearLayout musicNameLayout;
    private TextView titleView;
    private TextView anchorView;

    private MusicSoundLayout.ISoundListener soundListener;
    private MusicFunctionLayout.IMusicDetailListener detailListener;

    /**
     * Widths cached once by cacheSizes after the first layout pass; until then they stay 0, so the
     * width animations run between zeros.
     */
    private int layoutWidth = 0;
    private int iconWidth = 0;
    private int functionWidth = 0;

    /**
     * Reused by getParentViewSize so each call fills the same array instead of allocating a new
     * one.
     */
    private int[] parentSize = new int[2];
    /**
     * X and Y translation recorded by initLayout just before it shifts the widget, so
     * refreshViewActions can animate back to the X value.
     */
    private float[] savedTranslation = new float[2];
    /**
     * Starts true, so the first icon tap collapses rather than expands.
     */
    private boolean expanded = true;
    /**
     * True only while the widget sits at a position that initLayout shifted to; a drag or a
     * collapse clears it so collapsing does not jump back to a stale position.
     */
    private boolean translationAnimated = false;

    /**
     * Playback queue; index 0 is the track being played or paused, and finished or failed tracks
     * are removed from the front.
     */
    private List<LocalMusicInfo> musicList = null;
    private boolean isPlaying = false;
    /**
     * Last slide animation between the function and sound panels, kept so a new slide can cancel
     * it first.
     */
    private AnimatorSet panelAnimator;



    public MusicTouchLayout(Context context) {
        super(context);
    }

    public MusicTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicTouchLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getContentLayout() {
        return View.inflate(getContext(), R.layout.br_test_touch, null);
    }

    @Override
    public void onContentAdded(View contentView) {
        touchIconView = contentView.findViewById(R.id.music_touch_icon);
        soundLayout = contentView.findViewById(R.id.sound_layout);
        functionLayout = contentView.findViewById(R.id.function_layout);
        musicFunctionContainer = contentView.findViewById(R.id.music_function_layout);
        musicNameLayout = contentView.findViewById(R.id.music_name_layout);
        titleView = contentView.findViewById(R.id.music_name_music_title);
        anchorView = contentView.findViewById(R.id.music_name_music_anchor);
        // A TextView only runs a marquee while it is selected, so this keeps a long title able to
        // scroll.
        titleView.setSelected(true);
        // Listeners are wired only after every child view is bound, because they use soundLayout,
        // functionLayout and touchIconView.
        snapToBounds();
        // Registration comes last so MusicManager callbacks never reach fields that are still
        // null.
        MusicManager.getInstance().updateTouchLayout(this);
    }

    private void snapToBounds() {
        // Measured sizes are 0 until the first layout pass, so the sizes are cached from a
        // one-shot global layout listener rather than here.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layouts, including those caused by the width
                // animations, never re-cache a mid-animation width.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (layoutWidth <= 0) {
                    cacheSizes();
                }
            }
        });
        touchIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLayout();
            }
        });
        soundListener = new MusicSoundLayout.ISoundListener() {
            @Override
            public void onVolumeChanged(int value) {
                MusicManager.getInstance().setVolume(value);
            }

            @Override
            public void onBackClicked() {
                showFunctionLayout();
            }
        };
        soundLayout.setSoundListener(soundListener);
        detailListener = new MusicFunctionLayout.IMusicDetailListener() {
            @Override
            public void onPlayStateChanged(int state) {
                // A state of 0 becomes true, and togglePlayback(true) pauses the current track
                // when one is playing; any other value resumes it.
                boolean playing = state == 0;
                togglePlayback(playing);
            }

            @Override
            public void onNext() {
                MusicManager.getInstance().playNext(false);
            }

            @Override
            public void onSourceClicked() {
                showSoundLayout();
            }

            @Override
            public void onCloseClicked() {
                // Closing the panel hides the widget, clears MusicManager's playing state and
                // empties the queue.
                initGestureDetector();
            }
        };
        functionLayout.setiMusicDetailListener(detailListener);
    }

    private void toggleLayout() {
        if (soundLayout == null) return;
        if (expanded) {
            collapseLayout();
        } else {
            expandLayout();
        }
    }

    private void collapseLayout() {
        if (soundLayout == null || touchIconView == null) return;
        expanded = false;
        refreshViewActions();
    }

    private void expandLayout() {
        if (soundLayout == null || touchIconView == null) return;
        expanded = true;
        initLayout();
    }

    /**
     * Translation that keeps the expanded layout inside its parent, or 0 if it already fits.
     */
    private int computeTranslationLimit() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        if (params == null) return 0;
        // Overflow is the widget's right edge (margin plus translation plus full width) minus the
        // width from getParentWidth(). Example: margin 300, translation 100, width 400, parent 600
        // gives 800 - 600 = 200.
        int overWidth = (int) (params.getMarginStart() + getTranslationX() + layoutWidth) - (getParentWidth());
        if (overWidth > 0) {
            // Continuing the example, 100 - 200 = -100, which puts the right edge exactly at 600;
            // the result always equals parent width minus margin minus full width. A limit of
            // exactly 0 is returned the same way as "fits", so initLayout then animates no shift.
            return (int) (getTranslationX() - overWidth);
        }
        return 0;
    }

    @Override
    public boolean isAutoReset() {
        return false;
    }

    @Override
    public boolean isDraggable() {
        return CommonUtil.isDragEnabled();
    }

    @Override
    public List<ViewAction> getViewActions() {
        List<ViewAction> actions = new ArrayList<>();
        actions.add(new ViewAction(touchIconView, 0));
        actions.add(new ViewAction(musicFunctionContainer, 2));
        return actions;
    }

    @Override
    public int[] getParentViewSize() {
        if (parentSize == null) {
            parentSize = new int[2];
        }
        // Without a View parent, the last stored size is returned, which is {0, 0} before any
        // parent was seen.
        if (getParent() != null && getParent() instanceof View) {
            View parent = (View) getParent();
            parentSize[0] = parent.getMeasuredWidth();
            parentSize[1] = parent.getMeasuredHeight();
        }
        return parentSize;
    }

    private void cacheSizes() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // layoutParams.width is the declared width, so for MATCH_PARENT or WRAP_CONTENT it holds
        // that negative constant rather than a pixel size.
        if (layoutParams != null) {
            layoutWidth = layoutParams.width;
        } else {
            layoutWidth = getMeasuredWidth();
        }
        if (touchIconView != null) {
            // The collapsed width is the icon plus its start and end margins, so the shrunken
            // widget still fits the icon's full footprint.
            LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) touchIconView.getLayoutParams();
            int startMargin = (iconLayoutParams != null ? iconLayoutParams.getMarginStart() : 0);
            int endMargin = (iconLayoutParams != null ? iconLayoutParams.getMarginEnd() : 0);
            iconWidth = touchIconView.getMeasuredWidth() + startMargin + endMargin;
        }
        if (musicFunctionContainer != null) {
            ViewGroup.LayoutParams layoutParams1 = musicFunctionContainer.getLayoutParams();
            if (layoutParams1 != null) {
                functionWidth = layoutParams1.width;
            }
        }
    }

    @Override
    public void onTouchMove(MotionEvent prevEvent, MotionEvent currentEvent, float deltaX, float deltaY) {
        super.onTouchMove(prevEvent, currentEvent, deltaX, deltaY);
        // A manual drag makes the saved position meaningless, so the next collapse keeps the
        // dragged position instead of animating back.
        translationAnimated = false;
    }

    @Override
    public int getMoveMode() {
        return 0;
    }

    public void initLayout() {
        int translationLimit = computeTranslationLimit();
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators are added with separate play() calls and no ordering, so the shift and
        // the growth run at the same time over 150 ms.
        if (translationLimit != 0) {
            translationAnimated = true;
            ValueAnimator transAnimator = ValueAnimator.ofFloat(getTranslationX(), translationLimit);
            // The position is saved before the animation starts, so refreshViewActions returns to
            // the pre-expand point and not to a mid-animation value.
            savedTranslation[0] = getTranslationX();
            savedTranslation[1] = getTranslationY();
            transAnimator.setDuration(150);
            transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // Moves go through the base class's moveHorizontally rather than
                    // setTranslationX directly, so the base class's own handling of horizontal
                    // moves still applies during the animation.
                    MusicTouchLayout.super.moveHorizontally(MusicTouchLayout.this, value);
                }
            });
            animatorSet.play(transAnimator);
        }
        // The width grows from the icon width to the full width by rewriting the layout params on
        // every frame, which requests a new layout each time.
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(iconWidth, layoutWidth);
        sizeAnimator.setDuration(150);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams == null) return;
                layoutParams.width = (int) value;
                setLayoutParams(layoutParams);
            }
        });
        animatorSet.play(sizeAnimator);
        animatorSet.start();
        KLog.info("MusicManager ->", "");
    }

    public void refreshViewActions() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The shift back runs only if the current position came from initLayout; otherwise only
        // the width shrinks.
        if (translationAnimated) {
            ValueAnimator transAnimator = ValueAnimator.ofFloat(getTranslationX(), savedTranslation[0]);
            transAnimator.setDuration(150);
            transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    MusicTouchLayout.super.moveHorizontally(MusicTouchLayout.this, value);
                }
            });
            animatorSet.play(transAnimator);
            // Cleared at once so a second collapse without an expand in between does not repeat
            // the move.
            translationAnimated = false;
        }
        // Mirror of initLayout: the width shrinks from full to icon width over 150 ms.
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(layoutWidth, iconWidth);
        sizeAnimator.setDuration(150);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                if (layoutParams == null) return;
                layoutParams.width = (int) value;
                setLayoutParams(layoutParams);
            }
        });
        animatorSet.play(sizeAnimator);
        animatorSet.start();
    }

    private void showSoundLayout() {
        if (functionLayout == null) return;
        // Cancelling ends the previous set, which runs its end listener and hides soundLayout, so
        // the cancel must come before soundLayout is made visible again below.
        if (panelAnimator != null) panelAnimator.cancel();
        soundLayout.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // With functionWidth 300, the sound layout slides in from +300 to 0 while the function
        // layout slides out from 0 to -300, both over 350 ms.
        ValueAnimator soundShowAnimator = ValueAnimator.ofFloat(functionWidth, 0);
        soundShowAnimator.setDuration(350);
        soundShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                View.TRANSLATION_X.set(soundLayout, value);
            }
        });
        ValueAnimator funcHideAnimator = ValueAnimator.ofFloat(0, -functionWidth);
        funcHideAnimator.setDuration(350);
        funcHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                View.TRANSLATION_X.set(functionLayout, value);
            }
        });
        animatorSet.playTogether(soundShowAnimator, funcHideAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on cancel as well as on normal completion, so an interrupted slide still
                // hides the function layout.
                functionLayout.setVisibility(View.GONE);
            }
        });
        panelAnimator = animatorSet;
        animatorSet.start();
    }

    private void showFunctionLayout() {
        if (functionLayout == null) return;
        // Same ordering as showSoundLayout: cancelling may hide functionLayout through the old end
        // listener, and the next line shows it again.
        if (panelAnimator != null) panelAnimator.cancel();
        functionLayout.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Reverse of showSoundLayout: the function layout returns from -functionWidth to 0 while
        // the sound layout leaves to +functionWidth.
        ValueAnimator funcShowAnimator = ValueAnimator.ofFloat(-functionWidth, 0);
        funcShowAnimator.setDuration(350);
        funcShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                View.TRANSLATION_X.set(functionLayout, value);
            }
        });
        ValueAnimator soundHideAnimator = ValueAnimator.ofFloat(0, functionWidth);
        soundHideAnimator.setDuration(350);
        soundHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                View.TRANSLATION_X.set(soundLayout, value);
            }
        });
        animatorSet.playTogether(funcShowAnimator, soundHideAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                soundLayout.setVisibility(View.GONE);
            }
        });
        panelAnimator = animatorSet;
        animatorSet.start();
    }

    public void setMusicList(List<LocalMusicInfo> list) {
        musicList = list;
        // Any current track is stopped before the new queue starts, so two tracks never play
        // through this widget at once.
        if (isPlaying) {
            this.isPlaying = false;
            MusicManager.getInstance().stopMusic();
        }
        // An empty or null list leaves the widget idle; otherwise the first track starts at once.
        if (!FP.empty(musicList)) {
            playMusic(musicList.get(0));
        }
    }

    private void playMusic(LocalMusicInfo item) {
        if (item == null) {
            return;
        }
        // Playing a track also makes the widget visible again after initGestureDetector made it
        // invisible.
        this.setVisibility(View.VISIBLE);
        setPlayingState(true);
        titleView.setText(item.musicName);
        // Formatting with %s turns a null author name into the text "null" rather than throwing.
        String anchor = String.format("%s", item.authorName);
        anchorView.setText(anchor);
        isPlaying = true;
        item.status = LocalMusicInfo.Status.Playing;
        // Local state and status are set before MusicManager is asked to play, so a synchronous
        // onPlayResult sees the track as current.
        MusicManager.getInstance().playMusic(item);
    }


    public void onMusicResumed(LocalMusicInfo item) {
        // Only events for the queue's head matter; events for any other track are ignored. false
        // leads togglePlayback to resume when a track is playing.
        if (!FP.empty(musicList) && item.equals(musicList.get(0))) {
            togglePlayback(false);
        }
    }

    public void onMusicPaused(LocalMusicInfo item) {
        // true leads togglePlayback to pause and show the play icon.
        if (!FP.empty(musicList) && item.equals(musicList.get(0))) {
            togglePlayback(true);
        }
    }

    public void removeMusic(LocalMusicInfo item) {
        // A null item or an empty queue is a no-op.
        if (item == null || musicList == null || musicList.size() == 0) {
            return;
        }
        Iterator<LocalMusicInfo> iterator = musicList.iterator();
        while (iterator.hasNext()) {
            LocalMusicInfo musicItem = iterator.next();
            if (musicItem == null) continue;
            // Only the first equal entry is removed, because of the break; duplicates later in the
            // queue stay. Removing the head does not stop its playback.
            if (musicItem.equals(item)) {
                MusicUtils.removeMusic(musicItem);
                musicItem.duration = 0;
                iterator.remove();
                break;
            }
        }
    }

    private void setPlayingState(boolean playing) {
        if (playing) {
            // true shows the pause icon and the touch icon; false shows the start icon and hides
            // the touch icon.
            functionLayout.detailView.showToPauseIcon();
            touchIconView.show();
        } else {
            functionLayout.detailView.showToBeginIcon();
            touchIconView.hide();
        }
    }

    private void togglePlayback(boolean playing) {
        // Without a track in MusicManager there is nothing to pause or resume, so the call is
        // ignored.
        if (MusicManager.getInstance().getPlayingMusic2() == null) {
            return;
        }
        // When a track is playing, the argument picks pause (true) or resume (false), and the
        // track's status is updated before MusicManager acts.
        if (isPlaying) {
            if (playing) {
                MusicManager.getInstance().getPlayingMusic2().status = LocalMusicInfo.Status.Paused;
                MusicManager.getInstance().pauseMusic();
                setPlayingState(false);
            } else {
                MusicManager.getInstance().getPlayingMusic2().status = LocalMusicInfo.Status.Playing;
                MusicManager.getInstance().resumeMusic();
                setPlayingState(true);
            }
        } else {
            // When nothing is playing here, the argument is ignored and MusicManager's current
            // track is restarted through refreshPlayingMusic.
            MusicManager.getInstance().getPlayingMusic2().status = LocalMusicInfo.Status.Playing;
            MusicManager.getInstance().refreshPlayingMusic();
            setPlayingState(true);
        }
    }

    public LocalMusicInfo getPlayingMusic() {
        // The head counts as the playing track only while isPlaying is set; after a finish or
        // error it reads as null until playMusic runs again.
        if (isPlaying && !FP.empty(musicList)) {
            return musicList.get(0);
        }
        return null;
    }


    public void onPlayResult(final String path, MusicManager.PlayResult result) {
        // Cleared before the checks, so a result for an empty queue still marks playback as
        // stopped.
        isPlaying = false;
        if (FP.empty(musicList)) return;
        switch (result) {
            case RESULT_OK:
                // The head is dropped only when the finished path matches it; if the path differs,
                // the head stays and is passed to playMusic again below.
                if (musicList.get(0).path.equals(path)) {
                    musicList.get(0).status = LocalMusicInfo.Status.Default;
                    musicList.remove(0);
                    setPlayingState(false);
                }
                // A successful finish moves on to the next queued track, if one is left.
                if (!FP.empty(musicList)) {
                    playMusic(musicList.get(0));
                }
                break;
            case RESULT_ERROR:
                // A failed track is dropped but the queue does not advance, so playback stays
                // stopped until something calls playMusic again.
                if (musicList.get(0).path.equals(path)) {
                    musicList.get(0).status = LocalMusicInfo.Status.Default;
                    musicList.remove(0);
                    setPlayingState(false);
                }
                break;
        }
    }

    public void initGestureDetector() {
        touchIconView.hide();
        this.setVisibility(View.INVISIBLE);
        // MusicManager's current track and status are reset even when the queue is empty, but
        // stopMusic runs only when the queue holds tracks.
        MusicManager.getInstance().setPlayingMusic(null);
        MusicManager.getInstance().resetPlayingStatus();
        if (FP.empty(musicList)) return;
        isPlaying = false;
        // The head's status is reset before clearing, because the cleared list no longer holds
        // that entry.
        musicList.get(0).status = LocalMusicInfo.Status.Default;
        musicList.clear();
        MusicManager.getInstance().stopMusic();
    }
}
