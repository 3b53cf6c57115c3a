/*
 * Screen that shows the user's profile as a RecyclerView list and lets them change avatar,
 * nickname, sex and birthday, open the phone, password and streamer pages, and reach the
 * account-cancellation web page. Item taps are routed by each ItemDataBean's content key in
 * onItemClick, and edits go through PersonalInfoPresenterImpl. The IPersonalInfoView methods below
 * then patch the cached UserInfo in UserMgr and redraw the adapter. Avatar changes run as a chain:
 * bottom dialog, permission request, camera or gallery intent, system crop intent, then upload of
 * the cropped file from onActivityResult. Pending values such as pendingSex and the birth date
 * fields are stored before each request so the later callbacks can apply them locally.
 */
package com.dallevex.nimo.usersystem.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.livingroom.event.LivingSequence;
import com.dallevex.nimo.usersystem.adapter.PersonalInfoAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.udp.impl.UdbModelImpl;
import com.dallevex.nimo.usersystem.presenter.impl.PersonalInfoPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateBirthdayRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateSexRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;
import com.dallevex.nimo.usersystem.util.TimeUtils;
import com.dallevex.nimo.usersystem.view.IPersonalInfoView;
import com.dallevex.nimo.usersystem.widget.PersonalItemDecoration;
import com.dallevex.nimo.usersystem.widget.datePicker.DatePickerDialogFragment;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.FileUtil;
import huya.com.libcommon.permission.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityPermission
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, BaseRcvAdapter.OnItemClickListener<ItemDataBean>, IPersonalInfoView{

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the phone and
     * password screens use a separate code, 100.
     */
    private static final int PICK_IMAGE_REQUEST = 0;
    private static final int CAMERA_REQUEST = 1;
    private static final int CROP_REQUEST = 2;
    private static final int NICKNAME_REQUEST = 3;

    private ImageView backButton;
    private TextView titleView;
    private CommonBottomDialog bottomDialog;

    /**
     * cameraFile is created once and then reused, so every later capture in this activity instance
     * writes to the same file; cameraUri points at it for the camera app and for the crop step.
     */
    private File cameraFile;
    private Uri cameraUri;
    /**
     * Set by cropAvatar before the crop intent starts; the CROP_REQUEST result reads cropUri to
     * find the output file.
     */
    private File cropFile;
    private Uri cropUri;

    /**
     * Set before the permission request and read in pickAvatarImage once access is granted: only 1
     * opens the camera, and any other value, including the initial 0, opens the gallery.
     */
    private int pickerSource; // 1:摄像头 2:相册

    /**
     * Written just before updateSex is sent and applied by hideLoading4, where any value other
     * than 1 is stored as 2.
     */
    private int pendingSex; // 1：男 2:女

    /**
     * Last list passed to showInfoItems; enableCancellationItem edits it in place and hands it
     * back to the adapter.
     */
    private List<ItemDataBean> items;

    private PersonalInfoAdapter adapter;
    @BindView(R.id.rcv_personal)
    RecyclerView recyclerView;

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Runs on the main thread through EventBus, which this screen joins because isBindEventBusHere
     * returns true; only event codes 5 and 6 trigger a full list redraw, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence response) {
        switch (response.getEventCode()) {
            case 5:
            case 6:
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }

    /**
     * Wires the toolbar title and the back button, which onClick handles, and attaches the adapter
     * with this activity as item listener; the list stays empty until showInfoItems supplies
     * items.
     */
    @Override
    protected void initViewsAndEvents() {
        titleView = mToolbar.findViewById(R.id.tv_toolbar_title);
        backButton = mToolbar.findViewById(R.id.iv_toolbar_back);
        titleView.setText(ResourceUtils.getString(R.string.personal_info));
        backButton.setOnClickListener(this);
        adapter = new PersonalInfoAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new PersonalItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(NiMoApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.notifyDataSetChanged();
    }

    /**
     * Fires two presenter calls: one loads the profile list and one sends a freshly constructed
     * CancelAccountCountryRequest. The cast relies on createPresenter having produced a
     * PersonalInfoPresenterImpl.
     */
    @Override
    protected void loadData() {
        ((PersonalInfoPresenterImpl) presenter).loadPersonalInfo();
        ((PersonalInfoPresenterImpl) presenter).cancelAccountCountry(new CancelAccountCountryRequest());
    }

    /**
     * createPresenter delegates here, so every cast of presenter to PersonalInfoPresenterImpl in
     * this class depends on this return type.
     */
    public PersonalInfoPresenterImpl newPresenter() {
        return new PersonalInfoPresenterImpl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.item_avatar:
                DataTrackerManager.getInstance().onEvent("change_avatar_click", null);
                showAvatarDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Birth date shared by showBirthdayPicker, its date listener and refreshView, which rebuilds
     * the stored birthday from these three fields.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;

    private void showBirthdayPicker() {
        if (UserMgr.getInstance().isLoggedIn()) {
            // The formatted string is split on hyphens as day-month-year: "15-03-1998" gives day
            // 15, month 3 and year 1998. An empty result falls back to 1 January 2000.
            String birthday = TimeUtils.formatDayMonthYear(UserMgr.getInstance().getUserInfo().birthday);
            if (CommonUtil.isEmpty(birthday)) {
                birthYear = 2000;
                birthMonth = 1;
                birthDay = 1;
            } else {
                String[] birthArray = birthday.split("-");
                birthYear = Integer.parseInt(birthArray[2]);
                birthMonth = Integer.parseInt(birthArray[1]);
                birthDay = Integer.parseInt(birthArray[0]);
            }
            // The picker is looked up by its class-name tag, so a second tap while it is attached
            // adds no new picker; in that case nothing is reset and the existing dialog keeps its
            // date.
            DatePickerDialogFragment datePickerDialogFragment = (DatePickerDialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(DatePickerDialogFragment.class.getName());
            if (datePickerDialogFragment == null) {
                datePickerDialogFragment = new DatePickerDialogFragment();
                datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        // The fields are written before the request because refreshView reads them
                        // to update the cached profile. A null presenter skips the request, but
                        // the chosen date is still kept.
                        PersonalInfoActivity.this.birthYear = year;
                        PersonalInfoActivity.this.birthMonth = month;
                        PersonalInfoActivity.this.birthDay = day;
                        if (presenter != null) {
                            UpdateBirthdayRequest request = new UpdateBirthdayRequest();
                            request.setUserId(UserMgr.getInstance().getUserInfo().userId);
                            // Rebuilt as day-month-year without zero padding, for example
                            // 5-3-1998, and converted back by parseDayMonthYear.
                            request.setBirthday(TimeUtils.parseDayMonthYear(birthDay + "-" + birthMonth + "-" + birthYear));
                            ((PersonalInfoPresenterImpl) presenter).updateBirthday(request);
                        }
                    }
                });
                datePickerDialogFragment.setDate(birthYear, birthMonth, birthDay);
                // commitAllowingStateLoss lets the picker be added even after onSaveInstanceState,
                // at the cost that the add can be lost when state is restored.
                getSupportFragmentManager().beginTransaction()
                        .add(datePickerDialogFragment, DatePickerDialogFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Position 0 is Photos and any other position is Camera, matching the order in which the
     * labels are added; both paths request the same CAMERA and READ_EXTERNAL_STORAGE pair.
     */
    private void showAvatarDialog() {
        List<String> datas = new ArrayList<>();
        datas.add(ResourceUtils.getString(R.string.photos));
        datas.add(ResourceUtils.getString(R.string.camera));
        bottomDialog = new CommonBottomDialog(this)
                .setTitle(ResourceUtils.getString(R.string.select_avatar))
                .setItems(datas)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemSelected(int pos) {
                        bottomDialog.dismiss();
                        if (0 == pos) {
                            requestGalleryPermission();
                        } else {
                            requestCameraPermission();
                        }
                    }

                    @Override
                    public void onCancel() {
                        bottomDialog.dismiss();
                    }
                });
        bottomDialog.show();
    }

    private void showSexDialog() {
        List<String> datas = new ArrayList<>();
        datas.add(ResourceUtils.getString(R.string.male));
        datas.add(ResourceUtils.getString(R.string.female));
        bottomDialog = new CommonBottomDialog(this)
                .setTitle(ResourceUtils.getString(R.string.choose_sex))
                .setItems(datas)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemSelected(int pos) {
                        bottomDialog.dismiss();
                        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                        if (userInfo != null) {
                            // Position 0 means male (1) and any other position means female (2). A
                            // request is sent only when the choice differs from the stored sex,
                            // and a null sex always counts as different.
                            if (pos == 0) {
                                if (userInfo.sex == null || userInfo.sex != 1) {
                                    pendingSex = 1;
                                    UpdateSexRequest request = new UpdateSexRequest();
                                    request.setUserId(UserMgr.getInstance().getUserInfo().userId);
                                    request.setSex(1);
                                    ((PersonalInfoPresenterImpl) presenter).updateSex(request);
                                }
                            } else {
                                if (userInfo.sex == null || userInfo.sex != 2) {
                                    pendingSex = 2;
                                    UpdateSexRequest request = new UpdateSexRequest();
                                    request.setUserId(UserMgr.getInstance().getUserInfo().userId);
                                    request.setSex(2);
                                    ((PersonalInfoPresenterImpl) presenter).updateSex(request);
                                }
                            }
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
     * The current nickname is passed as "name". On RESULT_OK the NICKNAME_REQUEST branch of
     * onActivityResult only redraws the list from whatever UserMgr holds.
     */
    private void editNickname() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Bundle args = new Bundle();
            args.putString("name", UserMgr.getInstance().getUserInfo().nickName);
            readyGoForResult(NickNameEditActivity.class, NICKNAME_REQUEST, args);
        }

    }

    /**
     * An empty mobileMask opens BindPhoneActivity with show_type 4; otherwise RebindPhoneActivity
     * opens with show_type 5 and the masked number. Both use request code 100, whose RESULT_OK
     * branch sends the user to login.
     */
    private void bindOrRebindPhone() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Bundle args = new Bundle();
            if (CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                args.putInt("show_type", 4);
                args.putString("from", "me_info");
                readyGoForResult(BindPhoneActivity.class, 100, args);
            } else {
                args.putString("number", UserMgr.getInstance().getUserInfo().mobileMask);
                args.putInt("show_type", 5);
                readyGoForResult(RebindPhoneActivity.class, 100, args);
            }
        }
    }

    /**
     * Also uses request code 100, so a successful password change ends at the login screen through
     * onActivityResult.
     */
    private void modifyPassword() {
        if (UserMgr.getInstance().isLoggedIn()) {
            Bundle args = new Bundle();
            args.putInt("show_type", 3);
            args.putString("number", UserMgr.getInstance().getUserInfo().mobileMask);
            readyGoForResult(ModifyPasswordActivity.class, 100, args);
        }
    }

    /**
     * Reached through PersonalInfoActivity$OnGrantedListener, which matches only the exact array
     * {CAMERA, READ_EXTERNAL_STORAGE}, the same order requested by the picker methods below.
     */
    @OnGranted({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void pickAvatarImage() {
        if (pickerSource == 1) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no camera app can handle the intent, and in that
            // case nothing happens.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                if (cameraFile == null) {
                    cameraFile = createCameraImageFile();
                }
                if (cameraFile != null) {
                    // Above API 23 a FileProvider content URI with a read grant is used; on API 23
                    // and below a plain file URI is passed. The authority string must match the
                    // FileProvider registered for the app.
                    if (Build.VERSION.SDK_INT > 23) {
                        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraUri = FileProvider.getUriForFile(this, "com.dallevex.nimo.fileProvider", cameraFile);
                    } else {
                        cameraUri = Uri.fromFile(cameraFile);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    if (UpdateUtil.isIntentAvailable(takePictureIntent)) {
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    }
                }
            }
        } else {
            // Any pickerSource other than 1 opens ACTION_GET_CONTENT filtered to image types, and
            // the chosen Uri returns under PICK_IMAGE_REQUEST.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            if (UpdateUtil.isIntentAvailable(intent)) {
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        }
    }

    /**
     * The file name is JPEG_ followed by the current time as yyyyMMdd_HHmmss and then _.png,
     * placed in the cache dir; deleteOnExit only marks it for removal when the VM exits normally.
     */
    private File createCameraImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = FileUtil.getCacheDir();
        File image = new File(storageDir, imageFileName + ".png");
        image.deleteOnExit();
        return image;
    }

    /**
     * After a denial, confirming re-requests both permissions and restarts the grant flow, while
     * cancelling only shows a toast; setCancelable(false) stops back presses or outside taps from
     * closing the dialog.
     */
    @OnDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showPermissionDeniedDialog() {
        new CommonTextDialog(PersonalInfoActivity.this)
                .setContent(ResourceUtils.getString(R.string.me_modifyfacecam_rquire)
                        .concat("\n")
                        .concat(ResourceUtils.getString(R.string.power_camera_require))
                        .concat(",")
                        .concat(ResourceUtils.getString(R.string.power_readstorage_require)))
                .setConfirmText(ResourceUtils.getString(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog baseCommonDialog, View v) {
                        ToastUtil.showShort(R.string.avatar_authority_toast);
                        baseCommonDialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog baseCommonDialog, View v) {
                        PermissionCompat.requestPermission(PersonalInfoActivity.this, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        });
                        baseCommonDialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    /**
     * Shown when further system prompts are suppressed; the toast names the camera and storage
     * requirements.
     */
    @OnNeverAsk({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskToast() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.modifyfacecam_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_camera_require)
                        .concat(",")
                        .concat(ResourceUtils.getString(R.string.power_readstorage_require))));
    }

    /**
     * Has an empty body, so a rationale callback shows nothing.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showPermissionRationale() {

    }

    /**
     * Both picker methods request the same two permissions and differ only in pickerSource, which
     * has to be set before the request because the grant callback reads it.
     */
    private void requestGalleryPermission() {
        pickerSource = 2;
        PermissionCompat.requestPermission(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        });
    }

    private void requestCameraPermission() {
        pickerSource = 1;
        PermissionCompat.requestPermission(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Each call creates a new timestamp-named JPEG in the cache dir and asks the system crop
     * activity for a 1:1 crop scaled to 300×300. The result is written to cropUri rather than
     * returned inline, because return-data is false. If no activity handles the action nothing
     * happens, and a failure to launch is only logged.
     */
    private void cropAvatar(Uri uri) {
        cropFile = new File(FileUtil.getCacheDir(), "avatar" + System.currentTimeMillis() + ".jpg");
        cropUri = Uri.fromFile(cropFile);
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // The read grant lets the crop activity open the source Uri, which on the camera path
        // above API 23 is a FileProvider URI.
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        if (UpdateUtil.isIntentAvailable(cropIntent)) {
            try {
                startActivityForResult(cropIntent, CROP_REQUEST);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * Results other than RESULT_OK are ignored. PICK_IMAGE_REQUEST and CAMERA_REQUEST both feed
     * cropAvatar, and CROP_REQUEST uploads the cropped file, so a gallery pick runs pick, then
     * crop, then updatePersonalText.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NICKNAME_REQUEST) {
                //设置新的昵称
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == PICK_IMAGE_REQUEST && data != null && data.getData() != null) {
                cropAvatar(data.getData());
            } else if (requestCode == CAMERA_REQUEST) {
                // The camera writes into cameraUri instead of returning data, so the stored fields
                // are used here; scanFile runs before cropping.
                if (cameraUri != null && cameraFile != null) {
                    ImageUtil.scanFile(NiMoApplication.getContext(), cameraFile.getPath());
                    cropAvatar(cameraUri);
                }
            } else if (requestCode == CROP_REQUEST) {
                if (cropUri != null) {
                    // The upload happens only for an existing, non-empty regular file; a missing
                    // or zero-length crop output shows the failure toast instead.
                    File cropFile = new File(cropUri.getPath());
                    if (cropFile.exists() && cropFile.isFile() && cropFile.length() > 0) {
                        ((PersonalInfoPresenterImpl) presenter).updatePersonalText(cropUri.getPath());
                    } else {
                        ToastUtil.showShort(R.string.avatar_update_fail);
                    }
                }
            } else if (requestCode == 100) {
                if (UserMgr.getInstance().isLoggedIn()) {
                    UdbModelImpl udbModel = new UdbModelImpl();
                    udbModel.clearLoginCache();
                }
                finish();
                readyGo(LoginActivity.class);
            }
        }

    }

    /**
     * Ignored when info is null or the adapter does not exist yet; otherwise the list is kept in
     * items for enableCancellationItem.
     */
    @Override
    public void showInfoItems(List<ItemDataBean> info) {
        if (info != null && adapter != null) {
            items = info;
            adapter.setItems(info);
        }
    }

    /**
     * Enables only the first item whose content key is cancellation_account and pushes the list to
     * the adapter again; if no such item exists the adapter is left untouched.
     */
    private void enableCancellationItem() {
        if (items == null) return;
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if ("cancellation_account".equals(items.get(i).getContent())) {
                index = i;
                items.get(i).setEnable(true);
                break;
            }
        }
        if (index != -1 && adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * Writes the received value into the cached UserInfo's avatarUrl, saves it through UserMgr and
     * redraws, then shows the avatar success toast even when no UserInfo is cached.
     */
    @Override
    public void setNickname(String nickName) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.avatarUrl = nickName;
            UserMgr.getInstance().updateProfile(userInfo);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ToastUtil.showShort(R.string.avatar_update_success);
    }

    /**
     * Code 10305 shows the login-expired toast. Code 10412 opens a dialog with only the confirm
     * button, with content inserted into the nomodify_avatar_popup text. Any other code shows the
     * avatar failure toast.
     */
    @Override
    public void showFieldError(int code, String content) {
        if (code == 10305) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else if (code == 10412) {
            new CommonTextDialog(this)
                    .setContent(String.format(ResourceUtils.getString(R.string.nomodify_avatar_popup), content))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onCancelClick(BaseCommonDialog baseCommonDialog, View v) {
                        }

                        @Override
                        public void onConfirmClick(BaseCommonDialog baseCommonDialog, View v) {
                            baseCommonDialog.dismiss();
                        }
                    }).setCancelVisible(false).show();
        } else ToastUtil.showShort(R.string.avatar_update_fail);
    }

    @Override
    public void showSaveError(int code, String content) {
        if (code == 10305) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(R.string.avatar_update_fail);
        }
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Applies pendingSex to the cached profile: 1 stays 1 and every other value becomes 2, so
     * pendingSex must already hold the chosen value when this runs.
     */
    @Override
    public void hideLoading4() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            if (pendingSex == 1) {
                userInfo.sex = 1;
            } else {
                userInfo.sex = 2;
            }
            UserMgr.getInstance().updateProfile(userInfo);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The argument is treated as an error code: 10305 shows the login-expired toast, and any other
     * value shows the generic edit failure toast.
     */
    @Override
    public void setGender(int gender) {
        if (gender == 10305) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(R.string.edit_fail);
        }
    }

    /**
     * Rebuilds the birthday from birthDay, birthMonth and birthYear, which is 1-1-2000 if the
     * picker defaults were never changed, and saves it to UserMgr.
     */
    @Override
    public void refreshView() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.birthday = TimeUtils.parseDayMonthYear(birthDay + "-" + birthMonth + "-" + birthYear);
            UserMgr.getInstance().updateProfile(userInfo);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same code mapping as setGender.
     */
    @Override
    public void showPrivacyState(int code) {
        if (code == 10305) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(R.string.edit_fail);
        }
    }

    /**
     * Both showUserViews and setField ignore their arguments and open the page built from
     * USER_PAGER_ANCHOR_URL plus the current user id.
     */
    @Override
    public void showUserViews(UserPageUserInfoRsp.DataBean.UserViewListBean userViewListBean) {
        WebBrowserActivity.start(this, Constant.USER_PAGER_ANCHOR_URL
                + UserMgr.getInstance().getUserId(), "");
    }

    @Override
    public void setField(String key, String value) {
        WebBrowserActivity.start(this, Constant.USER_PAGER_ANCHOR_URL
                + UserMgr.getInstance().getUserId(),"");
    }

    /**
     * Enables the cancellation item only when the user's non-empty nationality equals one of the
     * tags; a null or empty tag list, or no match, leaves the item as it was.
     */
    @Override
    public void showTags(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            String userNationality = UserMgr.getInstance().getNationality();
            if (!CommonUtil.isEmpty(userNationality)) {
                for (int i = 0; i < tags.size(); i++) {
                    if (userNationality.equals(tags.get(i))) {
                        enableCancellationItem();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the item's content key, and unknown keys are ignored. A switch on a null
     * String throws NullPointerException. Only some branches send a tracking event here before
     * acting.
     */
    @Override
    public void onItemClick(View view, ItemDataBean data, int position) {
        switch (data.getContent()) {
            case "avatar":
                DataTrackerManager.getInstance().onEvent("change_avatar_click", null);
                showAvatarDialog();
                break;
            case "nickname":
                DataTrackerManager.getInstance().onEvent("change_nickname_click", null);
                editNickname();
                break;
            case "sex":
                DataTrackerManager.getInstance().onEvent("change_sex_click", null);
                showSexDialog();
                break;
            case "birthday":
                DataTrackerManager.getInstance().onEvent("change_birthday_click", null);
                showBirthdayPicker();
                break;
            case "phone":
                DataTrackerManager.getInstance().onEvent("phone_bind_click", null);
                bindOrRebindPhone();
                break;
            case "modify_password":
                DataTrackerManager.getInstance().onEvent("change_password_click", null);
                modifyPassword();
                break;
            case "streamer_desc":
                openStreamerDescEdit();
                break;
            case "connected_account":
                openConnectedAccounts();
                break;
            case "anchor_page":
                checkAnchorPage();
                break;
            case "cancellation_account":
                openGdprAccountPage();
                break;
            default:
                break;
        }
    }

    private void openGdprAccountPage() {
        // The theme is 2 when night shift is on and 1 otherwise, so in night mode the URL becomes
        // GDPR_ACCOUNT_URL?_theme=2&_lang= followed by the app language id.
        String isNightShiftStatus = NightShiftManager.getInstance().isNightShift() ? "2" : "1";
        String localLanguage = LanguageUtil.getAppLanguageId();

        String url = new StringBuilder().append(Constant.GDPR_ACCOUNT_URL)
                .append("?")
                .append("_theme=")
                .append(isNightShiftStatus)
                .append("&")
                .append("_lang=")
                .append(localLanguage)
                .toString();

        WebBrowserActivity.start(this, url,"");
        trackGdprEvent("1");
    }

    /**
     * Logs the given value under the key zhuxiao1; openGdprAccountPage passes "1".
     */
    private void trackGdprEvent(String parameters){
        Map<String,String> map = new HashMap<>();
        map.put("zhuxiao1",parameters);
        DataTrackerManager.getInstance().onEvent("usr/click/gdpr/zhuxiao1",map);
    }

    /**
     * Tracks the click, then, only for a logged-in user, passes both the user id and the UDB user
     * id to the presenter's followUser.
     */
    private void checkAnchorPage() {
        DataTrackerManager.getInstance().onEvent("PersonalInformation_check_click", null);
        if (UserMgr.getInstance().isLoggedIn()) {
            ((PersonalInfoPresenterImpl) presenter).followUser(UserMgr.getInstance().getUserId()
                    , UserMgr.getInstance().getUdbUserId());
        }

    }

    /**
     * This method and openConnectedAccounts log their tracking event even when logged out, but
     * open their screen only for a logged-in user.
     */
    private void openStreamerDescEdit() {
        DataTrackerManager.getInstance().onEvent("PersonalInformation_StreamerDescription_click", null);
        if (UserMgr.getInstance().isLoggedIn()) {
            readyGo(AnchorStreamerDescEditActivity.class);
        }
    }

    private void openConnectedAccounts() {
        DataTrackerManager.getInstance().onEvent("PersonalInformation_ConnectedAccount_click", null);
        if (UserMgr.getInstance().isLoggedIn()) {
            readyGo(AnchorThirdAccountListActivity.class);
        }
    }
}
