/*
 * Shows an image-based dialog with a separate close image. A tap on the close image dismisses it
 * while it is showing, and a tap on the main image is forwarded to an IOnClickListener without
 * closing the dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;

public class ConscribeAdvDialog extends BaseDialog {
    private IOnClickListener clickListener;
    private ImageView closeButton;
    private ImageView adLayout;

    /**
     * Returns null until initView has run; callers use it to fill or style the main image.
     */
    public ImageView getAdLayout() {
        return adLayout;
    }

    public ConscribeAdvDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, dialogInfo);
    }

    public ConscribeAdvDialog(Context context, int themeResId, DialogBuild.DialogInfo dialogInfo) {
        super(context, themeResId, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_conscribe_adv_dialog);

        adLayout = (ImageView) findViewById(R.id.conscribe_ad_layout);
        closeButton = (ImageView) findViewById(R.id.conscribe_ad_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard skips dismiss when the dialog is no longer showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is ignored. The field is read on each click, so the
                // listener can be set or replaced after initView.
                if (clickListener != null) {
                    clickListener.onAdClick();
                }
            }
        });
    }

    public IOnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(IOnClickListener listener) {
        clickListener = listener;
    }

    public interface IOnClickListener {
        void onAdClick();
    }
}
