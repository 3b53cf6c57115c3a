/*
 * Full-screen DialogFragment that asks the user to allow floating windows. Its two buttons forward
 * clicks to listeners set by the caller, and an image view shows a cover loaded from the COVER_URL
 * argument or a default drawable. newInstance reuses one static instance until that instance is
 * destroyed. A static mShown flag, set by show and cleared by dismiss, onDismiss or a failed show,
 * blocks a second show. Subclasses can swap the layout and the default image. onImageUrlChanged
 * reads the cover URL from the fragment arguments, so they are expected to be set before the view
 * is created.
 */
package huya.com.libcommon.permission.romFloat.widget;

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
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.CrashUtil;

public class FloatingPermissionDialog extends DialogFragment {

    /**
     * Argument key read by onImageUrlChanged; an empty or absent URL shows getDefaultImgResId()
     * instead of a loaded image.
     */
    public static final String COVER_URL = "floating_permission_cover_url";
    private static final String TAG = "FloatingPermissionDialog";
    /**
     * newInstance hands back this one shared instance, so listeners and arguments persist between
     * uses until it is destroyed.
     */
    private static FloatingPermissionDialog sDialog = null;
    /**
     * Static flag shared by every instance. It is cleared by dismiss, onDismiss or by a show that
     * fails.
     */
    private static boolean mShown = false;
    private View.OnClickListener mConfirmClickListener;
    private View.OnClickListener mIgnoreClickListener;

    public static FloatingPermissionDialog newInstance() {
        /**
         * 简单单例
         */
        if (sDialog == null) {
            sDialog = new FloatingPermissionDialog();
        }

        return sDialog;
    }

    /**
     * Does nothing until the view exists. An empty URL sets the default drawable at once.
     * Otherwise the bitmap is fetched asynchronously, and the default drawable is applied if
     * loading fails. It can be called again after the arguments change to refresh the cover.
     */
    public void onImageUrlChanged() {
        View view = getView();
        if (view != null) {
            final ImageView fakeView = view.findViewById(R.id.iv_floating_dialog_fake);
            if (fakeView != null) {

                String coverImgUrl = getArguments().getString(COVER_URL);
                if (CommonUtil.isEmpty(coverImgUrl)) {
                    fakeView.setImageResource(getDefaultImgResId());
                } else {
                    ImageLoadManager.getInstance()
                            .with(CommonApplication.getContext())
                            .url(coverImgUrl)
                            .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    try {
                                        // Any exception raised while applying the late callback
                                        // result is printed, not thrown to the loader.
                                        fakeView.setImageBitmap(bitmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFail(String failURL, Drawable errorDrawable) {
                                    try {
                                        fakeView.setImageResource(getDefaultImgResId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * 默认的图片资源,子类可覆盖
     *
     * @return 图片资源ID
     */
    protected int getDefaultImgResId() {
        return R.drawable.common_background_alert_view_tips;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Both button ids must exist in the layout from getLayoutResId(), or the
        // setOnClickListener calls below fail on null.
        final ImageView ignoreButton = view.findViewById(R.id.btn_floating_dialog_ignore);
        final ImageView confirmButton = view.findViewById(R.id.btn_floating_dialog_confirm);
        // The listener fields are read at click time, so setOnIgnoreListener and
        // setOnConfirmListener work before or after the view is created; a null listener makes the
        // click a no-op.
        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIgnoreClickListener != null) {
                    mIgnoreClickListener.onClick(v);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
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
     * Subclasses may return another layout; it must contain both button ids, and the image view id
     * is optional because onImageUrlChanged skips a missing one.
     */
    protected int getLayoutResId() {
        return R.layout.common_floating_dialog_layout_game;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackKeyListener();
        // Runs after inflation, so getView() inside onImageUrlChanged finds the image view.
        onImageUrlChanged();
    }

    private void initBackKeyListener() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back is consumed and routed through dismiss() so the shared mShown flag is
                    // cleared along with the dialog; other keys keep their default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }

                    return false;
                }
            });
        }
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mConfirmClickListener = listener;
    }

    public void setOnIgnoreListener(View.OnClickListener listener) {
        mIgnoreClickListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        // Stretches the dialog window to fill the screen; this is skipped when there is no dialog
        // or window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void show(Activity activity) {
        // Refuses when already added, when any instance is marked shown, or when the activity is
        // invalid. mShown is set before the transaction, so a repeat call in the meantime is
        // rejected.
        if (isAdded() || mShown || !CommonViewUtil.isValidActivity(activity)) {
            return;
        }
        mShown = true;
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The tag passed to super.show below is the same string as TAG, so a leftover copy is
        // removed in the same transaction that adds this one.
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }

        try {
            super.show(ft, "FloatingPermissionDialog");
        } catch (Exception e) {
            // Resets the flag so a failed commit does not block every later show; the exception is
            // passed to CrashUtil.crashIfDebug.
            mShown = false;
            CrashUtil.crashIfDebug(TAG, e);
        }
    }

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        // A missing or finishing activity skips the dismiss call, but mShown is still cleared.
        if (activity == null || activity.isFinishing()) {
            mShown = false;
            return;
        }

        // The mShown check makes a repeated dismiss a no-op, and dismissAllowingStateLoss avoids
        // an exception if the activity state was already saved.
        if (isAdded() && mShown) {
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also clears the flag when the dialog closes without going through dismiss().
        mShown = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the shared reference only when it still points to this object, so the next
        // newInstance call builds a fresh dialog.
        if (sDialog == this) {
            sDialog = null;
        }
    }

    public boolean isShowing() {
        // Returns the static flag, so it reflects the shared dialog state rather than strictly
        // this object.
        return mShown;
    }


}
