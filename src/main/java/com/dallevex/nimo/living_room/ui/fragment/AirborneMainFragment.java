/*
 * Shows the air raid panel of a living room. Air raid events arrive from the activity-scoped view
 * model's airRaidLiveData and from EventCenter code 58. When roomId is the event's source room, a
 * launch child fragment is swapped into flt_airborne_main; when it is the target room, an arrive
 * child is swapped in. Launch events start a per-second RxJava countdown that feeds the child and
 * removes a launch panel at zero, while arrive events of type 4 post hideTask to remove it after
 * the event's duration. Message bus signals close the panel or mark that the user left. setMode
 * must precede initViews, which fixes isLandscape2 once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.fragment.base.AirborneBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.airraidbase.AirRaidEvent;
import com.calnorel.wup.airraidbase.GetAirRaidEventRsp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AirborneMainFragment extends LivingRoomBaseFragment {
    private static final String TAG = "AirborneMainFragment";

    @BindView(R.id.flt_airborne_main)
    FrameLayout flt_airborne_main;
    /**
     * Handle of the running countdown. startCountdown disposes the previous one first, so at most
     * one countdown ticks at a time, and every event that ends a raid disposes it too.
     */
    private Disposable countdownDisposable;
    /**
     * Room this panel belongs to. It is set from the arguments in initViews, then replaced by any
     * current room with an id above 0. Events are matched against it to choose launch or arrive.
     */
    private long roomId;
    /**
     * Passed to each new child through setAirRaidState. A value of 3 makes isLandscape2 true when
     * initViews runs.
     */
    private int mode = 1;
    private AirborneBaseFragment currentFragment;
    private NiMoLivingRoomInfoViewModel viewModel;
    /**
     * Set when the leave message arrives and never cleared in this class. While it is true, a
     * source-room event of type 4 does not open the target room, and a type 1 event shows no
     * cancel toast on the source side.
     */
    private boolean leftRoom;
    /**
     * Chooses the child fragment tag and turns off debug logging, navigation and toasts. It is
     * fixed in initViews from mode.
     */
    private boolean isLandscape2;
    /**
     * Delayed removal of the child panel, posted on flt_airborne_main after an arrive event of
     * type 4. Pending copies are removed when a new child is shown or a new hide is posted, so an
     * older hide cannot close a newer panel.
     */
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            removeFragmentAsync(isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
        }
    };

    /**
     * The room id travels in the arguments under "roomId" and is read back in initViews. setMode
     * is separate and must be called before the view is set up.
     */
    public static AirborneMainFragment newInstance(long roomId) {
        AirborneMainFragment fragment = new AirborneMainFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pushes a falling second count into currentFragment, which must already be set before this is
     * called.
     */
    private void startCountdown(int timeSecond) {
        // Drops any earlier countdown so that two timers never drive the same child.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // interval starts at once, take keeps ticks 0..timeSecond, and map turns them into
        // timeSecond..0. For example, timeSecond 6 emits 6,5,4,3,2,1,0 over six seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeSecond + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return (long) timeSecond - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept from onSubscribe so that later events, onDestroyView and the zero
                        // tick can stop this subscription.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        int second = (int) (aLong * 1F);
                        // Each value is lowered by one and floored at 0: 2 gives 1, 1 gives 0 and
                        // 0 gives 0. So for timeSecond 6 the child sees 5,4,3,2,1,0,0.
                        currentFragment.onAirRaidStateChanged(second - 1 < 1 ? 0 : second - 1);
                        // At zero the subscription stops itself. Only a launch child is removed
                        // here; an arrive child stays until hideTask or a later event.
                        if (aLong == 0) {
                            countdownDisposable.dispose();
                            if (currentFragment instanceof AirborneLaunchFragment) {
                                removeFragmentAsync(isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }

                    }
                });
    }

    /**
     * Registers every observer with this fragment as lifecycle owner, so they stop with it. It
     * reads viewModel, so it must run after initViews sets it.
     */
    private void initListener() {
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_close_airborne_panel", Boolean.class)
                .observe(this, new androidx.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Null and false are ignored; only true closes the panel.
                        if (null == aBoolean) {
                            return;
                        }

                        if (aBoolean) {
                            removeFragmentAsync(isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                        }
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_leave_airborne_panel", Boolean.class)
                .observe(this, new androidx.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (null == aBoolean) {
                            return;
                        }

                        if (aBoolean) {
                            // Recorded before the panel is removed, so later source-room events of
                            // type 4 and type 1 no longer navigate or toast.
                            leftRoom = true;

                            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                                countdownDisposable.dispose();
                            }

                            removeFragmentAsync(isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                        }
                    }
                });

        viewModel.currentRoomLiveData.observe(this, new androidx.lifecycle.Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roomBean) {
                if (null == roomBean) {
                    return;
                }

                // An id of 0 or less keeps the previous roomId, such as the one from the
                // arguments.
                if (roomBean.getId() > 0) {
                    roomId = roomBean.getId();
                }
            }
        });
        viewModel.airRaidLiveData.observe(this, new androidx.lifecycle.Observer<GetAirRaidEventRsp>() {
            @Override
            public void onChanged(GetAirRaidEventRsp getAirRaidEventRsp) {
                // Responses without an event are ignored.
                if (null == getAirRaidEventRsp || null == getAirRaidEventRsp.tEvent) {
                    return;
                }

                if (!isLandscape2) {
                    LogUtil.debugWithTag(TAG, getAirRaidEventRsp.tEvent.toString());
                }

                // The source room is checked first. If roomId matches tFromInfo, the target room
                // is not looked at.
                if (getAirRaidEventRsp.tEvent.tFromInfo.lRoomID == roomId) {
                    switch (getAirRaidEventRsp.tEvent.iEventType) {
                        // Types 2 and 3 both rebuild the launch child here, while the EventCenter
                        // path ignores type 3. Other types leave the panel as it is.
                        case 2:
                        case 3:
                            flt_airborne_main.removeCallbacks(hideTask);
                            currentFragment = AirborneLaunchFragment.newInstance(roomId);
                            currentFragment.setAirRaidState(mode);
                            currentFragment.setAirRaidEvent(getAirRaidEventRsp.tEvent);
                            replaceFragment(R.id.flt_airborne_main, currentFragment, isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                            flt_airborne_main.setVisibility(View.VISIBLE);
                            // Whole seconds plus one, using integer division: iShowCountDownMs
                            // 5500 gives 5 + 1 = 6, so the child sees 5 down to 0.
                            startCountdown(getAirRaidEventRsp.tEvent.iShowCountDownMs / 1000 + 1);
                            break;
                    }

                } else if (getAirRaidEventRsp.tEvent.tToInfo.lRoomID == roomId) {
                    // Types 2, 3 and 4 show the arrive child; other types leave the panel as it
                    // is.
                    switch (getAirRaidEventRsp.tEvent.iEventType) {
                        case 2:
                        case 3:
                        case 4:
                            flt_airborne_main.removeCallbacks(hideTask);
                            currentFragment = AirborneArriveFragment.newInstance(roomId);
                            currentFragment.setAirRaidState(mode);
                            currentFragment.setAirRaidEvent(getAirRaidEventRsp.tEvent);
                            replaceFragment(R.id.flt_airborne_main, currentFragment, isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                            flt_airborne_main.setVisibility(View.VISIBLE);
                            // Only type 4 schedules the hide, after iDurationMs milliseconds. It
                            // also fills the quick chat text when the page tag is "air_rain".
                            if (getAirRaidEventRsp.tEvent.iEventType == 4) {
                                flt_airborne_main.postDelayed(hideTask, getAirRaidEventRsp.tEvent.iDurationMs);
                                if ("air_rain".equals(LivingRoomManager.getInstance().getNormalizedPageTag())) {
                                    LivingRoomManager.getInstance().setQuickChatText(getAirRaidEventRsp.tEvent.sAirRaidMessage);
                                }
                            }
                            break;
                    }
                } else {
                    // A response for neither room clears the panel. The EventCenter path has no
                    // such branch and ignores events for other rooms.
                    removeFragmentAsync(isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                    flt_airborne_main.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.fragment_airborne_main;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_airborne_main;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Stops the countdown and the pending hide before the view goes away, so that neither touches
     * a destroyed view or child.
     */
    @Override
    public void onDestroyView() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        flt_airborne_main.removeCallbacks(hideTask);
        super.onDestroyView();
    }

    /**
     * mode is read by initViews for isLandscape2 and whenever a child is created. Calling this
     * after initViews changes new children but not the tag or the landscape checks.
     */
    public void setMode(int state) {
        mode = state;
    }

    /**
     * Order matters here: roomId and isLandscape2 are set before the listeners, and viewModel is
     * set before initListener observes it. The view model comes from the activity, so the
     * activity's other fragments share it.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            roomId = bundle.getLong("roomId");
        }

        isLandscape2 = mode == 3;

        viewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        initListener();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events that come while the activity is invalid or the fragment is detached are dropped,
        // because the handling below uses views, resources and the context.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        if (eventCenter.getCode() == 58) {
            // The cast assumes that events with code 58 carry an AirRaidEvent.
            AirRaidEvent event = (AirRaidEvent) eventCenter.getData();

            if (!isLandscape2) {
                LogUtil.debugWithTag(TAG, event.toString());
            }

            //我方
            if (event.tFromInfo.lRoomID == roomId) {
                switch (event.iEventType) {
                    case 2:
                        flt_airborne_main.removeCallbacks(hideTask);
                        currentFragment = AirborneLaunchFragment.newInstance(roomId);
                        currentFragment.setAirRaidState(mode);
                        currentFragment.setAirRaidEvent(event);
                        replaceFragment(R.id.flt_airborne_main, currentFragment, isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                        flt_airborne_main.setVisibility(View.VISIBLE);
                        startCountdown(event.iShowCountDownMs / 1000 + 1);
                        break;
                    // Type 3 is ignored on this path, while the view model path treats it like
                    // type 2.
                    case 3:
                        break;
                    // Type 4 ends the countdown early, so its zero tick never removes the launch
                    // child. Unless the user left or isLandscape2 is set, it opens
                    // LivingRoomActivity for the target room and reports the arrival.
                    case 4: {
                        // 倒计时结束
                        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                        if (!leftRoom && !isLandscape2) {
                            // follow the air raid into the target room
                            Intent intent = new Intent();
                            intent.setClassName(getContext(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "air_rain");
                            bundle.putLong("roomId", event.tToInfo.lRoomID);
                            bundle.putLong("anchorId", event.tToInfo.lUID);
                            intent.putExtras(bundle);

                            LivingFloatingVideoUtil.gotoLivingRoom(getContext(), intent);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("event_id", event.sEventID);
                            params.put("from_id", String.valueOf(event.tFromInfo.lUID));
                            params.put("user_id", String.valueOf(event.tToInfo.lUID));
                            // The tracked parameters pair the event id with the source and target
                            // user ids.
                            DataTrackerManager.getInstance().track("sys/pageshow/airraid/arrived", params);
                        }
                    }
                    break;
                    // Any other type, 1 included, stops the countdown and clears the panel. Only
                    // type 1 shows the cancel toast.
                    default:
                        // type 1: the anchor canceled the air raid
                        if (!leftRoom && !isLandscape2 && event.iEventType == 1) {
                            ToastUtil.showShortText(getResources().getString(com.dallevex.nimo.libpayment.R.string.interactive_airraid_viewer_notice_canceled));
                        }

                        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }

                        removeFragmentAsync(isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                        flt_airborne_main.setVisibility(View.GONE);
                        break;
                }

            } else if (event.tToInfo.lRoomID == roomId) {
                //对方
                switch (event.iEventType) {
                    case 2:
                        flt_airborne_main.removeCallbacks(hideTask);
                        currentFragment = AirborneArriveFragment.newInstance(roomId);
                        currentFragment.setAirRaidState(mode);
                        currentFragment.setAirRaidEvent(event);
                        replaceFragment(R.id.flt_airborne_main, currentFragment, isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                        flt_airborne_main.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        break;
                    case 4:
                        // When the arrive child is already attached, it is told that the raid
                        // started instead of being rebuilt. Otherwise a new child is created with
                        // this event.
                        if (currentFragment != null && currentFragment.isAdded()) {
                            currentFragment.onAirRaidStart();
                        } else {
                            currentFragment = AirborneArriveFragment.newInstance(roomId);
                            currentFragment.setAirRaidState(mode);
                            currentFragment.setAirRaidEvent(event);
                            replaceFragment(R.id.flt_airborne_main, currentFragment, isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                            flt_airborne_main.setVisibility(View.VISIBLE);
                        }
                        // Any earlier hide is removed first, so repeated type 4 events restart the
                        // delay instead of stacking.
                        flt_airborne_main.removeCallbacks(hideTask);
                        flt_airborne_main.postDelayed(hideTask, event.iDurationMs);
                        // 倒计时结束
                        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                        break;
                    default:
                        // type 1: the anchor canceled the air raid
                        if (!isLandscape2 && event.iEventType == 1) {
                            ToastUtil.showShortText(getResources().getString(com.dallevex.nimo.libpayment.R.string.interactive_airraid_viewer_notice_canceled));
                        }
                        // 倒计时结束
                        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                        removeFragmentAsync(isLandscape2 ? "AirborneBaseFragment_land" : "AirborneBaseFragment");

                        flt_airborne_main.setVisibility(View.GONE);
                        break;
                }
            }
        }

    }
}
