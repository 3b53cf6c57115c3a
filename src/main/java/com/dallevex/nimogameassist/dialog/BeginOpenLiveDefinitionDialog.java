/*
 * A two-option version of the definition sheet, built on the same layout: the 360p row and the
 * speed icon are hidden. A tap on 720p or 480p highlights it, reports a click event under the
 * current user's id with type "1" or "0", and dismisses the dialog. The listener is then called
 * 500 ms later. This dialog uses its own codes, 3 = 720p, 2 = 480p, 1 = 360p, which differ from
 * those in `BeginLiveBitDialog`.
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
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;

public class BeginOpenLiveDefinitionDialog extends BaseDialog {
    /**
     * Must use this dialog's codes (3, 2 or 1) for the initial highlight; any other value leaves
     * the layout's colors as they are.
     */
    private int selectedBit = 0;
    private TextView speed720p, speed480p, speed360p;
    private ISelectBitListener bitListener;
    private ImageView speedImage;

    public BeginOpenLiveDefinitionDialog(Context context, DialogBuild.DialogInfo dialogInfo, int selectedBit, ISelectBitListener bitListener) {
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
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_begin_live_bit_dialog);
        speedImage = (ImageView) findViewById(R.id.speedImg);
        speed720p = (TextView) findViewById(R.id.speed_720p);
        speed480p = (TextView) findViewById(R.id.speed_480p);
        speed360p = (TextView) findViewById(R.id.speed_360p);
        // Only 720p and 480p stay usable in this dialog.
        speed360p.setVisibility(View.GONE);
        speedImage.setVisibility(View.GONE);
        // The initial highlight is silent, so opening the dialog does not call the listener.
        highlightSelected(selectedBit, true);
        setClickListeners();
    }

    public void hideSpeedImage() {
        if (speedImage != null)
            speedImage.setVisibility(View.GONE);
    }

    private void setClickListeners() {
        speedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSpeedIconClick(true);
            }
        });
        speed720p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 720p maps to code 3 and analytics type "1"; 480p maps to code 2 and type "0".
                highlightSelected(3, false);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("type", "1");
                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "streamer/show/clarity/click",
                        params);
                // `dismiss` runs right away, while the listener call waits on the 500 ms delay in
                // `highlightSelected`, so the listener fires after the dismiss.
                dismiss();

            }
        });
        speed480p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightSelected(2, false);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("type", "0");
                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "streamer/show/clarity/click",
                        params);
                dismiss();

            }
        });
        speed360p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void onSpeedIconClick(boolean openFromIcon) {
    }

    public void onDefinitionSelected(String source) {
    }

    /**
     * Colors the selected option `br_a100ff` and the others `br_5a5a5a`, using codes 3, 2 and 1
     * for 720p, 480p and 360p.
     */
    private void highlightSelected(int bit, boolean silent) {
        switch (bit) {
            case 1:
                speed720p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                speed480p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                speed360p.setTextColor(getContext().getResources().getColor(R.color.br_a100ff));
                break;
            case 2:
                speed720p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                speed480p.setTextColor(getContext().getResources().getColor(R.color.br_a100ff));
                speed360p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                break;
            case 3:
                speed720p.setTextColor(getContext().getResources().getColor(R.color.br_a100ff));
                speed480p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                speed360p.setTextColor(getContext().getResources().getColor(R.color.br_5a5a5a));
                break;
        }
        speed720p.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bitListener != null && !silent) {
                    bitListener.onBitSelected(bit, BeginOpenLiveDefinitionDialog.this);
                }
            }
        }, 500);
    }

    /**
     * Receives this dialog's definition code together with the dialog that produced it.
     */
    public interface ISelectBitListener {
        void onBitSelected(int bit, BeginOpenLiveDefinitionDialog mSelectLiveBitDialog);
    }

}
