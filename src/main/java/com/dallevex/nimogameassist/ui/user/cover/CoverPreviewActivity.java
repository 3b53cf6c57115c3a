/*
 * Shows the user's show cover as a large and a small preview, lets them replace it, and uploads
 * the result. On start it requests the current cover from the server, fills both previews from it
 * and sets the review-state overlay. Tapping the button or either preview opens a chooser for
 * album or camera. That choice leads through a permission request, the picker or camera app, UCrop
 * cropping at the configured size, and a save by ShowCoverCropHelper. The saved file is uploaded
 * to S3 through a presigned URL, the returned string is submitted as the cover, an UpdateCover
 * event is posted and the screen switches to the in-review state. The steps pass file names, URIs
 * and paths to each other through member fields, and the request codes route results back in
 * onActivityResult.
 */
package com.dallevex.nimogameassist.ui.user.cover;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.CoverStatus;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.request.user.GetShowCoverRequest;
import com.dallevex.nimogameassist.bean.request.user.S3PreSignedRequest;
import com.dallevex.nimogameassist.bean.request.user.ShowCoverUpLoadRequest;
import com.dallevex.nimogameassist.bean.response.user.GetShowCoverResponse;
import com.dallevex.nimogameassist.bean.response.user.S3PresignedResponse;
import com.dallevex.nimogameassist.bean.response.user.ShowCoverUpLoadResponse;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.manager.param.CoverImageSizeParam;
import com.dallevex.nimogameassist.openlive.presenter.ShowCoverCropHelper;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.BitmapUtils;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.utils.TimeUtils;
import com.dallevex.nimogameassist.view.CommonBottomDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener; setClickListeners registers it on four views, and
 * onClick tells them apart by view id.
 */
public class CoverPreviewActivity extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * No upload extra is put on this intent, so hasUploadCover starts as false and keeps that
     * value until loadCoverStatus sets it from the server response.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CoverPreviewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开预览界面
     * @param hasUpload 该用户是否上传过封面图
     */
    public static void startForResult(Activity activity, boolean hasUpload, int reqCode) {
        // The flag goes into a Bundle under HAS_UPLOAD_COVER_KEY. readExtras reads it back only
        // when that key is present, so this launcher and startWithUploadState must both use the
        // same constant.
        Intent intent = new Intent(activity, CoverPreviewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean(HAS_UPLOAD_COVER_KEY, hasUpload);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * This has the same extras as startForResult, but the screen is started without waiting for a
     * result.
     */
    public static void startWithUploadState(Context context, boolean hasUpload) {
        Intent intent = new Intent(context, CoverPreviewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean(HAS_UPLOAD_COVER_KEY, hasUpload);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public ImageView bigPreview;
    public ImageView smallPreview;
    public TextView uploadButton;
    public ImageView backButton;

    private TextView statusText;
    private TextView simple1Text;
    private TextView simple2Text;
    private ImageView bigMask;
    private ImageView smallMask;

    // 该用户是否上传过封面，调用方传递
    public boolean hasUploadCover = false;

    /**
     * This is the preferences file name for the one-time rationale flag. It is derived from the
     * fully qualified class name, so moving or renaming the class makes every user see the
     * first-time dialog again.
     */
    public static final String PREF_NAME = CoverPreviewActivity.class.getName();
    // 第一次调起相册或相机标志的key
    public static final String FIRST_SHOW_CAMERA_KEY = "first_show_camera1";
    /**
     * The intent extra key is written by both launchers and read in readExtras.
     */
    public static final String HAS_UPLOAD_COVER_KEY = "has_upload_cover";

    public static final int REQUEST_CODE_PREVIEW = 8001;

    /**
     * This value is sent as the cover type with each upload. loadCoverStatus also picks screenshot
     * entries whose key equals 2.
     */
    public static final int COVER_TYPE = 2;

    public static final String PRESENTER_LOG_TAG = "OpenLiveRoomCoverPresenter";
    public static final int PREVIEW_WIDTH = 360;
    public static final int PREVIEW_HEIGHT = 640;
    public static final int THUMB_WIDTH = 360;
    public static final int THUMB_HEIGHT = 640;

    public static final int DEFAULT_QUALITY_HIGH = 90;
    public static final int DEFAULT_QUALITY_LOW = 50;
    public static final String OPENLIVE_DIR = "openlive";
    public static final String COVER_FILE_PREFIX = "cover";
    public static final String SMALL_FILE_PREFIX = "s";

    /**
     * Despite its name, this field holds the string returned by the S3 upload, not a local path.
     * The consumer inside saveListener writes it, and uploadCoverImage reads it right afterwards
     * to submit the cover.
     */
    private String smallCoverPath = "";
    /**
     * This is the local file written by ShowCoverCropHelper after cropping. It is also loaded into
     * both previews once the S3 upload succeeds.
     */
    private String croppedPath = "";
    // 依据配置中心动态调整封面分辨率
    private CoverImageSizeParam sizeParam;

    public static final String BUCKET_URL = BaseConstant.AVATAR_BUCKET_URL;

    private boolean isProcessing = false;

    /**
     * One helper instance serves both cropBitmap and saveCroppedImage. Both methods check for null
     * before using it.
     */
    private ShowCoverCropHelper cropHelper;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_cover_preview);

        cropHelper = new ShowCoverCropHelper();

        // configure views
        this.readExtras();
        // Views must be bound before listeners are set and before loadCoverStatus, because the
        // status callback writes straight into the preview and mask views.
        this.bindViews();
        this.setClickListeners();

        this.loadCoverStatus();

        // sizeParam is first read in startCrop and saveCroppedImage, which run only after the user
        // has picked an image. Assigning it after the status request has started is therefore
        // early enough, but it must be non-null by then.
        sizeParam = CoverImageSizeParam.parse(SreManager.getInstance().getStringConfig("cover_image_size_quality"));
    }

    private void readExtras() {

        Intent intent = this.getIntent();
        // The field is overwritten only when the extra is present, so a missing key leaves the
        // default false rather than forcing a value.
        if (intent != null && intent.hasExtra(CoverPreviewActivity.HAS_UPLOAD_COVER_KEY)) {
            hasUploadCover = intent.getBooleanExtra(CoverPreviewActivity.HAS_UPLOAD_COVER_KEY, false);
        }
    }

    private void bindViews() {
        bigPreview = (ImageView) this.findViewById(R.id.hot_pre);
        smallPreview = (ImageView) this.findViewById(R.id.list_pre);

        uploadButton = (TextView) this.findViewById(R.id.upload);
        backButton = (ImageView) this.findViewById(R.id.customer_back);

        simple1Text = (TextView) this.findViewById(R.id.cover_simple1_text);
        simple2Text = (TextView) this.findViewById(R.id.cover_simple2_text);

        bigMask = (ImageView) this.findViewById(R.id.hot_pre_cover_mask_iv);
        smallMask = (ImageView) this.findViewById(R.id.list_pre_cover_mask_iv);

        statusText = (TextView) this.findViewById(R.id.hot_pre_cover_status_tv);
    }

    private void setClickListeners() {
        uploadButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        bigPreview.setOnClickListener(this);
        smallPreview.setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    private void updateUiForStatus(int status) {
        // When the user has not uploaded, the status argument is ignored entirely. The screen
        // shows sample artwork and no masks, which is why loadCoverStatus passes COVER_NONE on its
        // failure paths.
        if (!hasUploadCover) {
            // 默认态
            uploadButton.setTextColor(this.getResources().getColor(R.color.white));
            uploadButton.setText(this.getResources().getString(R.string.br_show_content_up));
            uploadButton.setBackgroundResource(R.drawable.br_account_withdraw_btn);

            simple1Text.setText(this.getResources().getString(R.string.br_show_content_case1));
            simple2Text.setText(this.getResources().getString(R.string.br_show_content_case2));

            // mask
            bigMask.setVisibility(View.GONE);
            smallMask.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);

            // 大图
            Drawable bigDrawable = this.getDrawable(R.drawable.br_show_cover_big);
            PicassoUtils.loadRoundDrawable(bigDrawable, bigPreview, ViewUtil.dpToPx(6.0F), 4, R.drawable.br_show_cover_big);

            // 小图
            Drawable smallDrawable = this.getDrawable(R.drawable.br_show_cover_small);
            PicassoUtils.loadRoundDrawableFlag(smallDrawable, smallPreview, ViewUtil.dpToPx(6.0F), 4, R.drawable.br_show_cover_small, true);

            // The statistics event reports status "0" for the default state and "1" for the
            // uploaded state, at the end of each branch.
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "show/surface/enter", "", "status", "0");
        } else {
            // 修改封面态
            uploadButton.setTextColor(this.getResources().getColor(R.color.white));
            uploadButton.setText(this.getResources().getString(R.string.br_show_content_change));
            uploadButton.setBackgroundResource(R.drawable.br_upload_cover_bg);

            simple1Text.setText(this.getResources().getString(R.string.br_show_content_style1));
            simple2Text.setText(this.getResources().getString(R.string.br_show_content_style2));

            // In the uploaded branch, the server code is mapped to a CoverStatus.
            // COVER_IN_PROGRESS and COVER_NONE both show the review overlay, COVER_NOT_PENALTIES
            // hides every overlay, and every other status falls into the rejected branch.
            CoverStatus currentStatus = CoverStatus.forCode(status);

            if (currentStatus == CoverStatus.COVER_IN_PROGRESS || currentStatus == CoverStatus.COVER_NONE) {
                // 待审核
                statusText.setVisibility(View.VISIBLE);
                statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.br_cover_review, 0, 0);
                statusText.setText(R.string.br_cover_review_tips);
                smallMask.setVisibility(View.VISIBLE);
                bigMask.setVisibility(View.VISIBLE);
            } else if (currentStatus == CoverStatus.COVER_NOT_PENALTIES) {
                // 正常通过
                statusText.setVisibility(View.GONE);
                bigMask.setVisibility(View.GONE);
                smallMask.setVisibility(View.GONE);
            } else {
                // 不通过
                statusText.setVisibility(View.VISIBLE);
                statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.br_cover_failed, 0, 0);
                // The rejected text is two string resources joined directly, with no separator
                // added here.
                String content = this.getResources().getString(R.string.br_cover_not_pass) + this.getResources().getString(R.string.br_cover_change);
                statusText.setText(content);
                smallMask.setVisibility(View.VISIBLE);
                bigMask.setVisibility(View.VISIBLE);
            }

            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "show/surface/enter", "", "status", "1");
        }
    }

    @SuppressLint("CheckResult")
    private void loadCoverStatus() {
        GetShowCoverRequest getShowCoverRequest = new GetShowCoverRequest();
        // Every outcome below, whether empty response, success or error, dismisses this loading
        // dialog before updating the UI.
        LoadingDialog.showLoading(this);

        final Disposable disposable =  UserApi.getShowCover(getShowCoverRequest).subscribe(new Consumer<GetShowCoverResponse>() {
            @Override
            public void accept(GetShowCoverResponse getShowCoverResponse) throws Exception {
                // The response is treated as having no cover only when some link in the chain up
                // to the list is null. An empty list passes this check: nothing is loaded, but
                // hasUploadCover still becomes true and the server status is used.
                if (null == getShowCoverResponse
                        || null == getShowCoverResponse.getData()
                        || null == getShowCoverResponse.getData().getResult()
                        || null == getShowCoverResponse.getData().getResult().getScreenshotsViewList()) {

                    // 没有上传过封面
                    LoadingDialog.dismissLoading();
                    hasUploadCover = false;
                    updateUiForStatus(CoverStatus.COVER_NONE.code);
                    return;
                }

                LogUtils.b(getShowCoverResponse);

                List<GetShowCoverResponse.DataBean.ResultBean.ScreenshotsViewListBean> screenshotsViewListBean =
                        getShowCoverResponse.getData().getResult().getScreenshotsViewList();

                KLog.warn("getShowCover status=" + getShowCoverResponse.getData().getResult().status);

                LogUtils.b(screenshotsViewListBean);

                // Null entries are skipped. If several entries have key 2, each one reloads both
                // previews, so the last one wins.
                for (int i = 0; i < screenshotsViewListBean.size(); i++) {
                    if (screenshotsViewListBean.get(i) == null) {
                        continue;
                    }

                    if (screenshotsViewListBean.get(i).getKey() == 2) {
                        PicassoUtils.loadRoundImageFlag(screenshotsViewListBean.get(i).getUrl(), bigPreview, ViewUtil.dpToPx(6.0F), 4, 0, true);
                        PicassoUtils.loadRoundImageFlag(screenshotsViewListBean.get(i).getUrl(), smallPreview, ViewUtil.dpToPx(6.0F), 4, 0, true);
                    }
                }

                LoadingDialog.dismissLoading();
                hasUploadCover = true;

                // The status comes from the result object, not from the screenshot entries.
                updateUiForStatus(getShowCoverResponse.getData().getResult().status);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request is shown the same way as having no cover. The default artwork
                // appears and hasUploadCover is reset to false, overriding any value passed by the
                // caller.
                throwable.printStackTrace();
                LoadingDialog.dismissLoading();
                hasUploadCover = false;
                updateUiForStatus(CoverStatus.COVER_NONE.code);
            }
        });

        // The subscription is registered with the base activity's disposables, so the callback's
        // UI work is tied to that container's lifetime.
        this.addDisposable(disposable);
    }

    @SuppressLint("CheckResult")
    private void loadBitmapFromPath(String path) {
        try {
            if (TextUtils.isEmpty(path) || null == bigPreview) {
                return;
            }

            // The bitmap is loaded synchronously on the io scheduler inside a hand-made
            // ObservableSource. It is cropped and shown on the main thread.
            final Disposable disposable =  Observable.just(1).flatMap(new Function<Integer, ObservableSource<Bitmap>>() {
                @Override
                public ObservableSource<Bitmap> apply(Integer integer) throws Exception {
                    return new ObservableSource<Bitmap>() {
                        @Override
                        public void subscribe(Observer<? super Bitmap> observer) {
                            LogUtils.b("jdoe CoverActivity igetBitmap");
                            Bitmap bitmap = PicassoUtils.loadBitmapSync(path);
                            observer.onNext(bitmap);
                        }
                    };
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    LogUtils.b("jdoe CoverActivity in bitmap");

                    if (null != bitmap && !bitmap.isRecycled()) {

                        Bitmap displayBitmap = cropBitmap(bitmap);

                        if (null != displayBitmap && !displayBitmap.isRecycled()) {
                            PicassoUtils.loadRoundBitmap(displayBitmap, bigPreview, ViewUtil.dpToPx(6.0F), 4, 0);

                            // 如果创建了新的对象，需要回收旧的对象
                            if (displayBitmap != bitmap) {
                                bitmap.recycle();
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });

            addDisposable(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the helper is missing, the input is null or already recycled, or
     * cropRectangle throws. Callers must check the result before drawing it.
     */
    private Bitmap cropBitmap(Bitmap bitmap) {
        Bitmap cropBitmap = null;
        try {
            if (cropHelper != null) {
                if (null != bitmap && !bitmap.isRecycled()) {
                    cropBitmap = cropHelper.cropRectangle(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cropBitmap;
    }

    @Override
    public void onClick(View v) {
        // The button and both previews all open the same chooser. They differ only in the "site"
        // value reported: "botton", "pic1" or "pic2".
        if (v.getId() == R.id.upload) {
            showPickerDialog();

            HashMap<String, String> args = new HashMap<>();
            // "type" is "0" before any cover exists and "1" after. It reads hasUploadCover, which
            // loadCoverStatus may have replaced with the server's answer.
            args.put("type", (!hasUploadCover ? "0" : "1"));
            args.put("site", "botton");

            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "show/surface/click", args);

        } else if (v.getId() == R.id.customer_back) {
            finish();
        } else if (v.getId() == R.id.hot_pre) {
            showPickerDialog();

            HashMap<String, String> args = new HashMap<>();
            args.put("type", (!hasUploadCover ? "0" : "1"));
            args.put("site", "pic1");

            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "show/surface/click", args);
        } else if (v.getId() == R.id.list_pre) {
            showPickerDialog();

            HashMap<String, String> args = new HashMap<>();
            args.put("type", (!hasUploadCover ? "0" : "1"));
            args.put("site", "pic2");

            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "show/surface/click", args);
        }
    }

    private File cameraFile;
    private Uri cameraUri;
    private File cropFile;
    private Uri cropUri;
    private String cropFileName;
    private String cropFilePath;
    private String albumTmpPath;

    /**
     * 调起相机
     */
    private void openCamera() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera intent is sent only if some app can handle it; otherwise the call
            // silently does nothing.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                if (cameraFile == null) {
                    // The file is created once and then reused. Later captures in the same
                    // activity write to the same path and reuse the same cameraUri.
                    cameraFile = createImageFile();
                }
                // Continue only if the File was successfully created
                if (cameraFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //7.0及以上通过FileProvider共享文件
                        cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraUri = FileProvider.getUriForFile(App.getContext(), getPackageName() + ".fileProvider", cameraFile);
                    } else {
                        cameraUri = Uri.fromFile(cameraFile);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    LogUtils.b("jdoe openlive tuneUpCamera accept");
                    // 拍照请求码
                    startActivityForResult(cameraIntent, 5010);
                }
            }
        } catch (Exception e) {
            LogUtils.b("jdoe getCamera has not permission");
            LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "tuneUpCamera failed");
            LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, e);
            e.printStackTrace();
        }
    }


    /**
     * 处理camera类型下用户权限获取的结果
     */
    @SuppressLint("CheckResult")
    private void handleCameraPermission(Permission permission) {
        // This handles the result of the three-permission request. Only a granted result opens the
        // camera. A denial that still allows a rationale shows a toast, and a denial without one
        // shows a settings guide dialog.
        if (permission.granted) {
            LogUtils.b("jdoe openlive getCamera accept");
            openCamera();
        } else if (permission.shouldShowRequestPermissionRationale) {
            String deniedPermission = getResources().getString(R.string.br_streamer_starshow_updatecover_reject);
            // The toast names the camera while the camera is still not granted, and names storage
            // otherwise.
            if (!PermissionTool.hasCameraPermission()) {
                String camera = getResources().getString(R.string.br_starshow_power_camera);
                String tips = SystemUtil.formatString(deniedPermission, camera);
                ToastHelper.showLongText(tips);
            } else {
                String camera = getResources().getString(R.string.br_streamer_starshwo_storage);
                String tips = SystemUtil.formatString(deniedPermission, camera);
                ToastHelper.showLongText(tips);
            }
        } else {
            String refusePermission = getResources().getString(R.string.br_streamer_starshow_updatecover);
            if (!PermissionTool.hasCameraPermission()) {
                // While the camera is not granted, the guide dialog is shown only for a result
                // whose name contains WRITE_EXTERNAL_STORAGE. Other denied results in this case
                // show nothing.
                if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String tips = SystemUtil.formatString(refusePermission,
                            getResources().getString(R.string.br_starshow_power_camera));
                    DialogBuild.create(this)
                            .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, tips)
                            .show();
                }
            } else {
                String tips = SystemUtil.formatString(refusePermission,
                        getResources().getString(R.string.br_streamer_starshwo_storage));
                DialogBuild.create(this)
                        .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_storage_dialog_img1, tips)
                        .show();
            }
        }
    }


    /**
     * 处理相册权限获取的结果
     */
    @SuppressLint("CheckResult")
    private void handleAlbumPermission(Permission permission) {
        if (permission.granted) {
            try {
                // GET_CONTENT limited to image types returns a content URI. onActivityResult
                // copies that URI into a local file before cropping.
                Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                albumIntent.setType("image/*");
                albumIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 相册请求码
                startActivityForResult(albumIntent, 5013);
            } catch (Exception e) {
                LogUtils.b("jdoe getAlbum has not permission");
                LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "getAlbum has not permission");
                LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, e);
                e.printStackTrace();
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            // The album denial path shows the same messages, in the same way, as the camera path
            // above.
            String tips = getResources().getString(R.string.br_streamer_starshow_updatecover_reject);
            if (!PermissionTool.hasCameraPermission()) {
                String camera = getResources().getString(R.string.br_starshow_power_camera);
                String tipsResult = SystemUtil.formatString(tips, camera);
                ToastHelper.showLongText(tipsResult);
            } else {
                String camera = getResources().getString(R.string.br_streamer_starshwo_storage);
                String tipsResult = SystemUtil.formatString(tips, camera);
                ToastHelper.showLongText(tipsResult);
            }

        } else {
            String refusePermission = getResources().getString(R.string.br_streamer_starshow_updatecover);
            if (!PermissionTool.hasCameraPermission()) {
                if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String tips = SystemUtil.formatString(refusePermission, getResources().getString(R.string.br_starshow_power_camera));
                    DialogBuild.create(this)
                            .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, tips)
                            .show();
                }
            } else {
                String tips = SystemUtil.formatString(refusePermission, getResources().getString(R.string.br_streamer_starshwo_storage));
                DialogBuild.create(this)
                        .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_storage_dialog_img1, tips)
                        .show();
            }
        }
    }

    /**
     * 选择封面图的方式
     */
    public void showPickerDialog() {
        final CommonBottomDialog bottomDialog = new CommonBottomDialog(CoverPreviewActivity.this);
        // The list order decides the action. Position 0 is the album, position 1 is the camera,
        // and any other position only closes the dialog.
        String[] str = App.getContext().getResources().getStringArray(R.array.br_personal_avatar_channel_array);
        bottomDialog.setItems(Arrays.asList(str));
        bottomDialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int pos) {
                bottomDialog.dismiss();
                LogUtils.b("jdoe personInfo position : " + pos);
                if (pos == 0) {
                    pickFromAlbum();
                    // The statistics call falls back to user id 0 when no user info is loaded.
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ?
                                    UserMgr.getInstance().getUserInfo().udbUserId : 0,
                            "live_ready_cover_upload",
                            "", "type", "Album");
                } else if (pos == 1) {
                    pickFromCamera();
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ?
                                    UserMgr.getInstance().getUserInfo().udbUserId : 0,
                            "live_ready_cover_upload",
                            "", "type", "Camera");
                }
            }

            @Override
            public void onCancel() {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * 通过相册获取图片
     */
    private void pickFromAlbum() {
        // The album and camera share one preference flag. Whichever is chosen first shows the
        // rationale once, and afterwards both go straight to the permission request. The flag is
        // cleared before the dialog appears, so dismissing it without confirming still counts as
        // shown.
        if (NimoAppUtil.getInstance().isNimoApp() && SharedPreferenceManager.getBoolean2(PREF_NAME, FIRST_SHOW_CAMERA_KEY, true)) {
            SharedPreferenceManager.putBoolean2(PREF_NAME, FIRST_SHOW_CAMERA_KEY, false);
            showAlbumRationaleDialog();
        } else {
            requestAlbumPermissions();
        }
    }

    /**
     * 通过相机获取图片
     */
    private void pickFromCamera() {
        if (NimoAppUtil.getInstance().isNimoApp() && SharedPreferenceManager.getBoolean2(PREF_NAME, FIRST_SHOW_CAMERA_KEY, true)) {
            SharedPreferenceManager.putBoolean2(PREF_NAME, FIRST_SHOW_CAMERA_KEY, false);
            showCameraRationaleDialog();
        } else {
            requestCameraPermissions();
        }
    }

    /**
     * 显示用于请求权限的对话框
     */
    private void showAlbumRationaleDialog() {
        String msg1 = getResources().getString(R.string.br_streamer_starshow_updatecover_reject);
        // The album rationale names both camera and storage. The camera version below names only
        // the camera, although both request the same three permissions.
        String camera = getResources().getString(R.string.br_starshow_power_camera) + "," + getResources().getString(R.string.br_streamer_starshwo_storage);
        String content = SystemUtil.formatString(msg1, camera);
        DialogBuild.create(this)
                .setDialogClass(OneBtnMsgDialog.class)
                .setMessage(content)
                .setConfirmText(R.string.br_livepower_popup_use)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The dialog is built with setNoAutoDismiss, so this handler must close it
                        // itself once the permission request has started.
                        requestAlbumPermissions();
                        dialog.dismiss();
                    }
                })
                .setNoAutoDismiss()
                .show();
    }

    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    private void requestAlbumPermissions() {
        // The album flow asks for camera and storage permissions. Each Permission the request
        // emits is passed to handleAlbumPermission, and errors are only logged.
        this.permissions.f(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handleAlbumPermission(permission);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "getAlbum failed");
                        LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, throwable);
                    }
                });
    }


    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        // This requests the same permission set as the album flow, but results go to the camera
        // handler.
        this.permissions.f(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handleCameraPermission(permission);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "getCamera failed");
                        LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, throwable);
                    }
                });
    }

    /**
     * 显示用于请求权限的对话框
     */
    private void showCameraRationaleDialog() {
        String msg1 = getResources().getString(R.string.br_streamer_starshow_updatecover_reject);
        String camera = getResources().getString(R.string.br_starshow_power_camera);
        String content = SystemUtil.formatString(msg1, camera);
        DialogBuild.create(this)
                .setDialogClass(OneBtnMsgDialog.class)
                .setMessage(content)
                .setConfirmText(R.string.br_livepower_popup_use)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        requestCameraPermissions();
                        dialog.dismiss();
                    }
                })
                .setNoAutoDismiss()
                .show();
    }


    /**
     * 创建文件
     */
    private File createImageFile() {
        File image = null;
        try {
            // The name follows the pattern JPEG_yyyyMMdd_HHmmss_.png in the app's image directory.
            // Two captures within the same second would map to the same name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            image = new File(FileUtil.getImageDir(), imageFileName + ".png");
            // No file is created here, only a path; the camera app writes the image to it.
            // deleteOnExit only registers the path for removal when the VM shuts down normally.
            image.deleteOnExit();
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "createImageFile failed");
            LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, e);
        }
        return image;
    }


    /**
     * ShowCoverCropHelper calls this after saving. Success needs both the flag and a non-empty
     * path, and all UI and upload work is moved to the main thread. Every failure path dismisses
     * the loading dialog that saveCroppedImage showed.
     */
    private ShowCoverCropHelper.IShowSaveBitmapListener saveListener = new ShowCoverCropHelper.IShowSaveBitmapListener() {
        @Override
        public void onSaved(boolean success, String savedPath) {
            if (success && !TextUtils.isEmpty(savedPath)) {
                // 回到主线程做操作
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        croppedPath = savedPath;

                        // 检测文件大小
                        if (isValidBitmapFile(croppedPath)) {
                            if (!isProcessing) {

                                // 上传图片
                                uploadCoverImage(croppedPath, COVER_TYPE, true, new Consumer<String>() {
                                    @Override
                                    public void accept(String path) throws Exception {
                                        smallCoverPath = path;
                                        // The previews load the local cropped file instead of
                                        // waiting to download the uploaded image again.
                                        PicassoUtils.loadRoundImageFlag(croppedPath, bigPreview, ViewUtil.dpToPx(6.0F), 4, 0, true);
                                        PicassoUtils.loadRoundImageFlag(croppedPath, smallPreview, ViewUtil.dpToPx(6.0F), 4, 0, true);
                                    }
                                });
                            }
                        } else {
                            LoadingDialog.dismissLoading();
                        }
                    }
                });
            } else {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismissLoading();
                    }
                });
            }
        }
    };

    /**
     * Both values come from the fields set in startCrop. If either is empty, the method returns
     * before showing the loading dialog.
     */
    private void saveCroppedImage(String fileName, String filePath) {
        try {
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath)) {
                return;
            }

            LoadingDialog.showLoading(this);

            // 创建新的bitmap对象并存储
            if (cropHelper != null) {
                // The compression quality comes from the configuration-driven size parameter. Any
                // exception from the call is caught and logged, which leaves the loading dialog
                // showing.
                cropHelper.saveBitmap(filePath, fileName, sizeParam.quality, saveListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "cropSmallRectangleImage failed");
            LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, e);
        }
    }

    /**
     * 裁剪图片
     */
    private void startCrop(Uri uri) {

        // The crop output is a new cache file named "cover" plus a second-resolution timestamp and
        // ".jpg". Its path and name are kept in fields because the crop result arrives later in
        // onActivityResult.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        cropFile = new File(FileUtil.getCacheDir(App.getContext(), OPENLIVE_DIR), COVER_FILE_PREFIX + time + ".jpg");
        cropFilePath = cropFile.getAbsolutePath();
        cropFileName = cropFile.getName();
        LogUtils.b("jdoe openlive cropImage fileName : " + cropFileName);
        // A plain file URI is used for the crop destination, unlike the camera capture URI.
        cropUri = Uri.fromFile(cropFile);
        UCrop uCrop = UCrop.of(uri, cropUri);
        // Both the aspect ratio and the maximum output size come from the configuration. For
        // example, a width of 720 and a height of 1280 gives a locked 9:16 crop area and a result
        // no larger than 720 by 1280.
        uCrop.withAspectRatio((float) sizeParam.width, (float) sizeParam.height);
        uCrop.withMaxResultSize(sizeParam.width, sizeParam.height);
        UCrop.Options options = new UCrop.Options();
        //图片格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        //手势设置
        options.setAllowedGestures(1, 0, 0);
        options.b(true);
        options.c(false);
        options.d(true);
        uCrop.withOptions(options);

        // The read and write grant flags travel with the intent to the crop screen, so it can use
        // the source URI, which is a FileProvider URI for camera captures.
        Intent intent = uCrop.getIntent(this);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 裁剪请求码
        startActivityForResult(intent, 5012);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.b("jdoe openlive onActivityResult requestCode : " + requestCode + "    resultCode : " + resultCode);
        // 5010: 拍照, 5012: 裁剪, 5013: 相册
        if (requestCode == 5010 && resultCode == Activity.RESULT_OK) {
            try {
                if (cameraUri != null && cameraFile != null) {
                    // The captured file is rewritten in place by ImageUtil.rotateImageFile before
                    // cropping, so UCrop reads the processed pixels through the same cameraUri.
                    com.dallevex.nimo.common.utils.ImageUtil.rotateImageFile(App.getContext(), cameraFile.getPath());
                    //调用裁剪
                    startCrop(cameraUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "onActivityResult failed REQUEST_CODE_OPEN_CAMERA");
                LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, e);
            }
        } else if (requestCode == 5012) {
            if (resultCode == Activity.RESULT_OK) {
                // 执行裁剪文件的过程
                saveCroppedImage(cropFileName, cropFilePath);

                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0,
                                "live_ready_cover_cut", "", "result", "confirm");
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "pic/cut/success", "");

            } else {
                if (data != null) {
                    // UCrop puts a Throwable under this extra when cropping fails. Cancelling
                    // without an error leaves it absent, and only the cancel statistics are sent.
                    Serializable mError = data.getSerializableExtra("com.yalantis.ucrop.Error");
                    if (mError instanceof Throwable) {
                        KLog.error("CoverPreviewActivity", (Throwable) mError);
                    }
                }
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0,
                                "live_ready_cover_cut", "", "result", "cancel");
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "pic/cut/fail", "");
            }
            //删除相册裁剪的临时文件
            if (albumTmpPath != null) {
                FileUtil.deleteFile(albumTmpPath);
                albumTmpPath = null;
            }
        } else if (requestCode == 5013 && resultCode == Activity.RESULT_OK) {
            try {
                // A null data intent makes this line throw. The exception is caught below and
                // logged, so no crop starts.
                Uri uri = data.getData();
                if (uri != null) {
                    // The copy goes to a path such as <cache>/coverTmpFile/<current millis>.png.
                    // That gives UCrop a local file rather than the picker's content URI.
                    albumTmpPath = FileUtil.getCacheDir(this, "coverTmpFile");
                    albumTmpPath += "/" + System.currentTimeMillis() + ".png";
                    Uri uri2 = Uri.fromFile(new File(albumTmpPath));
                    // If the copy fails, the original content URI is cropped instead. albumTmpPath
                    // stays set and is deleted after the crop result.
                    boolean result = FileUtil.copyUri(this, uri, uri2);
                    if (result) {
                        uri = uri2;
                    }
                }
                startCrop(uri);
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "onActivityResult failed REQUEST_CODE_ALBUM");
                LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, e);
            }

        }
    }

    /**
     * 判断文件是否正确
     */
    private boolean isValidBitmapFile(String filePath) {
        // Despite the variable name, true means usable. The file must exist and be longer than 100
        // bytes; for example, 80 bytes gives false and 5000 bytes gives true.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        boolean isError = false;
        try {
            File file = new File(filePath);
            long fileLen = file.length();
            LogUtils.b("jdoe isBitmapError : " + fileLen);
            // A path that does not exist has length 0, so it fails this check whatever its name.
            if (!file.exists() || fileLen <= 100) {
                isError = false;
            } else {
                isError = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isError;
    }

    /**
     * 处理主播封面图
     *
     * @param isCacheBitmap 上传成功后是否继续提交封面
     */
    @SuppressLint("CheckResult")
    private void uploadCoverImage(String localPath, final int coverType, final boolean isCacheBitmap, final Consumer<String> consumer) {

        // An empty path fails right away, with the same toast and dialog cleanup as a network
        // failure.
        if (TextUtils.isEmpty(localPath)) {
            LoadingDialog.dismissLoading();
            ToastHelper.showToast(App.getContext().getString(R.string.br_add_fail_liveroom_cover), Toast.LENGTH_SHORT);
            return;
        }

        // 根据udbUserId生成文件名
        final String bigFileName = TimeUtils.formatCompactDateWithId(System.currentTimeMillis())
                + "_" + UserMgr.getInstance().getUserInfo().udbUserId + "_" + "cover" + ".png";

        S3PreSignedRequest s3PreSignedRequest = new S3PreSignedRequest();
        s3PreSignedRequest.setObjectKey(bigFileName);
        // The image type is declared as "jpg", which matches the JPEG crop output even though the
        // key ends in ".png".
        s3PreSignedRequest.setImageType("jpg");

        final Disposable disposable =  UserApi.getShowS3PresignedUrl(s3PreSignedRequest).flatMap(new Function<S3PresignedResponse, Observable<String>>() {
            @Override
            public Observable<String> apply(S3PresignedResponse s3PresignedResponse) throws Exception {
                // If the response, its data or its URL is missing or empty, uploadShowImageToS3 is
                // still called with an empty URL rather than failing here.
                if (s3PresignedResponse != null && s3PresignedResponse.getData() != null) {
                    if (TextUtils.isEmpty(s3PresignedResponse.getData().getUrl())) {
                        // 上传到s3
                        return UserApi.uploadShowImageToS3("", localPath);
                    } else {
                        // 上传到s3
                        LogUtils.b("jdoe pull pullBigBitmap s3PresignedResponse path : " + localPath);
                        LogUtils.b("jdoe pull pullBigBitmap fileName : " + bigFileName);
                        return UserApi.uploadShowImageToS3(s3PresignedResponse.getData().getUrl(), localPath);
                    }
                }

                return UserApi.uploadShowImageToS3("", localPath);
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String imageUrl) throws Exception {
                if (consumer != null) {
                    consumer.accept(imageUrl);
                }

                if (isCacheBitmap) {
                    // This reads smallCoverPath, not imageUrl. It therefore relies on the consumer
                    // above having just stored the upload result in that field.
                    uploadSmallCover(smallCoverPath, COVER_TYPE, new Consumer<String>() {
                        @Override
                        public void accept(String imageUrl) throws Exception {
                            // An empty string is how uploadSmallCover reports failure. In that
                            // case no event is posted and the UI keeps its previous state.
                            if (TextUtils.isEmpty(imageUrl)) {
                                return;
                            }

                            EBMessage.UpdateCover updateCover = new EBMessage.UpdateCover();
                            updateCover.setUrl(imageUrl);
                            EventBusUtil.post(updateCover);

                            // After a successful submission the screen moves to the uploaded
                            // branch with the in-review overlay, without asking the server again.
                            hasUploadCover = true;
                            updateUiForStatus(CoverStatus.COVER_IN_PROGRESS.code);
                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error in either the presign request or the S3 upload ends up here. It shows
                // the generic failure toast and closes the loading dialog.
                ToastHelper.showToast(App.getContext().getString(R.string.br_add_fail_liveroom_cover), Toast.LENGTH_SHORT);
                LoadingDialog.dismissLoading();
                throwable.printStackTrace();
            }
        });

        this.addDisposable(disposable);
    }

    @SuppressLint("CheckResult")
    private void uploadSmallCover(final String imageUrl, final int pullType, final Consumer<String> consumer) {

        // The request carries the cover type and the uploaded image URL. The response body is only
        // logged.
        final Disposable disposable =  UserApi.uploadShowCover(new ShowCoverUpLoadRequest(pullType, imageUrl))
                .subscribe(new Consumer<ShowCoverUpLoadResponse>() {
                    @Override
                    public void accept(ShowCoverUpLoadResponse showCoverUpLoadResponse) throws Exception {
                        LogUtils.b("jdoe pull pullBigBitmap success");
                        // This closes the loading dialog opened in saveCroppedImage at the start
                        // of the save and upload chain.
                        LoadingDialog.dismissLoading();

                        if (consumer != null) {
                            // The consumer receives the URL this method was given, not data from
                            // the response.
                            consumer.accept(imageUrl);
                        }

                        LogUtils.b(showCoverUpLoadResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showToast(App.getContext().getString(R.string.br_add_fail_liveroom_cover), Toast.LENGTH_SHORT);
                        throwable.printStackTrace();
                        if (consumer != null) {
                            // An empty string is passed on failure so that the caller's consumer
                            // can tell failure from success.
                            consumer.accept("");
                        }

                        LoadingDialog.dismissLoading();
                        LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, "pullSmallBitmap failed");
                        LogManager.info(Log.ERROR, PRESENTER_LOG_TAG, throwable);
                    }
                });

        this.addDisposable(disposable);
    }
}
