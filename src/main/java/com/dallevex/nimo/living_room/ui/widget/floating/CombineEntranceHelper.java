/*
 * Manages the floating activity entrances of a living room: a combined entrance plus pick-me,
 * quiz, vote and lottery items, each a view keyed by an int id. Views move between a shown and a
 * hidden SparseArray through onFloatingShown and onFloatingHidden, and each change rebuilds the
 * container's list in updateItemViews, which falls back to the combined entrance (id -1) when
 * nothing else is shown. Visibility is driven by LiveData from activity-scoped view models, which
 * are fed by EventBus broadcasts and by requests sent on init and whenever the room stream emits a
 * new room. Callers construct it, call init once room info exists, forward configuration changes,
 * and call release when done. Clicks, exposures and slides are reported to DataTrackerManager.
 */
package com.dallevex.nimo.living_room.ui.widget.floating;

import android.content.res.Configuration;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimo_buss.AnchorGuess;
import com.calnorel.wup.nimo_buss.GuessPanelBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessResultBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.dallevex.nimo.entity.jce.VoteBroadData;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.PickMeChatClickedEvent;
import com.dallevex.nimo.event.RealTimePopularityEvent;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.fragment.CombineEntranceDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.QuizMainDialog;
import com.dallevex.nimo.living_room.ui.fragment.QuizResultDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.living_room.ui.manager.PickMeHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoteViewModel;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActivitiesContainer;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CombineEntranceLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.LotteryLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.PickMeLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.QuizBoxLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.VoteLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统浮窗管理
 */
public class CombineEntranceHelper implements CombineEntrance {
    public static final String TAG = "CombineEntranceHelper";
    /**
     * Supplies the context for created views, the activity for view models and fragment managers,
     * and the lifecycle owner for every LiveData observer.
     */
    private final LivingRoomBaseFragment fragment;

    /** 显示状态的浮窗item */
    private final SparseArray<View> shownViews;
    /** 隐藏状态的浮窗item */
    private final SparseArray<View> hiddenViews;

    /** 统一管理入口 */
    private CombineEntranceLayout entranceLayout;
    private PickMeLayout pickMeLayout;
    /** 竞猜按钮 */
    private QuizBoxLayout quizBoxLayout;
    /** 投票按钮 */
    private VoteLayout voteLayout;
    /** 抽奖 */
    private LotteryLayout lotteryLayout;

    /** 当前房间 */
    private RoomBean room;
    /**
     * Receives the ordered list of shown views and reports slides; its window attachment also
     * controls EventBus registration.
     */
    private final ActivitiesContainer container;

    /**
     * Room kind as checked by the mode helpers: 1 is game, 2 is live and 3 is voice; tracking
     * labels every non-game, non-voice room as "show".
     */
    private final int roomType;
    /** 是否全屏(切屏后此变量不变) */
    private final boolean fullScreen;
    /** 是否横屏(切屏后此变量改变) */
    private boolean landscape;
    /** 竞猜浮窗显示状态 */
    private boolean quizBoxShown;
    /** pickme相关逻辑 */
    private PickMeHelper pickMeHelper;

    /**
     * Fetched with ViewModelProviders on the activity, so every holder of the same activity gets
     * these instances and their LiveData.
     */
    private VoteViewModel voteViewModel;
    private QuizViewModel quizViewModel;
    private LotteryViewModel lotteryViewModel;

    /**
     * Held only so that release can dispose the room-info subscription made in subscribeRoom.
     */
    private Disposable roomSubscription;

    public CombineEntranceHelper(LivingRoomBaseFragment fragment,
                                 ActivitiesContainer container,
                                 int roomType,
                                 boolean fullScreen) {
        this.fragment = fragment;
        this.roomType = roomType;
        this.fullScreen = fullScreen;
        this.container = container;
        this.shownViews = new SparseArray<>();
        this.hiddenViews = new SparseArray<>();

        // EventBus registration follows the container's window attachment, so the event handlers
        // below run only while the floating area is attached, and the helper is unregistered when
        // it detaches.
        this.container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBusManager.register(CombineEntranceHelper.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBusManager.unregister(CombineEntranceHelper.this);
            }
        });
        // The attach listener fires only on later attachments, so a container that is already
        // attached must be registered here; otherwise no events would arrive until it detached and
        // reattached.
        if (this.container.isAttachedToWindow()) {
            EventBusManager.register(this);
        }
        this.container.setSlideListener(new ActivitiesContainer.SlideListener() {
            @Override
            public void onSlide(int oldPosition, int newPosition) {
                // Only slides that change the position are tracked; a slide that settles back at
                // its starting position is not counted.
                if (oldPosition != newPosition) {
                    trackSlide();
                }
            }
        });
    }

    /**
     * Reads the current room, creates every entrance view (new ones start in hiddenViews through
     * findOrCreateView), binds the view-model observers and subscribes to later room changes.
     * updateItemViews then pushes whatever is shown, or the combined entrance, to the container
     * before data is requested.
     */
    public void init() {
        this.room = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();

        this.initEntranceLayout();
        // Pick-me and quiz receive an entrance-expand flag that is true only for live and voice
        // rooms.
        this.initPickMe(isLiveMode() || isVoiceMode());
        this.initQuizBox(isLiveMode() || isVoiceMode());
        this.initLotteryLayout();
        this.initVoteLayout();
        this.subscribeRoom();

        this.updateItemViews();
        this.reloadRoomData();
    }

    private void reloadRoomData() {
        // Skips requests when there is no room or when the current orientation differs from this
        // helper's fixed mode, e.g. fullScreen true while landscape is false. landscape starts
        // false until onConfigurationChanged sets it, so a full-screen helper does no reload here
        // before the first configuration callback.
        if (this.room == null || fullScreen != landscape) {
            return;
        }
        if (this.lotteryViewModel != null) {
            this.lotteryViewModel.requestLotteryInfo(this.room.id);
        }
        // Vote data is requested only for game rooms, which matches the vote observer ignoring
        // other room types.
        if (isGameMode()) {
            if (this.voteViewModel != null) {
                this.voteViewModel.requestVoteInfo(this.room.id);
            }
        }
        if (this.quizViewModel != null) {
            this.quizViewModel.requestGuessList(this.room.anchorId, this.room.id);
        }
        this.refreshPickMe();
    }

    /**
     * Stops the room stream and the pending pick-me check posted in initPickMe; EventBus
     * unregistration is left to the container's detach listener.
     */
    public void release() {
        if (this.roomSubscription != null) {
            this.roomSubscription.dispose();
        }
        if (this.pickMeLayout != null) {
            this.pickMeLayout.removeCallbacks(pickMeCheckTask);
        }
    }

    /**
     * Moves an item into the shown set, reusing its hidden view when one exists and otherwise
     * creating it through FloatingLayoutFactory. An id that is already shown returns at once, so
     * repeated LiveData updates neither log nor track again. If no view can be obtained the id
     * stays unshown and the container is not refreshed.
     */
    @Override
    public void onFloatingShown(int viewId) {
        if (shownViews.get(viewId) != null) {
            return;
        }

        this.trackEntranceShow(viewId);

        View view = hiddenViews.get(viewId);
        if (view == null) {
            view = FloatingLayoutFactory.createView(this.fragment.getContext(), viewId);
        } else {
            hiddenViews.remove(viewId);
        }

        if (view == null) {
            return;
        }

        shownViews.put(viewId, view);
        LogUtil.info(TAG, "showFloatingLayout id=%s", viewId);

        updateItemViews();
    }

    /**
     * The view is parked in hiddenViews rather than discarded, so a later show reuses the same
     * instance and its state; an id that is not shown is ignored without a refresh.
     */
    @Override
    public void onFloatingHidden(int viewId) {
        View view = shownViews.get(viewId);
        if (view == null) {
            return;
        }

        shownViews.remove(viewId);
        hiddenViews.put(viewId, view);
        LogUtil.info(TAG, "hideFloatingLayout id=%s", viewId);

        updateItemViews();
    }

    /**
     * Used on room switch: every shown view moves to hiddenViews, and the refresh then leaves only
     * the combined entrance in the container.
     */
    private void hideAllLayouts() {
        for (int index = 0; index < shownViews.size(); index++) {
            hiddenViews.put(shownViews.keyAt(index), shownViews.valueAt(index));
        }
        shownViews.clear();
        updateItemViews();
    }

    /**
     * Looks in shownViews, then hiddenViews, then creates; a newly created view is parked in
     * hiddenViews so it stays off screen until onFloatingShown. The cast is unchecked, so the
     * caller's target type must match what the factory builds for that id or a ClassCastException
     * is thrown at the caller's assignment.
     */
    public <T extends View> T findOrCreateView(int viewId) {
        T view = (T) shownViews.get(viewId);
        if (view == null) {
            view = (T) hiddenViews.get(viewId);
        }
        if (view == null) {
            view = (T) FloatingLayoutFactory.createView(this.fragment.getContext(), viewId);
            if (view != null) {
                hiddenViews.put(viewId, view);
            }
        }
        return view;
    }

    /**
     * Builds the container's list from shownViews and detaches each view from its current parent
     * so the container can add it again.
     */
    private void updateItemViews() {
        List<View> list = new ArrayList<>(shownViews.size());
        for (int index = 0; index < shownViews.size(); index++) {
            int key = shownViews.keyAt(index);
            View view = shownViews.valueAt(index);
            int newIndex = index;
            // SparseArray keeps its keys ascending, so this loop leaves newIndex equal to index
            // and the list follows id order: shown ids 4, 6 and 10 become [pick-me, vote,
            // lottery].
            while (newIndex > 0 && key < shownViews.keyAt(newIndex-1)) {
                newIndex--;
            }
            LogUtil.info(TAG, "updateItemViews.index=%s,key=%s,view=%s", newIndex, key, view);
            list.add(newIndex, view);

            // A View that still has a parent cannot be added to another ViewGroup, so it is
            // removed from the old one first.
            if (view.getParent() instanceof  ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        // 没有其他浮窗时显示统一入口
        if (list.size() == 0) {
            // This runs on every refresh that ends empty, so the combined entrance's exposure is
            // tracked again each time, for example after each hideAllLayouts.
            this.trackEntranceShow(-1);
            list.add(this.findOrCreateView(-1));
        }

        this.container.setShowViews(list);
        list.clear();
    }

    /**
     * Each accepted emission of LivingRoomManager's room info resets the entrances and requests
     * data for the new room.
     */
    private void subscribeRoom() {
        roomSubscription = LivingRoomManager.getInstance().getRoomInfo().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) throws Exception {
                update(roomBean);
            }

            // Ignores null, the room already held (same id) and ids of zero or below, so
            // re-emissions of the current room do not wipe the shown items.
            private void update(RoomBean it) {
                if (it == null) {
                    return;
                }
                if (room != null && it.getId() == room.id) {
                    return;
                }
                if (it.getId() <= 0) {
                    return;
                }
                //状态不一致不显示
                if (fullScreen != landscape) {
                    return;
                }

                // Order matters: items are hidden and quizBoxShown cleared before the new room is
                // stored and requests go out, so responses for the new room can show items again
                // and the quiz observer treats its next non-empty list as a fresh exposure.
                hideAllLayouts();
                quizBoxShown = false;
                room = it;
                if (lotteryViewModel != null) {
                    lotteryViewModel.requestLotteryInfo(room.id);
                }
                if (isGameMode()) {
                    if (voteViewModel != null) {
                        voteViewModel.requestVoteInfo(room.id);
                    }
                }
                if (quizViewModel != null) {
                    quizViewModel.requestGuessList(room.anchorId, room.id);
                }
                refreshPickMe();
            }
        });
    }


    /**
     * Id -1 is the combined entrance; a click is tracked with kind "common" and opens the combined
     * panel.
     */
    private void initEntranceLayout() {
        entranceLayout = findOrCreateView(-1);
        entranceLayout.setEntranceState(fullScreen, roomType);
        entranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEntranceClick(-1);
                showCombinePanel();
            }
        });
    }

    /**
     * Creates the vote item (id 6) and wires four vote LiveData streams and a click listener, all
     * observed with the fragment as lifecycle owner.
     */
    private void initVoteLayout() {
        voteLayout = findOrCreateView(6);
        voteLayout.setEntranceState(fullScreen, roomType);

        voteViewModel = ViewModelProviders.of(fragment.getActivity()).get(VoteViewModel.class);

        voteViewModel.getVoteData().observe(fragment, new Observer<VoteBroadData>() {
            @Override
            public void onChanged(@Nullable VoteBroadData it) {
                if (voteLayout == null) {
                    return;
                }
                if (!isGameMode()) {
                    return;
                }
                boolean autoPushEnable = LivingAutoPushManager.Companion.canAutoPushVote();
                // Visible while voting is open (bVoteStatus false) or, once closed, while
                // lshowtime is still positive; a null payload or no room hides it. For example
                // bVoteStatus true with lshowtime 0 hides the item.
                boolean visible = it != null && (!it.votedata.bVoteStatus || it.votedata.lshowtime > 0) && room != null;
                if (visible) {
                    LogUtil.error(TAG, "showFloatingLayout VOTE");
                    onFloatingShown(6);
                    // room is non-null here because visible already requires it.
                    voteLayout.onShown(room.id);

                    // An open vote counts down lRemainingtime; a closed one shows the end text and
                    // counts down lshowtime instead. Auto-push actions apply only outside full
                    // screen and when LivingAutoPushManager allows vote pushes.
                    if (!it.votedata.bVoteStatus) {
                        voteViewModel.startCountdown(it.votedata.lRemainingtime);
                        if (autoPushEnable && !fullScreen) {
                            EventBusManager.post(new EventCenter<>(1030));
                            LivingAutoPushManager.Companion.markAutoPushed(0);
                        }
                    } else if (it.votedata.lshowtime > 0) {
                        voteLayout.setCountdownText(ResourceUtils.getString(R.string.steamer_votetalk_end));
                        voteViewModel.startShowCountdown(it.votedata.lshowtime);
                        if (autoPushEnable && !fullScreen) {
                            LivingAutoPushManager.Companion.cancelAutoPush("44");
                        }
                    }
                } else {
                    onFloatingHidden(6);
                    if (autoPushEnable && !fullScreen) {
                        LivingAutoPushManager.Companion.cancelAutoPush("44");
                    }
                }
            }
        });

        // Each value from the view model's countdown is rendered as text on the vote item.
        voteViewModel.getCountdown().observe(fragment, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long time) {
                if (voteLayout != null) {
                    voteLayout.setCountdownText(time.longValue());
                }
            }
        });

        // A true finished flag hides the vote item directly, without waiting for new vote data.
        voteViewModel.getVoteFinished().observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                if (flag && voteLayout != null) {
                    onFloatingHidden(6);
                }
            }
        });

        voteViewModel.getVoteClicked().observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                if (voteLayout != null) {
                    voteLayout.setRedPointVisible(false);
                }
            }
        });

        // A click is tracked and then signalled through getVoteClicked, which the observer above
        // turns into hiding the red point.
        voteLayout.setClickListener(new VoteLayout.ClickListener() {
            @Override
            public void onVoteClicked() {
                CombineEntranceHelper.this.trackEntranceClick(6);
                voteViewModel.getVoteClicked().setValue(true);
            }
        });
    }

    /**
     * Creates the lottery item (id 10) and passes it the room entry source; whether it shows is
     * decided by the layout's own shouldShow.
     */
    private void initLotteryLayout() {
        lotteryLayout = findOrCreateView(10);
        lotteryLayout.setFrom(LivingRoomManager.getInstance().getEnterRoomFrom());
        lotteryLayout.setEntranceState(fullScreen, roomType);

        lotteryLayout.setClickListener(new LotteryLayout.ClickListener() {
            @Override
            public void onLotteryClicked() {
                CombineEntranceHelper.this.trackEntranceClick(10);
            }
        });

        this.lotteryViewModel = ViewModelProviders.of(fragment.getActivity()).get(LotteryViewModel.class);
        this.lotteryViewModel.getLotteryData().observe(fragment, new Observer<LotteryEventData>() {
            @Override
            public void onChanged(@Nullable LotteryEventData data) {
                if (lotteryLayout != null && lotteryLayout.shouldShow(data)) {
                    LogUtil.error(TAG, "showFloatingLayout LOTTERY");
                    onFloatingShown(10);
                    // A status of 1 starts the countdown from lCountDown; other statuses can still
                    // show the item when shouldShow accepts them, but start no countdown.
                    if (data != null && data.iEventStatus == 1) {
                        lotteryViewModel.startCountdown(data.lCountDown);
                    }
                } else {
                    onFloatingHidden(10);
                }
            }
        });
        this.lotteryViewModel.getCountdown().observe(fragment, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long currentCountdown) {
                if (lotteryLayout != null) {
                    // Positive values render as a countdown; zero or below switches the item to
                    // its end state.
                    if (currentCountdown > 0) {
                        lotteryLayout.setCountDownText(currentCountdown.longValue());
                    } else {
                        lotteryLayout.showEndState();
                    }
                }
            }
        });
        this.lotteryViewModel.getCountdownFinished().observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                // At the end of the countdown an EventCenter with code 1032 is posted, and
                // shouldShow(null) decides visibility again without new data.
                if (flag && lotteryLayout != null) {
                    EventBusManager.post(new EventCenter<>(1032));
                    if (lotteryLayout.shouldShow(null)) {
                        LogUtil.error(TAG, "showFloatingLayout LOTTERY");
                        onFloatingShown(10);
                    } else {
                        onFloatingHidden(10);
                    }
                }
            }
        });
        this.lotteryViewModel.getStateVisible().observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                if (lotteryLayout != null) {
                    // A null value is ignored, so the state keeps its last visibility.
                    if (visible != null) {
                        lotteryLayout.setStateVisible(visible.booleanValue());
                    }
                }
            }
        });
        this.lotteryViewModel.getPersonNum().observe(fragment, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer it) {
                if (lotteryLayout != null) {
                    // A null count is ignored, so the item keeps its last person number.
                    if (it != null) {
                        lotteryLayout.setPersonNum(it);
                    }
                }
            }
        });
    }

    /**
     * Creates the pick-me item (id 4) and hands it to PickMeHelper together with this helper as a
     * CombineEntrance. The delayed check runs 2000 ms later and is cancelled in release if still
     * pending.
     */
    private void initPickMe(boolean roomEntranceExpand) {
        pickMeLayout = findOrCreateView(4);
        pickMeLayout.setEntranceState(fullScreen, roomType);
        pickMeLayout.postDelayed(pickMeCheckTask, 2000L);

        pickMeHelper = new PickMeHelper(this.fragment, this, pickMeLayout, roomEntranceExpand);
        pickMeHelper.bindClick();
        pickMeHelper.setClickListener(new PickMeHelper.ClickListener() {
            @Override
            public void onPickMeClicked() {
                CombineEntranceHelper.this.trackEntranceClick(4);
            }
        });
    }

    /**
     * Creates the quiz item (id 5), which is shown only while the guess list is non-empty.
     */
    private void initQuizBox(boolean entranceExpand) {
        quizBoxShown = false;
        quizBoxLayout = findOrCreateView(5);
        quizBoxLayout.setEntranceState(fullScreen, entranceExpand);

        quizViewModel = ViewModelProviders.of(fragment.getActivity()).get(QuizViewModel.class);

        if (quizBoxLayout != null) {
            quizBoxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (quizViewModel != null) {
                        quizViewModel.onQuizBoxClicked();
                    }
                    showQuizPanel();
                    trackEntranceClick(5);

                    // Besides the common entrance click, this event records place (full or half)
                    // and login state.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("place", fullScreen ? "full" : "half");
                    map.put("status", UserMgr.getInstance().isLogin() ? "login" : "not_login");
                    DataTrackerManager.getInstance().onEvent("interactbet_click", map);
                }
            });
        }

        quizViewModel.getGuessList().observe(fragment, new Observer<List<AnchorGuess>>() {
            @Override
            public void onChanged(@Nullable List<AnchorGuess> anchorGuessList) {
                if (quizBoxLayout == null) {
                    return;
                }
                boolean autoPushEnable = LivingAutoPushManager.Companion.canAutoPushQuiz();
                boolean visible = anchorGuessList != null && !anchorGuessList.isEmpty();
                if (visible) {
                    // quizBoxShown guards against repeated non-empty lists: showing, exposure
                    // tracking and the panel auto-open happen only on the first non-empty list
                    // after a hidden state.
                    if (!quizBoxShown) {
                        LogUtil.debug(TAG, "showFloatingLayout QUIZ_BOX");
                        onFloatingShown(5);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("place", fullScreen ? "full" : "half");
                        DataTrackerManager.getInstance().onEvent("interactbet_shown", map);

                        // Auto-opening needs the manager's permission, a helper that is not full
                        // screen, and the static QuizViewModel.autoShowPanel flag.
                        if (autoPushEnable && !fullScreen && QuizViewModel.autoShowPanel) {
                            showQuizPanel();
                            LivingAutoPushManager.Companion.markAutoPushed(0);
                        }
                        quizBoxShown = true;
                    }
                } else {
                    // Clearing the flag lets the next non-empty list show and track the item
                    // again.
                    quizBoxShown = false;
                    onFloatingHidden(5);
                    if (autoPushEnable && !fullScreen) {
                        LivingAutoPushManager.Companion.cancelAutoPush("43");
                    }
                }
            }
        });
    }

    /**
     * Full-screen helpers post TRUE on NiMoMessageBus under "show_combine_entrance_panel" instead
     * of showing the dialog fragment.
     */
    private void showCombinePanel() {
        this.trackBoardShow();
        if (fullScreen) {
            NiMoMessageBus.getInstance().with("show_combine_entrance_panel", Boolean.class)
                    .post(Boolean.TRUE);
        } else {
            new CombineEntranceDialogFragment()
                    .show(fragment.getActivity().getSupportFragmentManager(), CombineEntranceDialogFragment.class.getSimpleName());
        }
    }

    private void showQuizPanel() {
        if (fullScreen) {
            NiMoMessageBus.getInstance().with("show_quiz_panel", Boolean.class).post(Boolean.TRUE);
        } else {
            // The half-screen dialog needs the room and anchor ids, so without a room nothing
            // opens, though the click is still tracked.
            if (room != null) {
                QuizMainDialog.newInstance(roomType, room.id, room.anchorId)
                        .show(fragment.getActivity().getSupportFragmentManager(), "QuizMainDialog");
            }
        }
    }

    private void refreshPickMe() {
        if (pickMeHelper == null) {
            return;
        }
        // Pick-me data is requested only for a known room with a positive id.
        if (room != null && room.id > 0) {
            pickMeHelper.requestPickMeData(false);
        }
    }

    /**
     * Updates landscape, which gates reloadRoomData, room switches and EventBus forwarding. On
     * return to portrait while PickMeHelper.fullScreenShowing is set, the current state is shown
     * again before syncing.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (pickMeHelper != null) {
            if (!landscape && PickMeHelper.fullScreenShowing) {
                pickMeHelper.showCurrentState();
            }
            pickMeHelper.syncStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter center) {
        if (pickMeHelper == null) {
            return;
        }
        // Live and voice rooms forward every event to PickMeHelper; other rooms forward only when
        // orientation matches this helper's mode (landscape with full screen, portrait with half
        // screen), so a mismatched helper stays silent.
        if (isLiveMode() || isVoiceMode()) {
            pickMeHelper.onEventBus(center);
        } else if (landscape && fullScreen) {
            pickMeHelper.onEventBus(center);
        } else if (!landscape && !fullScreen) {
            pickMeHelper.onEventBus(center);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatPickMeClickedEvent(PickMeChatClickedEvent event) {
        if (pickMeHelper != null) {
            pickMeHelper.showCurrentState();
        }
    }

    /**
     * Routes quiz broadcasts by event code to the quiz view model, casting each payload to the
     * message type for that code; a payload of another type would throw ClassCastException.
     * Nothing runs without a room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter center) {
        if (center == null || center.getData() == null) {
            return;
        }
        if (room == null) {
            return;
        }
        if (center.getEventCode() == 26) {
            GuessStatusBrocastMsg msg = (GuessStatusBrocastMsg) center.getData();
            if (quizViewModel != null) {
                quizViewModel.onGuessStatusChanged(msg);
            }
        } else if (center.getEventCode() == 27) {
            GuessRadioBrocastMsg msg = (GuessRadioBrocastMsg) center.getData();
            if (quizViewModel != null) {
                quizViewModel.onGuessRadio(msg);
            }
        } else if (center.getEventCode() == 28) {
            GuessResultBrocastMsg msg = (GuessResultBrocastMsg) center.getData();
            // Code 28 always reloads the balance, but shows the result dialog only for a non-empty
            // result list whose room id equals the current room's.
            BalanceManager.getInstance().loadBalance();
            if (quizViewModel != null && msg.getResultList() != null && msg.getResultList().size() > 0) {
                if (room.id == msg.getRoomId()) {
                    QuizResultDialog.newInstance(msg)
                            .show(fragment.getActivity().getSupportFragmentManager(), "QuizResultDialog");
                    quizViewModel.onResultShown();
                }
            }
        } else if (center.getEventCode() == 31) {
            GuessPanelBrocastMsg msg = (GuessPanelBrocastMsg) center.getData();
            if (quizViewModel != null && msg.getAnchorGuessList() != null && msg.getAnchorGuessList().size() > 0) {
                // Guess-list updates for other rooms are dropped by this room id check.
                if (room.id == msg.getRoomId()) {
                    quizViewModel.updateGuessList(msg.getAnchorGuessList(), msg.getCurrentTime());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteEvent(EventCenter<VoteBroadData> center) {
        if (center == null || center.getData() == null) {
            return;
        }
        if (voteViewModel == null) {
            return;
        }
        // Both accepted codes, 7001 and 7002, put the payload into getVoteData, so the vote
        // observer decides visibility and countdowns.
        if (center.getEventCode() == 7001) {
            voteViewModel.getVoteData().setValue(center.getData());
        } else if (center.getEventCode() == 7002) {
            voteViewModel.getVoteData().setValue(center.getData());
        }
    }

    /**
     * Turns the start event into a LotteryEventData with status 1, stores it in LivingRoomManager
     * and feeds it to getLotteryData, whose observer may show the item and start the countdown.
     * The view model is fetched here if init has not created it. LiveData.setValue must run on the
     * main thread, and this subscriber has no ThreadMode, so it relies on the event being posted
     * from the main thread.
     */
    @Subscribe
    public void onLotteryStart(LotteryStartEvent event) {
        if (event == null) {
            return;
        }
        LotteryEventData data = new LotteryEventData();
        data.iEventStatus = 1;
        data.lCountDown = event.countDown;
        data.iPopularityCount = event.popularityCount;
        data.lRoomId = event.roomId;
        data.iEventType = event.eventType;
        data.lAnchorUid = event.anchorUid;
        data.iCreaterType = event.createrType;
        data.sBulletContent = event.bulletContent;
        data.iGiftId = event.giftId;

        LivingRoomManager.getInstance().getLotteryEventData().setPropertiesValue(data);
        if (lotteryViewModel == null) {
            lotteryViewModel = ViewModelProviders.of(fragment.getActivity()).get(LotteryViewModel.class);
        }
        lotteryViewModel.getLotteryData().setValue(data);
    }

    @Subscribe
    public void onLotteryEnd(EventCenter<BSLotteryEndBoardcast> center) {
        // Only code 17 is handled; it resets the stored lottery join state, content and event data
        // in LivingRoomManager, without touching the lottery view model.
        if (center == null || center.getEventCode() != 17) {
            return;
        }
        LivingRoomManager.getInstance().getLotteryJoinState().setPropertiesValue(false);
        LivingRoomManager.getInstance().getLotteryContent().setPropertiesValue("");
        LivingRoomManager.getInstance().getLotteryEventData().setPropertiesValue(new LotteryEventData());
    }

    /**
     * Popularity values become the lottery item's person number; this setValue also needs the
     * event to be posted on the main thread.
     */
    @Subscribe
    public void onLotteryPopularityEvent(RealTimePopularityEvent event) {
        if (event == null) {
            return;
        }
        if (lotteryViewModel != null) {
            lotteryViewModel.getPersonNum().setValue(event.popularity);
        }
    }

    /**
     * Runs 2000 ms after initPickMe; only when the room was entered from "pickme", compared
     * ignoring case, does it refresh PickMeHelper.
     */
    private final Runnable pickMeCheckTask = new Runnable() {
        @Override
        public void run() {
            String enterRoomFrom = LivingRoomManager.getInstance().getEnterRoomFrom();
            LogUtil.debug(TAG, "enterRoomFrom=%s", enterRoomFrom);
            if ("pickme".equalsIgnoreCase(enterRoomFrom) && pickMeHelper != null) {
                pickMeHelper.refresh();
            }
        }
    };

    private boolean isLiveMode() {
        return this.roomType == 2;
    }

    private boolean isVoiceMode() {
        return this.roomType == 3;
    }

    private boolean isGameMode() {
        return this.roomType == 1;
    }

    /**
     * Tracking helpers share one payload: anchor id, room type (game, voice, otherwise show) and
     * status full or common; nothing is sent before a room is known. Ids map to kinds -1 common, 4
     * pickme, 5 bet, 6 vote and 10 lottery; any other id is sent without a kind.
     */
    private void trackEntranceShow(int id) {
        if (room == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(room.anchorId));
        if (isGameMode()){
            map.put("type", "game");
        } else if (isVoiceMode()) {
            map.put("type", "voice");
        } else {
            map.put("type", "show");
        }
        map.put("status", fullScreen ? "full" : "common");
        if (id == -1) {
            map.put("kind", "common");
        } else if (id == 4) {
            map.put("kind", "pickme");
        } else if (id == 5) {
            map.put("kind", "bet");
        } else if (id == 6) {
            map.put("kind", "vote");
        } else if (id == 10) {
            map.put("kind", "lottery");
        }
        DataTrackerManager.getInstance().onEvent("sys/pageshow/interactive_entrance", map);
    }

    /**
     * Same payload and kind mapping as trackEntranceShow, sent as a click event.
     */
    private void trackEntranceClick(int id) {
        if (room == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(room.anchorId));
        if (isGameMode()){
            map.put("type", "game");
        } else if (isVoiceMode()) {
            map.put("type", "voice");
        } else {
            map.put("type", "show");
        }
        map.put("status", fullScreen ? "full" : "common");
        if (id == -1) {
            map.put("kind", "common");
        } else if (id == 4) {
            map.put("kind", "pickme");
        } else if (id == 5) {
            map.put("kind", "bet");
        } else if (id == 6) {
            map.put("kind", "vote");
        } else if (id == 10) {
            map.put("kind", "lottery");
        }
        DataTrackerManager.getInstance().onEvent("usr/click/interactive_entrance", map);
    }

    /**
     * Fired when the combined panel opens; the payload carries no kind.
     */
    private void trackBoardShow() {
        if (room == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(room.anchorId));
        if (isGameMode()){
            map.put("type", "game");
        } else if (isVoiceMode()) {
            map.put("type", "voice");
        } else {
            map.put("type", "show");
        }
        map.put("status", fullScreen ? "full" : "common");
        DataTrackerManager.getInstance().onEvent("sys/pageshow/interactive_board", map);
    }

    /**
     * Fired from the container's slide listener only when the slide changed position.
     */
    private void trackSlide() {
        if (room == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(room.anchorId));
        if (isGameMode()){
            map.put("type", "game");
        } else if (isVoiceMode()) {
            map.put("type", "voice");
        } else {
            map.put("type", "show");
        }
        map.put("status", fullScreen ? "full" : "common");
        DataTrackerManager.getInstance().onEvent("usr/click/entrance_slide", map);
    }

}
