/*
 * Asks the user for a star rating in a dialog that cannot be cancelled by back or an outside
 * touch. The user taps one of five stars and submits: five stars opens the app's store listing,
 * while fewer switches the same dialog to a low-score state that offers a feedback page. Every
 * exit path dismisses the dialog, and the first-state exits report to DialogEjectManager with a
 * code. Clicks and shows are recorded through FiveStarTrack. The constructor wires listeners and
 * adds the stars, so the bound view fields must be set by then.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.dialog.base.EasySizeDialog;
import com.dallevex.nimo.homepage.data.FiveStarTrack;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 五星好评弹框
 */
public class FiveStarDialog extends Dialog{

    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_star1)
    ImageView imgStar1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_ok)
    TextView tvOk;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;

    /**
     * Holds the five star views in order, where list position equals the star's tag and its
     * 0-based index.
     */
    private List<ImageView> starViews = new ArrayList<>(5);
    /**
     * Stays 0 until a star is tapped, so submitting with no star goes to the low-score branch.
     */
    private int selectedStar = 0;
    private FiveStarTrack track;

    public FiveStarDialog(Context context) {
        super(context, R.style.DialogAnimationAlphaInNoBg);
        easySizeDialog = new EasySizeDialog(context,this) {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_five_star;
            }

            @Override
            protected int getGravity() {
                return Gravity.CENTER;
            }

            @Override
            protected float getWidthRatio() {
                return 0.9f;
            }
        };
        this.track = new FiveStarTrack();
        // Both calls are needed so that only the dialog's own buttons can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setListeners();
        initStars();
    }

    private void setListeners() {
        tvOk.setOnClickListener(view -> onSubmitClick(view));
        tvCancel.setOnClickListener(view -> onRefuseClick(view));
        imgClose.setOnClickListener(view -> onCloseClick(view));
        tvNextTime.setOnClickListener(view -> onNextTimeClick(view));
    }

    private void onSubmitClick(View view){
        if(selectedStar == 5){//五星
            openMarket();
        }else{//四星及以下
            showLowScoreState();
        }
        // Star taps are also blocked in the low-score branch by making each star unclickable.
        llStar.setEnabled(false);
        track.trackClick(selectedStar,"submit");
    }

    private void onRefuseClick(View view){
        DialogEjectManager.onDialogDismissed(null, 53);
        track.trackClick(selectedStar,"refuse");
        dismiss();
    }

    private void onCloseClick(View view){
        DialogEjectManager.onDialogDismissed(null, 53);
        track.trackClick(selectedStar,"close");
        dismiss();
    }

    /**
     * Sends no DialogEjectManager report, because showLowScoreState already sent one when the
     * low-score state opened.
     */
    private void onNextTimeClick(View view){
        track.trackLowScoreClick("refuse");
        dismiss();
    }

    /**
     * Index is 0-based. Example: tapping the third star (tag 2) lights stars 0 to 2 and sets
     * selectedStar to 3.
     */
    private void updateStars(int index){
        selectedStar = index+1;
        for(int i = 0;i<5;i++){
            if(i <= index){
                starViews.get(i).setImageResource(R.drawable.ic_light_star);
            }else{
                starViews.get(i).setImageResource(R.drawable.ic_empty_star);
            }
        }
    }

    private void initStars(){
        String text = ResourceUtils.getString(R.string.rate_popup_title_1);
        // The image span covers the three characters of "(5)" in the title and uses a 44dp square
        // icon.
        tvTitle1.setText(TextHelper.buildImageSpanText(text,
                R.drawable.ic_five_star,R.dimen.dp44,R.dimen.dp44,text.indexOf("(5)"),text.indexOf("(5)")+3));
        // The first star comes from the layout. The other four are added here with a copy of its
        // LayoutParams and a start margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) imgStar1.getLayoutParams());
        for(int i = 0;i<5;i++){
            ImageView tempIv;
            if(i == 0){
                tempIv = imgStar1;
            }else{
                tempIv = new ImageView(getContext());
                tempIv.setImageResource(R.drawable.ic_empty_star);
                // The same LayoutParams object is passed to all four added stars, each getting the
                // same 14dp start margin.
                lp.setMarginStart(ResourceUtils.getDimensionPixelSize(R.dimen.dp14));
                llStar.addView(tempIv,lp);
            }
            starViews.add(tempIv);
            tempIv.setTag(i);
            // Copied into a local so the lambda can capture it.
            ImageView starView = tempIv;
            tempIv.setOnClickListener(view -> onStarClick(starView,view));
        }

        track.trackShow();
    }

    private void onStarClick(ImageView iv,View view){
        int index = (int)iv.getTag();
        updateStars(index);
    }

    /**
     * Tries the market: scheme first, then falls back to the web store URL built from the runtime
     * package name. If neither resolves, nothing opens, but the dialog is still reported with code
     * 52 and dismissed.
     */
    private void openMarket(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.setData(Uri.parse("market://details?id=com.dallevex.nimo"));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogEjectManager.onDialogDismissed(null, 52);
        dismiss();
    }

    /**
     * Reuses the same views instead of a new dialog. It sends its own report with code 53, turns
     * all stars into broken, unclickable stars, and swaps the OK and close listeners so they lead
     * to feedback and the low-score close.
     */
    private void showLowScoreState(){
        DialogEjectManager.onDialogDismissed(null, 53);
        imgHeader.setImageResource(R.drawable.bg_head_no_five_star);
        tvTitle1.setText(ResourceUtils.getString(R.string.rate_lowscore_popup_title));
        String content = ResourceUtils.getString(R.string.rate_lowscore_popup_content_1)+"\n"
                +ResourceUtils.getString(R.string.rate_lowscore_popup_content_2);
        tvContent.setText(content);
        tvOk.setText(ResourceUtils.getString(R.string.rate_lowscore_popup_button_1));
        tvCancel.setVisibility(View.GONE);
        tvNextTime.setVisibility(View.VISIBLE);
        tvNextTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNextTime.getPaint().setAntiAlias(true);
        for(ImageView star:starViews){
            star.setImageResource(R.drawable.ic_break_star);
            star.setClickable(false);
        }
        tvOk.setOnClickListener(view -> onFeedbackClick(view));
        imgClose.setOnClickListener(view -> onLowScoreCloseClick(view));
        track.trackLowScoreShow();
    }

    private void onFeedbackClick(View view){
        track.trackLowScoreClick("feedback");
        // Opens the feedback screen by its class name string through PageFly rather than by a
        // class reference.
        PageFly.openPage(getContext(), "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity");
        dismiss();
    }

    private void onLowScoreCloseClick(View view){
        track.trackLowScoreClick("close");
        dismiss();
    }

    /**
     * Set once in the constructor as an anonymous subclass that supplies the layout, centred
     * gravity and a width ratio of 0.9.
     */
    private final EasySizeDialog easySizeDialog;
}
