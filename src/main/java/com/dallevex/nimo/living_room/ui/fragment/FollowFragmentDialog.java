/*
 * Shows a dialog that asks the viewer to follow the current room's anchor, with the anchor's
 * avatar and a title built from the host room's RoomBean. onCreate reads the current room and
 * subscribes to LivingRoomManager's follow-state and host-room properties, which keep followText
 * and the title current until onDestroy disposes them. onCreateView binds the views, and
 * onViewCreated wires the close, mask and follow listeners, arms a 5-second auto-dismiss and
 * records the popup show. Follow and unfollow taps go through the presenter, whose callbacks
 * update followText or dismiss with a toast, and every tap is reported to DataTrackerManager.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.presenter.NimoAnchorDetailPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.living_room.ui.widget.FollowText;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;

public class FollowFragmentDialog extends NimoBaseDialogFragment<INimoLivingShowAnchorDetailCardView, NimoAnchorDetailPresenterImpl> implements INimoLivingShowAnchorDetailCardView {

    private View rootView;
    private View maskView;
    private AvatarView avatarView;
    private FollowText followText;
    private ImageView closeButton;
    private TextView titleText;
    /**
     * Built at field initialisation, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until onViewCreated builds it, so onDestroy checks it before removing callbacks.
     */
    private Runnable dismissRunnable = null;
    /**
     * Selects the "offline" or "online_portrait" labels for tracking and the follow type. It must
     * be set before onViewCreated for trackPopupShow to report it.
     */
    private boolean isOffline = false;
    /**
     * Set at the end of onViewCreated and used by trackPopupEvent to report how many whole seconds
     * the popup was open.
     */
    private long startTime = 0;


    /**
     * Takes no arguments; callers configure the dialog afterwards, for example through setOffline.
     */
    public static FollowFragmentDialog newInstance() {
        return new FollowFragmentDialog();
    }

    protected UserInfoViewModel userInfoViewModel;
    private Disposable followStatusDisposable;
    private Disposable roomDisposable;
    /**
     * Starts as a snapshot from onCreate and is replaced by each non-null value from the host-room
     * subscription.
     */
    private RoomBean roomBean;

    @Override
    protected NimoAnchorDetailPresenterImpl createPresenter() {
        return new NimoAnchorDetailPresenterImpl();
    }

    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    @Override
    public void onFollowSuccess(FollowResult result) {
        // Only a non-null, successful result changes anything; a null or failed result leaves the
        // button state as it was.
        if(result != null && result.isSuccess()) {
            ToastUtil.showShortText(ResourceUtils.getString(R.string.streamer_profile_follow_success));
            if(followText != null) {
                followText.setStatus(result.isSuccess());
            }
        }
    }

    @Override
    public void onUnfollowSuccess(FollowResult result) {
        if(result != null && result.isSuccess() ) {
            if(followText != null) {
                followText.setStatus(false);
            }
        }
    }

    @Override
    public void onFollowStart() {
        ToastUtil.showShortResource(R.string.unfollow_failed);
        dismissAllowingStateLoss();
    }

    @Override
    public void onFollowError(int code) {
        // The error code is ignored; every error shows the same toast and closes the dialog.
        ToastUtil.showShortResource(R.string.follow_failed);
        dismissAllowingStateLoss();
    }

    /**
     * 启动自动消失Dialog
     */
    private void scheduleAutoDismiss() {
        // The removeCallbacks before postDelayed keeps at most one pending dismiss, so a repeated
        // call restarts the 5-second timer instead of stacking.
        if(rootView != null && handler != null) {
            handler.removeCallbacks(dismissRunnable);
            handler.postDelayed(dismissRunnable, 5000L);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why it happens here
        // rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputDialog);
        setCancelable(true);
        // Read synchronously so onViewCreated can load the avatar even before the subscription
        // below delivers a value.
        roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // This can fire before the view exists or after the fragment is detached; the isAdded
        // check and the followText null check cover both cases.
        followStatusDisposable = LivingRoomManager.getInstance().getFollowStateProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isfollowed) {
                if(!isAdded() || CommonViewUtil.o(getActivity())) {
                    return;
                }
                if(isfollowed != null && followText != null) {
                    followText.setStatus(isfollowed);
                }
            }
        });
        // Later room values refresh only the title; the avatar is loaded once in onViewCreated.
        roomDisposable = LivingRoomManager.getInstance().getHostRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean1) {
                if(roomBean1 != null) {
                    roomBean = roomBean1;
                    updateTitle();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, ignoring the supplied inflater and container, and returns
        // the layout's own root view.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_follow,null,false);
        maskView = rootView.findViewById(R.id.follow_frg_mask);
        avatarView = rootView.findViewById(R.id.follow_frg_img);
        followText = rootView.findViewById(R.id.follow_frg_follow);
        closeButton = rootView.findViewById(R.id.follow_frg_close_img);
        titleText = rootView.findViewById(R.id.follow_frg_title);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Subscriptions made in onCreate are disposed here, so neither callback outlives the
        // fragment.
        if(followStatusDisposable != null) {
            followStatusDisposable.dispose();
            followStatusDisposable = null;
        }
        if(roomDisposable != null) {
            roomDisposable.dispose();
            roomDisposable = null;
        }
        // Drops a pending auto-dismiss so the runnable cannot run against a destroyed fragment.
        if(handler != null && dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(roomBean != null) {
            // Skipped when no room is known yet; a room that arrives later never updates the
            // avatar.
            avatarView.loadAvatar(roomBean.anchorAvatarUrl,"");
        }
        // Runs up to 5 seconds after posting, so it checks again that the fragment is still
        // attached before dismissing.
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                if(!isAdded() || CommonViewUtil.o(getActivity())) {
                    LogUtil.info("FollowFragmentDialog","jdoe FollowFragmentDialog : run 2");
                    return;
                }
                dismissAllowingStateLoss();
            }
        };
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close taps and mask taps both record the close event with the open duration
                // before dismissing.
                trackPopupEvent(1);
                dismissAllowingStateLoss();
            }
        });
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackPopupEvent(1);
                dismissAllowingStateLoss();
            }
        });
        followText.setListener(new FollowText.IFollowListener() {
            @Override
            public void onFollowClick() {
                boolean isLoggedIn = UserMgr.getInstance().isLoggedIn();
                if(isLoggedIn) {
                    // Blocks repeated taps while the follow request is in flight.
                    followText.setClickable(false);
                    // The follow type is set before the request so the popup's source label is
                    // available when the follow is made.
                    LivingGameRoomFollowType.setFollowType(isOffline ? "offline_popup" : "online_portrait_popup");
                    // The request sends both the anchor id and the room id and is skipped when
                    // there is no room or presenter yet.
                    if (null != roomBean && presenter != null && UserMgr.getInstance().isLoggedIn()) {
                        ((NimoAnchorDetailPresenterImpl) presenter).followLiveAnchor(roomBean.anchorId, roomBean.id);
                    }
                } else {
                    // A logged-out user gets a toast and the login screen, tagged "follow_anchor"
                    // with business type 1. The dialog stays open.
                    ToastUtil.showShortResource(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("businessType", 1);
                    LoginUtil.openLogin(getActivity(), 1, bundle);
                }

                // Both events are tracked whether or not the user was logged in.
                trackPopupEvent(0);
                trackFollowClick(false);
            }

            @Override
            public void onUnfollowClick() {
                boolean isLoggedIn = UserMgr.getInstance().isLoggedIn();
                if(isLoggedIn) {
                    followText.setClickable(false);
                    // The presenter call here passes only the anchor id.
                    if (null != roomBean && presenter != null && UserMgr.getInstance().isLoggedIn()) {
                        ((NimoAnchorDetailPresenterImpl) presenter).followAnchor(roomBean.anchorId);
                    }
                } else {
                    ToastUtil.showShortResource(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("businessType", 1);
                    LoginUtil.openLogin(getActivity(), 1, bundle);
                }
                // Unlike a follow tap, an unfollow tap records no popup event, only the click with
                // state "following".
                trackFollowClick(true);
            }
        });
        scheduleAutoDismiss();
        trackPopupShow();
        startTime = System.currentTimeMillis();
        updateTitle();
    }

    /**
     * A close value of 1 selects the close event; any other value records the follow event.
     */
    private void trackPopupEvent(int close) {
        // Each tracking method swallows exceptions, so analytics failures never interrupt the
        // click handlers.
        try {
            String eventID = "usr/click/follow_popup_follow";
            if (close == 1) {
                eventID = "usr/click/follow_popup_close";
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("screen", "portrait");
            params.put("type", UserMgr.getInstance().isLoggedIn() ? "login" : "nologin");
            params.put("position", isOffline ? "offline" : "online_portrait");
            // Integer division truncates; a tap 7800 ms after startTime reports "7".
            int lastintTime = (int)((System.currentTimeMillis() - startTime)/1000);
            LogUtil.info("FollowFragmentDialog","jdoe LivingRoomUtil : eventClick eventId : "+eventID+"     params : "+(isOffline ? "offline" : "online_portrait"));
            params.put("lasting_time", String.valueOf(lastintTime));
            DataTrackerManager.getInstance().track(eventID, params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called before startTime is set, so it sends no lasting_time field.
     */
    private void trackPopupShow() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("screen", "portrait");
            params.put("type", UserMgr.getInstance().isLoggedIn() ? "login" : "nologin");
            params.put("position", isOffline ? "offline" : "online_portrait");
            DataTrackerManager.getInstance().track("sys/show/follow_popup", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the popup events, "type" uses "logined" here, and "result" is always "follow" while
     * "state" carries the direction. The same map goes to both track and trackAll.
     */
    private void trackFollowClick(boolean followed) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
            params.put("screen", "non_full");
            params.put("result", "follow");
            params.put("way", "game");
            params.put("state", followed ? "following" : "follow");
            params.put("position", isOffline ? "offline_popup" : "online_portrait_popup");
            params.put("from", LivingRoomManager.getInstance().getCurrentPageTag());
            DataTrackerManager.getInstance().track("live_follow_click", params);
            DataTrackerManager.getInstance().trackAll("market_follow", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateTitle() {
        // The null checks let the room subscription call this before the view exists without
        // effect.
        if(roomBean != null && titleText != null) {
            try {
                // The string resource is formatted with Locale.US and the anchor name as its only
                // argument. On a formatting exception the previous text stays.
                titleText.setText(String.format(Locale.US, ResourceUtils.getString(R.string.follow_portrait_popup), roomBean.getAnchorName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
