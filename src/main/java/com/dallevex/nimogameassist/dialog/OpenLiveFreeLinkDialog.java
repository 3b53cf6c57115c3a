/*
 * Shows a bottom-anchored, full-width switch for the room's free-link setting. The constructor
 * stores the starting state and initView draws it. Each tap flips freeLinkEnabled, reports the new
 * state as a statistic and sends it through setRoomConfig2 as type 1 with value 1 or 0. The switch
 * is redrawn only when a non-null response arrives, and a failed request puts the flag back.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.duowan.NimoStreamer.SetRoomConfigRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OpenLiveFreeLinkDialog extends BaseDialog {

    /**
     * Config type sent to setRoomConfig2 for this setting.
     */
    public static final int TYPE_FREE_LINK = 1;

    private ImageView switchBg;
    private ImageView switchTrue;
    private ImageView switchFalse;
    /**
     * Flipped on every tap before the request returns, so it can differ from the drawn switch
     * until a response arrives.
     */
    private boolean freeLinkEnabled = true;


    public OpenLiveFreeLinkDialog(Context context, DialogBuild.DialogInfo info, boolean enabled) {
        super(context, R.style.br_rankingDialog, info);
        this.freeLinkEnabled = enabled;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_open_live_free_link_dialog);
        switchBg = findViewById(R.id.open_live_free_link_switch_bg);
        switchTrue = findViewById(R.id.open_live_free_link_switch_true);
        switchFalse = findViewById(R.id.open_live_free_link_switch_false);

        updateSwitchView(freeLinkEnabled);

        applyWindowParams();
    }

    /**
     * Only wires the switch click.
     */
    private void applyWindowParams() {
        switchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (freeLinkEnabled) {
                    freeLinkEnabled = false;
                } else {
                    freeLinkEnabled = true;
                }
                // The user id falls back to 0 without user info; "on" or "off" is the state after
                // the flip.
                StatisticsEvent.reportEventWithTypeAndPair(
                        UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0L,
                        "live_room_mics_free_change",
                        "",
                        "result",
                        freeLinkEnabled ? "on" : "off"
                );
                requestFreeLink(TYPE_FREE_LINK, freeLinkEnabled ? 1 : 0, freeLinkEnabled);

            }
        });
    }

    private void updateSwitchView(boolean isChecked) {
        if (isChecked) {
            showOnState();
        } else {
            showOffState();
        }
    }

    private void requestFreeLink(int type, int val, boolean enable) {
        // The request carries the current value of Properties.timestamp along with the type and
        // the 1 or 0 value.
        Observable<SetRoomConfigRsp> observable = OpenLiveApi.setRoomConfig2(Properties.timestamp.getValue(), type, val);
        Disposable disposable = observable.subscribe(new Consumer<SetRoomConfigRsp>() {
            @Override
            public void accept(SetRoomConfigRsp setRoomConfigRsp) throws Exception {
                // The switch view changes only on a non-null response. Errors print the trace
                // and put the flag back.
                if (setRoomConfigRsp != null) {
                    if (enable) {
                        showOnState();
                    } else {
                        showOffState();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // Restores the state from before the tap; the view was not changed for this
                // request, so it already shows that state.
                freeLinkEnabled = !enable;
            }
        });
        // The subscription is handed to the base dialog through addDisposable.
        addDisposable(disposable);
    }

    /**
     * Shows the true image, hides the false one and sets the true background; showOffState does
     * the reverse.
     */
    private void showOnState() {
        switchTrue.setVisibility(View.VISIBLE);
        switchFalse.setVisibility(View.GONE);
        switchBg.setBackground(getContext().getDrawable(R.drawable.br_circle_image_true));
    }

    private void showOffState() {
        switchTrue.setVisibility(View.GONE);
        switchFalse.setVisibility(View.VISIBLE);
        switchBg.setBackground(getContext().getDrawable(R.drawable.br_circle_image_false));
    }
}
