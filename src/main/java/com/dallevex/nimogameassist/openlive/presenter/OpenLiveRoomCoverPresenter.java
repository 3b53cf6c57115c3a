/*
 * Lets the user pick a live-room cover from the camera or the gallery, crop it to a 640x360 JPEG
 * with UCrop, upload it, and show the server's current cover in the container. openCamera and
 * openAlbum request permissions and launch an external activity. The host must forward results to
 * onActivityResult, which chains capture or pick into cropping and then cropping into decoding.
 * Uploads go in two steps: fetch a presigned S3 URL, upload the file there, then register the
 * returned path with the server under a cover type. The big cover (type 2) is uploaded first and
 * the small one (type 3) only after the big one succeeds. setActivity must be called before any
 * picker method, since the permission and dialog code dereferences activity.
 */
package com.dallevex.nimogameassist.openlive.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.CoverStatus;
import com.dallevex.nimogameassist.bean.request.user.GetShowCoverRequest;
import com.dallevex.nimogameassist.bean.request.user.S3PreSignedRequest;
import com.dallevex.nimogameassist.bean.request.user.ShowCoverUpLoadRequest;
import com.dallevex.nimogameassist.bean.response.user.GetShowCoverResponse;
import com.dallevex.nimogameassist.bean.response.user.S3PresignedResponse;
import com.dallevex.nimogameassist.bean.response.user.ShowCoverUpLoadResponse;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.openlive.container.OpenLiveRoomCoverContainer;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.BitmapUtils;
import com.dallevex.nimogameassist.utils.TimeUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OpenLiveRoomCoverPresenter extends BasePresenter {

    public static final String TAG = "OpenLiveRoomCoverPresenter";

    /**
     * Aspect ratio 640:360 reduces to 16:9. It is used with the identical max size so UCrop's
     * output is both 16:9 and at most 640x360 pixels.
     */
    public static final int COVER_WIDTH = 640;
    public static final int COVER_HEIGHT = 360;
    public static final int MAX_COVER_WIDTH = 640;
    public static final int MAX_COVER_HEIGHT = 360;
    public static final int THUMBNAIL_SIZE = 80;
    public static final int THUMBNAIL_QUALITY = 50;
    // 大图和小图上传服务的类型
    public static final int BIG_COVER_TYPE = 2;
    public static final int SMALL_COVER_TYPE = 3;

    public static final String OPENLIVE_DIR = "openlive";
    public static final String COVER_FILE_PREFIX = "cover";

    public static final String SEPARATOR = "s";

    /**
     * The first-show flag is stored in the preference group named after LiveSettingActivity's
     * class, not after this presenter.
     */
    public static final String LIVE_SETTING_CLASS_NAME = LiveSettingActivity.class.getName();
    public static final String BASE_CONSTANT_KEY = BaseConstant.AVATAR_BUCKET_URL;
    /**
     * openCamera and openAlbum read and clear this same key. Whichever runs first shows the
     * explanation dialog and consumes the flag, and the other then goes straight to the permission
     * request.
     */
    public static final String FIRST_SHOW_CAMERA_KEY = "first_show_camera1";


    /**
     * Set by setActivity and cleared by release. Picker and crop launches need it; the container
     * is held separately and stays set after release.
     */
    @Nullable
    private BaseAppCompatActivity activity;
    @Nullable
    private OpenLiveRoomCoverContainer container;

    /**
     * cropFilePath and cropFileName are written by cropImage before the crop activity starts, so
     * the crop result (5012) can read them later.
     */
    private String cropFilePath;
    private String cropFileName;
    /**
     * Created on the first camera launch and then reused, so every later capture is written to the
     * same file path.
     */
    private File cameraImageFile;
    /**
     * A FileProvider content URI on Android N and later, a plain file URI before that. The camera
     * result is handled only when both this and cameraImageFile are non-null.
     */
    private Uri cameraImageUri;
    /**
     * Records the request code of the last picker launch (5010 or 5013).
     */
    private int pendingRequestCode = 0;
    private ShowCoverCropHelper cropHelper;
    private File cropOutputFile;

    private Uri cropOutputUri;

    /**
     * Filled from the onS3PathSuccess callback of each upload, which runs before the server call.
     * smallCoverServerPath decides whether a finished upload refreshes the container.
     */
    private String bigCoverServerPath = "";
    private String smallCoverServerPath = "";

    /**
     * Local file paths reported by the crop helper's save listeners; the small one is read only
     * after the big upload has succeeded.
     */
    private String bigCoverLocalPath = "";
    private String smallCoverLocalPath = "";

    /**
     * App-private copy of a gallery pick. It is deleted and nulled once the crop activity returns,
     * whether the crop was confirmed or cancelled.
     */
    private String albumTmpPath;

    /**
     * Each upload step checks this and does nothing further once it is true.
     */
    private boolean released = false;
    /**
     * Set by onAttach and not reset in this class, so every onPause after attach reloads the
     * server cover.
     */
    private boolean pendingRefresh;

    /**
     * Only the container is set here; the activity must be supplied through setActivity before
     * picker calls.
     */
    public OpenLiveRoomCoverPresenter(OpenLiveRoomCoverContainer container) {
        this.container = container;
        this.cropHelper = new ShowCoverCropHelper();
    }

    public void setActivity(BaseAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns silently when no activity is attached. On the first call, when the app-variant check
     * passes, the flag is cleared before the dialog is shown, so the dialog appears once even if
     * the user backs out of it.
     */
    public void openCamera() {
        if (!isActivityAttached()) return;
        if (NimoAppUtil.getInstance().isNimoApp() && SharedPreferenceManager.getBoolean2(LIVE_SETTING_CLASS_NAME, FIRST_SHOW_CAMERA_KEY, true)) {
            SharedPreferenceManager.putBoolean2(LIVE_SETTING_CLASS_NAME, FIRST_SHOW_CAMERA_KEY, false);
            showCameraRejectDialog();
            return;
        }
        requestCameraPermission();
    }

    /**
     * setNoAutoDismiss keeps the dialog open on confirm, so the listener itself requests the
     * permissions and then dismisses it.
     */
    private void showCameraRejectDialog() {
        String urlMsg = SystemUtil.formatString(activity.getResources().getString(R.string.br_streamer_starshow_updatecover_reject), activity.getResources().getString(R.string.br_starshow_power_camera));
        DialogBuild.create(activity)
                .setDialogClass(OneBtnMsgDialog.class)
                .setMessage(urlMsg)
                .setConfirmText(R.string.br_livepower_popup_use)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        requestCameraPermission();
                        dialog.dismiss();
                    }
                })
                .setNoAutoDismiss()
                .show();
    }

    /**
     * Each Permission emitted by the subscription is handed to handleCameraPermission. Errors are
     * only logged, so a failed request leaves the UI unchanged.
     */
    private void requestCameraPermission() {
        activity.permissions.f(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handleCameraPermission(permission);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.info(Log.ERROR, TAG, "getCamera failed");
                        LogManager.info(Log.ERROR, TAG, throwable);
                    }
                });
    }

    /**
     * There are three outcomes per permission result. If granted, the camera is launched. If
     * denied but the system allows asking again, a toast names the missing permission. If
     * permanently denied, a guide dialog with an illustration is shown. The toast and dialog name
     * the camera while camera permission is missing, otherwise storage.
     */
    private void handleCameraPermission(Permission permission) {
        if (permission.granted) {
            LogUtils.b("huehn openlive getCamera accept");
            // Only the CAMERA result launches the camera, so a storage grant arriving separately
            // cannot open it a second time.
            if (Manifest.permission.CAMERA.equals(permission.name)) {
                launchCamera();
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            String urlMsg = activity.getResources().getString(R.string.br_streamer_starshow_updatecover_reject);
            if (!PermissionTool.hasCameraPermission()) {
                ToastHelper.showLongText(SystemUtil.formatString(urlMsg, activity.getResources().getString(R.string.br_starshow_power_camera)));
            } else {
                ToastHelper.showLongText(SystemUtil.formatString(urlMsg, activity.getResources().getString(R.string.br_streamer_starshwo_storage)));
            }

        } else {
            String urlMsg = activity.getResources().getString(R.string.br_streamer_starshow_updatecover);
            if (!PermissionTool.hasCameraPermission()) {
                // While camera permission is missing, the camera guide appears only when handling
                // the storage result, so the two results never produce two dialogs.
                if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String format = SystemUtil.formatString(urlMsg, activity.getResources().getString(R.string.br_starshow_power_camera));
                    DialogBuild.create(activity).setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, format).show();
                }
            } else {
                String format = SystemUtil.formatString(urlMsg, activity.getResources().getString(R.string.br_streamer_starshwo_storage));
                DialogBuild.create(activity).setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_storage_dialog_img1, format).show();
            }
        }
    }

    /**
     * Returns without action when no app handles ACTION_IMAGE_CAPTURE. Any exception, such as one
     * from FileProvider or startActivityForResult, is logged and swallowed.
     */
    private void launchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(App.getAppPackageManager()) != null) {
                if (cameraImageFile == null) {
                    cameraImageFile = createImageFile();
                }
                if (cameraImageFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraImageUri = FileProvider.getUriForFile(App.getContext(), App.getAppPackageName() + ".fileProvider", cameraImageFile);
                    } else {
                        cameraImageUri = Uri.fromFile(cameraImageFile);
                    }
                    // With EXTRA_OUTPUT the camera writes the full image to this file and returns
                    // no bitmap in the intent. This is why the result handler reads
                    // cameraImageFile rather than the result data.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    LogUtils.b("huehn openlive tuneUpCamera accept");
                    // camera capture request
                    activity.startActivityForResult(intent, 5010);
                }
                // This is assigned whenever a camera app resolves, even if the image file could
                // not be created and no activity was started.
                pendingRequestCode = 5010;
            }
        } catch (Exception e) {
            LogUtils.b("huehn getCamera has not permission");
            LogManager.info(Log.ERROR, TAG, "tuneUpCamera failed");
            LogManager.info(Log.ERROR, TAG, e);
            e.printStackTrace();
        }
    }

    /**
     * Unlike openCamera this does not check isActivityAttached, so activity must already be set.
     */
    public void openAlbum() {
        if (NimoAppUtil.getInstance().isNimoApp() && SharedPreferenceManager.getBoolean2(LIVE_SETTING_CLASS_NAME, FIRST_SHOW_CAMERA_KEY, true)) {
            SharedPreferenceManager.putBoolean2(LIVE_SETTING_CLASS_NAME, FIRST_SHOW_CAMERA_KEY, false);
            showAlbumRejectDialog();
        } else {
            requestAlbumPermission();
        }

    }


    /**
     * Requests the same camera and storage pair as the camera path, and routes each result to
     * handleAlbumPermission.
     */
    private void requestAlbumPermission() {
        activity.permissions.f(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handleAlbumPermission(permission);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.info(Log.ERROR, TAG, "getAlbum failed");
                        LogManager.info(Log.ERROR, TAG, throwable);
                    }
                });
    }

    /**
     * Lists both camera and storage, joined by a comma, in one message, since the album path asks
     * for both.
     */
    private void showAlbumRejectDialog() {
        String urlMsg = SystemUtil.formatString(activity.getResources().getString(R.string.br_streamer_starshow_updatecover_reject), activity.getResources().getString(R.string.br_starshow_power_camera) + "," + activity.getResources().getString(R.string.br_streamer_starshwo_storage));
        DialogBuild.create(activity)
                .setDialogClass(OneBtnMsgDialog.class)
                .setMessage(urlMsg)
                .setConfirmText(R.string.br_livepower_popup_use)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        requestAlbumPermission();
                        dialog.dismiss();
                    }
                })
                .setNoAutoDismiss()
                .show();
    }

    /**
     * The granted branch launches the gallery picker. Rationale and permanent-denial handling
     * mirror handleCameraPermission.
     */
    private void handleAlbumPermission(Permission permission) {
        if (permission.granted) {
            // This prevents a double launch. With both permissions granted, the CAMERA result
            // opens the picker and the storage result returns here. With only storage granted,
            // camera permission is missing, so the storage result opens the picker.
            if (!Manifest.permission.CAMERA.equals(permission.name) && PermissionTool.hasCameraPermission()) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // album pick request
                activity.startActivityForResult(intent, 5013);
                pendingRequestCode = 5013;
            } catch (Exception e) {
                LogUtils.b("huehn getAlbum has not permission");
                LogManager.info(Log.ERROR, TAG, "getAlbum has not permission");
                LogManager.info(Log.ERROR, TAG, e);
                e.printStackTrace();
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            String urlMsg = activity.getResources().getString(R.string.br_streamer_starshow_updatecover_reject);
            if (!PermissionTool.hasCameraPermission()) {
                ToastHelper.showLongText(SystemUtil.formatString(urlMsg, activity.getResources().getString(R.string.br_starshow_power_camera)));
            } else {
                ToastHelper.showLongText(SystemUtil.formatString(urlMsg, activity.getResources().getString(R.string.br_streamer_starshwo_storage)));
            }

        } else {
            String urlMsg = activity.getResources().getString(R.string.br_streamer_starshow_updatecover);
            if (!PermissionTool.hasCameraPermission()) {
                if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String format = SystemUtil.formatString(urlMsg, activity.getResources().getString(R.string.br_starshow_power_camera));
                    DialogBuild.create(activity).setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, format).show();
                }
            } else {
                String format = SystemUtil.formatString(urlMsg, activity.getResources().getString(R.string.br_streamer_starshwo_storage));
                DialogBuild.create(activity).setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_storage_dialog_img1, format).show();
            }
        }
    }

    /**
     * Builds only a path, "JPEG_<timestamp>_.png" in FileUtil.getImageDir; new File does not
     * create anything on disk, and the camera app writes the file. It returns null only when an
     * exception occurs before the File is assigned.
     */
    @Nullable
    private File createImageFile() {
        File storageDir;
        File image = null;
        try {
            // Second-resolution timestamp, so two calls within the same second produce the same
            // name.
            @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            storageDir = FileUtil.getImageDir();
            image = new File(storageDir, imageFileName + ".png");
            // Registers deletion at JVM exit only; the file stays while the process runs.
            image.deleteOnExit();
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, TAG, "createImageFile failed");
            LogManager.info(Log.ERROR, TAG, e);
        }
        return image;
    }

    @Override
    public void onStart() {

    }

    /**
     * Loads the cover immediately and arms pendingRefresh, so later pauses refresh it again.
     */
    @Override
    public void onAttach() {
        loadServerCover();
        pendingRefresh = true;
    }

    @Override
    public void onPause() {
        if (pendingRefresh) {
            loadServerCover();
        }
    }

    @Override
    public void onStop() {

    }

    /**
     * Only the activity is cleared. isActivityAttached then makes openCamera return early, and
     * cropImage skips launching the crop screen.
     */
    @Override
    public void release() {
        activity = null;
    }

    private boolean isActivityAttached() {
        return activity != null;
    }

    /**
     * Handles three request codes. 5010 means camera done, so it crops the captured file. 5013
     * means gallery done, so it copies and then crops. 5012 means crop done, so it decodes the
     * output, reports the result and removes the gallery temp copy.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.b("huehn openlive onActivityResult requestCode : " + requestCode + "    resultCode : " + resultCode);
        if (requestCode == 5010 && resultCode == Activity.RESULT_OK) {
            try {
                if (cameraImageUri != null && cameraImageFile != null) {
                    BitmapUtils.processImage(App.getContext(), cameraImageFile.getPath());
                    cropImage(cameraImageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.info(Log.ERROR, TAG, "onActivityResult failed REQUEST_CODE_OPEN_CAMERA");
                LogManager.info(Log.ERROR, TAG, e);
            }
        } else if (requestCode == 5013 && resultCode == Activity.RESULT_OK) {
            try {
                // A null data intent throws here, and the catch below logs it without cropping.
                Uri coverUri = data.getData();
                if (coverUri != null && activity != null) {
                    // The picked URI is copied into a temp file named by the current millisecond.
                    // If the copy fails, coverUri stays the original picked URI and that is
                    // cropped instead.
                    albumTmpPath = FileUtil.getDirPath(activity, "coverTmpFile") + "/" + System.currentTimeMillis() + ".png";
                    Uri toUri = Uri.fromFile(new File(albumTmpPath));
                    if (FileUtil.copyUri(activity, coverUri, toUri)) {
                        coverUri = toUri;
                    }
                }
                cropImage(coverUri);
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.info(Log.ERROR, TAG, "onActivityResult failed REQUEST_CODE_ALBUM");
                LogManager.info(Log.ERROR, TAG, e);
            }
        } else if (requestCode == 5012) {
            long udbUserId = 0;
            if (resultCode == Activity.RESULT_OK) {
                decodeCoverFile(cropFileName, cropFilePath);
                if (UserMgr.getInstance().getUserInfo() != null) {
                    udbUserId = UserMgr.getInstance().getUserInfo().udbUserId;
                }
                StatisticsEvent.reportEventWithTypeAndPair(udbUserId, "live_ready_cover_cut", "", "result", "confirm");
            } else {
                if (UserMgr.getInstance().getUserInfo() != null) {
                    udbUserId = UserMgr.getInstance().getUserInfo().udbUserId;
                }
                StatisticsEvent.reportEventWithTypeAndPair(udbUserId, "live_ready_cover_cut", "", "result", "cancel");
            }
            // The temp copy is removed after the crop whether confirmed or cancelled; the camera
            // image file is kept for reuse.
            if (albumTmpPath != null) {
                FileUtil.deleteFile(albumTmpPath);
                albumTmpPath = null;
            }
        }
    }

    /**
     * Each crop gets a new output "cover<yyyyMMdd_HHmmss>.jpg" in the openlive directory. The crop
     * fields are updated before the activity check, so they change even when no crop screen is
     * launched.
     */
    private void cropImage(Uri coverUri) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        cropOutputFile = new File(FileUtil.getDirPath(App.getContext(), OPENLIVE_DIR), COVER_FILE_PREFIX + timeStamp
                + ".jpg");
        cropFilePath = cropOutputFile.getAbsolutePath();
        cropFileName = cropOutputFile.getName();
        cropOutputUri = Uri.fromFile(cropOutputFile);
        LogUtils.b("huehn openlive cropImage fileName : " + cropFileName);

        UCrop uCrop = UCrop.of(coverUri, cropOutputUri);
        // A 640:360 aspect and a 640x360 cap with JPEG compression make the crop result at most
        // 640x360 at 16:9.
        uCrop.withAspectRatio(COVER_WIDTH, COVER_HEIGHT);
        uCrop.withMaxResultSize(MAX_COVER_WIDTH, MAX_COVER_HEIGHT);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setAllowedGestures(1, 0, 0);
        options.b(true);
        options.c(false);
        options.d(true);
        uCrop.withOptions(options);
        if (activity != null) {
            Intent intent = uCrop.getIntent(activity);
            // Grants read/write on the URIs in the intent to the crop activity.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // crop request
            activity.startActivityForResult(intent, 5012);
        }
    }

    /**
     * Opens the crop output at cropFilePath and decodes it into a Bitmap. Try-with-resources
     * closes the stream, and any failure, including a missing file, is logged.
     */
    private void decodeCoverFile(String cropFileName, String cropFilePath) {
        try (FileInputStream inputStream = new FileInputStream(cropFilePath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, TAG, "cropSmallRectangleImage failed");
            LogManager.info(Log.ERROR, TAG, e);
        }
    }


    /**
     * 验证文件正确性
     */
    private boolean isValidImageFile(String path) {
        // Returns false for a null or empty path, a missing file (length 0) or a file of at most
        // 100 bytes. For example, 100 bytes gives false and 101 bytes gives true.
        if (TextUtils.isEmpty(path)) return false;
        try {
            File file = new File(path);
            LogUtils.b("huehn isBitmapError : " + file.length());
            return file.exists() && file.length() > 100;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores the path even when isSuccess is false, because it is only validated later, when the
     * big upload finishes.
     */
    private ShowCoverCropHelper.IShowSaveBitmapListener smallCoverSaveListener = new ShowCoverCropHelper.IShowSaveBitmapListener() {

        @Override
        public void onSaved(boolean isSuccess, String path) {
            smallCoverLocalPath = path;
        }

    };

    /**
     * On a successful save with a non-empty path, it validates and uploads the big cover. Only if
     * the server accepts it does it validate and upload the small cover. Either step stops if its
     * file is invalid or the presenter is released.
     */
    private ShowCoverCropHelper.IShowSaveBitmapListener bigCoverSaveListener = new ShowCoverCropHelper.IShowSaveBitmapListener() {

        @Override
        public void onSaved(boolean isSuccess, String path) {
            if (isSuccess && !TextUtils.isEmpty(path)) {
                bigCoverLocalPath = path;
                if (!isValidImageFile(bigCoverLocalPath)) return;
                if (released) return;
                uploadCover(bigCoverLocalPath, BIG_COVER_TYPE, new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        onBigCoverUploaded(path);
                    }

                    public void onBigCoverUploaded(String path) throws Exception {
                        bigCoverServerPath = path;
                    }
                }, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        onBigCoverDone(success);
                    }

                    public void onBigCoverDone(Boolean success) throws Exception {
                        // A failed or null result from the big upload skips the small upload
                        // entirely.
                        if (success != null && success) {
                            if (!isValidImageFile(smallCoverLocalPath)) return;
                            if (released) return;
                            // A null result callback is passed, so the small upload's outcome only
                            // shows through the loading state, the toast on error and the
                            // container update.
                            uploadCover(smallCoverLocalPath, SMALL_COVER_TYPE, new Consumer<String>() {
                                @Override
                                public void accept(String path) throws Exception {
                                    onSmallCoverUploaded(path);
                                }

                                public void onSmallCoverUploaded(String path) throws Exception {
                                    smallCoverServerPath = path;
                                }
                            }, null);
                        }
                    }
                });
            }
        }

    };

    /**
     * Shows loading, requests a presigned URL for the key, uploads the file there, then registers
     * the returned path with the server under coverType. Both terminal callbacks clear loading,
     * and only the success callback reports true through onServerResult.
     */
    private void uploadCover(String path, int coverType, Consumer<String> onS3PathSuccess, Consumer<Boolean> onServerResult) {
        setLoadingState(true);
        String time = TimeUtils.formatCompactDateWithId(System.currentTimeMillis());
        long uid = UserMgr.getInstance().getUserInfo().udbUserId;

        // The key is "<time>_<uid>_cover.png", for example "<time>_12345_cover.png" for user
        // 12345, while the request declares the image type as "jpg".
        String key = time + "_" + uid + "_cover.png";
        S3PreSignedRequest s3PreSignedRequest = new S3PreSignedRequest();
        s3PreSignedRequest.setImageType("jpg");
        s3PreSignedRequest.setObjectKey(key);
        addDisposable(UserApi.getShowS3PresignedUrl(s3PreSignedRequest)
                .flatMap(new Function<S3PresignedResponse, Observable<String>>() {
                    @Override
                    public Observable<String> apply(S3PresignedResponse s3PresignedResponse) throws Exception {
                        if (s3PresignedResponse != null && s3PresignedResponse.getData() != null && !TextUtils.isEmpty(s3PresignedResponse.getData().getUrl())) {
                            LogUtils.b("huehn pull pullBigBitmap s3PresignedResponse : " + s3PresignedResponse.getData().getUrl() + "   path : " + path);
                            LogUtils.b("huehn pull pullBigBitmap fileName : " + key);
                            return UserApi.uploadShowImageToS3(s3PresignedResponse.getData().getUrl(), path);
                        } else {
                            // Without a presigned URL, the chain still calls the upload with an
                            // empty URL rather than ending, leaving the outcome to UserApi.
                            return UserApi.uploadShowImageToS3("", path);
                        }
                    }

                })
                .flatMap(new Function<String, ObservableSource<ShowCoverUpLoadResponse>>() {
                    @Override
                    public ObservableSource<ShowCoverUpLoadResponse> apply(String s3ToServerNormalPath) throws Exception {
                        // The S3 path is handed out before the server request, so the server-path
                        // fields are set even if registration then fails.
                        if (onS3PathSuccess != null) {
                            onS3PathSuccess.accept(s3ToServerNormalPath);
                        }
                        ShowCoverUpLoadRequest uploadRequest = new ShowCoverUpLoadRequest(coverType, s3ToServerNormalPath);
                        LogUtils.b(uploadRequest);
                        LogUtils.b("huehn pull pullBigBitmap s3ToServerNormalPath : " + s3ToServerNormalPath);
                        return UserApi.uploadShowCover(uploadRequest);
                    }
                })
                .subscribe(new Consumer<ShowCoverUpLoadResponse>() {

                    @Override
                    public void accept(ShowCoverUpLoadResponse showCoverResponse) throws Exception {
                        onUploadSuccess(showCoverResponse);
                    }

                    public void onUploadSuccess(ShowCoverUpLoadResponse showCoverResponse) throws Exception {
                        setLoadingState(false);
                        LogUtils.b("huehn pull pullBigBitmap success");
                        // On a first upload the big cover's success finds smallCoverServerPath
                        // empty and skips this. The small upload then sets that path before its
                        // own server call, so its success shows the cover as COVER_IN_PROGRESS.
                        if (container != null && !TextUtils.isEmpty(smallCoverServerPath)) {
                            container.updateCover(CoverStatus.COVER_IN_PROGRESS.code, smallCoverServerPath);
                        }
                        if (onServerResult != null) {
                            onServerResult.accept(true);
                        }
                        LogUtils.b(showCoverResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    // Shows the failure toast, reports false so the big-cover chain stops, then
                    // clears loading.
                    public void onError(Throwable throwable) throws Exception {
                        ToastHelper.showToast(App.getContext().getString(R.string.br_add_fail_liveroom_cover), Toast.LENGTH_SHORT);
                        throwable.printStackTrace();
                        if (onServerResult != null) {
                            onServerResult.accept(false);
                        }
                        setLoadingState(false);
                        LogManager.info(Log.ERROR, TAG, "pullSmallBitmap failed");
                        LogManager.info(Log.ERROR, TAG, throwable);
                    }
                }));
    }

    /**
     * Exceptions from the container are printed and swallowed so a failing view cannot break an
     * upload callback.
     */
    private void setLoadingState(boolean isLoading) {
        try {
            if (container != null) {
                container.setLoading(isLoading);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取服务器封面图url
     */
    public void loadServerCover() {
        final GetShowCoverRequest request = new GetShowCoverRequest();
        addDisposable(UserApi.getShowCover(request).subscribe(new Consumer<GetShowCoverResponse>() {
            @Override
            public void accept(GetShowCoverResponse getShowCoverResponse) throws Exception {
                onCoverLoaded(getShowCoverResponse);
            }

            public void onCoverLoaded(GetShowCoverResponse getShowCoverResponse) throws Exception {
                if (getShowCoverResponse == null || getShowCoverResponse.getData() == null
                        || getShowCoverResponse.getData().getResult() == null || getShowCoverResponse.getData().getResult().getScreenshotsViewList() == null) {
                    KLog.fatal("getShowCover status=null");
                    container.setAnimationPending(true);
                    return;
                }
                LogUtils.b(getShowCoverResponse);
                List<GetShowCoverResponse.DataBean.ResultBean.ScreenshotsViewListBean> screenshotsViewListBeans = getShowCoverResponse.getData().getResult().getScreenshotsViewList();

                KLog.warn("getShowCover status=" + getShowCoverResponse.getData().getResult().status);
                LogUtils.b(screenshotsViewListBeans);
                // Scanning stops at the first big-cover entry; later entries, including the small
                // cover, are never shown from here.
                for (int i = 0; i < screenshotsViewListBeans.size(); i++) {
                    if (screenshotsViewListBeans.get(i).getKey() == BIG_COVER_TYPE) {
                        if (TextUtils.isEmpty(screenshotsViewListBeans.get(i).getUrl())) {
                            container.setAnimationPending(true);
                            return;
                        }
                        container.setAnimationPending(false);
                        container.updateCover(getShowCoverResponse.getData().getResult().status, screenshotsViewListBeans.get(i).getUrl());
                        return;
                    }
                }
                container.setAnimationPending(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                // A failed fetch is only logged; the container's animation and cover state stay as
                // they were.
                throwable.printStackTrace();
                LogManager.info(Log.ERROR, TAG, "getShowCover failed");
                LogManager.info(Log.ERROR, TAG, throwable);
            }
        }));
    }


}
