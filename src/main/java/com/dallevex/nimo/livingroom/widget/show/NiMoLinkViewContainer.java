/*
 * Builds two mic-slot frames and a PK-hint frame, places them inside a parent supplied by the
 * caller, and moves the shared empty-slot video and PK tips views between them.
 * initLinkViewLocation must run first. It creates fresh frames, then after a posted layout pass
 * sizes each one with LivingUtils.calculateLinkLayoutParams. Until then, the add, remove and
 * background methods do nothing because the frames are null. Later, confirmLocation, updateMicMode
 * and the PK methods resize the frames or move the single PK tips view from frame to frame.
 * Container type 1 means the first slot and 2 the second. The empty-mic guide is held in
 * pendingGuide until runPendingGuide marks it ready.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.calnorel.wup.nimobase.McUser;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.bean.LinkMicPosRectsInfo;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

/**
 * 麦位容器
 */
public class NiMoLinkViewContainer extends FrameLayout {

    private static final String TAG = "NiMoLinkViewContainer";

    /**
     * Slot frames for container types 1 and 2. They are replaced on each initLinkViewLocation call
     * and are null before the first call, which is why the null checks below exist.
     */
    private FrameLayout firstLinkViewContainer;
    private FrameLayout secondLinkViewContainer;

    /**
     * 无连麦时显示 PK 提示的容器
     */
    private FrameLayout pkNoLinkContainer;
    /**
     * 空麦位视频
     */
    private LinkEmptyVideoView emptyLinkVideoView;
    /**
     * PK 提示视图
     */
    private NiMoPkTipsVideoView pkTipsVideoView;

    /**
     * Position from the last confirmLocation run that reached its end. It starts at 0, so a first
     * call with position 3 counts as a change.
     */
    private int lastLocation;

    /**
     * Passed to every layout calculation in this class, so set it before the posted work of
     * initLinkViewLocation, confirmLocation or updateMicMode runs.
     */
    private long roomId;

    /**
     * Read only by confirmLocation. initLinkViewLocation derives a mode per slot from the mic user
     * list, and updateMicMode uses its own argument; neither changes this field.
     */
    private LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;

    public NiMoLinkViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public NiMoLinkViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Creates the one empty-slot video and the one PK tips instance that later methods move
     * between frames. The slot frames stay null until initLinkViewLocation.
     */
    private void initViews(Context context) {
        emptyLinkVideoView = new LinkEmptyVideoView(context);
        pkTipsVideoView = new NiMoPkTipsVideoView(context);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setMicMode(LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode) {
        this.micMode = micMode;
    }

    /**
     * 初始化麦位的位置
     */
    public void initLinkViewLocation(ViewGroup parent) {
        // Old frames are pulled out of whatever parent held them before being replaced, so
        // repeated calls don't leave stale slots in the layout.
        detachFromParent(firstLinkViewContainer);
        detachFromParent(secondLinkViewContainer);
        detachFromParent(pkNoLinkContainer);
        firstLinkViewContainer = new FrameLayout(getContext());
        secondLinkViewContainer = new FrameLayout(getContext());
        pkNoLinkContainer = new FrameLayout(getContext());
        LogManager.d(TAG, "initialLinkViewLocation");

        // Posted so the parent has been measured first; measured sizes read before the first
        // layout pass are zero.
        post(new Runnable() {
            @Override
            public void run() {
                // i = 0 handles the second slot and i = 1 the first. Both the sequence choice and
                // the mcUser index test below follow this mapping.
                for (int i = 0; i < 2; i++) {
                    int marginPix1 = DensityUtil.dip2px(getContext(), 1);

                    int parentWidth;
                    int parentHeight;
                    if (null == parent) {
                        parentWidth = getMeasuredWidth();
                        parentHeight = getMeasuredHeight();
                    } else {
                        parentWidth = parent.getMeasuredWidth();
                        parentHeight = parent.getMeasuredHeight();
                    }

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                    LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequence = (i == 1) ? LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC : LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC;

                    LogManager.e("TEST_POS", "initialLinkViewLocation parentWidth=" + parentWidth + ",parentHeight=" + parentHeight);

                    LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;
                    // The slot's mode comes from the first mic user whose iIndex maps to it, where
                    // 2 - iIndex == i. So iIndex 2 is the second slot (i = 0) and iIndex 1 is the
                    // first (i = 1). iType 2 selects audio and 1 selects video; any other type, or
                    // no matching user, keeps video.
                    if (LivingShowLinkManager.getInstance().mcUserList != null && LivingShowLinkManager.getInstance().mcUserList.size() > 0) {
                        for (McUser mcUser : LivingShowLinkManager.getInstance().mcUserList) {
                            LogManager.e("TEST_POS", "initialLinkViewLocation mcUser.itype=" + mcUser.iType);
                            if ((2 - mcUser.iIndex) == i) {
                                if (mcUser.iType == 2) {
                                    mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE;
                                } else if (mcUser.iType == 1) {
                                    mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;
                                }
                                break;
                            }
                        }
                    }
                    LivingUtils.calculateLinkLayoutParams(roomId, mode, parentWidth, parentHeight, marginPix1, sequence, 2, params);
                    // Each frame is removed before it is added, so a frame already in this parent
                    // isn't added a second time, which ViewGroup.addView rejects.
                    if (i == 0) {
                        LogManager.d(TAG, "initialLinkViewLocation mSecondLinkViewContainer removeView");
                        parent.removeView(secondLinkViewContainer);
                        parent.addView(secondLinkViewContainer, params);
                    } else {
                        LogManager.d(TAG, "initialLinkViewLocation mFirstLinkViewContainer removeView");
                        parent.removeView(firstLinkViewContainer);
                        parent.addView(firstLinkViewContainer, params);
                    }
                }
                // Added after both slots without explicit params, so it is the last of the three
                // children and sits above them in drawing order.
                parent.removeView(pkNoLinkContainer);
                parent.addView(pkNoLinkContainer);

            }
        });
        // Set right away, before the posted layout runs. Any empty-mic guide requested after this
        // call is therefore held in pendingGuide until runPendingGuide.
        guideReady = false;
    }

    /**
     * Null views and views without a ViewGroup parent are left untouched.
     */
    private static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Resizes both slot frames using the stored micMode. When position differs from the last
     * confirmed one and is not 1, position 3 moves the PK tips view into each slot and any other
     * position hides its text.
     */
    public void confirmLocation(ViewGroup parent, int position) {
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 2; i++) {
                    int marginPix1 = DensityUtil.dip2px(getContext(), 1);

                    //父布局的宽度和高度
                    int parentWidth;
                    int parentHeight;
                    if (null == parent) {
                        parentWidth = getMeasuredWidth();
                        parentHeight = getMeasuredHeight();
                    } else {
                        parentWidth = parent.getMeasuredWidth();
                        parentHeight = parent.getMeasuredHeight();
                    }

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);

                    LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequence = (i == 1) ? LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC : LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC;
                    Log.e("TEST_POS","confirmLocation" );
                    LivingUtils.calculateLinkLayoutParams(roomId, micMode, parentWidth, parentHeight, marginPix1, sequence, 2, params);

                    // Because i = 0 runs first, a null parent ends the whole run here, before
                    // either frame is touched and without recording position. This also covers the
                    // first-slot branch below.
                    if (i == 0) {
                        if (null == parent) {
                            return;
                        }
                        int index = parent.indexOfChild(secondLinkViewContainer);
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) secondLinkViewContainer.getLayoutParams();
                        if (lastLocation != position && position != 1) {
                            if (position == 3) {
                                LogManager.d(TAG, "confirmLocation mSecondLinkViewContainer removeAllViews");
                                // Position 3 empties this slot, then empties the PK tips view's
                                // current parent through removePkNoLinkView(true), then adds the
                                // view here.
                                secondLinkViewContainer.removeAllViews();
                                removePkNoLinkView(true);
                                secondLinkViewContainer.addView(pkTipsVideoView);
                            } else {
                                if (pkTipsVideoView != null) {
                                    pkTipsVideoView.hide();
                                }
                            }
                        }

                        // Skips resizing when the frame already has a non-zero left margin and
                        // that margin matches the new one, or the frame isn't in parent. This
                        // return ends the whole run, so the first slot is left unchanged and
                        // lastLocation keeps its old value. A frame whose old leftMargin is 0
                        // always falls through.
                        if ((lp.leftMargin == params.leftMargin || index == -1) && lp.leftMargin != 0) {
                            return;
                        }
                        secondLinkViewContainer.setLayoutParams(params);
                    } else {
                        int index = parent.indexOfChild(firstLinkViewContainer);
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) firstLinkViewContainer.getLayoutParams();

                        if (lastLocation != position && position != 1) {
                            if (position == 3) {
                                LogManager.d(TAG, "confirmLocation mFirstLinkViewContainer removeAllViews");
                                firstLinkViewContainer.removeAllViews();
                                // If position 3 was already applied to the second slot above, the
                                // PK view's parent at this point is the second slot, so this call
                                // empties it before the view moves here.
                                removePkNoLinkView(true);
                                firstLinkViewContainer.addView(pkTipsVideoView);
                            } else {
                                if (pkTipsVideoView != null) {
                                    pkTipsVideoView.hide();
                                }
                            }
                        }

                        if ((lp.leftMargin == params.leftMargin || index == -1) && lp.leftMargin != 0) {
                            return;
                        }
                        firstLinkViewContainer.setLayoutParams(params);
                    }
                }
                // Reached only when neither slot returned early, so the next call compares against
                // this position.
                lastLocation = position;
            }
        });
    }

    /**
     * Types other than 1 or 2 are ignored. The slot background is set before adding, so adding any
     * view, including the empty video, shows living_show_link_bg.
     */
    public void addLinkView(int containerType, View view) {
        setContainerBackground(containerType, true);
        switch (containerType) {
            case 1:
                if (firstLinkViewContainer != null) {
                    firstLinkViewContainer.addView(view);
                }
                break;
            case 2:
                if (secondLinkViewContainer != null) {
                    secondLinkViewContainer.addView(view);
                }
                break;
        }
    }

    /**
     * hasRes false clears the background with resource 0. Other types, and frames not yet created,
     * do nothing.
     */
    public void setContainerBackground(int containerType, boolean hasRes) {
        switch (containerType) {
            case 1:
                if (firstLinkViewContainer != null) {
                    if (hasRes) {
                        firstLinkViewContainer.setBackgroundResource(R.drawable.living_show_link_bg);
                    } else {
                        firstLinkViewContainer.setBackgroundResource(0);
                    }
                }
                break;
            case 2:
                if (secondLinkViewContainer != null) {
                    if (hasRes) {
                        secondLinkViewContainer.setBackgroundResource(R.drawable.living_show_link_bg);
                    } else {
                        secondLinkViewContainer.setBackgroundResource(0);
                    }
                }
                break;
        }
    }

    /**
     * Clears the slot background whether or not view was actually in that slot.
     */
    public void removeLinkView(int containerType, View view) {
        setContainerBackground(containerType, false);
        switch (containerType) {
            case 1:
                if (firstLinkViewContainer != null) {
                    firstLinkViewContainer.removeView(view);
                }
                break;
            case 2:
                if (secondLinkViewContainer != null) {
                    secondLinkViewContainer.removeView(view);
                }
                break;
        }
    }

    /**
     * Checks only the two slot frames, not the PK-hint frame; returns false before
     * initLinkViewLocation.
     */
    public boolean containsView(View view) {
        if (firstLinkViewContainer != null && firstLinkViewContainer.indexOfChild(view) > -1) {
            return true;
        }

        if (secondLinkViewContainer != null) {
            return secondLinkViewContainer.indexOfChild(view) > -1;
        }

        return false;
    }

    public void clearLinkViews() {
        if (firstLinkViewContainer != null) {
            firstLinkViewContainer.removeAllViews();
        }
        if (secondLinkViewContainer != null) {
            secondLinkViewContainer.removeAllViews();
        }
    }

    public void startEmptyVideo() {
        if (emptyLinkVideoView != null) {
            emptyLinkVideoView.startPlay();
        }
    }

    public void stopEmptyVideo() {
        if (emptyLinkVideoView != null) {
            emptyLinkVideoView.stopPlay();
        }
    }

    /**
     * Posts a screen point one frame-width left of the slot's left edge and one third down its
     * height. For example, a slot at screen (600, 300) sized 200x150 gives (400, 350). Types other
     * than 1 or 2 post nothing. In every case any stored guide task is cancelled and cleared so it
     * is not run again.
     */
    private void showEmptyGuide(int containerType) {
        if (containerType == 1 && firstLinkViewContainer != null) {
            int[] locations = new int[2];
            firstLinkViewContainer.getLocationOnScreen(locations);
            Integer[] pos = new Integer[2];
            pos[0] = locations[0] - firstLinkViewContainer.getWidth();
            pos[1] = locations[1] + firstLinkViewContainer.getHeight() / 3;

            NiMoMessageBus.getInstance().with("messagebus_empty_mic_link_guide", Integer[].class).postValue(pos);
        } else if (containerType == 2 && secondLinkViewContainer != null) {
            int[] locations = new int[2];
            secondLinkViewContainer.getLocationOnScreen(locations);
            Integer[] pos = new Integer[2];
            pos[0] = locations[0] - secondLinkViewContainer.getWidth();
            pos[1] = locations[1] + secondLinkViewContainer.getHeight() / 3;

            NiMoMessageBus.getInstance().with("messagebus_empty_mic_link_guide", Integer[].class).postValue(pos);
        }

        if (pendingGuide != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(pendingGuide);
            pendingGuide = null;
        }
    }

    private Runnable pendingGuide;

    private boolean guideReady = false;

    /**
     * Marks the guide as ready and passes any stored guide to NiMoLoaderManager.execute. Later
     * showEmptyMicGuide calls then show the guide immediately.
     */
    public void runPendingGuide() {
        guideReady = true;
        if (pendingGuide != null) {
            NiMoLoaderManager.getInstance().execute(pendingGuide);
        }
    }

    /**
     * After a post, and only when the media session's live type is 2, resizes one slot for the
     * given mode. The micMode field is not changed. A sequence that matches neither slot, or a
     * frame without a ViewGroup parent, does nothing.
     */
    public void updateMicMode(final LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequence, final LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode) {
        /**
         * 动态更改麦位模式
         */
        post(new Runnable() {
            @Override
            public void run() {
                //只在直播类型为 2 时调整位置
                if (LivingMediaSessionManager.getInstance().getLiveType() != 2) {
                    return;
                }
                View targetView = null;
                if (LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC == sequence) {
                    targetView = firstLinkViewContainer;
                } else if (LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC == sequence) {
                    targetView = secondLinkViewContainer;
                }
                if (null != targetView) {
                    ViewParent parent = targetView.getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ViewGroup parentV = (ViewGroup) parent;
                        //设置距离屏幕的边距为1
                        int marginPix1 = DensityUtil.dip2px(getContext(), 1);

                        // Sizes come from the frame's own parent, not from this view, unlike the
                        // fallback in initLinkViewLocation and confirmLocation.
                        int parentWidth = parentV.getMeasuredWidth();
                        int parentHeight = parentV.getMeasuredHeight();

                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, 0);
                        if (lp instanceof ViewGroup.MarginLayoutParams) {
                            LivingUtils.calculateLinkLayoutParams(roomId, micMode, parentWidth, parentHeight, marginPix1, sequence, 2, lp);
                            targetView.setLayoutParams(lp);
                        }
                    }
                }
            }
        });

    }

    /**
     * Moves the shared empty video out of whichever slot holds it and into containerType. Unless
     * the link_empty_mic_guide preference is true, it then shows the guide now or stores it. A
     * stored guide replaces any earlier one, so only the latest containerType is shown. This
     * method never writes the preference.
     */
    public void showEmptyMicGuide(int containerType) {
        removeEmptyVideo();
        addLinkView(containerType, emptyLinkVideoView);
        boolean guideShown = SharedPreferenceManager.ReadBooleanPreferences("living_preference", "link_empty_mic_guide", false);
        if (!guideShown) {
            //未就绪时先保存，待 runPendingGuide 时再执行
            if (guideReady) {
                showEmptyGuide(containerType);
            } else {
                pendingGuide = new Runnable() {
                    @Override
                    public void run() {
                        showEmptyGuide(containerType);
                    }
                };
            }
        }
    }

    public void removeEmptyVideo() {
        if (emptyLinkVideoView != null) {
            // Any parent other than the first slot, including the PK-hint frame, is treated as
            // type 2; that clears the second slot's background, and its removeView has no effect
            // when the view isn't there.
            ViewGroup parent = (ViewGroup) emptyLinkVideoView.getParent();
            if (parent != null) {
                removeLinkView(parent == firstLinkViewContainer ? 1 : 2, emptyLinkVideoView);
            }
        }
    }

    /**
     * removePkNoLinkView(true) empties whatever view currently holds the PK tips view, not only
     * the PK-hint frame. The background is cleared after addLinkView sets it, so a slot showing PK
     * tips has no link background.
     */
    public void showPkTips(int containerType, String tips) {
        removePkNoLinkView(true);
        addLinkView(containerType, pkTipsVideoView);
        setContainerBackground(containerType, false);
        pkTipsVideoView.showText(tips);
    }

    /**
     * Does nothing before initLinkViewLocation creates the PK-hint frame. Otherwise the PK tips
     * view is detached from its current holder and fills that frame.
     */
    public void addPkNoLinkView(String tips) {
        LogManager.d(TAG, "addPkNoLinkView %s", tips);
        if (pkNoLinkContainer != null) {
            removePkNoLinkView(true);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pkNoLinkContainer.addView(pkTipsVideoView, lp);
            pkTipsVideoView.showText(tips);
        }
    }

    /**
     * true calls removeAllViews on the tips view's parent, which also drops any sibling views
     * there. false only hides the text and leaves the view attached.
     */
    public void removePkNoLinkView(boolean isRemoveFromParent) {
        LogManager.d(TAG, "removePkNoLinkView");
        if (isRemoveFromParent) {
            ViewParent vp = pkTipsVideoView.getParent();
            if (vp instanceof ViewGroup) {
                ((ViewGroup) vp).removeAllViews();
            }
        } else {
            if (pkTipsVideoView != null) {
                pkTipsVideoView.hide();
            }
        }
    }


}
