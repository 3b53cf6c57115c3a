/*
 * Shows a full-screen dialog with a cover image and two buttons whose clicks are forwarded to
 * listeners set by the caller. newInstance hands out one cached instance. The static mShown flag
 * is set by show and cleared by dismiss, onDismiss or a failed commit, and it keeps a second show
 * from stacking another copy. Once the view exists, onViewCreated hooks the back key and loads the
 * image named by the COVER_URL argument, falling back to a default drawable. Arguments must be set
 * before the view is created, because the image step reads them without a null check.
 */
package com.dallevex.nimo.livingroom.floating.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class FloatingPermissionDialog extends DialogFragment {

    /**
     * Argument key for the cover image URL. When it is missing or CommonUtil.isEmptyString reports
     * it empty, the default drawable is shown instead.
     */
    public static final String COVER_URL = "floating_permission_cover_url";
    private static final String TAG = "FloatingPermissionDialog";
    /**
     * Set to true before the show transaction commits, so a second show() in that window returns
     * early. Cleared by dismiss(), onDismiss() or by a show that fails.
     */
    private static boolean mShown;
    private View.OnClickListener mConfirmClickListener;
    private View.OnClickListener mIgnoreClickListener;
    /**
     * The instance that newInstance returns. onDestroy clears it only when the destroyed fragment
     * is this same one.
     */
    private static FloatingPermissionDialog sDialog;

    /**
     * Back is consumed for every key event, and onKey fires for both the down and the up event, so
     * dismiss() runs twice. The second call does nothing because mShown is already false.
     */
    private void initBackKeyListener() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Returns the cached instance, so listeners and arguments set by an earlier caller are still
     * attached until it is destroyed.
     */
    public static FloatingPermissionDialog newInstance() {
        if (sDialog == null) {
            sDialog = new FloatingPermissionDialog();
        }

        return sDialog;
    }

    /**
     * Acts only while the host activity is alive, the fragment is added and mShown is true. A
     * missing or finishing activity only clears mShown.
     */
    public void dismiss() {

        Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            if (isAdded() && mShown) {
                dismissAllowingStateLoss();
                mShown = false;
            }
        } else {
            mShown = false;
        }

    }

    /**
     * Reached for any dismissal, including ones that skip dismiss(), so mShown never stays true
     * after the dialog is gone.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sDialog == this) {
            sDialog = null;
        }
    }

    /**
     * Reads the static flag, so it turns true as soon as show() passes its checks, before the
     * transaction executes, and it is shared by every instance.
     */
    public boolean isShowing() {
        return mShown;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutResId(), container, false);
        ImageView cancelBtn = view.findViewById(R.id.btn_floating_dialog_ignore);
        ImageView confirmBtn = view.findViewById(R.id.btn_floating_dialog_confirm);
        // Both click handlers read the listener fields at click time, so setters called after the
        // view exists still take effect. Neither handler dismisses the dialog itself.
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mIgnoreClickListener != null) {
                    mIgnoreClickListener.onClick(v);
                }

            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(v);
                }

            }
        });

        view.findViewById(R.id.iv_floating_dialog_fake);

        return view;
    }

    /**
     * Overridable drawable, used when the URL is empty or the image load fails.
     */
    protected int getDefaultImgResId() {
        return R.drawable.common_background_alert_view_tips;
    }

    /**
     * Returns quietly when there is no view yet or the layout has no cover ImageView, so it can be
     * called at any time. It does not check getArguments() for null.
     */
    public void onImageUrlChanged() {

        View view = getView();

        if (view == null) {
            return;
        }

        ImageView coverImageView = view.findViewById(R.id.iv_floating_dialog_fake);

        if (coverImageView == null) {
            return;
        }
        String imgUrl = getArguments().getString(COVER_URL);
        if (CommonUtil.isEmptyString(imgUrl)) {
            coverImageView.setImageResource(getDefaultImgResId());
            return;
        }

        // The load uses the application context, and both callbacks write to the captured
        // ImageView. A null or recycled bitmap is ignored, so the previous image stays.
        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(imgUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                try {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        coverImageView.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String url, Drawable errorDrawable) {

                try {
                    coverImageView.setImageResource(getDefaultImgResId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }

        // Stretches the dialog window to fill the screen in both directions. This step is skipped
        // when there is no dialog or no window.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initBackKeyListener();
        // Runs after onCreateView, so the cover lookup finds the inflated ImageView.
        onImageUrlChanged();

    }

    protected int getLayoutResId() {
        return R.layout.common_floating_dialog_layout_game;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mConfirmClickListener = listener;
    }

    public void setOnIgnoreListener(View.OnClickListener listener) {
        mIgnoreClickListener = listener;
    }

    public void show(Activity activity) {

        // Either check stops a repeat: isAdded covers a committed fragment, and mShown covers a
        // show whose transaction has not run yet.
        if (isAdded() || mShown) {
            return;
        }
        if (CommonViewUtil.isActivityUnavailable(activity)) {
            return;
        }
        // Set before the commit, so any show() call made before the transaction executes is turned
        // away.
        mShown = true;

        FragmentManager fragmentManager = activity.getFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A fragment left under the same tag is removed in the same transaction that adds this
        // one.
        Fragment prev = fragmentManager.findFragmentByTag(TAG);

        if (prev != null) {
            ft.remove(prev);
        }

        // show() commits without allowing state loss and can throw once state is saved. The error
        // is logged and mShown cleared.
        try {
            super.show(ft, TAG);
        } catch (Exception e) {
            mShown = false;
            LogUtil.error(TAG, e.getMessage());

        }

    }

}
