/*
 * Runs the post-signup welcome flow as up to three steps in one layout: avatar and nickname, then
 * gender and birthday, then an optional grid of recommended streamers to follow. The Next button
 * chooses its action from which section is visible, in this order: headLayout, then sexLayout,
 * otherwise the recommendations. The skip button and the back key either move on to the
 * recommendations or finish. Edits go through PersonalInfoPresenterImpl, and its IPersonalInfoView
 * callbacks write accepted values back into the cached UserInfo through UserMgr. Avatar images
 * come from the photo picker or the camera and always pass through UCrop; the cropped file is
 * uploaded only when the nickname step is submitted.
 */
package com.dallevex.nimo.account.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.account.ui.adapter.WelcomeRecommendAdapter
import com.dallevex.nimo.account.ui.utils.NickEditReport
import com.dallevex.nimo.account.ui.viewmodel.NickMarker
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.utils.ImageUtil
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.contract.PickVisualMediaCustom
import com.dallevex.nimo.event.AutoRefreshHome
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.mine.ui.presenter.PersonalInfoPresenterImpl
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.KeyBoardHelper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.TimeUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.utils.UpdateUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.manager.file.FileUtil
import huya.com.libcommon.utils.SystemUtil

import io.reactivex.disposables.Disposable

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 欢迎中心
 */
class LoginWelcomeActivity : BaseActivity<IPersonalInfoView, PersonalInfoPresenterImpl>(), IPersonalInfoView {
    /**
     * Registered in a property initializer so that registration happens while the activity is
     * being constructed, before it reaches STARTED, as the Activity Result API requires. A picked
     * image goes straight to cropImage; a cancelled pick only logs.
     */
    private val pickMediaLauncher =
        registerForActivityResult(PickVisualMediaCustom()) { uri: Uri? ->
            if (uri != null) {
                LogUtil.info(TAG, "Selected URI: $uri")
                cropImage(uri)
            } else {
                LogUtil.info(TAG, "No media selected")
            }
        }

    private var womanLayout: ViewGroup? = null
    private var otherLayout: ViewGroup? = null
    private var manSelectLayout: ViewGroup? = null
    private var womanSelectLayout: ViewGroup? = null
    private var otherSelectLayout: ViewGroup? = null
    private var birthdayLayout: ViewGroup? = null
    private var birthdayText: TextView? = null
    private var minorTipText: TextView? = null
    private var nextText: TextView? = null
    private var titleLayout: View? = null
    private var recommendLayout: View? = null
    private var gameTitleText: TextView? = null
    private var showTitleText: TextView? = null
    private var gameRecycler: RecyclerView? = null
    private var showRecycler: RecyclerView? = null
    private var gameAdapter: WelcomeRecommendAdapter? = null
    private var showAdapter: WelcomeRecommendAdapter? = null
    /**
     * True only when both dynamic-config keys read in initView2 equal 1. It decides whether
     * recommendations are loaded and whether the gender step can lead to them.
     */
    private var exp1Enabled: Boolean = false
    /**
     * Starts true and becomes false only when showBirthdayOptions receives at least one non-empty
     * list. showRecommend and the skip button read it to decide whether the recommendation step
     * can be shown.
     */
    private var noRecommend: Boolean = true
    private var tab1Image: ImageView? = null
    private var tab2Image: ImageView? = null
    private var skipText: TextView? = null

    /**
     * The birth fields stay 0 until showBirthdayPicker runs. Code that builds a "day-month-year"
     * string first checks that all three are positive.
     */
    private var birthYear: Int = 0
    private var birthMonth: Int = 0
    private var birthDay: Int = 0
    /**
     * Set only by a date-picker selection. submitGender validates and uploads the birthday only
     * when this is true.
     */
    private var birthdayChanged: Boolean = false
    /**
     * 1, 2 or 3 after the man, woman or other row is tapped. It stays 0 if no row is tapped, and
     * submitGender uploads that 0 as it stands.
     */
    private var sex: Int = 0

    /**
     * The trimmed nickname last sent by uploadNickName. showPermissionDenied copies it into the
     * cached UserInfo.
     */
    private var nickName: String? = null

    /**
     * Set to AVATAR_AND_NICKNAME_PERMISSION_REQUEST by checkCameraPermissions. Both openCamera and
     * onRequestPermissionsResult do nothing unless it holds that value.
     */
    private var cameraPermissionRequest: Int = 0
    /**
     * The camera output Uri and file are created once and reused by later captures. The crop Uri
     * and file are replaced on every crop, and uploadHeadImage later reads that crop file.
     */
    private var cameraOutputUri: Uri? = null
    private var cameraFile: File? = null
    private var cropOutputUri: Uri? = null
    private var cropFile: File? = null

    /**
     * These three values are read from the launching intent's extras in initView. loginFrom and
     * loginInLivingRoom are passed on in finish.
     */
    private var fromThirdLogin = false
    private var loginFrom = ""
    private var loginInLivingRoom = false

    /*更换头像的dialog*/
    private var avatarDialog: CommonBottomDialog? = null
    /**
     * Holds the active generated-nickname subscription. observeNickName disposes it before making
     * a new one, and onDestroy disposes it.
     */
    private var nickSubscription: Disposable? = null
    private var keyBoardHelper: KeyBoardHelper? = null
    /**
     * Mirrors the last state reported by KeyBoardHelper, so the TextWatcher can choose icons
     * without asking the helper.
     */
    private var keyboardState: KeyBoardHelper.State = KeyBoardHelper.State.HIDE

    /**
     * Creates generated nicknames and remembers the last one, which lets submitNickname tell
     * whether the user kept it unchanged.
     */
    private val nickMarker: NickMarker by lazy {
        NickMarker()
    }

    private var contentLayout: ViewGroup? = null
    private var headLayout: ViewGroup? = null
    private var avatarView: ImageView? = null
    private var nicknameEdit: EditText? = null
    private var clearNameImage: ImageView? = null
    private var updateDefaultNickImage: ImageView? = null

    private var sexLayout: ViewGroup? = null
    private var manLayout: ViewGroup? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login_welcome_activity
    }

    override fun useBackStack(): Boolean {
        return false
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun shouldSetupToolbar(): Boolean {
        return false
    }

    override fun isStatusBarTransparent(): Boolean {
        return false
    }

    /**
     * Supplies the view that the inherited loading display draws into.
     */
    override fun getLoadingTargetView(): View {
        return findViewById(R.id.loading_layout)
    }

    override fun createPresenter(): PersonalInfoPresenterImpl {
        return PersonalInfoPresenterImpl()
    }

    /**
     * Reads the two config flags with 0 as the default, so a missing key disables recommendations.
     * initRecommend uses the recycler views found in initView; if they are null, the ?. calls just
     * skip binding the adapters.
     */
    override fun initView2() {
        exp1Enabled = DynamicConfigManager.getInstance().getInt("new_user_streamer_recommend", 0) == 1 && DynamicConfigManager.getInstance()
                        .getInt("new_user_streamer_recommend_client", 0) == 1
        if (exp1Enabled) {
            initRecommend()
        }
    }

    /**
     * Reads the intent extras, finds every view, binds listeners, and sets up the nickname field
     * and keyboard tracking. The extras must be read before isThirdPartyNewUser is called, because
     * it checks fromThirdLogin.
     */
    override fun initView() {
        intent?.extras?.let { bundle ->
            fromThirdLogin = bundle.getBoolean(KEY_IS_FROM_THIRD, false)
            loginFrom = bundle.getString(KEY_LOGIN_FROM, "")
            loginInLivingRoom = bundle.getBoolean(KEY_LOGIN_IN_LIVING_ROOM, false)
        }

        setStatusBarTransparent()

        contentLayout = findViewById(R.id.content_layout) //content_layout
        headLayout = findViewById(R.id.head_layout) //head_layout
        avatarView = findViewById(R.id.avatar_view) //avatar_view
        nicknameEdit = findViewById(R.id.nickname_edittext) //nickname_edittext
        clearNameImage = findViewById(R.id.iv_clear_name_image) //iv_clear_name_image
        updateDefaultNickImage = findViewById(R.id.iv_update_default_nick) //iv_update_default_nick
        sexLayout = findViewById(R.id.sex_layout) //sex_layout
        manLayout = findViewById(R.id.man_layout) //man_layout
        womanLayout = findViewById(R.id.woman_layout) //woman_layout
        otherLayout = findViewById(R.id.other_layout) //other_layout
        manSelectLayout = findViewById(R.id.man_select_layout) //man_select_layout
        womanSelectLayout = findViewById(R.id.woman_select_layout) //woman_select_layout
        otherSelectLayout = findViewById(R.id.other_select_layout) //other_select_layout
        birthdayLayout = findViewById(R.id.birthday_layout) //birthday_layout
        birthdayText = findViewById(R.id.birthday_text) //birthday_text
        minorTipText = findViewById(R.id.tv_minor_tip) //tv_minor_tip
        nextText = findViewById(R.id.next_layout) //next_layout


        titleLayout = findViewById(R.id.title_layout) //title_layout
        recommendLayout = findViewById(R.id.recommend_layout) //recommend_layout
        gameTitleText = findViewById(R.id.tv_title_game) //tv_title_game
        showTitleText = findViewById(R.id.tv_title_show) //tv_title_show
        gameRecycler = findViewById(R.id.recycler_game) //recycler_game
        showRecycler = findViewById(R.id.recycler_show) //recycler_show
        skipText  = findViewById(R.id.skip_text) //skip_text
        tab1Image  = findViewById(R.id.tab_1_image) //tab_1_image
        tab2Image  = findViewById(R.id.tab_2_image) //tab_2_image
        // Skip stays hidden during the nickname step and is shown by highlightTabs once that step
        // is submitted. The back key still reaches its listener through performClick, because
        // performClick does not check visibility.
        skipText?.visibility = View.GONE

        // Sets the text direction of the nickname field from the locale, so mixed-script names
        // line up with the rest of the layout.
        if(CommonUtil.isRtlLocale()) {
            nicknameEdit?.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            nicknameEdit?.textDirection = View.TEXT_DIRECTION_LTR
        }
        // The arrow image is replaced only when the locale is RTL and night mode is on; every
        // other case keeps the layout's drawable.
        findViewById<ImageView?>(R.id.arrow_image)?.let {
            if(CommonUtil.isRtlLocale() && NightShiftManager.getInstance().isNightMode) {
                it.setImageDrawable(getDrawable(R.drawable.arrow_icon_right_rtl_night))
            }
        }

        bindClickListeners()

        val userInfo = UserMgr.getInstance().getUserInfo()
        val isLogin = UserMgr.getInstance().hasUserInfo()
        val isThird = fromThirdLogin
        LogUtil.info(TAG, "LoginWelcomeActivity : initViewsAndEvents isLogin: $isLogin, isThird: $isThird, userType: ${userInfo?.userType?.toString() ?: "null"}")
        // Third-party new users start with the nickname from their provider, with the cursor at
        // the end and focus on the field. isThirdPartyNewUser has already made sure userInfo is
        // non-null here.
        if (isThirdPartyNewUser()) {
            nicknameEdit?.setText(userInfo.nickName ?: "")
            nicknameEdit?.setSelection(nicknameEdit?.text?.length ?: 0)
            nicknameEdit?.requestFocus()
            LogUtil.infoFormat(TAG, "use third nickname[%s]", userInfo?.nickName)
        }

        // Each keyboard state change updates the icon pair. When the keyboard closes on an empty
        // field, a generated nickname is fetched to fill it.
        keyBoardHelper = KeyBoardHelper(this, 0.2f, object : KeyBoardHelper.IOnKeyBoardListener {
            override fun onKeyboardStateChanged(state: KeyBoardHelper.State) {
                keyboardState = state

                val isNickNotEmpty = (nicknameEdit?.text?.length ?: 0) > 0
                updateNickIcons(state, isNickNotEmpty)

                if (state == KeyBoardHelper.State.HIDE) {
                    if (!isNickNotEmpty) {
                        observeNickName()
                    }
                }
            }
        })
        // The value 3 is passed to every NickEditReport call in this activity.
        NickEditReport.reportShowEditNickname(3)
    }

    /**
     * The clear icon shows only when the keyboard is open and the field has text. Every other
     * case, including a null state, shows the refresh-nickname icon instead.
     */
    private fun updateNickIcons(state: KeyBoardHelper.State?, isNickNotEmpty: Boolean) {
        if (state == KeyBoardHelper.State.OPEN && isNickNotEmpty) {
            clearNameImage?.setVisible()
            updateDefaultNickImage?.setGone()
        } else {
            updateDefaultNickImage?.setVisible()
            clearNameImage?.setGone()
        }
    }

    /**
     * Disposing the previous subscription first means rapid taps keep only the newest request.
     * Each emitted nickname replaces the field text and puts the cursor at its end; errors are
     * only logged.
     */
    private fun observeNickName() {
        nickSubscription?.dispose()
        nickSubscription = nickMarker.nextNick().subscribe(
            { nickStr ->
                nicknameEdit?.setText(nickStr)
                nicknameEdit?.setSelection(nickStr.length)
            },
            { throwable ->
                LogUtil.errorFormat(TAG, "refreshNickName error: ", throwable)
            },
        )
    }

    /**
     * Wires the avatar, birthday, gender, skip, next, background and nickname controls. The gender
     * rows switch their selection highlights so that exactly one of them is visible.
     */
    private fun bindClickListeners() {
        avatarView?.setOnClickListener {
            val map = HashMap<String, String?>()
            map["from"] = "signup"
            DataReportManager.getInstance().reportEvent("change_avatar_click", map)
            showAvatarDialog()
        }

        birthdayLayout?.setOnClickListener {
            showBirthdayPicker()
        }

        // Each row sets sex and shows only its own selection layout before reporting. For example,
        // tapping woman makes sex 2 and hides the man and other highlights.
        manLayout?.setOnClickListener {
            sex = 1
            manSelectLayout?.visibility = View.VISIBLE
            womanSelectLayout?.visibility = View.GONE
            otherSelectLayout?.visibility = View.GONE
            reportGenderChange()
        }

        womanLayout?.setOnClickListener {
            sex = 2
            manSelectLayout?.visibility = View.GONE
            womanSelectLayout?.visibility = View.VISIBLE
            otherSelectLayout?.visibility = View.GONE
            reportGenderChange()
        }

        otherLayout?.setOnClickListener {
            sex = 3
            manSelectLayout?.visibility = View.GONE
            womanSelectLayout?.visibility = View.GONE
            otherSelectLayout?.visibility = View.VISIBLE
            reportGenderChange()
        }

        // On the recommendation step, skip finishes right away. On earlier steps it moves to the
        // recommendations only when they are enabled and non-empty; otherwise it finishes.
        skipText?.setOnClickListener {
            if(recommendLayout?.visibility == View.VISIBLE) {
                DataReportManager.getInstance().reportEvent("click/recommend_anchorpage_skipbutton", null)
                finish()
            } else {
                DataReportManager.getInstance().reportEvent("click/signup_info_skip", null)
                if (exp1Enabled && !noRecommend) {
                    showRecommend()
                } else {
                    finish()
                }
            }
        }

        // Picks the action from visibility. showSexStep hides headLayout and showRecommend hides
        // sexLayout, so a later step is reached only after the earlier one has been hidden.
        nextText?.setOnClickListener {
            if(headLayout?.visibility == View.VISIBLE) {
                submitNickname()
            } else if(sexLayout?.visibility == View.VISIBLE) {
                submitGender()
            } else {
                followRecommended()
            }
        }

        // Tapping the background hides the keyboard, but only while the nickname field has focus.
        contentLayout?.setOnClickListener {
            if (nicknameEdit?.isFocused == true) {
                toggleKeyboard(nicknameEdit, false)
            }
        }

        // Only afterTextChanged is used. It refreshes the icons from the stored keyboard state, so
        // clearing the text while typing swaps the clear icon back to the refresh icon.
        nicknameEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateNickIcons(keyboardState, (s?.length ?: 0) > 0)
            }
        })

        clearNameImage?.setOnClickListener {
            nicknameEdit?.text?.clear()
        }

        // Reports the tap and asks for a new generated nickname, which replaces the field text
        // when it arrives.
        updateDefaultNickImage?.setOnClickListener {
            NickEditReport.reportEditNicknameChange(3)
            observeNickName()
        }
    }

    /**
     * The reported gender is sex minus one. Man gives "0", woman "1" and other "2"; if no row was
     * ever chosen, it would give "-1".
     */
    private fun reportGenderChange() {
        val map = HashMap<String, String?>()
        map["from"] = "mepage"
        map["gender"] = (sex - 1).toString()
        DataReportManager.getInstance().reportEvent("change_sex_click", map)
    }

    /**
     * Validates and submits the first step, then moves to the gender step. A name that starts with
     * a space stops here with a toast, and nothing is uploaded.
     */
    private fun submitNickname() {
        val input = nicknameEdit?.text?.toString()
        // Reports 1 when the field still holds the last generated nickname unchanged, otherwise 0.
        val markedInput = if (nickMarker.isLastNick(input)) 1 else 0
        NickEditReport.reportEditNicknameConfirm(3, markedInput)
        val nickName = nicknameEdit?.text.toString()
        if(nickName.startsWith(" ")) {
            ToastUtil.showShortResource(R.string.nickname_not_empty_begin)
            return
        }
        if (nicknameEdit?.isFocused == true) {
            toggleKeyboard(nicknameEdit, false)
        }
        // Uploads of the avatar and nickname are sent before the layout switches. Each upload
        // returns early on its own if there is no network, and the step still advances.
        highlightTabs()
        uploadHeadImage()
        uploadNickName()
        showSexStep()
        DataReportManager.getInstance().reportEvent("click/signup_nextstep", null)
    }

    /**
     * Sex is uploaded first, unconditionally. The birthday is checked and uploaded only if the
     * picker set it; a birthday rejected by validateBirthday returns before the reports and the
     * step change.
     */
    private fun submitGender() {
        uploadSex(sex)
        if(birthdayChanged) {
            if(birthDay > 0 && birthMonth > 0 && birthYear > 0) {
                // The string is day-month-year without zero padding. For example, 5 March 2001
                // becomes "5-3-2001".
                val birthdayTime = TimeUtils.parseDashDateToMillis("$birthDay-$birthMonth-$birthYear")
                if(!validateBirthday(birthdayTime)) {
                    return
                }
                uploadBirthday()
            }
        }
        DataReportManager.getInstance().reportEvent("click/signup_info_finish", null)
        // Adult status is reported whenever all birth fields are positive. This includes the
        // defaults that showBirthdayPicker fills in even if no date was then chosen.
        if(birthDay > 0 && birthMonth > 0 && birthYear > 0) {
            val isAdult = TimeUtils.isAdultByBirthString("$birthDay-$birthMonth-$birthYear")
            val map = HashMap<String, String>()
            map["is_adult"] = if(isAdult) "1" else "0"
            DataReportManager.getInstance().reportEvent("click/refine_person_infopage_confirm", map)
        }
        // With recommendations enabled, showRecommend may still finish right away if none were
        // loaded.
        if(exp1Enabled) {
            showRecommend()
        } else {
            finishAfterDelay()
        }
    }

    /**
     * Collects anchor ids from both adapters' selected items, follows them in one batch if there
     * are any, and reports the count and category before finishing.
     */
    private fun followRecommended() {
        var anyGame = false
        var anyShow = false
        val anchorIds = mutableListOf<Long>()
        gameAdapter?.getSelectedItems()?.forEach { item ->
            anyGame = true
            // Each selected item is cast to LiveRoomView, which matches the lists handed to the
            // adapters in showBirthdayOptions.
            anchorIds.add((item as LiveRoomView).anchorId)
        }
        showAdapter?.getSelectedItems()?.forEach { item ->
            anyShow = true
            anchorIds.add((item as LiveRoomView).anchorId)
        }
        LogUtil.info(TAG, "batchFollow: $anchorIds")
        // The home refresh event is posted only when something was followed.
        if(anchorIds.isNotEmpty()) {
            mPresenter.batchFollow(ArrayList(anchorIds))
            EventBusManager.postIfHasSubscriber(AutoRefreshHome())

        }
        val map = HashMap<String, String>()
        map["follow_cnt"] = anchorIds.size.toString()
        // The category is "both" when each list had a selection, "game" or "liveshow" when only
        // one did, and an empty string when nothing was selected.
        map["game_id"] = if(anyGame && anyShow) {
            "both"
        } else if (anyGame) {
            "game"
        } else if (anyShow) {
            "liveshow"
        } else {
            ""
        }
        DataReportManager.getInstance().reportEvent("click/recommend_anchorpage_startbutton", map)
        finishAfterDelay()
    }

    /**
     * Marks the move to the second step by showing skip and changing the backgrounds of the two
     * step-indicator images.
     */
    private fun highlightTabs() {
        skipText?.visibility = View.VISIBLE
        tab1Image?.background = ResourceUtils.getDrawable2(R.drawable.bg_d0000000_4_radius)
        tab2Image?.background = ResourceUtils.getDrawable2(R.drawable.bg_622df7_4_radius)
    }

    /**
     * Calls the inherited showFragmentAt with an empty string and a transparent color, then hides
     * loading and finishes after 2000 ms. This gives the presenter requests sent just before it
     * time to run.
     */
    private fun finishAfterDelay() {
        showFragmentAt("", ResourceUtils.getColor2(R.color.color_transparent))
        postDelayed({
            hideLoading()
            finish()
        }, 2000)
    }

    /**
     * Hiding headLayout is what makes the next Next tap go to submitGender.
     */
    private fun showSexStep() {
        headLayout?.visibility = View.GONE
        sexLayout?.visibility = View.VISIBLE
        nextText?.text = resources.getString(R.string.confirm)
    }

    private fun setStatusBarTransparent() {
        StatusBarUtil.setActivityTranslucent(this, 0f)
    }

    /**
     * A new user is one who came from third-party login, has cached UserInfo, and has userType 0.
     */
    private fun isThirdPartyNewUser(): Boolean {
        val userInfo = UserMgr.getInstance().getUserInfo()
        return fromThirdLogin && userInfo != null && userInfo.userType == 0
    }

    /**
     * Does nothing without cached UserInfo. Otherwise it fills the birth fields from the stored
     * birthday, shows one date picker, and reports the tap.
     */
    private fun showBirthdayPicker() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            return
        }
        val userInfo: UserInfo = UserMgr.getInstance().getUserInfo()
        val birth = TimeUtils.formatDashDate(userInfo.birthday)
        // With no stored birthday, the fields default to 1 January 2000.
        if (CommonUtil.isEmptyString(birth)) {
            birthYear = 2000
            birthMonth = 1
            birthDay = 1
        } else {
            try {
                // formatDashDate output is split as day-month-year, so parts[0] is the day and
                // parts[2] is the year. A parse failure leaves the earlier field values in place.
                val parts = birth.split("-")
                birthYear = Integer.parseInt(parts[2])
                birthMonth = Integer.parseInt(parts[1])
                birthDay = Integer.parseInt(parts[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The fragment tag keeps repeated taps from stacking a second picker while one is already
        // attached.
        if (supportFragmentManager.findFragmentByTag(DatePickerDialogFragment::class.java.name) == null) {
            // The picker opens on 1 January, twenty years before the current year.
            val defaultYear = Calendar.getInstance().get(Calendar.YEAR) - 20
            val fragment = DatePickerDialogFragment(defaultYear, 1, 1)
            fragment.setOnTimeSelectListener(object : DatePickerDialogFragment.OnTimeSelectListener {
                override fun onTimeSelect(year: Int, month: Int, day: Int) {
                    birthYear = year
                    birthMonth = month
                    birthDay = day
                    birthdayChanged = true
                    birthdayText?.text = TimeUtils.formatDateWithPattern(year, month, day, "yyyy-MM-dd")
                    // The minor tip is shown only when the chosen date makes the user not an
                    // adult, using the same day-month-year string as submitGender.
                    minorTipText?.visibility = if (!TimeUtils.isAdultByBirthString("$birthDay-$birthMonth-$birthYear")) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            })
            supportFragmentManager.beginTransaction().add(
                fragment,
                DatePickerDialogFragment::class.java.name
            ).commitAllowingStateLoss()
        }

        val map = HashMap<String, String?>()
        map["from"] = "signup"
        DataReportManager.getInstance().reportEvent("change_birthday_click", map)
    }

    /**
     * Builds a two-item bottom sheet. Each choice dismisses the sheet before starting its own
     * flow.
     */
    private fun showAvatarDialog() {
        val items = ArrayList<String?>()
        items.add(ResourceUtils.getString2(R.string.photos))
        items.add(ResourceUtils.getString2(R.string.camera))
        avatarDialog = CommonBottomDialog(this)
            .setTitle(ResourceUtils.getString2(R.string.select_avatar))
            .setItems(items)
            .setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                override fun onItemClick2(position: Int) {
                    avatarDialog!!.dismiss()
                    // Position 0 (photos) opens the picker; any other position goes to the camera
                    // permission check.
                    when (position) {
                        0 -> pickImageFromGallery()
                        else -> checkCameraPermissions()
                    }
                }

                override fun onCancel() {
                    avatarDialog!!.dismiss()
                }
            })
        avatarDialog?.show()
    }

    /**
     * Both grids use three columns. The presenter's answer arrives in showBirthdayOptions, which
     * fills the adapters and clears noRecommend.
     */
    private fun initRecommend() {
        gameAdapter = WelcomeRecommendAdapter(this)
        showAdapter = WelcomeRecommendAdapter(this)
        gameRecycler?.adapter = gameAdapter
        showRecycler?.adapter = showAdapter
        gameRecycler?.layoutManager = GridLayoutManager(this, 3)
        showRecycler?.layoutManager = GridLayoutManager(this, 3)
        mPresenter.loadRecommendations()
    }

    /**
     * Marks the permission flow as an avatar request, then opens the camera if permissions are
     * already held; otherwise it asks for them, and onRequestPermissionsResult carries on from
     * there.
     */
    private fun checkCameraPermissions() {
        cameraPermissionRequest = AVATAR_AND_NICKNAME_PERMISSION_REQUEST
        // From Android 13 on, only CAMERA is checked. Older versions also need the external
        // storage read and write permissions.
        if (SystemUtil.isAndroid13VerOrAbove(this)) {
            if (PermissionUtils.checkPermissions(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                openCamera()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA
                    ),
                    cameraPermissionRequest
                )
            }
        } else {
            if (PermissionUtils.checkPermissions(
                    this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                openCamera()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    cameraPermissionRequest
                )
            }
        }
    }

    /**
     * Builds an image-capture intent that writes into a FileProvider Uri for cameraFile. The
     * result comes back in onActivityResult under REQUEST_CODE_OPEN_CAMERA.
     */
    fun openCamera() {
        // Returns unless the camera flow was started from checkCameraPermissions, because both
        // permission paths call this method.
        if (cameraPermissionRequest != AVATAR_AND_NICKNAME_PERMISSION_REQUEST) {
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            // The same file is reused by later captures, so each new photo overwrites the previous
            // one.
            if (cameraFile == null) {
                cameraFile = createImageFile()
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority is the application package name followed by ".fileProvider".
            cameraOutputUri = FileProvider.getUriForFile(
                this,
                NiMoAppApi.getApplication().packageName + ".fileProvider",
                cameraFile!!
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri)
            if (UpdateUtil.canHandleIntent(intent)) {
                startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA)
            }
        }
    }

    /**
     * Names the file "JPEG_<yyyyMMdd_HHmmss>_.png" in the cache directory and marks it to be
     * deleted when the JVM exits.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        return File(FileUtil.getCacheDir(), "$imageFileName.png").apply {
            deleteOnExit()
        }
    }

    private fun pickImageFromGallery() {
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Starts UCrop from the given image into a new JPEG file, so each crop gets a fresh cropFile
     * and cropOutputUri. Any exception while preparing is logged, and no crop starts.
     */
    private fun cropImage(sourceUri: Uri) {
        LogUtil.info(TAG, "cropImage")
        try {
            val fileName = "avatar${System.currentTimeMillis()}.jpg"
            // The file is named "avatar" plus the current millis, in the app's external pictures
            // directory.
            cropFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
            cropOutputUri = FileProvider.getUriForFile(
                ComponentFeatureManager.getContext(),
                "$packageName.fileProvider",
                cropFile!!
            )
            if(cropOutputUri == null) return
            // The 300:300 ratio forces a square crop, and the result is capped at 300 by 300
            // pixels.
            var uCrop = UCrop.of(sourceUri, cropOutputUri!!)
            uCrop = uCrop.withAspectRatio(300f, 300f)
            uCrop = uCrop.withMaxResultSize(300, 300)
            val options = UCrop.Options()
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            // The first tab allows scaling, and the other two allow no gestures.
            options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.NONE,
                UCropActivity.NONE
            )
            options.setShowCropFrame(true)
            options.setShowCropGrid(false)
            options.setHideBottomControls(true)
            uCrop.withOptions(options)

            var intent = uCrop.getIntent(this)
            // Lets the crop activity read the source Uri and write the output Uri.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
        } catch (e: Exception) {
            LogUtil.info(TAG, "star crop image fail :" + e.message)
        }

    }


    /**
     * The show path makes the field focusable and forces the soft input. The hide path hides it
     * for the field's window and clears focus.
     */
    private fun toggleKeyboard(target: EditText?, showKeyBoard: Boolean) {
        target?.let {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if(showKeyBoard) {
                it.isFocusable = true
                target.isFocusableInTouchMode = true
                target.requestFocus()
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
                imm.showSoftInput(target, InputMethodManager.SHOW_FORCED)
            } else {
                imm.hideSoftInputFromWindow(target.windowToken, 0)
                target.clearFocus()
            }
        }
    }

    /**
     * Sends the birthday as millis parsed from the day-month-year string. It does nothing without
     * a network or when any birth field is not positive.
     */
    private fun uploadBirthday() {
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.info(TAG, "LoginWelcomeActivity : updateBirthDayToServer network error")
            ToastUtil.showShortResource(R.string.network_error)
            return
        }

        if (birthDay <= 0 || birthMonth <= 0 || birthYear <= 0) {
            return
        }
        val request = UpdateBirthdayRequest()
        request.setUserId(UserMgr.getInstance().getUserInfo().userId)
        val birthdayTime = TimeUtils.parseDashDateToMillis("$birthDay-$birthMonth-$birthYear")
        request.setBirthday(birthdayTime)
        mPresenter.saveBirthday(request)

    }

    /**
     * Sends changedSex for the cached user. Without a network it toasts and returns; without
     * UserInfo it does nothing.
     */
    private fun uploadSex(changedSex: Int){
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.info(TAG, "LoginWelcomeActivity : updateSexToServer network error")
            ToastUtil.showShortResource(R.string.network_error)
            return
        }
        LogUtil.info(TAG, "updateSexToServer $changedSex")
        val userInfo = UserMgr.getInstance().getUserInfo()
        if (userInfo != null) {
            val request = UpdateSexRequest()
            request.setUserId(userInfo.userId)
            request.setSex(changedSex)
            mPresenter.saveSex(request)
        }
    }

    /**
     * If TimeUtils.isAfterNow returns false for the given millis, it shows a single-button dialog
     * with the wrong-birth message and returns false. Otherwise it returns true with no dialog.
     */
    private fun validateBirthday(birthday: Long): Boolean {
        if (!TimeUtils.isAfterNow(birthday)) {
            CommonTextDialog(this)
                .setMessage(ResourceUtils.getString2(R.string.signup_birth_wrong))
                .setNegativeVisible(false)
                .setPositiveVisible(true)
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                })
                .show()
            return false
        }
        return true
    }

    /**
     * Uploads the cropped avatar only if a crop Uri exists and the crop file is a non-empty
     * regular file; a missing or empty file shows a failure toast. Any exception is logged.
     */
    private fun uploadHeadImage() {
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.info(TAG, "LoginWelcomeActivity : updateHeadImageToServer network error")
            ToastUtil.showShortResource(R.string.network_error)
            return
        }
        if (cropOutputUri != null) {
            runCatching {
                val localFile = cropFile
                if (localFile == null || !localFile.exists() || !localFile.isFile || localFile.length() <= 0) {
                    LogUtil.info(TAG, "updateHeadImageToSever fail")
                    ToastUtil.showShortResource(R.string.avatar_update_fail)
                    return@runCatching
                }
                LogUtil.info(TAG, "presenter.updateHeadImageToSever")
                mPresenter.uploadAvatar(localFile.absolutePath)
            }.onFailure { err ->
                LogUtil.error(TAG, err.message)
            }

        }

    }

    /**
     * Sends the nickname only when the field has text that is still non-empty after trimming.
     */
    private fun uploadNickName() {
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.info(TAG, "LoginWelcomeActivity : updateNickNameToServer network error")
            ToastUtil.showShortResource(R.string.network_error)
            return
        }

        if (nicknameEdit?.length() == null || nicknameEdit?.length()!! <= 0) {
            return
        }

        if (nicknameEdit?.text.toString().isNullOrEmpty()){
            return
        }
        // The trim drops every char up to and including the space character at both ends. For
        // example, "abc  " is sent as "abc"; a leading space has already been rejected by
        // submitNickname.
        nickName = nicknameEdit?.text.toString().trim { it <= ' ' }
        if (nickName.isNullOrEmpty()) return

        val updateRequest = UpdateNicknameRequest()
        updateRequest.setUserId(UserMgr.getInstance().getUserId())
        updateRequest.setNickName(nickName)
        mPresenter.saveNickname(updateRequest)

    }

    /**
     * Finishes after the usual delay when nothing was loaded. Otherwise it hides the title and
     * gender sections, relabels Next, and shows the recommendations, so the next Next tap goes to
     * followRecommended.
     */
    private fun showRecommend() {
        if(noRecommend) {
            finishAfterDelay()
            return
        } else {
            titleLayout?.setGone()
            sexLayout?.setGone()
            nextText?.text = resources.getString(R.string.newuser_follow4)
            recommendLayout?.setVisible()

            //埋点
            DataReportManager.getInstance().reportEvent("pageview/recommend_anchorpage", null)
        }

    }

    /**
     * Explains why the camera is needed. The positive button asks for the same permission set as
     * checkCameraPermissions; the negative button only shows a toast.
     */
    fun showCameraPermissionTip() {
        val showAvatarTips = ResourceUtils.getString2(R.string.userhead_authority_tips1)
        CommonTextDialog(this)
            .setMessage(showAvatarTips)
            .setPositiveText(ResourceUtils.getString2(R.string.power_popup_use))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    // Reuses cameraPermissionRequest as the request code, so
                    // onRequestPermissionsResult treats the answer as an avatar request again.
                    ActivityCompat.requestPermissions(this@LoginWelcomeActivity, if (SystemUtil.isAndroid13VerOrAbove(this@LoginWelcomeActivity)) arrayOf(Manifest.permission.CAMERA) else arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE), cameraPermissionRequest)
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    ToastUtil.showShortResource(R.string.avatar_authority_toast)
                    dialog.dismiss()
                }
            })
            .setCanceledOnTouchOutsideChained(false)
            .show()
    }

    /**
     * Shows the cropped file as a circle in the avatar view. This is a local preview; the upload
     * happens in uploadHeadImage.
     */
    private fun loadAvatarImage(localFile: File) {
        ImageLoadManager.getInstance().with(this).file(localFile.absolutePath).asCircle().into(avatarView)
    }

    override fun showFieldUpdated(errorCode: Int, errorMsg: String?) {

    }

    /**
     * Stores a non-empty avatar URL from the presenter into the cached UserInfo and refreshes it.
     * A null or empty URL is ignored.
     */
    override fun showAvatarUrl(newAvatarUrl: String?) {
        val userInfo = UserMgr.getInstance().getUserInfo()
        if (userInfo != null && !(newAvatarUrl == null || newAvatarUrl.length == 0)) {
            userInfo.avatarUrl = newAvatarUrl
            UserMgr.getInstance().refreshUserInfo(userInfo)
        }
    }

    /**
     * Writes the birthday built from the current birth fields into the cached UserInfo and
     * refreshes it.
     */
    override fun showSaveSuccess() {
        val userInfo = UserMgr.getInstance().getUserInfo()
        if (userInfo != null) {
            userInfo.birthday = TimeUtils.parseDashDateToMillis("$birthDay-$birthMonth-$birthYear")
            UserMgr.getInstance().refreshUserInfo(userInfo)
        }

    }

    override fun showSaveFailed(errorCode: Int, errorMsg: String?) {
    }

    /**
     * Writes the current sex value into the cached UserInfo and refreshes it.
     */
    override fun hidePersonalLoading() {
        val userInfo = UserMgr.getInstance().getUserInfo()
        if (userInfo != null) {
            userInfo.sex = sex
            UserMgr.getInstance().refreshUserInfo(userInfo)
        }

    }

    override fun showRegionList(itemBeanList: MutableList<Any?>?) {

    }

    override fun showTagList(list: MutableList<Any?>?) {
    }

    /**
     * Receives the recommendation lists. An empty or null list hides its title and grid; a
     * non-empty one is cast to LiveRoomView for its adapter and clears noRecommend.
     */
    override fun showBirthdayOptions(gameList: List<*>?, showList: List<*>?) {
        if(gameList.isNullOrEmpty()) {
            gameTitleText?.setGone()
            gameRecycler?.setGone()
        } else {
            gameAdapter?.setData(gameList as List<LiveRoomView>)
            noRecommend = false
        }
        if(showList.isNullOrEmpty()) {
            showTitleText?.setGone()
            showRecycler?.setGone()
        } else {
            showAdapter?.setData(showList as List<LiveRoomView>)
            noRecommend = false
        }
        if(noRecommend) {
            LogUtil.info(TAG, "noRecommend")
        }
    }

    override fun showUpdateResult(lcid: String?, anchorCountryCode: String?) {

    }

    override fun showVisibility(isError: Boolean, isShow: Boolean, level: Int) {

    }

    override fun showAvatarState(errorCode: Int) {

    }

    override fun showGenderOption(errorCode: Int) {

    }

    /**
     * Writes the nickname last sent by uploadNickName into the cached UserInfo, marks it as not a
     * default nickname, refreshes the cache, and reports success.
     */
    override fun showPermissionDenied() {
        val userInfo = UserMgr.getInstance().getUserInfo()
        if (userInfo != null) {
            userInfo.nickName = nickName
            userInfo.setIsDefaultNick(false)
            UserMgr.getInstance().refreshUserInfo(userInfo)
        }
        NickEditReport.reportEditNicknameSuccess(3)
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {

    }

    override fun onNetworkStateChanged(type: Int) {

    }

    override fun onNetworkAvailable() {

    }

    /**
     * Unless the inherited killed flag is set, notifies the login SDK feature with the login
     * source and live-room flag before the activity finishes. Every exit path in this activity
     * goes through this override.
     */
    override fun finish() {
        if(!killed) {
            val activity = FeatureManager.getFeature(ILoginSdkApi::class.java)
            activity?.loginWelcomePageFinish(loginFrom, loginInLivingRoom)
        }
        super.finish()
    }

    override fun getStatusBarColor(): Int = -1

    /**
     * Handles only results with RESULT_OK. A camera result leads to a crop, and a crop result
     * leads to the avatar preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Both the camera Uri and file must be set, which openCamera guarantees before it
                // launches the capture.
                REQUEST_CODE_OPEN_CAMERA -> {
                    LogUtil.info(TAG, "REQUEST_CODE_OPEN_CAMERA")
                    if (cameraOutputUri != null && cameraFile != null) {
                        LogUtil.info(TAG, "REQUEST_CODE_OPEN_CAMERA not null")
                        // The file is rotated on disk before cropping, so UCrop reads the
                        // corrected image through the same Uri.
                        ImageUtil.rotateImageFile(this, cameraFile!!.path)
                        cropImage(cameraOutputUri!!)

                    }

                }
                // The crop output must exist as a non-empty regular file. Otherwise a failure
                // toast is shown and the preview is left unchanged.
                REQUEST_CODE_CROP_IMAGE -> {
                    if (cropOutputUri != null) {
                        val localFile = cropFile
                        if(localFile == null || !localFile.exists() || !localFile.isFile || localFile.length() <= 0) {
                            LogUtil.info(TAG, "cropResult fail")
                            ToastUtil.showShortResource(R.string.avatar_update_fail)
                            return
                        }
                        LogUtil.info(TAG, "presenter.updateAvatar")
                        loadAvatarImage(localFile)
                    }
                }

            }
        }
    }

    /**
     * Removes the keyboard layout listener and disposes the nickname subscription, so neither
     * calls back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyBoardHelper?.unregisterLayoutListener()
        nickSubscription?.dispose()
    }
    /**
     * Back always acts like tapping skip and consumes the event, so it never takes the default
     * back behavior.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            skipText?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Ignores requestCode and instead checks cameraPermissionRequest. It re-checks the same
     * permission set as checkCameraPermissions, then opens the camera or shows the rationale
     * dialog. Exceptions are printed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        try {
            if (cameraPermissionRequest == AVATAR_AND_NICKNAME_PERMISSION_REQUEST) {

                if (SystemUtil.isAndroid13VerOrAbove(this@LoginWelcomeActivity)) {
                    if (PermissionUtils.checkPermissions(
                            this@LoginWelcomeActivity,
                            Manifest.permission.CAMERA,
                        )
                    ) {
                        openCamera()
                    } else {
                        showCameraPermissionTip()
                    }
                } else {
                    if (PermissionUtils.checkPermissions(
                            this@LoginWelcomeActivity,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        openCamera()
                    } else {
                        showCameraPermissionTip()
                    }
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
    /**
     * The three KEY_ values are the extra names read in initView. The two request codes only need
     * to differ from each other for onActivityResult to tell camera results from crop results.
     */
    companion object {
        private const val TAG = "LoginWelcomeActivity"
        /**
         * Marks the camera permission flow in cameraPermissionRequest and is also passed as the
         * permission request code.
         */
        private const val AVATAR_AND_NICKNAME_PERMISSION_REQUEST = 1
        private const val KEY_IS_FROM_THIRD = "isFromThird"
        private const val KEY_LOGIN_FROM = "loginFrom"
        private const val KEY_LOGIN_IN_LIVING_ROOM = "loginInLivingRoom"
        private const val REQUEST_CODE_OPEN_CAMERA = 2025
        private const val REQUEST_CODE_CROP_IMAGE = 2026
    }
}
