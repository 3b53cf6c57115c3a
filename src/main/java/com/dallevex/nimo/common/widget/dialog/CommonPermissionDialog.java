/*
 * Shows a permission prompt dialog with a title, a message, one or two buttons, an optional icon,
 * an optional animation and up to two avatars with wave animations. Chained setters store these
 * values, and createView applies them once. Taps on the close image and both buttons go to
 * onClick, which forwards them to a DialogButtonClickListener and reports agree or disagree under
 * the page given to setTrackPage. setTrackPage records a show event at the moment it is called,
 * not when the dialog appears. dismiss stops the wave animations that createView started.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.OvalWaveView;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.HashMap;

/**
 * 权限弹窗
 */
public class CommonPermissionDialog extends BaseDialog implements View.OnClickListener {
    private String titleText;
    private String messageText;
    private String defaultButtonText;
    private String leftButtonText;
    private String rightButtonText;

    private String topAvatarUrl;
    private String bottomAvatarUrl;

    /**
     * Zero means no icon, and createView then hides the icon view.
     */
    private int iconRes = 0;
    private String animationFolder;
    private String animationFile;
    private OvalWaveView topWaveView;
    private OvalWaveView bottomWaveView;

    private String topAvatarTag;
    private String bottomAvatarTag;

    /**
     * Height for the animation view. While it equals DEFAULT_IMAGE_HEIGHT, the layout's own height
     * is kept.
     */
    private int imageHeight;

    /**
     * Read once from the application context when the class is loaded, so that context must
     * already exist the first time this class is used.
     */
    private static final int DEFAULT_IMAGE_HEIGHT = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp120);

    private DialogButtonClickListener buttonClickListener;
    private String trackPage;

    protected CommonPermissionDialog(Activity activity) {
        super(activity);
        imageHeight = DEFAULT_IMAGE_HEIGHT;
    }

    /**
     * Sends "usr/click/<trackPage>" with result "agree" or "disagree", and sends nothing when
     * trackPage is null or empty. For example, trackPage "camera" with agree true sends event
     * "usr/click/camera" with result=agree.
     */
    private void trackResult(boolean agree) {
        if (TextUtils.isEmpty(trackPage)) {
            return;
        }
        HashMap<String, String> trackParams = new HashMap<>();
        trackParams.put("result", agree ? "agree" : "disagree");
        DataTrackerManager.getInstance().track("usr/click/" + trackPage, trackParams);
    }

    protected CommonPermissionDialog setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }

    protected CommonPermissionDialog setRightButton(String leftText, String rightText) {
        this.leftButtonText = leftText;
        this.rightButtonText = rightText;
        return this;
    }

    protected CommonPermissionDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Sends "sys/show/<trackPage>" with empty params on each call. Unlike trackResult it does not
     * skip an empty page, so a null page is sent as "sys/show/null".
     */
    public CommonPermissionDialog setTrackPage(String trackPage) {
        this.trackPage = trackPage;
        HashMap<String, String> trackParams = new HashMap<>();
        DataTrackerManager.getInstance().track("sys/show/" + this.trackPage, trackParams);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null checks cover a dialog that is dismissed before createView has assigned the wave
        // views.
        if (topWaveView != null) {
            topWaveView.stopAnimations();
        }
        if (bottomWaveView != null) {
            bottomWaveView.stopAnimations();
        }
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(2131493094, null, false);
        ImageView closeImageView = view.findViewById(2131297207);
        final NiMoAnimationView animationView = view.findViewById(2131297914);
        ImageView pmIconImageView = view.findViewById(2131297208);
        AvatarView topAvatarView = view.findViewById(2131296415);
        AvatarView bottomAvatarView = view.findViewById(2131296416);
        topWaveView = view.findViewById(2131300460);
        bottomWaveView = view.findViewById(2131300461);
        TextView titleTextView = view.findViewById(2131299692);
        final TextView messageTextView = view.findViewById(2131299691);
        TextView leftButtonTextView = view.findViewById(2131296527);
        titleTextView.setText(titleText);
        // A null or empty leftButtonText makes the left button fall back to defaultButtonText.
        String defaultText = this.defaultButtonText;
        if (TextUtils.isEmpty(leftButtonText)) {
            leftButtonTextView.setText(defaultText);
        } else {
            leftButtonTextView.setText(leftButtonText);
        }
        ViewGroup rightLayout = view.findViewById(2131296429);
        TextView rightButtonTextView = view.findViewById(2131296528);
        // The right button and its container are shown only when rightButtonText is non-empty.
        // Only in that case does the right button get the click listener.
        if (TextUtils.isEmpty(rightButtonText)) {
            rightLayout.setVisibility(View.GONE);
            rightButtonTextView.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            rightButtonTextView.setVisibility(View.VISIBLE);
            rightButtonTextView.setText(rightButtonText);
            rightButtonTextView.setOnClickListener(CommonPermissionDialog.this);
        }
        messageTextView.setText(messageText);
        // Line count is known only after layout, so the check is posted. Text that wraps to two or
        // more lines is then aligned start/top instead of keeping the layout's gravity.
        messageTextView.post(new Runnable() {
            @Override
            public void run() {
                if (messageTextView.getLineCount() > 1) {
                    messageTextView.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });

        // The animation view is hidden only when both the folder and the file are empty. If either
        // one is set, the view is shown and both values are passed on.
        if (TextUtils.isEmpty(animationFolder) && TextUtils.isEmpty(animationFile)) {
            animationView.setVisibility(View.GONE);
        } else {
            animationView.setVisibility(View.VISIBLE);
            animationView.setImageAssetsFolder(animationFolder);
            animationView.setAnimation(animationFile);
            animationView.setRepeatCount(0);
            animationView.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 300);
        }
        if (iconRes == 0) {
            pmIconImageView.setVisibility(View.GONE);
        } else {
            pmIconImageView.setVisibility(View.VISIBLE);
            pmIconImageView.setImageResource(iconRes);
        }
        // Each avatar shares visibility with its wave view. When a URL is set, both are shown and
        // the wave starts animating until dismiss stops it.
        if (TextUtils.isEmpty(topAvatarUrl)) {
            topAvatarView.setVisibility(View.GONE);
            topWaveView.setVisibility(View.GONE);
        } else {
            topAvatarView.setVisibility(View.VISIBLE);
            topAvatarView.setAvatarAndCrown(topAvatarUrl, topAvatarTag);
            topWaveView.setVisibility(View.VISIBLE);
            topWaveView.startAnimations();
        }
        if (TextUtils.isEmpty(bottomAvatarUrl)) {
            bottomAvatarView.setVisibility(View.GONE);
            bottomWaveView.setVisibility(View.GONE);
        } else {
            bottomAvatarView.setVisibility(View.VISIBLE);
            bottomAvatarView.setAvatarAndCrown(bottomAvatarUrl, bottomAvatarTag);
            bottomWaveView.setVisibility(View.VISIBLE);
            bottomWaveView.startAnimations();
        }

        // Layout params are replaced only when the height differs from the default. The cast
        // requires the animation view to sit inside a ConstraintLayout.
        if (imageHeight != DEFAULT_IMAGE_HEIGHT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) animationView.getLayoutParams();
            layoutParams.height = imageHeight;
            animationView.setLayoutParams(layoutParams);
        }

        closeImageView.setOnClickListener(this);
        leftButtonTextView.setOnClickListener(this);
        TextPaint tp = titleTextView.getPaint();
        tp.setFakeBoldText(true);
        // Back press and outside touch close the dialog without passing through onClick, so no
        // listener call and no trackResult happen on those paths.
        setCancelable(true);
        setCanceledOnTouchOutsideChained(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs only when a listener is set. With no listener, a tap does nothing, and the
        // dialog stays open because onClick itself never dismisses.
        switch (v.getId()) {
            case 2131297207:
                if (buttonClickListener != null) {
                    buttonClickListener.onCancelClick(CommonPermissionDialog.this, v);
                    trackResult(false);
                }
                break;
            // way is 2 when rightButtonText equals the selfstart_popup_title string and 0
            // otherwise, while the left button always passes 1. For example, a right button
            // labelled with that title string calls onConfirmClick(dialog, v, 2).
            case 2131296528:
                int way = 0;

                if (ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.selfstart_popup_title).equals(rightButtonText)) {
                    way = 2;
                }
                if (buttonClickListener != null) {
                    buttonClickListener.onConfirmClick(CommonPermissionDialog.this, v, way);
                    trackResult(true);
                }
                break;
            case 2131296527:
                if (buttonClickListener != null) {
                    buttonClickListener.onConfirmClick(CommonPermissionDialog.this, v, 1);
                    trackResult(true);
                }
                break;

        }

    }

    /**
     * The first argument is used as one image URL. An empty value hides the top avatar and its
     * wave.
     */
    public CommonPermissionDialog setTopAvatar(String avatars, String avatarTag) {
        this.topAvatarUrl = avatars;
        this.topAvatarTag = avatarTag;
        return this;
    }

    public CommonPermissionDialog setBottomAvatar(String avatars, String avatarTag) {
        this.bottomAvatarUrl = avatars;
        this.bottomAvatarTag = avatarTag;
        return this;
    }

    protected CommonPermissionDialog setDefaultButtonText(String buttonText) {
        this.defaultButtonText = buttonText;
        return this;
    }

    public CommonPermissionDialog setButtonClickListener(DialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    protected CommonPermissionDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }


    protected CommonPermissionDialog setAnimation(String animation, String imageAssetsFolder) {
        this.animationFile = animation;
        this.animationFolder = imageAssetsFolder;
        return this;
    }

    /**
     * By default onCancelClick dismisses the dialog and onConfirmClick does nothing. A listener
     * that confirms must therefore dismiss the dialog itself if it should close.
     */
    public static abstract class DialogButtonClickListener {
        public void onCancelClick(CommonPermissionDialog dialog, View btn) {
            dialog.dismiss();
        }

        public void onConfirmClick(CommonPermissionDialog dialog, View btn, int way) {

        }
    }
}
