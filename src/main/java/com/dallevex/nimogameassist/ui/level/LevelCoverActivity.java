/*
 * Lets a streamer view and replace the live-room cover, which is unlocked by streamer level. On
 * creation it starts three requests: a privilege config that decides whether the cover area is
 * tappable, the current cover with its review status, and a level-specific tip that links to the
 * level screen. A tap on an unlocked cover opens a bottom sheet where album or camera each pass a
 * permission check, then an external picker, then UCrop at 16:9. onActivityResult chains those
 * steps by request code, and fields carry the file paths across each round trip. After cropping,
 * the image is re-encoded as JPEG and checked for size, then uploaded through a presigned S3 URL,
 * and its URL is registered with the server and shown as under review.
 */
package com.dallevex.nimogameassist.ui.level;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AnchorPrivilegeConfig;
import com.duowan.NimoStreamer.AnchorPrivilegeConfigRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.request.user.RoomCoverUpLoadRequest;
import com.dallevex.nimogameassist.bean.request.user.S3PreSignedRequest;
import com.dallevex.nimogameassist.bean.response.user.GetLevelCoverResponse;
import com.dallevex.nimo.repository.living_room.bean.RoomCoverUpLoadResponse;
import com.dallevex.nimogameassist.bean.response.user.S3PresignedResponse;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.level.LevelApi;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.BitmapUtils;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.utils.TimeUtils;
import com.dallevex.nimogameassist.view.CommonBottomDialog;
import com.dallevex.nimogameassist.view.login.AutoLinkTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Screen state is held in fields so that onActivityResult can pick up paths and URIs created
 * before an external camera, gallery or crop screen was launched.
 */
public class LevelCoverActivity extends BaseAppCompatActivity {

    /**
     * Target cover size; 640 by 360 is a 16:9 ratio used for the crop box, for the crop output
     * limit and for the downsampling threshold in cropSmallImage.
     */
    public static final int COVER_WIDTH = 640;
    public static final int COVER_HEIGHT = 360;
    /**
     * JPEG quality, on the 0 to 100 scale of Bitmap.compress, used when re-encoding the cropped
     * cover before upload.
     */
    public static final int SMALL_COVER_QUALITY = 80;
    /**
     * Subdirectory under the app disk dir that holds both the UCrop output and the re-encoded file
     * written by saveBitmap.
     */
    public static final String ROOM_COVER_DIR = "roomCover";
    public static final String COVER_FILE_PREFIX = "cover";
    public static final String SMALL_FILE_PREFIX = "s";
    public static final String TAG = "LevelCoverActivity";
    public static final String ROOT_DIR = BaseConstant.AVATAR_BUCKET_URL;
    /**
     * Request codes that onActivityResult uses to tell the camera, album and crop results apart,
     * so they must stay distinct.
     */
    private static final int REQUEST_CODE_OPEN_CAMERA = 5010;
    private static final int REQUEST_CODE_ALBUM = 5013;
    private static final int REQUEST_CROP_IMAGE = 5012;
    private ImageView backButton;
    private ImageView headerImage;
    private RelativeLayout coverLayout;
    private ImageView coverImage;
    private TextView statusText;
    private ImageView addImage;
    private TextView addText;
    private AutoLinkTextView detailText;

    /**
     * Set to the code of the last camera or album launch.
     */
    private int pendingRequestCode = 0;
    /**
     * Enable level from the type 1 privilege entry, kept so disableCoverEdit can name the level
     * needed; 0 means it was not received, and the unlock text is then skipped.
     */
    private int myPermissionLevel = 0;
    /**
     * Overwritten on each loop pass in loadPrivilegeCount, so afterwards it holds the matched
     * entry or the last one checked.
     */
    private AnchorPrivilegeConfig privilegeConfig;
    /**
     * Camera output target, created once and reused for later captures in this activity;
     * tempCameraUri is the URI form handed to the camera app.
     */
    private File tempCameraFile;
    private Uri tempCameraUri;
    /**
     * Set by cropImage just before UCrop starts; croppedFileName and croppedPath are read back
     * when the crop result arrives.
     */
    private File croppedFile;
    private Uri croppedUri;
    /**
     * Path of the private copy of an album pick; it is deleted and reset to null once the crop
     * screen returns, whatever its result.
     */
    private String albumTmpPath;
    private String croppedFileName;
    private String croppedPath;
    /**
     * URL returned by the S3 upload step, reused to register the cover and to display it once the
     * server accepts it.
     */
    private String uploadedCoverUrl = "";
    /**
     * Absolute path of the last file saveBitmap wrote; it stays empty until then, which
     * isValidImageFile treats as invalid.
     */
    private String smallCoverPath = "";
    private boolean smallCoverUploaded = false;
    /**
     * Gate for the cover tap; false until checkCoverPermission finds the streamer's level high
     * enough.
     */
    private boolean coverEditable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_level_cover);
        // Views are bound before any request starts because the response callbacks write to them.
        bindViews();
        // Permission, cover and tip requests are started one after another without waiting, so
        // their callbacks may arrive in any order, and both the permission and cover callbacks can
        // write statusText.
        checkCoverPermission();
        loadLevelCover();
        // Until checkCoverPermission succeeds, taps on the cover do nothing because coverEditable
        // starts false.
        setClickListeners();
    }

    private void bindViews(){
        backButton = findViewById(R.id.level_cover_customer_back);
        coverLayout = findViewById(R.id.level_cover_layout);
        coverImage = findViewById(R.id.level_cover_img);
        statusText = findViewById(R.id.level_cover_status_text);
        addImage = findViewById(R.id.level_cover_add_img);
        addText = findViewById(R.id.level_cover_add_text);
        detailText = (AutoLinkTextView) findViewById(R.id.level_cover_detail);
    }

    private void setClickListeners(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the level requirement is unmet or not yet known.
                if (coverEditable) {
                    showCoverPickerDialog();
                }
            }
        });
    }

    private void loadLevelCover(){
        addDisposable(LevelManager.getInstance().fetchLevelCover(new Consumer<GetLevelCoverResponse>() {
            @Override
            public void accept(GetLevelCoverResponse getLevelCoverResponse) throws Exception {
                LogUtils.b("huehn level cover getLevelCoverResponse");
                // A null response or null data leaves the views unchanged; data without a result
                // means no cover exists yet, so the add prompt is shown.
                if (getLevelCoverResponse != null && getLevelCoverResponse.getData() != null){
                    if (getLevelCoverResponse.getData().getResult() != null){
                        applyLevelCoverResponse(getLevelCoverResponse);
                    }else{
                        showAddViews();
                    }
                }
                LogUtils.b(getLevelCoverResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));

        // The tip request starts as soon as the cover request has been subscribed, not after it
        // completes.
        loadPrivilegeCount();
    }

    /**
     * Finds the level tip that links to the level screen, using the streamer's current level to
     * choose which privilege config to fetch.
     */
    private void loadPrivilegeCount(){
        int levelNow = LevelManager.getInstance().getLevelData().level;
        // A streamer at level 0 is asked about level 1 instead; for example level 0 requests level
        // 1, while level 4 requests level 4.
        int levelRequest = levelNow;
        if (levelNow == 0){
            levelRequest = 1;
        }

        addDisposable(LevelApi.fetchPrivilegeConfigByLevel(levelRequest).subscribe(new Consumer<AnchorPrivilegeConfigRsp>() {
            @Override
            public void accept(AnchorPrivilegeConfigRsp anchorPrivilegeConfigRsp) throws Exception {
                // A missing response or list ends quietly and no tip is shown.
                if (anchorPrivilegeConfigRsp == null || anchorPrivilegeConfigRsp.vPrivileges == null){
                    return;
                }

                for (int i = 0 ; i < anchorPrivilegeConfigRsp.vPrivileges.size() ; ++i){
                    privilegeConfig = anchorPrivilegeConfigRsp.vPrivileges.get(i);
                    // type 0: level details tip carrying the "count" extra
                    if (privilegeConfig != null && privilegeConfig.iType == 0){
                        if (privilegeConfig.mExt != null && privilegeConfig.mExt.containsKey("count")){
                            String count = privilegeConfig.mExt.get("count");
                            // The loop stops at the first type 0 entry that carries a count, so
                            // later matching entries are ignored.
                            showPrivilegeGuide(count);
                            break;
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    private void showPrivilegeGuide(String count){
        String text2 = getResources().getString(R.string.br_view_privileges_guide2);
        String text1 = getResources().getString(R.string.br_view_privileges_guide1);
        // The full text is guide1 followed by guide2, and guide2 is passed separately as the part
        // that becomes the clickable link.
        String text = text1 + text2;
        if (detailText != null){
            detailText.setVisibility(View.VISIBLE);
            detailText.setClickableLinkTextWithArgs(true, text, text2);
            detailText.setiClickAutoLink(new AutoLinkTextView.IClickAutoLink() {
                @Override
                public void onLinkClick(boolean isLeft) {
                    Intent activityIntent = new Intent(LevelCoverActivity.this, LevelActivity.class);
                    startActivity(activityIntent);
                    // The click is reported after the level screen is launched, tagged with the
                    // streamer's user id.
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "game_cover_details_click", "");
                }
            });
        }
    }

    /**
     * Decides whether the cover can be changed by comparing the streamer's level with the enable
     * level of the type 1 privilege.
     */
    private void checkCoverPermission(){
        addDisposable(LevelApi.fetchPrivilegeConfig().subscribe(new Consumer<AnchorPrivilegeConfigRsp>() {
            @Override
            public void accept(AnchorPrivilegeConfigRsp anchorPrivilegeConfigRsp) throws Exception {
                // On a missing response or list neither enable nor disable runs, so the cover
                // stays untappable and no unlock text appears.
                if (anchorPrivilegeConfigRsp == null || anchorPrivilegeConfigRsp.vPrivileges == null){
                    return;
                }

                boolean ifHasPermission = false;
                for (int i = 0 ; i < anchorPrivilegeConfigRsp.vPrivileges.size() ; ++i){
                    AnchorPrivilegeConfig privilegeConfig = anchorPrivilegeConfigRsp.vPrivileges.get(i);
                    // type 1: level required to set the live room cover
                    if (privilegeConfig != null && privilegeConfig.iType == 1){
                        // Recorded before the comparison so that, when the check fails,
                        // disableCoverEdit can show which level is needed.
                        myPermissionLevel = privilegeConfig.getIEnableLevel();
                        LogUtils.b("huehn level cover checkHasPermission myLevel : " + LevelManager.getInstance().getLevelData().level + "    permission : "  + privilegeConfig.getIEnableLevel());
                        // Example: with the streamer at level 3 and an enable level of 5, the
                        // check fails and disableCoverEdit later shows the level 5 unlock text; at
                        // level 5 or above the cover becomes tappable.
                        if (LevelManager.getInstance().getLevelData().level >= privilegeConfig.getIEnableLevel()){
                            ifHasPermission = true;
                            enableCoverEdit();
                            break;
                        }
                    }
                }
                // Reached when no type 1 entry exists or none passes the level check.
                if (!ifHasPermission){
                    disableCoverEdit();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // A failed request is treated like a missing permission.
                disableCoverEdit();
            }
        }));
    }

    private void enableCoverEdit(){
        // enable add picture
        coverEditable = true;
    }

    private void disableCoverEdit(){
        // disable add picture
        coverEditable = false;
        statusText.setVisibility(View.VISIBLE);
        statusText.setTextColor(getResources().getColor(R.color.br_11B482));
        // When no enable level was received, the status line is made visible with whatever text it
        // already had.
        if (myPermissionLevel > 0){
            statusText.setText(SystemUtil.formatString(App.getInstance().getResources().getString(R.string.br_privilege_level_unlock),
                    new Object[]{ myPermissionLevel + ""}) + " " + App.getInstance().getResources().getString(R.string.br_game_cover_add_title));
        }
        showAddViews();
    }

    private void showAddViews(){
        addText.setVisibility(View.VISIBLE);
        addImage.setVisibility(View.VISIBLE);
    }

    private void hideAddViews(){
        addText.setVisibility(View.GONE);
        addImage.setVisibility(View.GONE);
    }

    private void applyLevelCoverResponse(GetLevelCoverResponse response) {
        // Returns before touching any view when the screenshot list is absent, so the status is
        // not shown in that case.
        if (response.getData() == null || response.getData().getResult() == null || response.getData().getResult().getScreenshotsViewList() == null) {
            return;
        }

        statusText.setVisibility(View.VISIBLE);
        showCoverStatus(response.getData().getResult().getStatus());
        List<GetLevelCoverResponse.DataBean.ResultBean.ScreenshotsViewListBean> screenshotsViewList = response.getData().getResult().getScreenshotsViewList();
        for (int i = 0; i < screenshotsViewList.size() ; ++i) {
            // Only the entry with key 2 is used as the cover, matching the banner type 2 that
            // cropSmallImage passes to uploadCover; an empty URL there returns early and leaves
            // the add prompt visible.
            if (screenshotsViewList.get(i).getKey() == 2) {
                if (TextUtils.isEmpty(screenshotsViewList.get(i).getUrl())) {
                    return;
                }
                loadCoverImage(screenshotsViewList.get(i).getUrl());
                break;
            }
        }
    }

    private void loadCoverImage(String url){
        // Loads the image with 5 dp rounded corners and the default avatar as placeholder, then
        // hides the add prompt because a cover now fills the area.
        PicassoUtils.loadRoundImage(url, coverImage, ViewUtil.dpToPx(5.0F), 4, R.drawable.br_default_avatar);
        hideAddViews();
    }

    /**
     * Maps the server review state to a label: 0 under review, 1 passed, 2 rejected; any other
     * value leaves the current text in place.
     */
    private void showCoverStatus(int status){
        if(status == 0){    //审核中
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.br_11B482));
            statusText.setText(App.getInstance().getResources().getString(R.string.br_commission_convert_details_verfying));
        } else if (status == 1) {   //通过
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.br_11B482));
            statusText.setText(App.getInstance().getResources().getString(R.string.br_commission_convert_details_verfied));
        } else if (status == 2) {  //拒绝
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.br_11B482));
            statusText.setText(App.getInstance().getResources().getString(R.string.br_commission_convert_details_unverfied));
        }
    }

    public void showCoverPickerDialog() {
        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        // Items come from a shared string array, and the click handler relies on its order being
        // album first and camera second.
        dialog.setItems(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.br_personal_avatar_channel_array)));
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                dialog.dismiss();

                LogUtils.b("huehn personInfo position : " + position);
                // 0 - select album, 1 - take a picture
                if (position == 0) {
                    // Album chosen: this starts the permission check that leads to the gallery
                    // picker.
                    markActivityCalled();
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "liveroom_cover_add_click", "", "type", "0");
                } else if (position == 1) {
                    requestCamera();
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "liveroom_cover_add_click", "", "type", "1");
                }
                // The change-click event is reported with result 0 for every item, and onCancel
                // reports the same value.
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "liveroom_cover_change_click", "", "result", "0");
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "liveroom_cover_change_click", "", "result", "0");
            }
        });
        dialog.show();
    }

    public void requestCamera() {
        // Each Permission emitted is handed to onCameraPermission; errors from the stream are only
        // logged.
        permissions.f(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        onCameraPermission(permission);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.info(Log.ERROR, TAG,"getCamera failed");
                        LogManager.info(Log.ERROR, TAG,throwable);
                    }
                });
    }

    private void onCameraPermission(Permission permission) {
        // A denied permission ends the flow silently, with no message to the user.
        if (permission.granted) {
            LogUtils.b("huehn openlive getCamera accept");
            launchCameraIntent();
        }
    }

    private void launchCameraIntent() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle image capture, nothing is launched and pendingRequestCode is
            // left unchanged.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                if (tempCameraFile == null) {
                    tempCameraFile = createImageFile();
                }
                if (tempCameraFile != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        tempCameraUri = FileProvider.getUriForFile(App.getInstance(), getPackageName() + ".fileProvider", tempCameraFile);
                    } else {
                        tempCameraUri = Uri.fromFile(tempCameraFile);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempCameraUri);
                    LogUtils.b("huehn openlive tuneUpCamera accept");
                    startActivityForResult(takePictureIntent, REQUEST_CODE_OPEN_CAMERA);
                }
                // Set whenever a camera app resolves, even if the output file could not be
                // created.
                pendingRequestCode = REQUEST_CODE_OPEN_CAMERA;
            }
        } catch (Exception e) {
            LogUtils.b("huehn getCamera has not permission");
            LogManager.info(Log.ERROR, TAG,"tuneUpCamera failed");
            LogManager.info(Log.ERROR, TAG,e);
            e.printStackTrace();
        }
    }

    /**
     * Requests the same camera and storage permissions as requestCamera, but a granted result
     * opens the gallery picker instead of the camera.
     */
    public void markActivityCalled() {
        permissions.f(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        onAlbumPermission(permission);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.info(Log.ERROR, TAG,"getAlbum failed");
                        LogManager.info(Log.ERROR, TAG,throwable);
                    }
                });

    }

    private void onAlbumPermission(Permission permission) {
        if (permission.granted) {
            // 校验通过
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The result arrives in onActivityResult under REQUEST_CODE_ALBUM, where the
                // picked URI is copied before cropping.
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                pendingRequestCode = REQUEST_CODE_ALBUM;
            } catch (Exception e) {
                LogUtils.b("huehn getAlbum has not permission");
                LogManager.info(Log.ERROR, TAG,"getAlbum has not permission");
                LogManager.info(Log.ERROR, TAG,e);
                e.printStackTrace();
            }
        }
    }

    private File createImageFile() {
        File image = null;
        try {
            // The name is JPEG_, then the date and time to the second, then an underscore, with a
            // .png extension; two calls in the same second give the same name.
            String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            image = new File(FileUtil.getPictureDir(), timeStamp + ".png");
            // deleteOnExit only registers the path for removal when the VM exits; new File creates
            // nothing on disk, and the camera app writes the file.
            image.deleteOnExit();
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, TAG,"createImageFile failed");
            LogManager.info(Log.ERROR, TAG,e);
        }
        // Returns null if building the path threw, and launchCameraIntent then skips the capture.
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.b("huehn openlive onActivityResult requestCode : " + requestCode + "    resultCode : " + resultCode);
        // A cancelled camera or album result does nothing, while the crop result is handled for
        // both outcomes.
        if (requestCode == REQUEST_CODE_OPEN_CAMERA && resultCode == Activity.RESULT_OK) {
            // 照相图片处理
            try {
                // The ImageUtil rotate step runs on the file path before cropping, and the crop
                // then reads the same image through the URI.
                if (tempCameraUri != null && tempCameraFile != null) {
                    com.dallevex.nimo.common.utils.ImageUtil.rotateImageFile(App.getInstance(), tempCameraFile.getPath());
                    // 裁剪
                    cropImage(tempCameraUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.info(Log.ERROR, TAG,"onActivityResult failed REQUEST_CODE_OPEN_CAMERA");
                LogManager.info(Log.ERROR, TAG,e);
            }
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // croppedFileName and croppedPath were set by cropImage before UCrop started, and
                // UCrop wrote its output to that path.
                cropSmallImage(croppedFileName, croppedPath);
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "live_ready_cover_cut", "", "result", "confirm");
            } else {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "live_ready_cover_cut", "", "result", "cancel");
            }
            // The album copy is only needed as crop input, so it is removed once the crop screen
            // returns, whether the crop was confirmed or cancelled.
            if (albumTmpPath != null) {
                FileUtil.deleteFile(albumTmpPath);
                albumTmpPath = null;
            }
        } else if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            try {
                // A null Intent throws here; the exception is caught and logged, and no crop
                // starts.
                Uri aUri = data.getData();
                if (aUri != null) {
                    // The picked content is copied to a private file named by the current
                    // milliseconds, and the crop reads that copy; if copying fails, the original
                    // URI is cropped instead.
                    albumTmpPath = FileUtil.getDiskDir(this, "coverTmpFile") + File.separator + System.currentTimeMillis() + ".png";
                    Uri uri = Uri.fromFile(new File(albumTmpPath));
                    if (FileUtil.copyUri(this, aUri, uri)) {
                        aUri = uri;
                    }
                }
                cropImage(aUri);
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.info(Log.ERROR, TAG,"onActivityResult failed REQUEST_CODE_ALBUM");
                LogManager.info(Log.ERROR, TAG,e);
            }
        }
    }

    /**
     * Starts UCrop on the given image; the output path fields it sets are read when
     * REQUEST_CROP_IMAGE returns.
     */
    private void cropImage(Uri originalUri) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The output name is cover plus the time to the second and .jpg, placed inside
        // ROOM_COVER_DIR.
        croppedFile = new File(
                FileUtil.getDiskDir(App.getInstance(),ROOM_COVER_DIR),
                COVER_FILE_PREFIX + timeStamp + ".jpg");
        croppedPath = croppedFile.getAbsolutePath();
        croppedFileName = croppedFile.getName();
        LogUtils.b("huehn openlive cropImage fileName : " + croppedFileName);
        croppedUri = Uri.fromFile(croppedFile);
        UCrop uCrop = UCrop.of(originalUri, croppedUri);
        // A 640:360 ratio is 16:9, and the result is capped at 640 by 360 pixels.
        uCrop = uCrop.withAspectRatio(640.0F, 360.0F);
        uCrop = uCrop.withMaxResultSize(COVER_WIDTH, COVER_HEIGHT);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setAllowedGestures(1, 0, 0);
        options.b(true);
        options.c(false);
        options.d(true);
        uCrop.withOptions(options);
        Intent intent = uCrop.getIntent(this);
        // Read and write grants let the crop screen open the input URI and write the output URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Re-encodes the cropped cover and starts its upload; f is the cropped file's name and p is
     * its path.
     */
    private void cropSmallImage(String f, String p) {
        try {
            // The stream is closed as soon as decoding ends, whether or not it yields a bitmap.
            FileInputStream inputStream = new FileInputStream(p);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
            // A file that does not decode ends the upload path with no message.
            if (bitmap == null) {
                return;
            }
            int widthOrg = bitmap.getWidth();
            int heightOrg = bitmap.getHeight();
            // 如果图片太大，首先缩小
            if(widthOrg > COVER_WIDTH && heightOrg > COVER_HEIGHT){
                // This re-decode happens only when both sides exceed the target; for example 1280
                // by 720 is re-decoded from the path toward 640 by 360, while 1280 by 300 is kept
                // as decoded.
                bitmap = com.duowan.live.base.utils.BitmapUtil.decodeSampledBitmap(p, COVER_WIDTH, COVER_HEIGHT);
                widthOrg = bitmap.getWidth();
                heightOrg = bitmap.getHeight();
            }

            // The square side equals the height: for a 640 by 360 image it is 360, and the left
            // offset is (640 - 360) / 2 = 140, which gives a centred 360 by 360 square.
            int smallWidth = heightOrg;
            int smallHeight = smallWidth;
            // A portrait image stops here: for 300 by 400 the offset is (300 - 400) / 2 = -50, so
            // nothing is saved or uploaded.
            if ((widthOrg - smallWidth) / 2 < 0) { // widthOfs
                return;
            }
            LogUtils.b("huehn openlive cropSmallImage smallWidth : " + smallWidth + "    smallHeight : " + smallHeight + "    widthOrg : " + widthOrg + "    heightOrg : " + heightOrg);
            Bitmap squareBitmap = Bitmap.createBitmap(bitmap, (int) ((widthOrg - smallWidth) / 2), 0, smallWidth, smallHeight);
            String smallFileName = SMALL_FILE_PREFIX + "_" + f;
            // The full bitmap is written under name f; because f is the cropped file's own name
            // and both use ROOM_COVER_DIR, the cropped file is replaced by this JPEG at quality
            // 80.
            if(saveBitmap(f, bitmap, SMALL_COVER_QUALITY)){
                // The upload runs only when the written file exists, is over 100 bytes, and
                // smallCoverUploaded is false.
                if (isValidImageFile(smallCoverPath)){
                    if(!smallCoverUploaded){
                        uploadCover(smallCoverPath, 2);
                    }
                }
            }
            bitmap.recycle();
            squareBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, TAG,"cropSmallImage failed");
            LogManager.info(Log.ERROR, TAG,e);
        }

    }

    /**
     * Uses file size as the check: an empty path, a missing file or a file of 100 bytes or less
     * counts as invalid, while 101 bytes passes.
     */
    private boolean isValidImageFile(String path){
        if (TextUtils.isEmpty(path)){
            return false;
        }
        try{
            File file = new File(path);
            LogUtils.b("huehn isBitmapError : " + file.length());
            if (file.exists() && file.length() > 100){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();

        }

        return false;
    }

    private boolean saveBitmap(String f, Bitmap bitmap, int quality) {
        // Returns false only when opening, writing or closing throws; the stream is closed in
        // finally either way.
        boolean ret = true;
        try {
            String desDir = FileUtil.getDiskDir(App.getInstance(), ROOM_COVER_DIR);
            File newSmallFile = new File(desDir, f);
            FileOutputStream out = new FileOutputStream(newSmallFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                // smallCoverPath is updated as soon as compression returns, before the flush and
                // close.
                smallCoverPath = newSmallFile.getAbsolutePath();
                LogUtils.b("huehn saveBitmap newSmallFile : " + newSmallFile);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(Log.ERROR, TAG,"saveBitmap failed");
            LogManager.info(Log.ERROR, TAG,e);
            ret = false;
        }
        return ret;
    }

    /**
     * bannerType is sent together with the uploaded URL; this screen passes 2, the same key that
     * applyLevelCoverResponse reads back.
     */
    private void uploadCover(String path, final int bannerType) {
        setUploadingState(true);
        // The object key joins the formatted current time, the user id and _cover.png, so uploads
        // by one user differ only by time.
        String destObjectKey = TimeUtils.formatDate(System.currentTimeMillis()) + "_" + UserMgr.getInstance().getUdbUserId() + "_cover.png";
        S3PreSignedRequest request = new S3PreSignedRequest();
        request.setObjectKey(destObjectKey);
        // Three steps run in sequence (fetch a presigned URL, upload the file to it, then register
        // the returned URL with bannerType), and a failure at any step goes to the single error
        // consumer.
        addDisposable(LevelApi.fetchS3PresignedUrl(request)
                .flatMap(new Function<S3PresignedResponse, Observable<String>>() {
                    @Override
                    public Observable<String> apply(S3PresignedResponse response) throws Exception {
                        // A missing presigned URL does not stop the chain; an empty string is
                        // passed to the upload call instead.
                        if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getUrl())) {
                            return LevelApi.uploadImageToS3("", path);
                        }
                        return LevelApi.uploadImageToS3(response.getData().getUrl(), path);
                    }
                })
                .flatMap(new Function<String, ObservableSource<RoomCoverUpLoadResponse>>() {
                    @Override
                    public ObservableSource<RoomCoverUpLoadResponse> apply(String url) throws Exception {
                        // Stored in the field so the success consumer, which only receives the
                        // registration response, can still display the image.
                        uploadedCoverUrl = url;
                        RoomCoverUpLoadRequest request = new RoomCoverUpLoadRequest(bannerType, uploadedCoverUrl);
                        LogUtils.b(request);
                        return LevelApi.uploadRoomCover(request);
                    }
                }).subscribe(new Consumer<RoomCoverUpLoadResponse>() {
            @Override
            public void accept(RoomCoverUpLoadResponse response) throws Exception {
                setUploadingState(false);
                loadCoverImage(uploadedCoverUrl);
                // A newly registered cover is shown as under review (status 0) without fetching
                // the server state again.
                showCoverStatus(0);
                LogUtils.b(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure in the chain shows a toast and leaves the previous cover and status
                // as they were.
                ToastHelper.showToast(App.getInstance().getString(R.string.br_add_fail_liveroom_cover), Toast.LENGTH_SHORT);
                throwable.printStackTrace();
                setUploadingState(false);
                LogManager.info(Log.ERROR, TAG,"pullNormalBitmap failed");
                LogManager.info(Log.ERROR, TAG,throwable);

            }
        }));
    }

    private void setUploadingState(boolean value) {
    }
}
