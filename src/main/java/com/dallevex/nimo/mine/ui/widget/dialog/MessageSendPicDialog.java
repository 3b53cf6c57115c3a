/*
 * Offers a choice between taking a photo and picking pictures from an album, and reports the
 * result through a SelectorDataCallback set by the caller. Tapping camera creates an empty JPEG
 * under the public DCIM/Nimo folder and hands its Uri to a capture app. Tapping album opens
 * PicSelectorActivity. Both launches use startActivityForResult with their own request codes, and
 * onActivityResult routes on those codes to the callback and then dismisses. The pending photo
 * path is kept in the saved-instance bundle, so a capture result that arrives after the fragment
 * is rebuilt can still find its file.
 */
package com.dallevex.nimo.mine.ui.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.mine.ui.widget.picselector.PicSelectorActivity;
import com.dallevex.nimo.mine.ui.widget.picselector.PictureBean;
import com.dallevex.nimo.mine.ui.widget.picselector.SelectorDataCallback;
import com.dallevex.nimo.mine.ui.widget.picselector.SelectorTools;
import com.dallevex.nimo.provider.AppProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Describe: 扩张菜单选择相机或者相册dialog
 */
public class MessageSendPicDialog extends BaseDialogFragment {
    public static final String TAG = "MessageSendPicDialog";
    /**
     * Request codes 5 and 6 only need to differ from each other, so onActivityResult can tell a
     * camera result from an album result.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 5;
    private static final int REQUEST_PICK_PICTURES = 6;
    /**
     * The callback is not written to saved state. After recreation it stays null until setCallback
     * is called again, and results are not reported until then.
     */
    private SelectorDataCallback callback;
    /**
     * This is the target file of the pending capture. openCamera sets it, and onActivityResult
     * reads it back.
     */
    private File photoFile;

    public void setCallback(SelectorDataCallback callback) {
        this.callback = callback;
    }

    public static MessageSendPicDialog newInstance() {
        MessageSendPicDialog dialog = new MessageSendPicDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputFullScreen);
        // This restores the path that onSaveInstanceState wrote under the same "photoFile" key.
        // Without it, a rebuild during the camera session would leave photoFile null, and
        // onActivityResult would skip the capture result.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.inflate(com.dallevex.nimo.mine.R.layout.message_send_pic_dialog_layout, null, false);
        // The shadow area and the cancel text both close the dialog without reporting anything.
        view.findViewById(com.dallevex.nimo.mine.R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(com.dallevex.nimo.mine.R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(com.dallevex.nimo.mine.R.id.txt_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
        view.findViewById(com.dallevex.nimo.mine.R.id.txt_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the capture file exists, RESULT_OK with a callback set reports its path and closes
        // the dialog. Any other outcome (cancel, failure or no callback) deletes the pre-created
        // file, so no blank JPEG is left in DCIM. If the file is missing, nothing happens and the
        // dialog stays open.
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (photoFile != null && photoFile.exists()) {
                if (resultCode == Activity.RESULT_OK && null != callback) {//使用完成
                    callback.onPictureTaken(photoFile.getAbsolutePath());
                    dismissAllowingStateLoss();
                } else {
                    photoFile.delete();//使用失败，删除文件
                }
            }
        } else if (requestCode == REQUEST_PICK_PICTURES) {
            // The selection is read from the "args" bundle extra. It is reported only when
            // actionType is 0, which is also the default when the key is absent.
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    Bundle bundle = data.getBundleExtra("args");
                    if (null != bundle) {
                        ArrayList<PictureBean> pictureBeans = bundle.getParcelableArrayList("pictureBeans");
                        int actionType = bundle.getInt("actionType", 0);
                        if (null != callback && actionType == 0) {
                            callback.onPicturesSelected(pictureBeans);
                        }
                    }
                }
            }
            // This runs for every album result, including a cancel. The camera branch differs: it
            // keeps the dialog open after a failed capture.
            dismissAllowingStateLoss();
        }
    }


    private void openCamera() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles ACTION_IMAGE_CAPTURE, nothing is created or launched.
        if (capture.resolveActivity(getActivity().getPackageManager()) != null) {
            // The name is the current time in milliseconds, as in DCIM/Nimo/<millis>.jpg, so taps
            // in different milliseconds get different files.
            photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+"/Nimo/"+System.currentTimeMillis()+".jpg");
            SelectorTools.createFile(photoFile);
            //创建成功才启动行为
            if (photoFile != null && photoFile.exists()) {
                Uri imageFileUri = null;
                if (Build.VERSION.SDK_INT > 23) {
                    capture.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //通过FileProvider创建一个content类型的Uri
                    imageFileUri = FileProvider.getUriForFile(AppProvider.getAppContext(), "com.dallevex.nimo.fileProvider", photoFile);
                } else {
                    imageFileUri = Uri.fromFile(photoFile);
                }

                // EXTRA_OUTPUT makes the camera write the full image into photoFile instead of
                // returning it in the result Intent. That is why onActivityResult reads the file
                // and ignores data.
                capture.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                if (UpdateUtil.isIntentAvailable(capture)) {
                    startActivityForResult(capture, REQUEST_CAPTURE_IMAGE);
                }
            }
        }
    }

    private void openAlbum() {
        // The selector's answer comes back through onActivityResult under REQUEST_PICK_PICTURES.
        Intent intent = new Intent(getContext(),PicSelectorActivity.class);
        startActivityForResult(intent, REQUEST_PICK_PICTURES);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the dialog closes whenever shouldDismiss returns true for
        // the host activity.
        if (shouldDismiss(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

}
