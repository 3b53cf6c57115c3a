/*
 * Hosts a draggable floating music control that collapses to an icon and widens to show the track
 * name and playback panels, driving playback through the MusicManager singleton. When the content
 * is attached, it wires up the views, binds this layout to MusicManager and installs the
 * listeners. A one-shot layout pass then records the full, collapsed and function-panel widths
 * that every later width and slide animation depends on. setMusicList and showMusic play the head
 * of the queue, and the shared musicList and musicActive fields drive the pause, resume, stop and
 * query methods. Microphone and audio-link callbacks from LiveFeatureSdk are registered on attach
 * and removed on detach, and they can show a toast, reveal the control or stop the music.
 */
package com.dallevex.nimo.component.music_impl;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;
import com.dallevex.nimo.component.music_impl.util.MusicUtils;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.live_api.listener.IAudioLinkStatusListener;
import com.dallevex.nimo.live_api.listener.IAudioMicStatusListener;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: 音乐框拖拽布局
 */
public class MusicTouchLayout extends BaseTouchLayout implements IAudioMicStatusListener, IAudioLinkStatusListener {
    private static final String TAG = "MusicTouchLayout";

    private MusicTouchIconView iconView;
    private MusicFunctionLayout functionLayout;
    private MusicSoundLayout soundLayout;

    private LinearLayout musicFunctionLayout;
    private LinearLayout musicNameLayout;
    private TextView musicTitleView;
    private TextView musicAnchorView;

    private MusicSoundLayout.ISoundListener soundListener;
    private MusicFunctionLayout.IMusicDetailListener musicDetailListener;

    /**
     * Full expanded width, taken from an explicit layout-params width or else the measured width.
     * It is captured once by measureSizes and is the end width of animateExpand and the width used
     * for the right-edge overflow check.
     */
    private int layoutWidth = 0;

    /**
     * Width of the collapsed state: the icon's measured width plus its start and end margins.
     * animateCollapse shrinks to it and onAudioLinkingChanged resets to it.
     */
    private int expandedWidth = 0;
    /**
     * Width taken straight from the function panel's layout params, and 0 if it has none. It sets
     * how far the function and sound panels slide when they swap.
     */
    private int functionLayoutWidth = 0;
    /**
     * Reused on every getParentViewSize call, so callers receive the same array each time.
     */
    private int[] parentViewSize = new int[2];
    /**
     * True after animateExpand shifted the layout left to fit its parent, so animateCollapse knows
     * to slide back. A drag clears it.
     */
    private boolean translationPending = false;
    /**
     * Translation before the expand shift, as x then y; animateCollapse only reads x.
     */
    private float[] savedTranslation = new float[2];
    private boolean functionLayoutVisible = false;//功能框是否可见
    /**
     * Keeps the mute toast in onMicStatusChanged to one showing per stretch of status 2; any other
     * status re-arms it.
     */
    private boolean muteToastShown = false;
    /**
     * Queue whose first item counts as the current track for showMusic, pause and resume matching,
     * and getPlayingMusic. It is the caller's own list object, so stopMusic's clear() empties the
     * caller's list too.
     */
    private List<LocalMusicInfo> musicList = null;
    /**
     * Set by showMusic and cleared by stopMusic and setMusicList. It decides whether a play
     * request resumes the current track or starts it fresh.
     */
    private boolean musicActive = false;

    /**
     * Last status from onMicStatusChanged; showMusic compares it with 2 to decide on the toast.
     */
    private int micStatus;

    public MusicTouchLayout(@NonNull Context context) {
        super(context);
    }

    public MusicTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentLayout() {
        // Inflated with no parent view, so the root's layout attributes are not resolved against a
        // container here.
        return View.inflate(getContext(), R.layout.test_touch, null);
    }

    @Override
    public void onContentAttached(View contentRootView) {
        // These lookups must come first, because setIconPlaying and initGestures below dereference
        // functionLayout, soundLayout and iconView.
        iconView = contentRootView.findViewById(R.id.music_touch_icon);
        soundLayout = contentRootView.findViewById(R.id.sound_layout);
        functionLayout = contentRootView.findViewById(R.id.function_layout);

        musicFunctionLayout = contentRootView.findViewById(R.id.music_function_layout);
        musicNameLayout = contentRootView.findViewById(R.id.music_name_layout);
        musicTitleView = contentRootView.findViewById(R.id.music_name_music_title);
        musicAnchorView = contentRootView.findViewById(R.id.music_name_music_anchor);

        // A TextView only runs marquee ellipsizing while it is selected, so this lets a long title
        // scroll.
        musicTitleView.setSelected(true);

        // Starts in the idle look, with the play button shown and the animated icon hidden until a
        // track starts.
        setIconPlaying(false);
        initGestures();

        // Binding happens before init, so the manager can already reach this layout while it
        // initialises.
        MusicManager.getInstance().bindTouchLayout(this);
        MusicManager.getInstance().init();
    }

    @Override
    protected boolean isYLimited() {
        return true;
    }

    @Override
    public int getDragMode() {
        return 0;
    }

    @Override
    public boolean isSnapEnabled() {
        return false;
    }

    @Override
    public List<ViewAction> getViewActions() {
        // Rebuilt on each call and reads iconView and musicFunctionLayout, so it is valid only
        // after onContentAttached.
        List<ViewAction> viewActionList = new ArrayList<>();
        viewActionList.add(new ViewAction(iconView, 0));
        viewActionList.add(new ViewAction(musicFunctionLayout, 2));
        return viewActionList;
    }

    @Override
    public int[] getParentViewSize() {
        // Guards against the array having been nulled, so callers always get a two-element result.
        if (parentViewSize == null) {
            parentViewSize = new int[2];
        }

        // Without a View parent, the previous values are returned unchanged (0 and 0 on first
        // use).
        if (getParent() != null && getParent() instanceof View) {
            final View fatherView = (View) getParent();
            parentViewSize[0] = fatherView.getMeasuredWidth();
            parentViewSize[1] = fatherView.getMeasuredHeight();
        }
        return parentViewSize;
    }

    /**
     * Returns the translationX that keeps the fully expanded layout inside its parent, or 0 when
     * no shift is needed. Example: margin start 20, translationX 300 and layoutWidth 400 in a
     * 600-wide parent give right edge 720 and overflow 120, so the result is 300 − 120 = 180.
     * Layout params other than FrameLayout or RelativeLayout leave the edge at 0, which returns 0.
     */
    private int computeSlideOffset() {
        int rightEdge = 0;

        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            rightEdge = (int) (((FrameLayout.LayoutParams) getLayoutParams()).getMarginStart() + getTranslationX() + layoutWidth);
        } else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            rightEdge = (int) (((RelativeLayout.LayoutParams) getLayoutParams()).getMarginStart() + getTranslationX() + layoutWidth);
        }

        if (rightEdge == 0) {
            return 0;
        }

        int widthExceeding = rightEdge - getParentWidth();
        if (widthExceeding > 0) {
            return (int) (getTranslationX() - widthExceeding);
        }

        return 0;
    }

    private void initGestures() {
        // 监听布局测量完成
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so sizes are captured from the first layout pass only; later
                // width animations change the params this method reads.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Skips measuring if layoutWidth already holds a positive value.
                if (layoutWidth <= 0) {
                    measureSizes();
                }
            }
        });

        // 设置点击展开
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpanded();
            }
        });

        soundListener = new MusicSoundLayout.ISoundListener() {
            @Override
            public void onProgress(int percent) {
                // Volume percent from the sound panel goes straight to the manager.
                MusicManager.getInstance().setVolume(percent);
            }

            @Override
            public void goBack() {
                showFunctionLayout();
            }
        };
        soundLayout.setSoundListener(soundListener);

        musicDetailListener = new MusicFunctionLayout.IMusicDetailListener() {
            @Override
            public void onPlayStateChanged(int state) {
                // State 0 pauses; any other value resumes or starts playback.
                setPlaybackPaused(state == 0);
            }

            @Override
            public void showSource() {
                showSoundLayout();
            }

            @Override
            public void close() {
                stopMusic();
                // Stores the time of a manual close; onAudioLinkingChanged reads this key and
                // keeps the control hidden on link start for that same day.
                SharedPreferenceManager.putLong("music", "manually_close_time", System.currentTimeMillis());
            }

            @Override
            public void next() {
                MusicManager.getInstance().playNext(false);
            }
        };
        functionLayout.setiMusicDetailListener(musicDetailListener);
    }

    /**
     * Does nothing when the manager has no current track. If a track is active, it pauses or
     * resumes that track by its path. Otherwise any request, even a pause, marks the manager's
     * current track as playing and starts it.
     */
    private void setPlaybackPaused(boolean paused) {
        // 检查音乐是否准备好
        if (MusicManager.getInstance().getCurrentMusic() == null) {
            return;
        }

        // 根据音乐状态处理
        if (musicActive) {
            if (paused) {
                // Status is set on the shared track object before the manager call, so
                // isMusicPlaying reflects the new state at once.
                MusicManager.getInstance().getCurrentMusic().status = LocalMusicInfo.Status.Paused;
                MusicManager.getInstance().pauseMusic(MusicManager.getInstance().getCurrentMusic().path);
                setIconPlaying(false);
            } else {
                MusicManager.getInstance().getCurrentMusic().status = LocalMusicInfo.Status.Playing;
                MusicManager.getInstance().resumeMusic(MusicManager.getInstance().getCurrentMusic().path);
                setIconPlaying(true);
            }
        } else {
            // 播放新音乐并更新UI
            MusicManager.getInstance().getCurrentMusic().status = LocalMusicInfo.Status.Playing;
            MusicManager.getInstance().playCurrentMusic();
            setIconPlaying(true);
        }
    }

    private void setIconPlaying(boolean playing) {
        // The detail view shows the opposite action (pause while playing, play while stopped), and
        // the floating icon is visible only while playing.
        if (playing) {
            functionLayout.detailView.showPauseIcon();
            iconView.show();
        } else {
            functionLayout.detailView.showPlayIcon();
            iconView.hide();
        }
    }

    // 测量主要组件尺寸
    private void measureSizes() {
        // 记录整体宽度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            // An explicit width wins; MATCH_PARENT (-1), WRAP_CONTENT (-2) or 0 fall through to
            // the measured width.
            layoutWidth = layoutParams.width;
            if (layoutWidth <= 0) {
                layoutWidth = getMeasuredWidth();
            }
        } else {
            layoutWidth = getMeasuredWidth();
        }

        // 记录收缩状态宽度
        if (iconView != null) {
            // This cast requires the icon's parent to be a LinearLayout.
            LinearLayout.LayoutParams currentIconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            int iconMarginStart = (currentIconParams != null) ? currentIconParams.getMarginStart() : 0;
            int iconMarginEnd = (currentIconParams != null) ? currentIconParams.getMarginEnd() : 0;
            // Example: margins of 8 and 8 around a 40 px icon give a collapsed width of 56.
            expandedWidth = iconMarginStart + iconMarginEnd + iconView.getMeasuredWidth();
        }

        // 记录功能列表宽度
        if (musicFunctionLayout != null) {
            ViewGroup.LayoutParams currentLayoutParams = musicFunctionLayout.getLayoutParams();
            if (currentLayoutParams != null) {
                // Taken from params as-is, not from measurement, so the slide distance equals the
                // width declared for the panel.
                functionLayoutWidth = currentLayoutParams.width;
            }
        }
    }

    private void collapse() {
        if (soundLayout == null || iconView == null) {
            return;
        }
        // The flag is cleared before animating, so a tap during the animation toggles the other
        // way.
        functionLayoutVisible = false;
        animateCollapse();
    }

    /**
     * Public way to fold the control back; it does nothing before content is attached or when
     * already collapsed.
     */
    public void collapseIfExpanded() {
        if (soundLayout == null) {
            return;
        }
        if (functionLayoutVisible) {
            collapse();
        }
    }

    /**
     * Swaps the sound panel for the function panel over 350 ms. The function panel slides from
     * −functionLayoutWidth to 0 while the sound panel goes from 0 to +functionLayoutWidth.
     * Visibility flips before the animators start.
     */
    private void showFunctionLayout() {
        if (functionLayout == null)
            return;
        functionLayout.setVisibility(View.VISIBLE);
        soundLayout.setVisibility(View.GONE);
        AnimatorSet set = new AnimatorSet();

        ValueAnimator va = ValueAnimator.ofFloat(-functionLayoutWidth, 0);
        va.setDuration(350);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float currentValue = (Float) animation.getAnimatedValue();
                currentValue.floatValue();
                // TRANSLATION_X is the View property this class inherits; here it is applied to
                // the child panel, not to this layout.
                TRANSLATION_X.set(functionLayout, currentValue);
            }
        });

        ValueAnimator va2 = ValueAnimator.ofFloat(0, functionLayoutWidth);
        va2.setDuration(350);
        va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float currentValue = (Float) animation.getAnimatedValue();
                currentValue.floatValue();
                TRANSLATION_X.set(soundLayout, currentValue);
            }
        });

        set.playTogether(va, va2);
        set.start();
    }

    private void expand() {
        if (soundLayout == null || iconView == null)
            return;

        // The flag is set before animating, so toggleExpanded reads the new state on the next tap.
        functionLayoutVisible = true;
        animateExpand();
    }

    /**
     * Mirror of showFunctionLayout: the sound panel slides in from +functionLayoutWidth to 0 while
     * the function panel moves from 0 to −functionLayoutWidth, over 350 ms.
     */
    private void showSoundLayout() {
        if (functionLayout == null)
            return;
        functionLayout.setVisibility(View.GONE);
        soundLayout.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();

        ValueAnimator va = ValueAnimator.ofFloat(functionLayoutWidth, 0);
        va.setDuration(350);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float currentValue = (Float) animation.getAnimatedValue();
                currentValue.floatValue();
                TRANSLATION_X.set(soundLayout, currentValue);
            }
        });

        ValueAnimator va2 = ValueAnimator.ofFloat(0, -functionLayoutWidth);
        va2.setDuration(350);
        va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float currentValue = (Float) animation.getAnimatedValue();
                currentValue.floatValue();
                TRANSLATION_X.set(functionLayout, currentValue);
            }
        });

        set.playTogether(va, va2);
        set.start();
    }

    private void toggleExpanded() {
        if (soundLayout == null)
            return;
        // Chooses the direction only from functionLayoutVisible, not from the current width.
        if (functionLayoutVisible) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Widens the layout from expandedWidth to layoutWidth over 150 ms. If the full width would
     * overflow the parent's right edge, it also slides left to the offset from computeSlideOffset
     * at the same time, because separate play() nodes with no ordering start together.
     */
    public void animateExpand() {
        int slideOffset = computeSlideOffset();

        AnimatorSet animSet = new AnimatorSet();
        if (slideOffset != 0) {
            translationPending = true;
            ValueAnimator translationAnim = ValueAnimator.ofFloat(getTranslationX(), slideOffset);

            // The position before the shift is saved so animateCollapse can return the layout to
            // where the user left it.
            savedTranslation[0] = getTranslationX();
            savedTranslation[1] = getTranslationY();

            translationAnim.setDuration(150);
            translationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    MusicTouchLayout.super.translateX(MusicTouchLayout.this, value);
                }
            });
            animSet.play(translationAnim);
        }

        ValueAnimator widthAnim = ValueAnimator.ofFloat(expandedWidth, layoutWidth);
        widthAnim.setDuration(150);
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    // The width is written through layout params on every frame, which triggers a
                    // relayout; the int cast drops the fraction.
                    params.width = (int) value;
                    setLayoutParams(params);
                }
            }
        });

        animSet.play(widthAnim);
        animSet.start();

        LogUtil.debug("MusicManager ->", "");
    }

    /**
     * Shrinks from layoutWidth back to expandedWidth over 150 ms. Only if animateExpand shifted
     * the layout and no drag happened since does it also slide back to the saved x.
     */
    public void animateCollapse() {
        AnimatorSet animSet = new AnimatorSet();

        // 恢复存储的平移位置
        if (translationPending) {
            ValueAnimator translationAnim = ValueAnimator.ofFloat(
                    getTranslationX(), savedTranslation[0]);
            translationAnim.setDuration(150);
            translationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    MusicTouchLayout.super.translateX(MusicTouchLayout.this, value);
                }
            });
            animSet.play(translationAnim);
            // Cleared as soon as the return slide is queued, so a second collapse does not repeat
            // it.
            translationPending = false;
        }

        // 恢复或调整宽度
        ValueAnimator widthAnim = ValueAnimator.ofFloat(layoutWidth, expandedWidth);
        widthAnim.setDuration(150);
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.width = (int) value;
                    setLayoutParams(params);
                }
            }
        });

        animSet.play(widthAnim);
        animSet.start();
    }

    @Override
    public void onDragMove(MotionEvent prev, MotionEvent current, float x, float y) {
        super.onDragMove(prev, current, x, y);
        // A drag sets a new position, so the next collapse must not pull the layout back to its
        // pre-expand x.
        translationPending = false;
    }

    private CompositeDisposable disposables;

    /**
     * Created lazily; onDetachedFromWindow disposes it and sets it to null, so a later add creates
     * a fresh container.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Replaces the queue and plays its first item. If a track was active and the manager has a
     * current one, the new head waits until the manager's stop completes and onSongReady runs on
     * the main thread. Otherwise the head plays at once. A null or empty list starts nothing.
     */
    public void setMusicList(List<LocalMusicInfo> list) {
        musicList = list;
        if (musicActive) {
            musicActive = false;
            if (MusicManager.getInstance().getCurrentMusic() != null) {
                String currentMusicPath = MusicManager.getInstance().getCurrentMusic().path;
                addDisposable(MusicManager.getInstance().stopMusic(currentMusicPath)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSongReady));
            } else if (!FP.empty(musicList)) {
                showMusic(musicList.get(0));
            }
        } else {
            // list and musicList are the same object here, so checking one and reading the other
            // is consistent.
            if (!FP.empty(list))
                showMusic(musicList.get(0));
        }
    }

    /**
     * The stop result is ignored, and musicList is re-read on completion, so a queue replaced in
     * the meantime is the one played.
     */
    private void onSongReady(Boolean input) {
        if (!FP.empty(musicList)) {
            showMusic(musicList.get(0));
        }
    }

    /**
     * Reveals the control, fills the labels, marks the track playing and asks the manager to play
     * it. The mute toast appears only when the control was hidden and micStatus is 2, so it fires
     * on reveal rather than on every track change.
     */
    private void showMusic(LocalMusicInfo musicInfo) {
        if (musicInfo == null) {
            return;
        }

        if (getVisibility() != VISIBLE && micStatus == 2) {
            ToastUtil.show(R.string.voiceroom_music_mute_toast);
        }

        setVisibility(VISIBLE);
        setIconPlaying(true);

        musicTitleView.setText(musicInfo.musicName);
        // A null authorName is formatted as the text "null".
        String author = String.format("%s", musicInfo.authorName);
        musicAnchorView.setText(author);
        musicActive = true;

        musicInfo.status = LocalMusicInfo.Status.Playing;
        MusicManager.getInstance().playMusic(musicInfo);
    }

    /**
     * Hides the control even with an empty queue, but then returns before changing any state.
     * Otherwise it marks music inactive, empties the queue in place, stops the manager's current
     * path and clears the manager's current track.
     */
    public void stopMusic() {
        iconView.hide();
        setVisibility(INVISIBLE);
        if (FP.empty(musicList)) {
            return;
        }

        musicActive = false;
        musicList.clear();
        if (MusicManager.getInstance().getCurrentMusic() != null) {
            MusicManager.getInstance().stopMusic(MusicManager.getInstance().getCurrentMusic().path)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
            MusicManager.getInstance().updateCurrentMusic(null);
        }
    }

    /**
     * Reacts only when the paused track equals the queue head by LocalMusicInfo.equals; musicInfo
     * must be non-null whenever the queue has items.
     */
    public void onMusicPaused(LocalMusicInfo musicInfo) {
        if (!FP.empty(musicList)) {
            if (musicInfo.equals(musicList.get(0))) {
                setPlaybackPaused(true);
            }
        }
    }

    public void onMusicResumed(LocalMusicInfo musicInfo) {
        if (!FP.empty(musicList)) {
            if (musicInfo.equals(musicList.get(0))) {
                setPlaybackPaused(false);
            }
        }
    }

    /**
     * Reports the queue head only while music is active, otherwise null.
     */
    public LocalMusicInfo getPlayingMusic() {
        return musicActive && !FP.empty(musicList) ? musicList.get(0) : null;
    }

    public boolean isMusicPlaying() {
        // True only when three things hold: this control is active, the manager has a current
        // track, and that track's status is Playing.
        return musicActive && MusicManager.getInstance().getCurrentMusic() != null && MusicManager.getInstance().getCurrentMusic().status == LocalMusicInfo.Status.Playing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction is not masked, so secondary-finger pointer events match none of these
        // branches. Only the first down and the final up or cancel toggle the manager's touching
        // flag, and every event still reaches the base class.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            MusicManager.getInstance().setTouching(true);
        } else if (action == MotionEvent.ACTION_UP) {
            MusicManager.getInstance().setTouching(false);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            MusicManager.getInstance().setTouching(false);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Removes only the first entry equal to info, skipping null entries. Its resources are
     * released through MusicUtils and its duration is zeroed before removal. Removing the head
     * makes the next entry what getPlayingMusic reports, without starting it.
     */
    public void removeMusic(LocalMusicInfo info) {
        if (info == null) {
            return;
        }
        if (musicList == null || musicList.size() == 0) {
            return;
        }

        Iterator<LocalMusicInfo> iterator = musicList.iterator();
        while (iterator.hasNext()) {
            LocalMusicInfo item = iterator.next();
            if (item != null && item.equals(info)) {
                MusicUtils.release(item);
                item.duration = 0;
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void onMicStatusChanged(int status) {
        micStatus = status;
        LogUtil.info(TAG, "onLinkNotice AUDIO_MIC_STATUS_CHANGE status:" + status);
        // Status 2 toasts once while music is active; status 1 stops active music; every status
        // other than 2 re-arms the toast.
        if (status == 2) {
            if (musicActive && !muteToastShown) {
                muteToastShown = true;
                ToastUtil.show(R.string.voiceroom_music_mute_toast);
            }
        } else if (status == 1) {
            if (musicActive) {
                stopMusic();
            }
            muteToastShown = false;
        } else {
            muteToastShown = false;
        }
    }

    @Override
    public void onAudioLinkingChanged(boolean linking) {
        LogUtil.info(TAG, "onLinkNotice AUDIO_LINK_STATUS_CHANGE linking:" + linking);
        // When a link starts, the control is shown at collapsed width unless TimeUtils judges the
        // stored manual-close time to be the same day. When the link ends, active music stops.
        if (linking) {
            long time = SharedPreferenceManager.getLong("music", "manually_close_time", 0L);
            boolean isSameDay = TimeUtils.isSameDay(time);
            if (!isSameDay) {
                setVisibility(VISIBLE);
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.width = expandedWidth;
                    setLayoutParams(params);
                    // The flag is reset only when params exist, so it stays in line with the
                    // collapsed width that was actually applied.
                    functionLayoutVisible = false;
                }
            }
        } else {
            if (musicActive) {
                stopMusic();
            }
        }
    }

    public void refreshMusicInfo() {
        // Labels come from the manager's current track only when the local queue is empty; a
        // missing track gives blank labels, and a non-empty queue keeps the labels set by
        // showMusic.
        if (musicList == null || musicList.size() <= 0) {
            LocalMusicInfo musicInfo = MusicManager.getInstance().getCurrentMusic();
            musicTitleView.setText(musicInfo != null ? musicInfo.musicName : "");
            String author = String.format("%s", musicInfo != null ? musicInfo.authorName : "");
            musicAnchorView.setText(author);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.info(TAG, "onAttachedToWindow");
        // Each registration made here is undone in onDetachedFromWindow, so attach and detach stay
        // paired.
        EventBusManager.register(this);
        LiveFeatureSdk.INSTANCE.addAudioMicStatusListener(this);
        LiveFeatureSdk.INSTANCE.addAudioLinkStatusListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.info(TAG, "onDetachedFromWindow");
        // Music stops before listeners go away, so playback does not continue for a removed
        // control.
        if (musicActive) {
            stopMusic();
        }
        EventBusManager.unregister(this);
        if (disposables != null) {
            // Disposing cancels a pending stop started by setMusicList, so onSongReady cannot run
            // after detach.
            disposables.dispose();
            disposables = null;
        }
        LiveFeatureSdk.INSTANCE.removeAudioMicStatusListener(this);
        LiveFeatureSdk.INSTANCE.removeAudioLinkStatusListener(this);
    }
}
