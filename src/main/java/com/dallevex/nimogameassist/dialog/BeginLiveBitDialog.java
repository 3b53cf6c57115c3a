/*
 * Bottom sheet for choosing the stream definition, stored through
 * `LiveConfigProperties.setDefinitionState` as 0 = 720p, 1 = 480p, 2 = 360p. Tapping an option
 * stores its code, reports analytics, re-colors the options and, after 500 ms, calls the listener
 * with the code. The speed icon opens a speed-test dialog, and its measured value picks the
 * definition by threshold. When the dialog opens, the initial code is only highlighted and the
 * listener is not called.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;

public class BeginLiveBitDialog extends BaseDialog {
    /**
     * A definition code from 0 to 2 used for the highlight at open. A speed-test result also
     * updates it.
     */
    private int selectedBit = 0;
    private TextView speed720p, speed480p, speed360p;
    private ISelectBitListener bitListener;
    private ImageView speedImage;

    public BeginLiveBitDialog(Context context, DialogBuild.DialogInfo dialogInfo, int selectedBit, ISelectBitListener bitListener) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.selectedBit = selectedBit;
        this.bitListener = bitListener;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            // The window is configured before `setContentView`, because `requestFeature` only
            // works before content is added.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Stretches the sheet to the full screen width at the bottom.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_begin_live_bit_dialog);
        speedImage = (ImageView) findViewById(R.id.speedImg);
        speed720p = (TextView) findViewById(R.id.speed_720p);
        speed480p = (TextView) findViewById(R.id.speed_480p);
        speed360p = (TextView) findViewById(R.id.speed_360p);
        // `silent` is true, so opening the dialog only colors the current choice and does not call
        // the listener.
        highlightSelected(selectedBit, true);
        setClickListeners();
    }

    public void hideSpeedImage() {
        // The null check lets this be called before `initView` has found the view.
        if (speedImage != null)
            speedImage.setVisibility(View.GONE);
    }

    private void setClickListeners() {
        speedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeedTest(true);
            }
        });
        speed720p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option stores its code first. `onDefinitionSelected` then reads the code
                // back from storage to report it, highlight it and notify the listener.
                LiveConfigProperties.setDefinitionState(0);
                onDefinitionSelected("ready");
                // A separate click event, reported in addition to the quality-change event.
                StatisticsEvent.reportEventWithTypeAndPair(0, "ready_quality_click", "",
                        "result", "720p");

            }
        });
        speed480p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveConfigProperties.setDefinitionState(1);
                onDefinitionSelected("ready");
                StatisticsEvent.reportEventWithTypeAndPair(0, "ready_quality_click", "",
                        "result", "480p");
            }
        });
        speed360p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveConfigProperties.setDefinitionState(2);
                onDefinitionSelected("ready");
                StatisticsEvent.reportEventWithTypeAndPair(0, "ready_quality_click", "",
                        "result", "360p");
            }
        });
    }

    /**
     * `openFromIcon` only changes the reported status value, "show" or "hidden".
     */
    private void startSpeedTest(boolean openFromIcon) {
        StatisticsEvent.reportEventWithTypeAndPair(0, "ready_speed_icon_click", "",
                "status", openFromIcon ? "show" : "hidden");
        // Opens the type 3 dialog with a target address and a callback that receives the measured
        // speed.
        DialogBuild.create(getContext())
                .setCancelable()
                .setType(3)
                .setData(new TestSpeedDialog.TestSpeedInfo("push.rtmp.stream.example/live/", new TestSpeedDialog.BackCallResult() {
                    @Override
                    public void onSpeedValue(float speedValue) {
                        // A speed of 0 counts as no result and leaves the current definition
                        // unchanged.
                        if (speedValue == 0) return;

                        // Below 1.4 selects 360p (code 2), below 2.4 selects 480p (code 1), and
                        // anything higher selects 720p (code 0). For example, 2.0 gives 480p.
                        if (speedValue < 1.4f) {
                            LiveConfigProperties.setDefinitionState(2);
                            selectedBit = 2;
                        } else if (speedValue < 2.4f) {
                            LiveConfigProperties.setDefinitionState(1);
                            selectedBit = 1;
                        } else {
                            LiveConfigProperties.setDefinitionState(0);
                            selectedBit = 0;
                        }
                        onDefinitionSelected("speed_test");
                    }

                    @Override
                    public void onDefinition(int definition) {
                    }
                }))
                .show();
    }

    public void onDefinitionSelected(String source) {
        // Reads the stored state instead of taking a parameter, so it reflects whichever path last
        // wrote it. A code outside 0 to 2 skips the report but still reaches `highlightSelected`.
        int definition = LiveConfigProperties.getDefinitionState();
        switch (definition) {
            case 0:
                StatisticsEvent.reportQualityChange(0, "720p", source);
                break;
            case 1:
                StatisticsEvent.reportQualityChange(0, "480p", source);
                break;
            case 2:
                StatisticsEvent.reportQualityChange(0, "360p", source);
                break;
        }
        highlightSelected(LiveConfigProperties.getDefinitionState(), false);
    }

    /**
     * Colors the selected option `br_a100ff` and the others `br_5a5a5a`. An unknown code leaves
     * the colors unchanged.
     */
    private void highlightSelected(int bit, boolean silent) {
        switch (bit) {
            case 2:
                speed720p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                speed480p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                speed360p.setTextColor(getContext().getResources().getColor(R.color.br_a100ff));
                break;
            case 1:
                speed720p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                speed480p.setTextColor(getContext().getResources().getColor(R.color.br_a100ff));
                speed360p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                break;
            case 0:
                speed720p.setTextColor(getContext().getResources().getColor(R.color.br_a100ff));
                speed480p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                speed360p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                break;
        }
        // A runnable is posted even when `silent` is true. It checks `silent` and `bitListener`
        // only when it runs, 500 ms later, after the new highlight is shown.
        speed720p.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bitListener != null && !silent) {
                    bitListener.onBitSelected(bit, BeginLiveBitDialog.this);
                }
            }
        }, 500);
    }

    /**
     * Receives the definition code from 0 to 2 together with the dialog that produced it.
     */
    public interface ISelectBitListener {
        void onBitSelected(int bit, BeginLiveBitDialog mSelectLiveBitDialog);
    }

}
