/*
 * Shows a tip bubble placed relative to an anchor view's on-screen position, with separate
 * portrait and landscape layouts. The anchor position is read once, when the dialog is built, and
 * show applies it to the tip's margins. Tapping the confirm text or the empty area dismisses the
 * dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SensitiveTipsDialog extends BaseDialog {

    private View anchorView;
    private TextView knowButton;
    private RelativeLayout tipLayout;
    private int[] anchorLocation = new int[2];
    private LinearLayout emptyLayout;


    public SensitiveTipsDialog(Context context, DialogBuild.DialogInfo dialogInfo, View anchorView) {
        super(context, R.style.br_dialogFullscreen, dialogInfo);
        this.anchorView = anchorView;
        if (anchorView != null) {
            // The position is captured only here, so later anchor movement is ignored. With a null
            // anchor it stays {0,0}, and show skips positioning.
            anchorView.getLocationOnScreen(anchorLocation);
        }
    }

    @Override
    protected void initView() {
        // The same getPortrait flag later chooses the positioning branch in show, so layout and
        // margins match.
        setContentView(getPortrait() ? R.layout.br_sensitive_tip_dialog : R.layout.br_sensitive_tip_landspace_dialog);
        knowButton = findViewById(R.id.br_sensitive_i_know_text);
        tipLayout = findViewById(R.id.sensitive_tip_layout);
        emptyLayout = findViewById(R.id.sensitive_empty_layout);
        applyWindowParams();
    }

    private void applyWindowParams() {
        // throttleFirst lets only the first click in each one-second window through. For example,
        // taps at 0 ms and 400 ms dismiss once.
        RxClickUtils.clicks(knowButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

        // The empty area gets the same throttled dismiss as the confirm text.
        RxClickUtils.clicks(emptyLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }

    @Override
    public void show() {
        super.show();
        if (tipLayout == null || anchorView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
        if (getPortrait()) {
            layoutParams.leftMargin = ViewUtil.dpToPx(getContext(), 15);
            // Portrait places the tip 100dp above the anchor's top. For example, an anchor y of
            // 800px at density 2 gives 800 − 200 = 600px.
            layoutParams.topMargin = anchorLocation[1] - ViewUtil.dpToPx(getContext(), 100);
            tipLayout.setLayoutParams(layoutParams);
        }else {
            // the tip's width is only known after layout, so place it once measured
            tipLayout.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
                    // Aligns the tip's right edge with the anchor's left edge. For example, an
                    // anchor x of 900 and a tip width of 300 gives a left margin of 600.
                    layoutParams.leftMargin = anchorLocation[0] - tipLayout.getMeasuredWidth();
                    layoutParams.topMargin = anchorLocation[1] - ViewUtil.dpToPx(5f);
                    tipLayout.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void release() {}
}
