/*
 * Shows a bottom-sliding dialog where the user either records a new video with the camera or picks
 * an existing video or image from storage. onCreate sets the dialog style, onViewCreated wires the
 * three views to onClick, and onActivityCreated applies the slide animation and turns off
 * cancelling by touching outside. Each choice first asks for its runtime permission. Only after it
 * is granted is an external activity started through the host activity, so the result arrives in
 * the activity's onActivityResult with request code 1 for the camera and 0 for the gallery. Call
 * setMaxDuration before showing the dialog so the camera intent carries a limit.
 */
package com.duowan.live.anchor.uploadvideo.choosevideo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimogameassist.base.BaseDialogFragment;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.videoedit.core.R;
import com.dallevex.permissions.Action;
import com.dallevex.permissions.AndPermissions;

public class VideoSelector extends BaseDialogFragment implements View.OnClickListener {

    public static String TAG = "VideoSelector";

    protected TextView mTvCamera;
    protected TextView mTvGalaxy;
    protected RelativeLayout mRlPhotoSelector;
    /**
     * Recording limit in seconds handed to the camera app; zero or less means no limit extra is
     * sent.
     */
    private int maxDuration;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists only after super.onActivityCreated; if it has no window, both the
        // animation and the touch-outside setting are skipped.
        Window w = getDialog().getWindow();
        if (w != null){
            w.getAttributes().windowAnimations = R.style.ve_anim_bottom_slide_inout;
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera) {
            AndPermissions.getInstance().request().permission(Manifest.permission.CAMERA).onGranted(new Action<Void>() {
                @Override
                public void onAction(@Nullable Void data) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // EXTRA_DURATION_LIMIT is in seconds and gets two seconds of slack, so a
                        // maxDuration of 60 lets the recorder stop at 62.
                        if (maxDuration > 0) {
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration + 2);
                        }
                        // Started on the activity rather than this fragment, so the activity
                        // receives request code 1; dismissing with state loss allowed avoids a
                        // crash if state was already saved.
                        getActivity().startActivityForResult(intent, 1);
                        dismissAllowingStateLoss();
                    } catch (Exception e) {
                        // If the recorder can't be started, the error is only logged and the
                        // dialog stays open, because the dismiss call above is skipped.
                        e.printStackTrace();
                    }
                }
            }).onDenied(new Action<Void>() {
                @Override
                public void onAction(@Nullable Void data) {
                    // On denial the user is told why, and the dialog closes without opening
                    // anything.
                    ToastUtil.showResString(R.string.ve_camera_permission_denied);
                    dismissAllowingStateLoss();
                }
            }).start();

        } else if (id == R.id.galaxy) {
            AndPermissions.getInstance().request().permission(Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<Void>() {
                @Override
                public void onAction(@Nullable Void data) {
                    try {
                        // Both the combined type string and the EXTRA_MIME_TYPES array ask for
                        // videos and images, so pickers that honour either form offer both;
                        // CATEGORY_OPENABLE limits results to content that can be opened as a
                        // stream.
                        String[] mimetypes = {"video/*", "image/*"};
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*;image/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Request code 0 lets the activity tell a gallery pick from a camera
                        // recording.
                        getActivity().startActivityForResult(intent, 0);
                        dismissAllowingStateLoss();
                    } catch (Exception e) {
                        // Any failure to launch the picker, such as no app handling the intent,
                        // shows the storage message and leaves the dialog open.
                        ToastUtil.showResString(R.string.ve_storage_permissions_denied);
                        e.printStackTrace();
                    }
                }
            }).onDenied(new Action<Void>() {
                @Override
                public void onAction(@Nullable Void data) {
                    ToastUtil.showResString(R.string.ve_storage_permissions_denied);
                    dismissAllowingStateLoss();
                }
            }).start();
        } else if (id == R.id.rl_photo_selector) {
            // Tapping the root layout outside the two options just closes the dialog.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.VeAddAssetDialog);
        // Back still cancels the dialog, while onActivityCreated separately turns off cancelling
        // by touching outside.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ve_video_selector, container);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mTvCamera = v.findViewById(R.id.camera);
        mTvGalaxy = v.findViewById(R.id.galaxy);
        mRlPhotoSelector = v.findViewById(R.id.rl_photo_selector);
        mTvCamera.setOnClickListener(this);
        mTvGalaxy.setOnClickListener(this);
        mRlPhotoSelector.setOnClickListener(this);
    }

    /**
     * Returns this so the limit can be set in the same chain that creates and shows the dialog.
     */
    public VideoSelector setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }
}
