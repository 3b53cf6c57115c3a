/*
 * Shows the PK tip bar: a tip text, two animation views (one per side) and two decorative side
 * images, all taken from the inflated living_show_pk_tip layout. Callers set the text, load the
 * side images and start a side's animation. Each animation view makes itself visible to play and
 * hides itself again when it ends or is cancelled. The side images are shown only while the view
 * is at least as wide as it is tall, checked at construction and again on each size change. A tap
 * on the right panel is published on the message bus under "pkVideoClickDetail" rather than
 * handled here.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

public class NiMoPkTipsVideoView extends LinearLayout {

    private TextView tipText;
    private FrameLayout leftFrame;
    private FrameLayout clickFrame;
    private NiMoAnimationView leftAnimView;
    private NiMoAnimationView rightAnimView;
    private ImageView leftImageView;
    private ImageView rightImageView;

    /**
     * Written by loadImages on every call; no other member here reads them.
     */
    private String leftImageUrl;
    private String rightImageUrl;



    public NiMoPkTipsVideoView(@NonNull Context context) {
        this(context,null);
    }

    public NiMoPkTipsVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoPkTipsVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is attached to this view, so its children become this view's children;
        // findViewById in initViews only finds them after this inflate.
        LayoutInflater.from(context).inflate(
                com.dallevex.nimo.R.layout.living_show_pk_tip, this,true);

        initViews();
        // Must run after initViews, because clickFrame is still null before it.
        setClickListeners();
    }

    private void setClickListeners() {
        clickFrame.setOnClickListener(NiMoPkTipsVideoView::onClickDetail);
    }


    /**
     * Static and ignores the clicked view: it only posts the value 1 to the "pkVideoClickDetail"
     * observable, so whoever observes that key decides what the tap does.
     */
    private static void onClickDetail(View view) {

        NiMoMessageBus.getInstance()
                .getOrCreateObservable("pkVideoClickDetail", Integer.class)
                .setValue(1);
    }


    private void initViews() {
        tipText = findViewById(R.id.living_show_pk_tips_tv);
        leftFrame = findViewById(R.id.left_panel);
        clickFrame = findViewById(R.id.right_panel);
        leftAnimView = findViewById(R.id.left_anim);
        rightAnimView = findViewById(R.id.right_anim);
        leftImageView = findViewById(R.id.iv_decorate_left);
        rightImageView = findViewById(R.id.iv_decorate_right);

        // An animation view is visible only while it plays; ending or cancelling both set it back
        // to GONE, so the last frame is not left on screen.
        leftAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                leftAnimView.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                leftAnimView.setVisibility(GONE);
            }
        });

        rightAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                rightAnimView.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rightAnimView.setVisibility(GONE);
            }
        });

        // In the constructor the view has not been laid out yet, so the height is 0 and both
        // images start INVISIBLE; onSizeChanged applies the real rule once a size is known.
        if ((getHeight() <= 0 || getWidth() < getHeight())) {
            leftImageView.setVisibility(INVISIBLE);
            rightImageView.setVisibility(INVISIBLE);
        } else {
            leftImageView.setVisibility(VISIBLE);
            rightImageView.setVisibility(VISIBLE);
        }
    }

    public void hideTip() {
        tipText.setVisibility(GONE);
    }


    /**
     * The flag picks the side. Type 1 reads dice assets and type 2 reads boxing assets, both in a
     * folder named after pkType. For example, type 2 with pkType 3 loads
     * "anim/boxing/App_3/data.json" with images from "anim/boxing/App_3/images/". Any other type
     * returns without changing the view's visibility or playing anything.
     */
    public void playAnimation(boolean leftAnimation, int type, int pkType) {
        NiMoAnimationView animationView;

        if (leftAnimation) {
            animationView = leftAnimView;
        } else {
            animationView = rightAnimView;
        }

        if (type == 1) {  //骰子pk
            animationView.setAnimation("anim/dice/App_dice_" + pkType + "/data.json");
            animationView.setImageAssetsFolder("anim/dice/App_dice_" + pkType + "/images/");
        } else if (type == 2) {
            animationView.setAnimation("anim/boxing/App_" + pkType + "/data.json");
            animationView.setImageAssetsFolder("anim/boxing/App_" + pkType + "/images/");
        } else {
            return;
        }

        // Visibility is restored here because the listeners set the view to GONE after its
        // previous run.
        animationView.setVisibility(VISIBLE);
        animationView.playAnimation();
    }

    public void loadImages(String leftImage, String rightImage) {
        leftImageUrl = leftImage;
        rightImageUrl = rightImage;

        // An empty or null URL clears the image, so a picture from an earlier call does not
        // remain.
        if (!TextUtils.isEmpty(leftImageUrl)) {
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url(leftImageUrl)
                    .into(leftImageView);
        } else {
            leftImageView.setImageBitmap(null);
        }

        if (!TextUtils.isEmpty(rightImageUrl)) {
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url(rightImageUrl)
                    .into(rightImageView);
        } else {
            rightImageView.setImageBitmap(null);
        }

    }

    public void setTipText(String pkTipsText) {
        // An empty text hides the whole text view instead of showing a blank one.
        if (CommonUtil.isEmptyString(pkTipsText)) {
            tipText.setVisibility(GONE);
        } else {
            tipText.setVisibility(VISIBLE);
            tipText.setText(pkTipsText);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The images show only when the height is positive and the width is not smaller than the
        // height. For example, 1080x600 shows them and 600x1080 hides them. INVISIBLE keeps the
        // space they take in the layout.
        if (h <= 0 || w < h) {
            leftImageView.setVisibility(INVISIBLE);
            rightImageView.setVisibility(INVISIBLE);
        } else {
            leftImageView.setVisibility(VISIBLE);
            rightImageView.setVisibility(VISIBLE);

        }

    }
}
