/*
 * Lets the user edit the special reminder settings: an on/off switch, a minimum user level, a set
 * of identity roles stored as a bitmask, and an automatic greeting text. initView gets the view
 * model, draws the defaults through initData and then requests the user profile. The profile
 * observer parses the returned string map into the fields and calls initData again. Each later
 * change sends a single-key map through setUserProfile, and successful set responses are posted to
 * the message bus. The views are lateinit and are bound in onBindingComplete, so initView and all
 * listeners rely on that binding having happened.
 */
package com.dallevex.nimo.im.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.google.android.flexbox.FlexboxLayout
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout
import com.dallevex.nimo.common.widget.choice.ChoiceAdapter
import com.dallevex.nimo.common.widget.choice.CommonChoiceDialog
import com.dallevex.nimo.commons.base.BaseDisplayActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.bean.StrangerLevelBean
import com.dallevex.nimo.im.reporter.SessionReporter
import com.dallevex.nimo.im.viewmodel.ImSettingViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.SetUserProfileRsp

class ImSettingSpecialReminderActivity : BaseDisplayActivity<Any, AbsBasePresenter<Any>>(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_im_setting_special_reminder
    lateinit var itemSpecialRemind: ItemCellView
    lateinit var itemUserLevel: ItemCellView
    lateinit var itemUserIdentity: ItemCellView
    lateinit var imSettingViewModel: ImSettingViewModel

    //nolimit 0,20级，30级,60级,100级,180级
    var specialNoticeSwitch = false
    /**
     * Default level shown until the profile arrives; the profile observer also falls back to 20
     * when the key is absent.
     */
    var specialNoticeUserLevel = 20
    /**
     * Bitmask of selected identities: 1 for item position 1, 2 for position 2, 4 for position 3,
     * and 0 for none. The observer defaults it to 2 when the key is absent.
     */
    var specialNoticeUserRole = 0

    /**
     * Indexes in this list are the dialog positions used by selectedIdentityList and by the role
     * bit mapping; index 0 is the exclusive "none" entry.
     */
    private val tagNames by lazy { arrayListOf(resources.getString(R.string.im_special_reminder_none),resources.getString(R.string.fan), "Royal",resources.getString(R.string.im_message_setting_6)) }
    /**
     * Rebuilt from specialNoticeUserRole by refreshIdentitySelection, and passed to the identity
     * dialog as its preselected positions.
     */
    val selectedIdentityList = arrayListOf<Int>()
    lateinit var identityFlexBoxLayout: MaxLinesFlexBoxLayout
    private var tagSpacing: Int = 0
    private var tagPadding: Int = 0
    lateinit var respectEditText: EditText
    lateinit var respectTextLength: TextView
    lateinit var tvSubmit: TextView
    /**
     * Last greeting known to be saved; the submit button is enabled only while the trimmed input
     * differs from it.
     */
    var followAutoMsgContent: String = ""
    companion object {
        const val RESPECT_LENGTH = 50
    }
    override fun onBindingComplete() {
        itemSpecialRemind = findViewById(R.id.item_special_remind)
        itemUserLevel = findViewById(R.id.item_user_level)
        itemUserIdentity = findViewById(R.id.item_user_identity)
        identityFlexBoxLayout = findViewById(R.id.fblt_identity_selected_list)
        respectEditText = findViewById(R.id.et_respect)
        respectTextLength = findViewById(R.id.tv_text_length)
        tvSubmit = findViewById(R.id.submit_text)
    }

    override fun initView() {
        // The tag padding is half the spacing; for example, if dp12 resolves to 36 px, the padding
        // is 18 px.
        tagSpacing = resources.getDimension(R.dimen.dp12).toInt()
        tagPadding = tagSpacing / 2
        imSettingViewModel = ViewModelProviders.of(this).get(ImSettingViewModel::class.java)
        initViews()
        initListeners()
        // An empty key list is sent; the result arrives through the userProfileData observer
        // registered in initListeners.
        imSettingViewModel.requestUserProfile(arrayListOf())
        SessionReporter.reportSpecialReminderSettingShow()
    }
    private fun updateSubmitEnabled(isEnable: Boolean) {
        // Example: with the switch on, the saved text "hi" and the input " hi ", the trimmed
        // values match, so the button stays disabled.
        tvSubmit.isEnabled = isEnable && followAutoMsgContent != respectEditText.text.toString().trim()
    }

    private fun initListeners() {
        itemSpecialRemind.setRightSwitchOnCheckedListener { _, isChecked ->
            specialNoticeSwitch = isChecked
            val map = HashMap<String, String>()
            // Stored as the string "1" or "0", which is the form the profile observer compares
            // against.
            map["SpecialNoticeSwitch"] = if (isChecked) {
                "1"
            } else {
                "0"
            }
            // The switch is saved at once on every toggle, unlike the greeting, which waits for
            // submit.
            imSettingViewModel.setUserProfile(map)
            SessionReporter.reportSpecialReminderSwitchClick(isChecked)
            respectEditText.isEnabled = specialNoticeSwitch
            updateSubmitEnabled(specialNoticeSwitch)
        }
        // The level and identity pickers open only while the switch is on; otherwise a toast is
        // shown and nothing changes.
        itemUserLevel.setOnItemClickListener {
            if(specialNoticeSwitch){
                showLevelChoice()
            } else {
                ToastUtil.showShortText(resources.getString(R.string.special_reminder_8))
            }
        }
        itemUserIdentity.setOnItemClickListener {
            if(specialNoticeSwitch){
                showIdentityRemindChoice()
            } else {
                ToastUtil.showShortText(resources.getString(R.string.special_reminder_8))
            }
        }
        respectEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val inputLength = s?.length ?: 0
                // The counter counts untrimmed characters, so "ab " shows "3/50", while the submit
                // check below compares trimmed text.
                respectTextLength.text = "$inputLength/$RESPECT_LENGTH"
                tvSubmit.isEnabled = followAutoMsgContent != "$s".trim()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tvSubmit.setOnClickListener(this)
        imSettingViewModel.userProfileData.observe(this){ getUserProfileRsp ->
            getUserProfileRsp?.let {
                it.mUserProfile?.let {data ->
                    if (data.containsKey("SpecialNoticeSwitch")) {
                        // When the key is missing, the switch keeps its current value instead of
                        // being reset.
                        specialNoticeSwitch = "1" == data["SpecialNoticeSwitch"];
                    }
                    // Integer.valueOf throws NumberFormatException if the stored value is not a
                    // decimal integer.
                    specialNoticeUserLevel = Integer.valueOf(data["SpecialNoticeUserLevel"] ?: "20");
                    specialNoticeUserRole = Integer.valueOf(data["SpecialNoticeUserRole"] ?: "2");
                    followAutoMsgContent = data["FollowAutoMsgContent"] ?: "";
                    // initData redraws the switch, level text, identity tags and greeting from the
                    // newly parsed values.
                    initData()
                }
            }
        }
        imSettingViewModel.setUserProfileLiveData.observe(this) {setUserProfileRsp ->
            setUserProfileRsp?.let {
                LogUtil.debugWithTag("ImSettingSpecialReminder","getUserProfileRsp============")
                // An iCode of 0 is treated as success, and only then is the response posted to the
                // bus observable keyed "im_setting_user_profile".
                if(it.iCode == 0) {
                    val imSettingUserProfile = NiMoMessageBus.getInstance().getOrCreateObservable("im_setting_user_profile", SetUserProfileRsp::class.java)
                    imSettingUserProfile.postValue(it)
                }
            }
        }
    }

    private fun showIdentityRemindChoice() {
        val choiceDialog = CommonChoiceDialog(this)
        choiceDialog
            .setTitle(resources.getString(R.string.im_message_setting_3))
            .setItemList(tagNames)
            .setShowCheck(true)
            .setHasCancelItem(false)
            .setSingleChoice(false)
            .setSelectedPositions(selectedIdentityList)
            .setDialogClickListener(object : CommonChoiceDialog.DialogClickListener {
                override fun onConfirm(selectedList: ArrayList<Int>) {
                    // item positions 1, 2, 3 map to role bits 1, 2, 4; position 0 means no role
                    for(i in 0 until selectedList.size) {
                        // The role is rebuilt from scratch: the first entry assigns its bit, and
                        // later entries OR into it. Example: [1, 3] gives 1 at i=0, then 1 or 4 =
                        // 5. Position 0 yields 0 wherever it appears. An empty list leaves the
                        // role unchanged.
                        specialNoticeUserRole = when(selectedList[i]) {
                            1 -> {
                                if(i!=0) {
                                    specialNoticeUserRole or 1
                                } else {
                                    1
                                }
                            }
                            2 -> {
                                if(i!=0) {
                                    specialNoticeUserRole or 2
                                } else {
                                    2
                                }
                            }
                            3 -> {
                                if(i!=0) {
                                    specialNoticeUserRole or 4
                                } else {
                                    4
                                }
                            }
                            else -> 0
                        }
                    }
                    val map = HashMap<String, String>()
                    map["SpecialNoticeUserRole"] = "$specialNoticeUserRole"
                    imSettingViewModel.setUserProfile(map)
                    // This runs before refreshIdentitySelection, so selectedIdentityList still
                    // holds the old positions and the report gets both the old and the new
                    // selection.
                    SessionReporter.reportSpecialReminderUserIdClick(selectedIdentityList, selectedList)
                    refreshIdentitySelection()
                }

                override fun onCancel() {
                }
            })
            .setInterceptListener(object : ChoiceAdapter.OnItemChoiceClickInterceptListener{
                // Keeps position 0 exclusive and the selection non-empty. Tapping an unselected
                // "none" calls refresh and then selects it. Tapping another unselected item first
                // unselects "none". Tapping a selected item unselects it unless it is position 0
                // or the only item selected.
                override fun onInterceptItemClick(v: View, position: Int, isSelected: Boolean) {
                    if(position == 0 && !isSelected) {
                        choiceDialog.refresh()
                    }
                    if(position != 0 && !isSelected) {
                        choiceDialog.unselectItem(0)
                    }
                    if(isSelected) {
                        if(position == 0) {
                            return
                        }
                        if(choiceDialog.getSelectedItems().size == 1) {
                            return
                        }
                        choiceDialog.unselectItem(position)
                    } else {
                        choiceDialog.selectItem(position)
                    }
                }
            })
            .setDialogBackground(R.drawable.bg_white_top16)
        choiceDialog.show()
    }

    /**
     * Turns the bitmask back into dialog positions; for example, role 5 gives [1, 3] and role 0
     * gives [0].
     */
    private fun refreshIdentitySelection() {
        selectedIdentityList.clear()
        if (specialNoticeUserRole == 0) {
            selectedIdentityList.add(0)
        } else {
            if ((specialNoticeUserRole and 1) != 0) {
                selectedIdentityList.add(1)
            }
            if ((specialNoticeUserRole and 2) != 0) {
                selectedIdentityList.add(2)
            }
            if ((specialNoticeUserRole and 4) != 0) {
                selectedIdentityList.add(3)
            }
        }
        renderSelectedTags(selectedIdentityList)
    }

    private fun addTagView(tag: TextView, tagName: String) {
        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Tags keep their natural width because flexShrink is 0, and each tag has top and end
        // margins equal to tagSpacing.
        layoutParams.isWrapBefore = false
        layoutParams.topMargin = tagSpacing
        layoutParams.marginEnd = tagSpacing
        layoutParams.flexShrink = 0f
        tag.layoutParams = layoutParams
        tag.gravity = Gravity.CENTER
        tag.setPadding(tagSpacing, tagPadding, tagSpacing, tagPadding)
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tag.setLines(1)
        tag.text = tagName
        tag.ellipsize = TextUtils.TruncateAt.END
        identityFlexBoxLayout.addView(tag)
        // renderSelectedTags hides the layout first, so it becomes visible only when at least one
        // tag is added.
        identityFlexBoxLayout.visibility = View.VISIBLE
    }

    private fun renderSelectedTags(selectedIndexList: ArrayList<Int>) {
        identityFlexBoxLayout.removeAllViews()
        // Clears the layout's cached flex lines together with its child views before new tags are
        // added.
        identityFlexBoxLayout.flexLinesInternal.clear()
        identityFlexBoxLayout.visibility = View.GONE
        val tagList = tagNames

        for (i in tagList.indices) {
            if (selectedIndexList.contains(i)) {
                val tagTextView = TextView(this@ImSettingSpecialReminderActivity)
                //標簽長度限制在20個字符
                tagTextView.maxEms = 20
                tagTextView.setTextColor(resources.getColor(R.color.common_text_level1))
                tagTextView.setBackgroundResource(R.drawable.bg_im_video_tag)
                addTagView(tagTextView, tagList[i])
            }
        }
    }

    private fun showLevelChoice() {
        // Entry 0 is a header showing the current level, entry 1 is "no limit" (level 0), and
        // entries 2 to 6 are levels 20, 30, 60, 100 and 180.
        val list = buildLevelList()
        val choiceDialog = CommonChoiceDialog(this)
        choiceDialog
            .setTitle(resources.getString(R.string.im_message_setting_2))
            .setItemList(ArrayList(list.map { it.text }))
            .setShowCheck(true)
            .setHasCancelItem(false)
            .setSingleChoice(true)
            .setSelectedPosition(0)
            .setDialogClickListener(object : CommonChoiceDialog.DialogClickListener {
                override fun onConfirm(selectedList: ArrayList<Int>) {
                    // Position 0 is the current-level header, so choosing it, or choosing nothing,
                    // returns without saving and leaves the dialog open.
                    val selectIndex = if(selectedList.size>0) {
                        selectedList[0] as Int
                    } else {
                        0
                    }
                    if(selectIndex == 0) {
                        return
                    }
                    val newLevel = list[selectIndex].level
                    // The report runs before the assignment so that it receives the old level and
                    // the new one.
                    SessionReporter.reportSpecialReminderUserLevelClick(specialNoticeUserLevel, newLevel)
                    specialNoticeUserLevel = newLevel
                    val map = HashMap<String, String>()
                    map["SpecialNoticeUserLevel"] = "$specialNoticeUserLevel"
                    imSettingViewModel.setUserProfile(map)
                    refreshUserLevelText()
                    choiceDialog.dismissDialog()
                }

                override fun onCancel() {
                }
            })
            .setDialogBackground(R.drawable.bg_white_top16)
        choiceDialog.show()
    }

    private fun refreshUserLevelText() {
        // A negative level is displayed as level 20; level 0 is displayed with the "no limit"
        // text.
        val levelText = if (specialNoticeUserLevel > 0) {
            String.format(resources.getString(R.string.im_message_setting_5), specialNoticeUserLevel.toString())
        } else if (specialNoticeUserLevel == 0) {
            resources.getString(R.string.im_user_level_nolimit)
        } else {
            String.format(resources.getString(R.string.im_message_setting_5), 20.toString())
        }
        itemUserLevel.setRightText(levelText)
    }

    /**
     * Runs twice: once from initViews with the field defaults, and again whenever the profile
     * observer receives data.
     */
    private fun initData() {
        itemSpecialRemind.setRightSwitchState(specialNoticeSwitch)
        respectEditText.isEnabled = specialNoticeSwitch
        updateSubmitEnabled(specialNoticeSwitch)
        refreshUserLevelText()
        refreshIdentitySelection()
        // An empty saved greeting leaves whatever is already in the input untouched.
        if(followAutoMsgContent.isNotEmpty()){
            respectEditText.setText(followAutoMsgContent)
        }
    }

    private fun initViews() {
        toolbar?.let {
            it.findViewById<TextView>(R.id.title_text_view).text = resources.getText(R.string.im_message_setting_3)
            it.findViewById<ImageView>(R.id.back_btn).setOnClickListener(this)
        }
        initData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> {
                finish()
            }
            R.id.submit_text -> {
                // Unchanged trimmed text sends nothing. An empty input still differs from a
                // non-empty saved value, so it is saved as an empty greeting.
                if (followAutoMsgContent == respectEditText.text.toString().trim()) {
                    return
                }
                followAutoMsgContent = respectEditText.text.toString().trim()
                val map = HashMap<String, String>()
                map["FollowAutoMsgContent"] = followAutoMsgContent
                imSettingViewModel.setUserProfile(map)
                ToastUtil.showShortText(resources.getString(R.string.special_reminder_9))
                // Passing false always disables the button until the text changes again.
                updateSubmitEnabled(false)
                SessionReporter.reportGreetingConfirmClick(followAutoMsgContent.isEmpty())
            }
        }
    }

    /**
     * The header label uses the same fallbacks as refreshUserLevelText: 0 shows "no limit" and a
     * negative level shows 20. For example, level 30 gives the status prefix followed by the
     * formatted "30".
     */
    private fun buildLevelList(): List<StrangerLevelBean> {
        val list = ArrayList<StrangerLevelBean>()
        val currentLevelText = if (specialNoticeUserLevel == 0) {
            resources.getString(R.string.im_user_level_nolimit)
        } else if (specialNoticeUserLevel > 0) {
            String.format(resources.getString(R.string.im_message_setting_5), specialNoticeUserLevel.toString())
        } else {
            String.format(resources.getString(R.string.im_message_setting_5), 20.toString())
        }
        list.add(StrangerLevelBean(specialNoticeUserLevel, ResourceUtils.getString2(R.string.imlevel_status) + currentLevelText))
        list.add(StrangerLevelBean(0, resources.getString(R.string.im_user_level_nolimit)))
        list.add(StrangerLevelBean(20, formatLevelText(20)))
        list.add(StrangerLevelBean(30, formatLevelText(30)))
        list.add(StrangerLevelBean(60, formatLevelText(60)))
        list.add(StrangerLevelBean(100, formatLevelText(100)))
        list.add(StrangerLevelBean(180, formatLevelText(180)))
        return list
    }

    /**
     * The level is passed as a string into the im_message_setting_5 format, matching the other
     * level labels.
     */
    private fun formatLevelText(level: Int): String {
        return String.format(resources.getString(R.string.im_message_setting_5), level.toString())
    }

}
