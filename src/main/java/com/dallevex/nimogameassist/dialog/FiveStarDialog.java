/*
 * Rating prompt dialog whose rating bar reports changes to the OnRatingBarChangeListener supplied
 * as the dialog's data. Outside touches do not close it. The close view dismisses it only while it
 * is showing, records "has_close" as true in SharedConfig, and then forwards the click to the
 * cancel listener in the dialog info, if there is one.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;

/**
 * 给个五星
 */
public class FiveStarDialog extends BaseDialog<RatingBar.OnRatingBarChangeListener> {

    private LinearLayout closeButton;
    private RatingBar ratingBar;
    private RatingBar starRatingBar;

    public FiveStarDialog(Context context, int themeResId, DialogBuild.DialogInfo info) {
        super(context, themeResId, info);
    }

    public FiveStarDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.br_five_star_layout2);
        setCanceledOnTouchOutside(false);
        ratingBar = (RatingBar)findViewById(R.id.rating_star_bar);
        closeButton = (LinearLayout) findViewById(R.id.rating_star_close);
        starRatingBar = (RatingBar)findViewById(R.id.rating_star_bar);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FiveStarDialog.this != null && FiveStarDialog.this.isShowing()) {
                    dismiss();
                    // The flag is written after dismiss() and before the cancel listener runs, so
                    // the listener already sees it set.
                    SharedConfig.getInstance(App.getAppContext()).commitBoolean("has_close",true);
                    if (info.cancelListener != null) {
                        info.cancelListener.onClick(FiveStarDialog.this, v);
                    }

                }
            }
        });
        starRatingBar.setOnRatingBarChangeListener(getData());
    }
}
