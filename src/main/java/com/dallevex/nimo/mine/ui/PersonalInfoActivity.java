/*
 * Shows the signed-in user's profile as a list of rows and sends each known row key (nickname,
 * birthday, avatar, sex, connected accounts, phone, social link, streamer description, anchor
 * page, album) to its editor or page. The presenter loads the rows and results, and reports back
 * through the IPersonalInfoView callbacks. Those callbacks update the cached UserInfo in UserMgr
 * and redraw the adapter. A new avatar comes from the gallery picker or a camera capture, is
 * cropped by UCrop to a 300x300 JPEG, and is then uploaded by the presenter. The permission,
 * camera and crop steps pass state through shared fields (permissionRequestCode,
 * cameraFile/cameraUri, cropFile), each set by one step and read by the next, and EventBus events
 * for description, live sequence and album changes also redraw the list.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.PersonalUpdateUtil;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.contract.PickVisualMediaCustom;
import com.dallevex.nimo.event.ClosePersonalEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.PersonalAlbumUpdateEvent;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.ui.adapter.PersonalEditInfoAdapter;
import com.dallevex.nimo.mine.ui.personal.event.AnchorDescChangeEvent;
import com.dallevex.nimo.mine.ui.presenter.PersonalInfoPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView;
import com.dallevex.nimo.mine.ui.widget.PersonalItemDecoration;
import com.dallevex.nimo.personal.util.NickEditReport;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.api.PersonalHostUrl;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.view.IPersonal;
import com.calnorel.wup.personalplatformservant.CheckUserAuthReq;
import com.yalantis.ucrop.UCrop;

import huya.com.libcommon.manager.file.FileUtil;
import huya.com.network.manager.NetworkCoreManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter view, its toolbar click listener and its row click listener. initView
 * reads alumPhotoUrlList, so the album photos it shows are whatever initData3 stored, or the empty
 * list from the field initializer.
 */
public class PersonalInfoActivity extends BaseActivity<IPersonalInfoView, PersonalInfoPresenterImpl>
        implements IPersonalInfoView, View.OnClickListener , BaseRcvAdapter.OnItemClickListener<ItemDataBean> {

    private static final String TAG = "PersonalInfoActivity";

    //authorization request code
    private int permissionRequestCode;
    /**
     * Bound in bindViews, which initView calls first. getLoadingTargetView also returns it, so it
     * is null if asked for before initView.
     */
    RecyclerView recyclerView;

    //item list
    private List itemList;

    //adapter
    private PersonalEditInfoAdapter adapter;


    /**
     * Set together with cropFile in startCrop, where it becomes the FileProvider URI UCrop writes
     * into. onActivityResult for request 2026 then checks and uploads cropFile's path.
     */
    private Uri cropOutputUri;//cropUri
    private File cropFile;//cropFile
    /**
     * Capture target for the camera. cameraFile is created lazily by openCamera and then reused,
     * so later captures in the same activity write to the same file. onActivityResult for request
     * 2025 rotates that file and starts the crop from cameraUri.
     */
    private Uri cameraUri;
    private File cameraFile;
    /**
     * Looked up inside the toolbar that BaseActivity inflates from getToolbarLayoutId.
     */
    private TextView toolbarTitle;
    private ImageView toolbarBack;

    // Birthday picker params
    private int birthdayYear;
    /**
     * Kept with birthdayYear so that showSaveSuccess can rebuild the saved date from these fields
     * once the presenter reports that the birthday request succeeded.
     */
    private int birthDay;
    private int birthMonth;

    //Social link param which will shown is page should show link or not
    private int socialLinkCode = 0;
    /**
     * Set by showVisibility. openSocialLink opens the web page only while this is true; otherwise
     * it shows a toast that includes socialLinkCode.
     */
    private boolean isSocialLinkAvailable = false;
    /**
     * Looked up in onCreate. It opens web pages, logs out and launches login, so any method that
     * uses it depends on onCreate having run.
     */
    private IPersonal iPersonal;
    /**
     * Shared by the avatar and gender sheets. Each show call replaces the reference, and each
     * listener dismisses through this field, so it points at whichever sheet was opened last.
     */
    private CommonBottomDialog mCommonBottomDialog;
    /**
     * Stored by updateSex before the request is sent, so that hidePersonalLoading can write the
     * chosen value into the cached UserInfo afterwards.
     */
    private int targetSex;
    /**
     * Album photo list passed to the adapter. It is filled from the "photoList" extra and later
     * replaced by a copy taken from PersonalAlbumUpdateEvent.
     */
    private ArrayList alumPhotoUrlList = new ArrayList<>();

    /**
     * An ActivityResult launcher must be registered before the activity reaches STARTED, which is
     * why it is assigned in an instance initializer that runs during construction rather than in
     * onCreate.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    {
        // Results from the PickVisualMediaCustom contract go to onMediaSelected on the activity
        // instance.
        pickMedia = registerForActivityResult(new PickVisualMediaCustom(), this::onMediaSelected);
    }

    /**
     * True only when the device runs API 33 (TIRAMISU) or later and the app also targets API 33 or
     * later. For example, an API 33 device with a lower target SDK gets false. This decides
     * whether the camera path asks for CAMERA alone or for CAMERA plus the two storage
     * permissions.
     */
    private boolean isSupportPhotoPicker(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                PermissionUtils.getTargetSdkVersion(this) >= Build.VERSION_CODES.TIRAMISU;
    }
    /**
     * A null URI means the picker closed without a choice; it is only logged. Any other URI goes
     * straight to cropping, with no permission request on this path.
     */
    private void onMediaSelected(Uri uri) {
        // Handle the returned Uri
        if (uri != null) {
            LogUtil.info(TAG, "Selected URI: " + uri);
            startCrop(uri);
        } else {
            LogUtil.info(TAG,"No media selected");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved after super.onCreate. showUpdateResult, openSocialLink and the phone-binding
        // result all call through iPersonal.
        iPersonal = (IPersonal) FeatureManager.getFeature(IPersonal.class);
    }

    protected void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rcv_personal);
    }

    @Override
    protected void initData3(Bundle extras) {
        super.initData3(extras);
        if (extras != null) {
            try {
                // Only runs when the key is present: the extra is assigned to the field and
                // replaced by an empty list if it is null. If the key is absent, the field keeps
                // its initializer. If the read throws, the assignment never happens, the field
                // keeps its previous list, and the exception is only printed.
                if (extras.containsKey("photoList") && (alumPhotoUrlList = extras.getParcelableArrayList("photoList")) == null) {
                    alumPhotoUrlList = new ArrayList<>();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }


    @Override
    protected void initView() {
        // Must come first, because the steps below use recyclerView.
        bindViews();
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        toolbarBack = toolbar.findViewById(R.id.iv_toolbar_back);
        toolbarTitle.setText(ResourceUtils.getString(R.string.personal_info));
        toolbarBack.setOnClickListener(this);
        // The adapter reports row taps to onItemClick. The row list arrives later, through
        // showRegionList.
        adapter = new PersonalEditInfoAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new PersonalItemDecoration(this));
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(NiMoAppApi.application, RecyclerView.VERTICAL, false));
        adapter.notifyDataSetChanged();
        // Gives the adapter the photos from the extras, or the empty default, so the album row can
        // render before any PersonalAlbumUpdateEvent arrives.
        adapter.setAlbumPhotos(alumPhotoUrlList);
    }

    @Override
    protected void initView2() {
        // Starts the presenter requests that load the rows, the account-cancel lists and the auth
        // status. Their results come back asynchronously through the IPersonalInfoView callbacks.
        mPresenter.loadMineItems();
        mPresenter.loadCancelWhiteListByCountry(new CancelAccountCountryRequest());
        mPresenter.fetchCancelWhiteList(NetworkCoreManager.getInstance().getBaseParam());
        // Sends nothing unless the user is logged in and UserInfo is cached.
        loadAuthStatus();
    }


    @Override
    public void showTagList(List regions) {
        if (regions != null && regions.size() > 0) {
            String country = UserMgr.getInstance().getCountryCode();
            if (!CommonUtil.isEmpty(country)) {
                regions.contains(country);
            }
        }
    }

    @Override
    public void showRegionList(List regions) {
        // Keeps the same list in itemList so that showVisibility can search it for the social_link
        // row. The call is ignored if the adapter does not exist yet.
        if (regions != null && adapter != null) {
            itemList = regions;
            adapter.setData(regions);
        }
    }

    @Override
    public void showAvatarState(int code) {
        // Code 10305 shows the login-expired toast. Every other code shows the generic edit-failed
        // toast.
        if (code == 10305) {
            ToastUtil.show(R.string.nm_error_login_expired);
        } else {
            ToastUtil.show(R.string.edit_fail);
        }
    }

    @Override
    public void showGenderOption(int code) {
        // Same mapping as showAvatarState: 10305 shows login expired, and anything else shows edit
        // failed.
        if (code == 10305) {
            ToastUtil.show(R.string.nm_error_login_expired);
        } else {
            ToastUtil.show(R.string.edit_fail);
        }
    }

    @Override
    public void showBirthdayOptions(List years, List months) {

    }

    @Override
    public void showFieldUpdated(int code, String message) {
        // 10305 shows login expired. Any other code shows the avatar-update-failed toast.
        if (code == 10305) {
            ToastUtil.show(R.string.nm_error_login_expired);
        } else {
            ToastUtil.show(R.string.avatar_update_fail);
        }
    }

    @Override
    public void showSaveSuccess() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            // Rebuilds the date as year-month-day text from the fields that onDateChoose set, for
            // example 1995, 7 and 3 give "1995-7-3". That text goes to TimeUtils.parseTime with a
            // yyyy-MM-dd pattern before the cached user is refreshed.
            userInfo.birthday = (TimeUtils.parseTime(birthdayYear + "-" + birthMonth + "-" + birthDay, new SimpleDateFormat("yyyy-MM-dd")));
            UserMgr.getInstance().refreshUserInfo(userInfo);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSaveFailed(int code, String message) {
        // Three outcomes. 10305 shows login expired. 10412 shows a dialog with the server message
        // formatted into nomodify_avatar_popup. Anything else shows the avatar-update-failed
        // toast.
        if (code == 10305) {
            ToastUtil.show(R.string.nm_error_login_expired);//登录验证失败
        } else if (code == 10412) {
            // The negative button is hidden, so the only action is the positive button, which just
            // dismisses the dialog.
            new CommonTextDialog(this).setMessage(String.format(ResourceUtils.getString(R.string.nomodify_avatar_popup), message))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View clickView) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View clickView) {

                        }
                    }).setNegativeVisible(false).show();
        } else {
            ToastUtil.show(R.string.avatar_update_fail);
        }
    }

    @Override
    public void showAvatarUrl(String avatarUrl) {
        // Writes the uploaded avatar URL into the cached UserInfo and redraws the list. It returns
        // result code 1000 to the launching screen, the same code used after nickname and sex
        // updates.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.avatarUrl = avatarUrl;
            UserMgr.getInstance().refreshUserInfo(userInfo);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setResult(1000);
        ToastUtil.show(R.string.avatar_update_success);
    }

    @Override
    public void showUpdateResult(String key, String value) {
        // Ignores key and value. It opens the anchor page URL, built from the server URL followed
        // by the current user id, in a web activity.
        iPersonal.gotoWebActivity(this, PersonalHostUrl.USER_PAGER_ANCHOR_URL.getServerUrl() + "" + UserMgr.getInstance().getUserId(), "");

    }

    @Override
    public void showVisibility(boolean isHidden, boolean isAvailable, int code) {
        // Does nothing until showRegionList has stored itemList. The link counts as available only
        // when it is not hidden and the server marks it available: isHidden=false with
        // isAvailable=true gives true, and isHidden=true gives false whatever isAvailable is.
        if (adapter != null && itemList != null) {
            socialLinkCode = code;
            isSocialLinkAvailable = isHidden != true && isAvailable;
            adapter.setLinkState(isSocialLinkAvailable, code);
            int index = 0;
            // Finds the first row whose content is "social_link", so that only that row is redrawn
            // rather than the whole list.
            for (int i = 0; i < itemList.size(); i++) {
                ItemDataBean dataBean = (ItemDataBean) itemList.get(i);
                if (dataBean != null && "social_link".equals(dataBean.getContent())) {
                    index = i;
                    break;
                }
            }
            // Keeps notifyItemChanged inside the adapter's current item range.
            if (index >= 0 && (index < adapter.getItemCount())) {
                adapter.notifyItemChanged(index);
            }
        }

    }
    @Override
    public PersonalInfoPresenterImpl createPresenter() {
        return new PersonalInfoPresenterImpl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // The requestCode argument is not read. The branch depends on permissionRequestCode,
            // which requestCameraPermission sets to 1. The current permission state is checked
            // again instead of reading grantResults. If granted, the camera opens; if not, an
            // explanation dialog offers to ask again. Any exception is only printed.
            if (permissionRequestCode == 1) {
                // Must ask for the same permission set as requestCameraPermission. On photo-picker
                // devices that is CAMERA alone; otherwise it is CAMERA plus both storage
                // permissions.
                if (isSupportPhotoPicker()){
                    if (PermissionUtils.checkPermissions(this, "android.permission.CAMERA")) {
                        openCamera();
                    } else {
                        showCameraPermissionDialog();
                    }
                }else {
                    if (PermissionUtils.checkPermissions(this, "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        openCamera();
                    } else {
                        showCameraPermissionDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // The avatar view in the layout does the same as the "avatar" row: it reports
        // change_avatar_click from "mepage" and opens the source sheet.
        int id = view.getId();
        if (id == R.id.iv_toolbar_back) {
            finish();
        } else if (id == R.id.item_avatar) {
            HashMap<String, String> map = new HashMap<>();
            map.put("from", "mepage");
            DataReportManager.getInstance().onEvent("change_avatar_click", map);
            showAvatarDialog();
        }
    }

    /**
     * Callback function for Observable send message
     */
    @Override
    protected void onEventReceived(EventCenter center) {

    }

    @Override
    public void onItemClick(View itemView, ItemDataBean data, int position) {
        // Dispatches on the row's content key. Keys that are not listed here fall through the
        // switch without any action.
        String content = data.getContent();
        switch (content) {
            case "nickname":
                // Reports the nickname click before opening the editor; the report is sent even
                // when the editor does not open because the user is logged out.
                NickEditReport.INSTANCE.reportChangeNicknameClick(1);
                editNickname();
                break;
            case "birthday":
                HashMap<String, String> map = new HashMap<>();
                map.put("from", "mepage");
                DataReportManager.getInstance().onEvent("change_birthday_click", map);
                showBirthdayPicker();
                break;
            case "avatar":
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("from", "mepage");
                DataReportManager.getInstance().onEvent("change_avatar_click", map2);
                showAvatarDialog();
                break;
            case "sex":
                showGenderDialog();
                break;
            case "connected_account":
                //打开第三方列表
                openConnectedAccounts();
                break;
            case "phone":
                // The phone_bind_click report is sent before the login check inside bindPhone.
                DataReportManager.getInstance().onEvent("phone_bind_click", null);
                bindPhone();
                break;
            case "social_link":
                openSocialLink();
                break;
            case "streamer_desc":
                //streamer描述
                openStreamerDesc();
                break;
            case "anchor_page":
                //主播页
                onAnchorPageClick();
                break;
            case "alum":
                openAlbum();
                break;
        }
    }

    private void onAnchorPageClick() {
        // The click is always reported. Room info is requested only for a logged-in user, using
        // both the user id and the udb user id.
        DataReportManager.getInstance().onEvent("PersonalInformation_check_click", null);
        if (UserMgr.getInstance().isLogin()) {
            mPresenter.loadRoomInfo(UserMgr.getInstance().getUserId(), UserMgr.getInstance().getUdbUserId());
        }
    }

    private void openConnectedAccounts() {
        DataReportManager.getInstance().onEvent("PersonalInformation_ConnectedAccount_click", null);
        if (UserMgr.getInstance().isLogin()) {
            // The connected-accounts screen is resolved by the "ANCHOR_THIRD_LIST" tag and opens
            // only when logged in.
            PageFly.startPage(this, PersonalSdk.INSTANCE.getActivityClassForTag("ANCHOR_THIRD_LIST"));
        }
    }

    private void editNickname() {
        // Passes the current nickname under "name" and uses request code 2027. A RESULT_OK answer
        // makes onActivityResult redraw the list and set result 1000.
        if (UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", UserMgr.getInstance().getUserInfo().nickName);
            navigateForResult(NickNameEditActivity.class, 2027, bundle);
        }
    }

    private void openAlbum() {
        // Both A/B configs default to 1, and the album opens only when both equal 1. For example,
        // album_can_see=0 makes the tap do nothing. The album opens at position 0 for the current
        // udb user id.
        int personalAlbumConfig = PersonalABTestManager.getIntConfig("personal_album", 1);
        int albumCanSee = PersonalABTestManager.getIntConfig("album_can_see", 1);
        if (albumCanSee == 1 && personalAlbumConfig == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("udbUserId", UserMgr.getInstance().getUdbUserId());
            bundle.putInt("position", 0);
            PageFly.startPageWithExtras(this, PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_ALBUM_ACTIVITY"), bundle);
        }
    }

    private void bindPhone() {
        // With no masked mobile number, the bind screen opens with show_type 4. Otherwise the
        // rebind screen opens with show_type 5 and the masked number. Both use request code 3002,
        // which onActivityResult handles for RESULT_OK and for -1000.
        if (UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            if (CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                bundle.putInt("show_type", 4);
                bundle.putString("from", "me_info");
                PageFly.startPageForResultWithExtras(this, LoginSdk.INSTANCE.getActivityClassName("BIND_PHONE"), bundle, 3002);
            } else {
                bundle.putString("number", UserMgr.getInstance().getUserInfo().mobileMask);
                bundle.putInt("show_type", 5);
                PageFly.startPageForResultWithExtras(this, LoginSdk.INSTANCE.getActivityClassName("REBIND_PHONE"), bundle, 3002);
            }
        }

    }

    private void openSocialLink() {
        // Requires both login and cached UserInfo. When the link is available, the URL gets theme
        // 2 in night mode or 1 otherwise, plus the app language, for example "?_theme=2&_lang=en".
        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().hasUserInfo()) {
            if (isSocialLinkAvailable){
                boolean darkMode = NightShiftManager.getInstance().isNightMode();
                String lang = LanguageUtil.getAppLanguage();
                String param = "?_theme=" + (darkMode ? "2" : "1") + "&_lang=" + lang;
                iPersonal.gotoWebActivity(this, PersonalHostUrl.SOCIAL_LINK.getServerUrl() + param, "");
            }else{
                try{
                    // Shows socialLinkCode inside the disabled-link message. A formatting failure
                    // is caught so that the tap cannot crash the screen.
                    ToastUtil.showText(String.format(ResourceUtils.getString(R.string.user_profile_link_disable), socialLinkCode));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    private void openStreamerDesc() {
        DataReportManager.getInstance().onEvent("PersonalInformation_StreamerDescription_click", null);
        // The click is reported first. The description editor opens only for a logged-in user.
        if (UserMgr.getInstance().isLogin()) {
            PageFly.startPage(this, PersonalSdk.INSTANCE.getActivityClassForTag("STREAMER_DESC"));
        }
    }

    private void requestCameraPermission() {
        // Must be set before anything else, because openCamera and onRequestPermissionsResult both
        // act only when this field equals 1.
        permissionRequestCode = 1;
        if (isSupportPhotoPicker()){
            // If the needed permissions are already held, the camera opens directly. Otherwise the
            // system request result comes back through onRequestPermissionsResult.
            if (PermissionUtils.checkPermissions(this, "android.permission.CAMERA")) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, permissionRequestCode);
            }
        }else {
            if (PermissionUtils.checkPermissions(this, "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
            }
        }

    }

    private void pickImageFromGallery() {
        // Asks for images only. The picked URI arrives in onMediaSelected, which starts the crop.
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }
    private void showBirthdayPicker() {
        // Only for a logged-in user. When a birthday exists, the TimeUtils.formatDashDate text is
        // split on "-" and read as index 0 year, 1 month and 2 day.
        if (UserMgr.getInstance().isLogin()) {
            String birthday = TimeUtils.formatDashDate(UserMgr.getInstance().getUserInfo().birthday);
            if (CommonUtil.isEmpty(birthday)) {
                birthDay = 2000;
                birthMonth = 1;
                birthdayYear = 1;
            } else {
                String[] birth = birthday.split("-");
                birthDay = Integer.parseInt(birth[2]);
                birthMonth = Integer.parseInt(birth[1]);
                birthdayYear = Integer.parseInt(birth[0]);
            }
            // The fragment is tagged with its class name. If one is already attached, nothing new
            // is added or reset, which prevents stacked pickers from repeated taps.
            DatePickerDialogFragment fragment = (DatePickerDialogFragment) getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
            if (fragment == null) {
                fragment = new DatePickerDialogFragment();
                fragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int month, int day, int year) {
                        // The fields are updated before the request is sent, because
                        // showSaveSuccess reads them later to update the cached birthday.
                        birthDay = month;
                        birthMonth = day;
                        birthdayYear = year;
                        if (presenter != null) {
                            // The request carries the cached user id and the parsed date. The
                            // presenter reports back through showSaveSuccess or showSaveFailed.
                            UpdateBirthdayRequest request = new UpdateBirthdayRequest();
                            request.setUserId(UserMgr.getInstance().getUserInfo().userId);
                            request.setBirthday(TimeUtils.parseTime(birthdayYear + "-" + birthMonth + "-" + birthDay, new SimpleDateFormat("yyyy-MM-dd")));
                            mPresenter.saveBirthday(request);

                        }
                    }
                });
                fragment.setDefaultDate(birthDay, birthMonth, birthdayYear, false);
                // commitAllowingStateLoss lets the dialog be added even after the activity state
                // has been saved, where commit would throw IllegalStateException.
                getSupportFragmentManager().beginTransaction().add(fragment, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();
            }
        }
    }

    void showCameraPermissionDialog() {
        // The positive button asks again for the same permission set, with the same
        // permissionRequestCode, so the answer is handled again in onRequestPermissionsResult. The
        // negative button shows a toast explaining why the permission is needed. Touching outside
        // the dialog does not close it, so the user must choose a button.
        String message = ResourceUtils.getString(R.string.userhead_authority_tips1);

        new CommonTextDialog(this).setMessage(message).setPositiveText(ResourceUtils.getString(R.string.power_popup_use)).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View clickView) {
                if (isSupportPhotoPicker()){
                    ActivityCompat.requestPermissions(PersonalInfoActivity.this, new String[]{"android.permission.CAMERA"}, permissionRequestCode);
                }else {
                    ActivityCompat.requestPermissions(PersonalInfoActivity.this, new String[]{"android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View clickView) {
                ToastUtil.show(R.string.avatar_authority_toast);
                dialog.dismiss();
            }
        }).setCanceledOnTouchOutsideChained(false).show();
    }

    private void showAvatarDialog() {
        // Index 0 is Photos and goes to the system picker. Any other index is Camera and goes
        // through the permission check first.
        List<String> items = new ArrayList<>();
        items.add(ResourceUtils.getString(R.string.photos));
        items.add(ResourceUtils.getString(R.string.camera));
        mCommonBottomDialog = new CommonBottomDialog(this)
                .setTitle(ResourceUtils.getString(R.string.select_avatar))
                .setItems(items)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemClick2(int index) {
                        mCommonBottomDialog.dismiss();
                        if (index == 0) {
                            pickImageFromGallery();
                        } else {
                            requestCameraPermission();
                        }
                    }

                    @Override
                    public void onCancel() {
                        mCommonBottomDialog.dismiss();
                    }
                });
        mCommonBottomDialog.show();
    }

    private void showGenderDialog() {
        // Stored sex values are position + 1: male 1, female 2, third gender 3. For example,
        // tapping female (index 1) sends 2.
        List<String> items = new ArrayList<>();
        items.add(ResourceUtils.getString(R.string.male));
        items.add(ResourceUtils.getString(R.string.female));
        items.add(ResourceUtils.getString(R.string.third_gender));

        mCommonBottomDialog = new CommonBottomDialog(this)
                .setItems(items)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemClick2(int index) {
                        int sexValue = index + 1;
                        // The update is requested before the report is sent and the sheet is
                        // dismissed. Choosing the current value sends no request, but the report
                        // is still sent.
                        updateSex(sexValue);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("from", "mepage");
                        map.put("gender", String.valueOf(sexValue));
                        DataReportManager.getInstance().onEvent("change_sex_click", map);
                        mCommonBottomDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        mCommonBottomDialog.dismiss();
                    }
                });
        mCommonBottomDialog.show();
    }

    private void updateSex(int sex) {
        // Returns without a request when no UserInfo is cached, or when the chosen sex equals the
        // cached one. Otherwise targetSex is remembered for hidePersonalLoading.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo.sex != sex) {
            targetSex = sex;
            UpdateSexRequest request = new UpdateSexRequest();
            request.setUserId(UserMgr.getInstance().getUserInfo().userId);
            request.setSex(sex);
            mPresenter.saveSex(request);
        }
    }


    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    public void hidePersonalLoading() {
        // Applies the targetSex chosen in updateSex to the cached user, redraws the list and
        // returns result code 1000.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.sex = targetSex;
            LogUtil.debug("Xel.onUpdateSexSuccess", "" + targetSex);
            UserMgr.getInstance().refreshUserInfo(userInfo);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setResult(1000);
    }

    @Override
    public void showPermissionDenied() {
        // Clears the default-nickname flag on the cached user and refreshes the cache.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setIsDefaultNick(false);
            UserMgr.getInstance().refreshUserInfo(userInfo);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    protected void onNetworkStateChanged(int bActive) {
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetworkAvailable() {
    }

    private void loadAuthStatus() {
        // Needs both cached UserInfo and login. The request's user field comes from
        // NetworkCoreManager rather than from UserInfo.
        if (UserMgr.getInstance().getUserInfo() != null && UserMgr.getInstance().isLogin()){
            CheckUserAuthReq req = new CheckUserAuthReq();
            req.tUser = NetworkCoreManager.getInstance().getUserId();
            mPresenter.checkUserAuth(req);
        }
    }

    private File createCacheImageFile() {
        // The name follows the pattern JPEG_ plus yyyyMMdd_HHmmss plus _.png, in the cache
        // directory. The file itself is not created here; the camera app writes into it through
        // the URI.
        String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File image = new File(FileUtil.getCacheDir(), timeStamp + ".png");
        // Registers the file for deletion only when the VM exits normally.
        image.deleteOnExit();
        return image;
    }

    void openCamera() {
        // Acts only after requestCameraPermission has set the code to 1. It returns silently when
        // no activity can handle image capture.
        if (permissionRequestCode == 1) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) == null) return;
            if (cameraFile == null) {
                cameraFile = createCacheImageFile();
            }
            // setFlags replaces any existing flags with read permission on the output URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".fileProvider", and it must match the
            // FileProvider declared for the app, or getUriForFile throws.
            cameraUri = FileProvider.getUriForFile(this, NiMoAppApi.application.getPackageName() + ".fileProvider", cameraFile);
            // With EXTRA_OUTPUT, the camera writes the full image into cameraFile rather than
            // returning only a small thumbnail in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            if (PersonalUpdateUtil.canHandleIntent(intent)) {
                startActivityForResult(intent, 2025);
            }
        }
    }

    private void startCrop(Uri sourceUri) {
        LogUtil.info(TAG, "cropImage");
        try {
            // A millisecond timestamp in the name gives each crop a new file in the app's external
            // Pictures directory, so an earlier crop output is not reused.
            String fileName = "avatar" + System.currentTimeMillis() + ".jpg";
            cropFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
            String authority = getPackageName() + ".fileProvider";
            cropOutputUri = FileProvider.getUriForFile(ComponentFeatureManager.getAppContext(), authority, cropFile);
            if (cropOutputUri == null) return;
            UCrop uCrop = UCrop.of(sourceUri, cropOutputUri);
            // The 300:300 ratio fixes the crop frame to a square, and the result is limited to
            // 300x300 pixels.
            uCrop.withAspectRatio(300.0F, 300.0F);
            uCrop.withMaxResultSize(300, 300);

            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            // scale only for all tabs
            options.setAllowedGestures(1, 0, 0);
            options.setShowCropFrame(true);
            options.setShowCropGrid(false);
            options.setHideBottomControls(true);
            uCrop.withOptions(options);
            Intent intent = uCrop.getIntent(this);
            // The crop screen needs read access to the source URI and write access to
            // cropOutputUri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Failures while building the crop are only logged; the user gets no toast on this
            // path.
            startActivityForResult(intent, 2026, null);
        } catch (Exception e) {
            LogUtil.info(TAG, "star crop image fail :" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers run these branches. Any other result is ignored, except a
        // bind-phone result of -1000.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2027) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                setResult(1000);
            } else if (requestCode == 2025) {
                LogUtil.info(TAG, "REQUEST_CODE_OPEN_CAMERA");
                if (cameraUri != null && cameraFile != null) {
                    LogUtil.info(TAG, "REQUEST_CODE_OPEN_CAMERA not null");
                    // Rotates the captured file in place before cropping, so that UCrop reads the
                    // corrected image through cameraUri.
                    ImageUtil.rotateImageFile(NiMoAppApi.application, cameraFile.getPath());
                    //start crop.
                    startCrop(cameraUri);
                }
            } else if (requestCode == 2026 && cropFile != null) {
                // A missing, non-file or empty crop output shows the update-failed toast instead
                // of uploading. The presenter result then arrives through showAvatarUrl or the
                // failure callbacks.
                if (cropFile == null || !cropFile.exists() || !cropFile.isFile() || cropFile.length() <= 0) {
                    LogUtil.info(TAG, "cropResult fail");
                    ToastUtil.show(R.string.avatar_update_fail);
                    return;
                }
                LogUtil.info(TAG, "presenter.updateAvatar");
                mPresenter.uploadAvatar(cropFile.getAbsolutePath());
            } else if (requestCode == 3002) {
                if (UserMgr.getInstance().isLogin()) {
                    // After a successful bind or rebind, a logged-in user is logged out, this
                    // screen closes and login is launched. ClosePersonalEvent("rebind") is also
                    // posted for any other subscribed screens.
                    iPersonal.logout("info, onActivityResult");
                }
                finish();
                iPersonal.launchLogin(this, new Bundle());
                EventBusManager.postIfHasSubscriber(new ClosePersonalEvent("rebind"));
            }
        } else if (requestCode == 3002 && resultCode == -1000) {
            // A -1000 result only redraws the list, without logging out.
            LogUtil.info("SettingActivity", "SettingActivity : onActivityResult bind phone success");
            if (recyclerView != null && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorDesEvent(AnchorDescChangeEvent event) {
        // Redraws only while the activity is still valid, since the event can arrive after the
        // activity starts finishing.
        if (!CommonViewUtil.isActivityInvalid(this)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence event) {
        // Only sequence codes 5 and 6 redraw the list; all other codes are ignored.
        int sequence = event.getCode();
        if (sequence == 5 ||sequence == 6) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void personalAlbumEvent(PersonalAlbumUpdateEvent event) {
        if (event != null) {
            // Events for another udb user id are dropped. An event with no user id is treated as
            // belonging to the current user.
            if (event.getUdbUserId() != null && event.getUdbUserId().longValue() != UserMgr.getInstance().getUdbUserId()) {
                return;
            }
            if (event.getData() != null && adapter != null && !CommonViewUtil.isActivityInvalid(this)) {
                // The adapter gets a new list copied from the event's data rather than the event's
                // own list.
                ArrayList url = new ArrayList<>(event.getData());
                adapter.setAlbumPhotos(url);
            }
        }
    }
}
