/*
 * Lets the logged-in user view and edit their profile: avatar, nickname, gender and bound phone,
 * plus an account-deletion entry. Tapping the avatar opens a bottom dialog. The chosen album or
 * camera flow checks permissions, then returns through onActivityResult, where the image is
 * prepared and sent to cropImage. A second result round trip hands the cropped file to
 * uploadAvatar. That method gets a presigned URL, uploads the file, records the new key on the
 * server, then updates the cached user info and posts a sticky event. The fields cameraFile,
 * cameraOutputUri, avatarUri, tmpFilePath and pickSource carry state across these round trips. The
 * activity is registered on the EventBus from onCreate to onDestroy so that nickname and avatar
 * changes made elsewhere refresh the screen.
 */
package com.dallevex.nimogameassist.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.request.user.S3PreSignedRequest;
import com.dallevex.nimogameassist.bean.request.user.UpdateAvatarRequest;
import com.dallevex.nimogameassist.bean.request.user.UpdateSexRequest;
import com.dallevex.nimogameassist.bean.response.user.S3PresignedResponse;
import com.dallevex.nimogameassist.bean.response.user.UpdateUserInfoResponse;
import com.dallevex.nimogameassist.bean.response.user.WhiteListResponse;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.http.exception.UserException;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.udb.event.UserInfoChangedEvent;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.dallevex.nimogameassist.gdpr.http.IGdprApi;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.live.web.UserWebViewActivity;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.BitmapUtils;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.utils.ProhibitedToast;
import com.dallevex.nimogameassist.utils.TimeUtils;
import com.dallevex.nimogameassist.view.CommonBottomDialog;
import com.dallevex.nimogameassist.view.CommonDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoChangeActivity extends BaseAppCompatActivity {

    /**
     * Request codes for the three image round trips. onActivityResult dispatches on them, and the
     * phone screens use the literal codes 100 and 101, which must stay distinct from these.
     */
    private static final int REQUEST_ALBUM = 1, REQUEST_CAMERA = 2, REQUEST_CROP = 3;
    private RelativeLayout avatarLayout, nicknameLayout, sexLayout, mobileLayout;
    private LinearLayout logOffLayout;
    private ImageView backButton, avatarImage;
    private TextView nicknameText, sexText, mobileText;
    /**
     * cameraOutputUri is the URI handed to the camera app as EXTRA_OUTPUT; avatarUri is the crop
     * destination, read back when the REQUEST_CROP result arrives.
     */
    private Uri cameraOutputUri, avatarUri;
    /**
     * cameraFile is created once and reused for every later capture in this activity instance;
     * avatarFile gets a new timestamped name for each crop.
     */
    private File cameraFile, avatarFile;
    /**
     * Path of the local copy of an album image, kept only until the crop result arrives, then
     * deleted and set back to null.
     */
    private String tmpFilePath;
    /**
     * 1 after launching the album picker, 2 after finding a camera app. It is passed in the
     * AvatarChange event after a successful upload and keeps its last value between flows.
     */
    private int pickSource;

    /**
     * The server stores only the object key; the full avatar URL used locally is this prefix
     * followed by that key, as built in uploadAvatar.
     */
    public static final String avatarUrlPrefix = BaseConstant.AVATAR_BUCKET_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_persion_info);
        // Paired with the unregister in onDestroy so the bus holds no reference to a finished
        // activity.
        EventBusUtil.register(this);
        initViews();
        initData();
    }

    private void initViews() {
        backButton = findViewById(R.id.personal_back);
        avatarImage = findViewById(R.id.personal_avatar_img);
        avatarLayout = findViewById(R.id.personal_avatar_rl);
        nicknameLayout = findViewById(R.id.personal_nickname_rl);
        sexLayout = findViewById(R.id.personal_sex_rl);
        mobileLayout = findViewById(R.id.personal_mobile_rl);
        logOffLayout = findViewById(R.id.personal_log_off);
        nicknameText = findViewById(R.id.personal_nickname_text);
        sexText = findViewById(R.id.personal_sex_text);
        mobileText = findViewById(R.id.personal_mobile_text);

        // Lays the nickname out right-to-left in RTL locales, whatever script the name itself
        // uses.
        nicknameText.setTextDirection(CommonUtil.isRtlLocale() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        nicknameText.setText(UserMgr.getInstance().getNickName());
        // Any user not reported as male is shown as female; the same two-way rule is used after a
        // gender update.
        sexText.setText(UserMgr.getInstance().isMale() ? getResources().getString(R.string.br_personal_sex_male) :
                getResources().getString(R.string.br_personal_sex_female));
        // mobileMask is a masked number. Missing user info or an empty mask shows a blank field,
        // and the same emptiness test later picks the bind or the rebind screen.
        if (UserMgr.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            mobileText.setText(UserMgr.getInstance().getUserInfo().mobileMask);
        } else {
            mobileText.setText("");
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getAvatarUrl(), avatarImage, false);
        logOffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/gdpr/zhuxiao1", "", "zhuxiao1", "1");
                // Opens the account-deletion web page with language parameters appended; this row
                // is made visible only when checkGdprWhiteList matches the user's country.
                UserWebViewActivity.startWebViewShowClose(PersonInfoChangeActivity.this, "from_log_off", UrlUtils.appendLangParams(BaseConstant.DELETE_ACCOUNT_URL));
            }
        });

        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "edit_avatar_click", "");
                takePhotoOrAlbumDialog();
            }
        });

        nicknameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "edit_nickname_click", "");
                // markActivityCalled only opens the nickname editor; the new name comes back
                // through the NickNameChange or UserInfoChangedEvent subscribers below.
                markActivityCalled();
            }
        });

        sexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "edit_gender_click", "");
                showSexDialog();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the user is not logged in. With no masked number,
                // BindPhoneActivity opens with code 101; otherwise RebindPhoneActivity gets the
                // current mask and code 100. An OK result from either logs the user out in
                // onActivityResult.
                if (UserMgr.getInstance().isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                        Intent intent = new Intent(PersonInfoChangeActivity.this, BindPhoneActivity.class);
                        startActivityForResult(intent, 101);
                        StatisticsEvent.reportBindingPhoneEnter(UserMgr.getInstance().getUdbUserId()
                                , "me_info", "already_bind");
                    } else {
                        Intent intent = new Intent(PersonInfoChangeActivity.this, RebindPhoneActivity.class);
                        bundle.putString("number", UserMgr.getInstance().getUserInfo().mobileMask);
                        bundle.putInt("show_type", 5);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                        StatisticsEvent.reportBindingPhoneEnter(UserMgr.getInstance().getUdbUserId()
                                , "me_info", "no_bind");
                    }
                }
            }
        });
    }

    private void initData() {
        // The only data loaded at startup is the whitelist that controls the log-off row.
        checkGdprWhiteList();
    }

    private void markActivityCalled() {
        startActivity(new Intent(this, PersonNickNameActivity.class));
    }

    /**
     * sex is 1 for male and 2 for female, matching positions 0 and 1 in showSexDialog. The cache
     * and label change only when the response carries data; a failure shows a toast built from the
     * throwable and logs it.
     */
    private void updateSex(final int sex) {
        UpdateSexRequest updateSexRequest = new UpdateSexRequest();
        updateSexRequest.setUserId(UserMgr.getInstance().getUserId());
        updateSexRequest.setSex(sex);
        UserApi.updateSex2(updateSexRequest)
                .subscribe(new Consumer<UpdateUserInfoResponse>() {
                    @Override
                    public void accept(UpdateUserInfoResponse response) throws Exception {
                        if (response != null && response.getData() != null) {
                            // Writes the new value into the cached user info held by UserMgr
                            // before the label is refreshed.
                            UserMgr.getInstance().getUserInfo().sex = sex;

                            // The label update is posted to the main thread because the thread
                            // this callback runs on is not fixed here.
                            RxJavaUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Same mapping as initViews: 1 shows male, any other value
                                    // shows female.
                                    sexText.setText(sex == 1 ? getResources().getString(R.string.br_personal_sex_male) :
                                            getResources().getString(R.string.br_personal_sex_female));
                                }
                            });

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ThrowbleTipsToast.show(throwable);
                        LogUtils.b("jdoe updateSex throwable : " + throwable);
                    }
                });
    }

    /**
     * Each successful response first hides the log-off row. It is shown again only if some
     * non-empty whitelist entry equals the user's country code, ignoring case. For example, with
     * ["DE", "fr"] and country "FR", the second entry matches. A response with null data, a null
     * list or an empty list leaves the row hidden.
     */
    private void checkGdprWhiteList() {
        Disposable disposable = IGdprApi.requestWhiteList(UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<WhiteListResponse>() {
                    @Override
                    public void accept(WhiteListResponse response) throws Exception {
                        LogUtils.b("jdoe getGdprWhite");
                        LogUtils.b(response);
                        logOffLayout.setVisibility(View.GONE);
                        if (response != null && response.getData() != null && response.getData().getResult() != null
                                && response.getData().getResult().getWhiteList() != null) {
                            List<String> whiteList = response.getData().getResult().getWhiteList();
                            if (whiteList.size() == 0) {
                                return;
                            }
                            for (String item : whiteList) {
                                if (!TextUtils.isEmpty(item) && item.equalsIgnoreCase(UserMgr.getInstance().getCountryCode())) {
                                    logOffLayout.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors only show the throwable text in a toast and print the stack
                        // trace; the row keeps whatever visibility it had.
                        ToastHelper.showShortText("jdoe getGdprWhite throwable ： " + throwable);
                        throwable.printStackTrace();
                    }
                });
        // Handing the subscription to the base activity's addDisposable ties it to that class's
        // disposal handling.
        addDisposable(disposable);
    }

    private void showSexDialog() {
        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle(getResources().getString(R.string.br_personal_sex_choose));
        // Item order in the string array matters: position 0 becomes sex 1 and position 1 becomes
        // sex 2; any other position is ignored.
        List<String> resources = Arrays.asList(getResources().getStringArray(R.array.br_personal_sex_channel_array));
        dialog.setItems(resources);
        CommonBottomDialog.BottomDialogClickListener clickListener = new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                dialog.dismiss();
                LogUtils.b("jdoe sex position : " + position);
                if (position == 0) {
                    updateSex(1);
                } else if (position == 1) {
                    updateSex(2);
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        };
        dialog.setClickListener(clickListener);
        dialog.show();
    }

    private void takePhotoOrAlbumDialog() {
        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle(getResources().getString(R.string.br_personal_avatar_choose));
        // The array order must match the dispatch below: position 0 opens the album and position 1
        // the camera.
        List<String> resources = Arrays.asList(getResources().getStringArray(R.array.br_personal_avatar_channel_array));
        dialog.setItems(resources);
        CommonBottomDialog.BottomDialogClickListener clickListener = new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                dialog.dismiss();
                LogUtils.b("jdoe personInfo position : " + position);
                if (position == 0) {        // 选择照片
                    pickFromAlbum();
                } else if (position == 1) { // 拍摄照片
                    takePhoto();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        };
        dialog.setClickListener(clickListener);
        dialog.show();
    }

    /**
     * A new consumer is created for each call, and its two flags persist across emissions. The
     * picker therefore starts only once both CAMERA and READ_EXTERNAL_STORAGE have been seen
     * granted. A denial that still allows a rationale offers a retry dialog. Any other denial
     * shows a guide dialog that explains the camera permission.
     */
    private void pickFromAlbum() {
        permissions.e(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    boolean gotCamPermission = false;
                    boolean gotStoragePermission = false;

                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permission.name != null && permission.name.equals(Manifest.permission.CAMERA)) {
                                gotCamPermission = true;
                            }
                            if (permission.name != null && permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                gotStoragePermission = true;
                            }
                            // Returns until both flags are set. For example, a first emission
                            // granting CAMERA sets one flag and returns here; a second granting
                            // READ_EXTERNAL_STORAGE passes and launches the picker.
                            if (!gotCamPermission || !gotStoragePermission) {
                                return;
                            }
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                // The grant flags let this app read whichever content URI the
                                // picker returns.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivityForResult(intent, REQUEST_ALBUM);
                                // Set only after the launch call returns; if
                                // startActivityForResult throws, pickSource keeps its previous
                                // value.
                                pickSource = 1;
                            } catch (Exception e) {
                                LogUtils.b("jdoe getAlbum has not permission");
                                e.printStackTrace();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // false makes the retry dialog re-enter pickFromAlbum rather than
                            // takePhoto.
                            showPermissionDialog(false);
                        } else {
                            String micPhonePermssions = getString(R.string.br_starshow_power_camera);
                            String micPhoneExplain = SystemUtil.formatString(getString(R.string.br_streamer_starshow_updatecover), micPhonePermssions);
                            DialogBuild.create(PersonInfoChangeActivity.this)
                                    .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, micPhoneExplain).show();
                        }
                    }

                });
    }

    /**
     * Uses the same permission handling as pickFromAlbum, then launches an image-capture app that
     * writes into cameraFile through cameraOutputUri.
     */
    private void takePhoto() {
        permissions.e(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    boolean gotCamPermission = false;
                    boolean gotStoragePermission = false;

                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permission.name != null && permission.name.equals(Manifest.permission.CAMERA)) {
                                gotCamPermission = true;
                            }
                            if (permission.name != null && permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                gotStoragePermission = true;
                            }
                            if (!gotCamPermission || !gotStoragePermission) {
                                return;
                            }
                            try {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Proceeds only if some installed app handles
                                // ACTION_IMAGE_CAPTURE; otherwise nothing is launched and
                                // pickSource is not changed.
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    // Created lazily once per activity instance, so repeated
                                    // captures reuse the same path and overwrite it.
                                    if (cameraFile == null) {
                                        cameraFile = createImageFile();
                                    }
                                    if (cameraFile != null) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            cameraOutputUri = FileProvider.getUriForFile(PersonInfoChangeActivity.this,
                                                    getPackageName() + ".fileProvider", cameraFile);
                                        } else {
                                            cameraOutputUri = Uri.fromFile(cameraFile);
                                        }
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                                        startActivityForResult(intent, REQUEST_CAMERA);
                                    }
                                    pickSource = 2;
                                }
                            } catch (Exception e) {
                                LogUtils.b("jdoe getCamera has not permission");
                                e.printStackTrace();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showPermissionDialog(true);
                        } else {
                            String micPhonePermssions = getString(R.string.br_starshow_power_camera);
                            String micPhoneExplain = SystemUtil.formatString(getString(R.string.br_streamer_starshow_updatecover), micPhonePermssions);
                            DialogBuild.create(PersonInfoChangeActivity.this)
                                    .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, micPhoneExplain).show();
                        }
                    }

                });
    }

    /**
     * The positive button restarts the same flow, camera or album, which asks for the permissions
     * again. The negative button only shows a toast, cancel does nothing, and touches outside the
     * dialog do not dismiss it.
     */
    void showPermissionDialog(final boolean fromCamera) {
        new CommonDialog(this).setType(1)
                .setMessage(ResourceUtils.getString(R.string.br_avatar_authority1_popup))
                .setPositiveText(ResourceUtils.getString(R.string.br_avatar_authority_popup_button1))
                .setCanceledOnTouchOutside(false).setListener(new CommonDialog.NormalDialogListener() {
            @Override
            public void onNegativeClick(View v) {
                ToastHelper.showShortResId(R.string.br_avatar_authority_toast);
            }

            @Override
            public void onCancel(int flag) {

            }

            @Override
            public void onPositiveClick(View v) {
                if (fromCamera) {
                    takePhoto();
                } else {
                    pickFromAlbum();
                }
            }
        }).show();
    }

    /**
     * Chains three network steps with flatMap: get a presigned URL for a new object key, upload
     * the local file to it, then store that key as the user's avatar. A failure in any step skips
     * the rest and reaches the error consumer. Both consumers dismiss the loading dialog shown at
     * the start.
     */
    private void uploadAvatar(final String filePath) {
        LoadingDialog.showLoading(this);
        // Object key is a compact timestamp, an underscore, the UDB user id, and "_avatar.png".
        // For user id 42 it reads "<timestamp>_42_avatar.png". The same key is used for the
        // presigned request, the avatar update and the local URL.
        final String avatarFilename = TimeUtils.formatCompactDateWithId(System.currentTimeMillis()) + "_" + UserMgr.getInstance().getUdbUserId() + "_" + "avatar.png";
        S3PreSignedRequest request = new S3PreSignedRequest();
        request.setObjectKey(avatarFilename);
        UserApi.getS3PresignedUrl(request)
                .flatMap(new Function<S3PresignedResponse, Observable<String>>() {
                    @Override
                    public Observable<String> apply(S3PresignedResponse response) throws Exception {
                        // The presigned URL from the first response becomes the upload target for
                        // the file at filePath.
                        return UserApi.uploadImageToS3(response.getData().getUrl(), filePath);
                    }
                })
                .flatMap(new Function<String, Observable<UpdateUserInfoResponse>>() {
                    @Override
                    public Observable<UpdateUserInfoResponse> apply(String s) throws Exception {
                        UpdateAvatarRequest updateAvatarRequest = new UpdateAvatarRequest();
                        updateAvatarRequest.setUserId(UserMgr.getInstance().getUserId());
                        updateAvatarRequest.setAvatarUrl(avatarFilename);
                        return UserApi.updateAvatar2(updateAvatarRequest);
                    }
                })
                .subscribe(new Consumer<UpdateUserInfoResponse>() {
                    @Override
                    public void accept(UpdateUserInfoResponse response) throws Exception {
                        LoadingDialog.dismissLoading();
                        if (response != null && response.getData() != null) {
                            ToastHelper.showToast(getResources().getString(R.string.br_personal_avatar_update_success), Toast.LENGTH_SHORT);
                            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "edit_avatar_change", "");
                            // The cached avatar URL becomes avatarUrlPrefix plus the key, the
                            // circle image is reloaded from it, and the event is posted sticky, so
                            // subscribers that register later still receive the last AvatarChange.
                            UserMgr.getInstance().getUserInfo().avatarUrl = avatarUrlPrefix + avatarFilename;
                            PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getAvatarUrl(), avatarImage, false);
                            EventBusUtil.postSticky(new EBMessage.AvatarChange(pickSource));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.dismissLoading();
                        // UserException is shown through the prohibited-message toast with the
                        // no-modify text; every other error gets the generic failure toast.
                        if (throwable instanceof UserException) {
                            ProhibitedToast.showProhibitedToast(getResources().getString(R.string.br_nomodify_avatar), throwable);
                        } else {
                            ToastHelper.showToast(getResources().getString(R.string.br_personal_avatar_update_fail), Toast.LENGTH_SHORT);
                        }
                        LogUtils.b("jdoe PersonInfoChangeActivity throwable : " + throwable);
                    }
                });
    }

    /**
     * Builds a name of the form "JPEG_yyyyMMdd_HHmmss_.png" in FileUtil's default directory. Only
     * the path is created here; the camera app writes the file. deleteOnExit marks it for removal
     * when the VM exits normally.
     */
    private File createImageFile() {
        String yyyyMMdd_HHmmss = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + yyyyMMdd_HHmmss + "_";
        File image = new File(FileUtil.getDefaultDir(), imageFileName + ".png");
        image.deleteOnExit();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results from every screen end here, including the bind and rebind
        // screens.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 打开系统相册
        if (requestCode == REQUEST_ALBUM) {
            try {
                // The picked content URI is copied to a timestamped PNG under the "coverTmpFile"
                // directory so the cropper reads a local file. If the copy fails, the original URI
                // is cropped instead.
                Uri sourceUri = data.getData();
                if (sourceUri != null) {
                    tmpFilePath = FileUtil.getDefaultDir(this, "coverTmpFile") + "/" + System.currentTimeMillis() + ".png";
                    Uri tmpUri = Uri.fromFile(new File(tmpFilePath));
                    if (FileUtil.copyFile(this, sourceUri, tmpUri)) {
                        sourceUri = tmpUri;
                    }
                }
                cropImage(sourceUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 打开系统相机
        else if (requestCode == REQUEST_CAMERA) {
            try {
                if (cameraOutputUri != null && cameraFile != null) {
                    // The captured file is processed in place by rotateImageFile before the same
                    // URI the camera wrote to is cropped.
                    com.dallevex.nimo.common.utils.ImageUtil.rotateImageFile(this, cameraFile.getPath());
                    cropImage(cameraOutputUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == REQUEST_CROP) {
            try {
                if(avatarUri != null) {
                    // Uploads the file at the crop destination path; the upload runs
                    // asynchronously after this returns.
                    uploadAvatar(avatarUri.getPath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The temporary album copy is deleted as soon as the crop result arrives, and the
            // field is cleared so a later camera flow finds nothing to delete.
            if (tmpFilePath != null) {
                FileUtil.deleteFile(tmpFilePath);
                tmpFilePath = null;
            }
        } else if (requestCode == 100 || requestCode == 101 && resultCode == Activity.RESULT_OK) {
            UserApi.logout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.NickNameChange nameChange) {
        // Reads the name from UserMgr instead of the event, so it shows whatever value is cached
        // when the event is delivered.
        nicknameText.setText(UserMgr.getInstance().getNickName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoChangedEvent event) {
        // 5: avatar changed, 6: nickname changed
        if (event.sequenceClosureType == 5) {
            PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getAvatarUrl(), avatarImage, false);
        } else if (event.sequenceClosureType == 6) {
            nicknameText.setText(UserMgr.getInstance().getNickName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Each crop writes to a new "avatar<millis>.jpg" in the default directory. avatarUri is stored
     * so the REQUEST_CROP result can find it. The output is square, at most 300 by 300 pixels, and
     * compressed as JPEG.
     */
    private void cropImage(Uri uri) {
        avatarFile = new File(FileUtil.getDefaultDir(), "avatar" + System.currentTimeMillis() + ".jpg");
        avatarUri = Uri.fromFile(avatarFile);
        UCrop uCrop = UCrop.of(uri, avatarUri);
        uCrop.withAspectRatio(1.0F, 1.0F);
        uCrop.withMaxResultSize(300, 300);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setAllowedGestures(1, 0, 0);
        options.b(true);
        options.c(false);
        options.d(true);

        uCrop.withOptions(options);

        Intent intent = uCrop.getIntent(this);
        // The grant flags let the crop screen read the source URI and write to the destination.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CROP);
    }
}
