/*
 * Shows a guide image with OK and cancel buttons. OK reports a click statistic and posts a cover
 * notice event before closing, while cancel only closes. Every close that goes through dismiss,
 * from either button or from elsewhere, first stores the cover_guide flag as true in shared
 * config, so the stored flag records that the dialog was closed regardless of which choice was
 * made.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

public class OpenCoverGuideDialog extends BaseDialog {

    private Button okButton;
    private Button cancelButton;
    private ImageView coverImage;

    public OpenCoverGuideDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_open_cover_guide_dialog);
        coverImage = (ImageView) findViewById(R.id.open_cover_guide_img);
        okButton = (Button) findViewById(R.id.open_cover_guide_ok);
        cancelButton = (Button) findViewById(R.id.open_cover_guide_cancle);

        // Only a local drawable resource is supplied, with a null URL and a corner radius of 5 dp
        // converted to pixels.
        PicassoUtils.loadRoundImage((String) null, coverImage, ViewUtil.dpToPx(5.0F), 4, R.drawable.br_open_cover_tips_img);

        applyWindowParams();
    }

    private void applyWindowParams() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistic is reported and the event posted before dismiss runs, so both
                // happen while the dialog is still open.
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "live_ready_cover_upload_click", "");

                EventBusUtil.post(new EBMessage.CoverNoticMessage());
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void resetState() {

    }
    @Override
    public void dismiss() {
        // The flag is written before the superclass dismissal, on every close path that calls this
        // method.
        SharedConfig.getInstance(getContext()).commitBoolean("cover_guide", true);
        super.dismiss();
    }
}
