/*
 * Shows a banner at the top of the living room reporting whether a clip publish succeeded or
 * failed, driven by Boolean values posted on the "messagebus_game_upload_tips" channel. The view
 * starts hidden. Each non-null value restyles the banner, animates it in through setNoteVisible,
 * and starts a five-second timer that animates it out. hideTask is the shared state:
 * scheduleAutoHide and cancelAutoHide keep at most one hide pending, and onDestroyView cancels it.
 * The go button opens another screen by class name when allowed, and every tap records a click
 * event.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

import java.util.HashMap;

public class LivingTopTipsFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    public final static String TAG = "LivingTopTipsFragment";
    /**
     * Delay before the banner hides itself: 5 × 1000 = 5000 ms.
     */
    private static final long HIDE_DELAY_MS = 5 * 1000L;

    @BindView(R.id.llt_top_tips)
    LinearLayout llt_top_tips;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.imv_ic_result)
    ImageView imv_ic_result;
    @BindView(R.id.txt_go)
    TextView txt_go;

    /**
     * The pending hide runnable. It is non-null only while a hide is scheduled and is cleared when
     * it runs or is cancelled.
     */
    private Runnable hideTask = null;

    @Override
    protected int getLayoutId() {
        return R.layout.living_top_tips_layout;
    }

    /**
     * Hands the banner container, not the whole root, to the base class as its target view.
     */
    @Override
    protected View getTargetView() {
        return llt_top_tips;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initViews() {
        setupListeners();
    }

    @Override
    protected void onEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onStateChanged(int stateViewStatus) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createAnimator(View view, boolean isShow) {
        return isShow ?
                LivingNoteVisible.createEnterAnimator(view, true, null) : LivingNoteVisible.createExitAnimator(view, false, null);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object message) {
                super.attachView(message);
            }
        };
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root stays GONE until the first message arrives; the observer then makes it VISIBLE
        // before animating the banner in.
        super.onViewCreated(view, savedInstanceState);
        // 默认隐藏
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending hide so it does not call setNoteVisible after the views are torn
        // down.
        cancelAutoHide();
    }

    private void setupListeners(){
        txt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs both a logged-in user and the "streamer_assist" feature, but
                // the tracking below runs on every tap.
                if (UserMgr.getInstance().isLoggedIn() && FeatureManager.getInstance().isFeatureAvailable("streamer_assist")) {
                    PageFly.openActivity(getActivity(), "com.dallevex.nimogameassist.ui.appsetting.MyVideoActivity");
                }
                // A true status property selects the "postsuccess1" event name; false selects
                // "postsuccess2".
                String eventName = (Boolean) LivingRoomManager.getInstance().getStatusProperty().getPropertiesValue() ?
                        "room_postsuccess1_go_click" :
                        "room_postsuccess2_go_click";
                HashMap<String, String> provertyMap = new HashMap<>();
                provertyMap.put("uid", UserMgr.getInstance().getUid() + "");
                DataTrackerManager.getInstance().trackEvent(eventName, provertyMap);
            }
        });

        // Observed with this fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle.
        NiMoMessageBus.getInstance().with("messagebus_game_upload_tips",
                Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Null values are ignored, as are values arriving while the activity is invalid or
                // the fragment is detached.
                if (CommonViewUtil.isActivityInvalid(getActivity())
                        || !isAdded()
                        || show == null) {
                    return;
                }

                if (getView() != null) {
                    getView().setVisibility(View.VISIBLE);
                }

                // Success shows the go button and success icon; failure hides the button and shows
                // the failure icon. Both branches then animate in and restart the hide timer.
                if (show) {
                    llt_top_tips.setBackgroundColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_54bd81));
                    txt_tips.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.app_clip_publishsuccess));
                    txt_go.setVisibility(View.VISIBLE);
                    imv_ic_result.setImageDrawable(getResources().getDrawable(com.dallevex.nimo.R.drawable.ic_success));
                    setNoteVisible(true, true);
                    scheduleAutoHide();
                } else {
                    llt_top_tips.setBackgroundColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_fffa5848));
                    txt_tips.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.app_clip_publishfail));
                    txt_go.setVisibility(View.GONE);
                    imv_ic_result.setImageDrawable(getResources().getDrawable(com.dallevex.nimo.R.drawable.ic_failed));
                    setNoteVisible(true, true);
                    scheduleAutoHide();
                }
            }
        });
    }

    private void scheduleAutoHide() {
        // Cancelling first restarts the five-second window on repeated messages. Success at 0 s
        // and failure at 3 s hide the banner at 8 s, not 5 s. Since cancelAutoHide nulls hideTask,
        // a new runnable is always created here.
        cancelAutoHide();
        if (hideTask == null) {
            hideTask = new Runnable() {
                @Override
                public void run() {
                    setNoteVisible(false, true);
                    // Clears the field once run, so a later cancelAutoHide has nothing to remove.
                    hideTask = null;
                }
            };
        }
        NiMoLoaderManager.getInstance().execute(hideTask, HIDE_DELAY_MS);
    }

    private void cancelAutoHide() {
        if (hideTask != null) {
            // Removal matches the exact runnable instance that was scheduled, which is why the
            // field keeps it.
            NiMoLoaderManager.getInstance().removeRunAsync(hideTask);
            hideTask = null;
        }
    }

}
