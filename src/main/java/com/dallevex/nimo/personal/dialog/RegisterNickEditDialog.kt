/*
 * Shows a dialog that cannot be cancelled, where a newly registered user sets a nickname, and
 * sends the chosen name to the server. The name can be typed, prefilled from the account when the
 * dialog is opened for a third-party user, or filled in from NickMarker. initView wires the
 * buttons and a text watcher that drives the confirm button and the two icons. initData runs after
 * the view exists; it prefills the field and registers a keyboard listener that records
 * keyboardState. Confirm sends an UpdateNicknameRequest; the reply leads either to the success
 * path, which updates UserMgr and posts RefreshNickNameEvent, or to a failure path that maps
 * server codes to messages. Two disposables hold the latest refresh and update subscriptions and
 * are disposed in onDestroy.
 */
package com.dallevex.nimo.personal.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.account.ui.viewmodel.NickMarker
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.databinding.DialogRegisterNickEditBinding
import com.dallevex.nimo.event.RefreshNickNameEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.util.NickEditReport
import com.dallevex.nimo.repository.mine.bean.CommonResponseBean
import com.dallevex.nimo.repository.mine.request.PersonalInfoService
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.KeyBoardHelper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

import huya.com.network.api.ErrorCode
import huya.com.network.manager.RetrofitManager
import huya.com.network.rx.HttpResultFunc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RegisterNickEditDialog :
    BaseBindingDialogFragment<DialogRegisterNickEditBinding>(R.layout.dialog_register_nick_edit) {

    /**
     * Created in initData; its layout listener is unregistered in onDestroy.
     */
    private var keyBoardHelper: KeyBoardHelper? = null
    /**
     * Each new request disposes the one already held in these fields, so a late result from an
     * older request never reaches the views.
     */
    private var refreshDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null

    /**
     * Lazy, so no NickMarker is built until the confirm button or a refresh first needs it.
     */
    private val nickMarker: NickMarker by lazy { createNickMarker() }

    /**
     * Set only from the fragment arguments; it is one of the three conditions in isThirdPartyUser.
     */
    private var isFromThird = false
    /**
     * Starts as HIDE, so the refresh icon shows until the keyboard listener reports OPEN.
     */
    private var keyboardState: KeyBoardHelper.State = KeyBoardHelper.State.HIDE

    /**
     * With a null bundle, isFromThird stays false and no prefill happens.
     */
    override fun initArguments(bundle: Bundle?) {
        bundle?.let {
            isFromThird = it.getBoolean("isFromThird", false)
        }
    }

    override fun initView() {
        binding.clContent.setRoundCorners(DisplayUtil.dpToPx(context, 16f))

        binding.ivClearNameImage.setOnClickListener {
            // Clearing the text fires the watcher below, which disables confirm and shows the
            // refresh icon again.
            binding.nickNameEdit.text?.clear()
        }

        binding.ivUpdateDefaultNick.setOnClickListener {
            onDefaultNickClick()
        }

        binding.confirm.setOnClickListener {
            onConfirmClick()
        }

        binding.cancel.setOnClickListener {
            onCancelClick()
        }

        binding.nickNameEdit.requestFocus()
        if(CommonUtil.isRtlLocale()){
            binding.nickNameEdit.textDirection = View.TEXT_DIRECTION_RTL
        }else{
            binding.nickNameEdit.textDirection = View.TEXT_DIRECTION_LTR
        }

        // Runs on every edit, including setText from a prefill or refresh. An empty field disables
        // confirm and gives it the e5e5e5 background; any character enables it with the other
        // drawable.
        binding.nickNameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //确认按钮status
                val length = s?.length ?: 0
                val canClick = length > 0
                binding.confirm.isEnabled = canClick

                if (binding.confirm.isEnabled) {
                    binding.confirm.setBackgroundResource(huya.com.libcommon.R.drawable.bg_622df7_8_radius)
                } else {
                    binding.confirm.setBackgroundResource(huya.com.libcommon.R.drawable.bg_e5e5e5_8_radius)
                }
                val isNickNotEmpty = (length > 0)
                // Icon choice also depends on the last keyboard state, so the watcher passes the
                // stored keyboardState instead of reading the keyboard.
                updateIconVisibility(keyboardState, isNickNotEmpty)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        NickEditReport.reportEditShow(4)
    }

    /**
     * Exactly one of the two icons is visible at a time. The clear icon shows only while the
     * keyboard is OPEN and the text is not empty. For example, with the keyboard hidden and "abc"
     * typed, the refresh icon shows.
     */
    private fun updateIconVisibility(
        state: KeyBoardHelper.State,
        isNickNotEmpty: Boolean
    ) {
        if (state == KeyBoardHelper.State.OPEN && isNickNotEmpty) {
            binding.ivClearNameImage.setVisible()
            binding.ivUpdateDefaultNick.setGone()
        } else {
            binding.ivUpdateDefaultNick.setVisible()
            binding.ivClearNameImage.setGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置dialog的样式
        setStyle(STYLE_NO_TITLE, R.style.transparentFrameWindowStyle)
        // Back presses and outside touches do not close the dialog; only cancel or a successful
        // update do.
        isCancelable = false
    }

    /**
     * Releases the keyboard listener and any pending network work, so no callback touches the
     * binding after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyBoardHelper?.unregisterLayoutListener();
        refreshDisposable?.dispose()
        updateDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData needs the binding, so it runs here and not in onCreate.
        initData()
    }

    private fun initData() {
        val userInfo = UserMgr.getInstance().userInfo

        // The cursor is moved to the end so that further typing appends to the prefilled name.
        if (isThirdPartyUser()) {
            binding.nickNameEdit.setText(userInfo?.nickName ?: "")
            binding.nickNameEdit.setSelection(binding.nickNameEdit.text?.length ?: 0)
            binding.nickNameEdit.requestFocus()
            LogUtil.infoFormat("RegisterNickEditDialog", "use third nickname[%s]", userInfo?.nickName)
        }

        // The callback stores the state and then recomputes the icons.
        keyBoardHelper = KeyBoardHelper(
            activity,
            0.2F,
        ) { state ->
            keyboardState = state
            // Elvis binds tighter than the comparison, so this reads as (length ?: 0) > 0, and
            // null text counts as empty.
            val isNickNotEmpty = binding.nickNameEdit.text?.length ?: 0 > 0
            updateIconVisibility(state, isNickNotEmpty)
            // When the keyboard closes on an empty field, a generated name is requested so the
            // field does not stay blank.
            if (state == KeyBoardHelper.State.HIDE && !isNickNotEmpty) {
                refreshNickName()
            }
        }
    }

    /**
     * All three must hold: the flag from the arguments, a non-null userInfo, and userType equal to
     * 0.
     */
    private fun isThirdPartyUser(): Boolean {
        val userInfo = UserMgr.getInstance().userInfo
        return isFromThird && null != userInfo && userInfo.userType == 0
    }

    private fun onConfirmClick() {
        // The value is 1 when nickMarker.isLastNick reports the current text, and 0 otherwise.
        val isManualInput = if (nickMarker.isLastNick(binding.nickNameEdit.text?.toString())) 1 else 0
        NickEditReport.reportEditConfirm(4, isManualInput)
        submitNickName()
    }

    private fun onDefaultNickClick() {
        NickEditReport.reportEditChange(4)
        refreshNickName()
    }

    private fun refreshNickName() {
        // Disposing first means only the latest refresh can write into the field.
        refreshDisposable?.dispose()
        refreshDisposable = nickMarker.nextNick()
            .subscribe({ text ->
                binding.nickNameEdit.setText(text)
                // setText fires the text watcher, so confirm becomes enabled whenever a non-empty
                // name arrives.
                binding.nickNameEdit.setSelection(text.length)
            }, { error ->
                LogUtil.i("RegisterNickEditDialog", "refreshNickName error: ", error)
            })
    }

    private fun createNickMarker(): NickMarker {
        return NickMarker()
    }

    private fun submitNickName() {
        // Without a network, the method shows a toast and returns before any request is built.
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.info("RegisterNickEditDialog", "updateNickNameToServer network error")
            ToastUtil.showShortResource(R.string.network_error)
            return
        }

        val nickEdit = binding.nickNameEdit
        if (nickEdit.length() > 0) {
            val editText = nickEdit.text.toString()
            if (editText.isNotEmpty()) {
                // Trims spaces and control characters below ' ' from both ends. For example, "  ab
                // " becomes "ab", and a whitespace-only input becomes empty, so nothing is sent.
                val content = editText.trim { it <= ' ' }
                if (content.isNotEmpty()) {
                    //昵称为有效的值
                    val updateNicknameRequest = UpdateNicknameRequest()
                    val userId = UserMgr.getInstance().userId
                    updateNicknameRequest.setUserId(userId)
                    updateNicknameRequest.setNickName(content)
                    // The request runs on the io scheduler and the result is observed on the main
                    // thread, so the handlers can update views and show toasts.
                    val executor =
                        RetrofitManager.get(PersonalInfoService::class.java).updateNickname(
                            updateNicknameRequest
                        ).map(HttpResultFunc())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    subscribeUpdateNickname(executor)
                }
            }
        }
    }

    /**
     * A thrown error maps to a code through ErrorCode.fromThrowable and passes a null message to
     * the failure path.
     */
    private fun subscribeUpdateNickname(executor: Observable<CommonResponseBean>) {
        updateDisposable?.dispose()
        updateDisposable = executor.subscribe(object : Consumer<CommonResponseBean?> {
            override fun accept(commonResponseBean: CommonResponseBean?) {
                // A null body is treated as a failure with code -1.
                if (null == commonResponseBean) {
                    LogUtil.error("RegisterNickEditDialog", "commonResponseBean is null return!")
                    onUpdateNicknameFail(-1, "")
                    return
                }
                // Success needs both code 200 and a non-empty nickName in the data. The name that
                // is stored comes from the server, not from the local trimmed text.
                if (commonResponseBean.getCode() == 200) {
                    if (commonResponseBean.getData() == null || commonResponseBean.getData().nickName.isNullOrEmpty()) {
                        LogUtil.error(
                            "RegisterNickEditDialog",
                            "nickName[" + commonResponseBean.data?.nickName + "] is null , return."
                        )
                        onUpdateNicknameFail(-1, "")
                        return
                    }
                    onUpdateNicknameSuccess(commonResponseBean.getData().nickName)
                } else {
                    // The server message is the default text. For code 10411 with data.result
                    // true, it is replaced by blacklistInterceptFinishTime, which fills the
                    // popup's format string.
                    var nickNameMask = commonResponseBean.message
                    if (commonResponseBean.getCode() == 10411) {
                        if (commonResponseBean.getData().result) {
                            nickNameMask =
                                commonResponseBean.getData().blacklistInterceptFinishTime.toString()
                        }
                    }
                    onUpdateNicknameFail(commonResponseBean.code, nickNameMask)
                }
            }
        }) { error: Throwable? ->
            onUpdateNicknameFail(ErrorCode.fromThrowable(error), null)
        }
    }

    /**
     * Each listed code gets its own message. Any other code, including -1, shows the edit_fail
     * text followed by the code, for example "… -1". The dialog stays open so the user can try
     * again.
     */
    private fun onUpdateNicknameFail(errorCode: Int, errorMsg: String?) {
        LogUtil.error(
            "RegisterNickEditDialog",
            "onUpdateNicknameFail: errorCode=" + errorCode + " , errorMsg=" + errorMsg
        )
        when (errorCode) {
            10477 -> {
                ToastUtil.showLongResToast(R.string.nickname_edit_fail_duplicate)
            }

            10411 -> {
                // With no attached activity, no popup is shown. Any error thrown while building or
                // showing it is swallowed.
                activity?.run {
                    try {
                        CommonTextDialog(this).setMessage(
                            String.format(
                                (ResourceUtils.getString(R.string.nomodify_nickname_popup)),
                                errorMsg
                            )
                        )
                            .setButtonClickListener(object :
                                BaseCommonDialog.DialogButtonClickListener {
                                // The popup has only its positive button visible, and that button
                                // just dismisses the popup.
                                override fun onPositiveClick(
                                    dialog: BaseCommonDialog,
                                    view: View
                                ) {
                                    dialog.dismiss()
                                }

                                override fun onNegativeClick(
                                    dialog: BaseCommonDialog,
                                    view: View
                                ) {}
                            })
                            .setNegativeVisible(false)
                            .show()
                    } catch (e: Throwable) {
                    }
                }
            }

            10476 -> {
                ToastUtil.showLongResToast(R.string.gongping1_4)
            }
            10475 -> {
                ToastUtil.showLongResToast(R.string.gongping1_5)
            }
            10478 -> {
                ToastUtil.showLongResToast(R.string.username_limitation_1)
            }

            10305 -> {
                ToastUtil.showLongResToast(huya.com.libagora.R.string.nm_error_login_expired)
            }
            10408 -> {
                ToastUtil.showShortText(ResourceUtils.getString(R.string.personal_bio_word2))
            }
            else -> {
                //出错误提示
                ToastUtil.showShortText(
                    ResourceUtils.getString(R.string.edit_fail) + " " + errorCode
                )
            }
        }
    }

    /**
     * The cached user info is updated and the refresh event posted only when userInfo is non-null.
     * The toast and the dismiss happen either way.
     */
    private fun onUpdateNicknameSuccess(nickName: String) {
        LogUtil.info("RegisterNickEditDialog", "onUpdateNicknameSuccess")
        NickEditReport.reportEditSuccess(4)
        val userInfo = UserMgr.getInstance().userInfo
        if (null != userInfo) {
            userInfo.nickName = nickName
            userInfo.setIsDefaultNick(false)
            UserMgr.getInstance().refreshUserInfo(userInfo)
            EventBusManager.postIfHasSubscriber(RefreshNickNameEvent())
        }
        ToastUtil.showShortResource(R.string.nickname_edit_success)
        // The AllowingStateLoss variant lets the dismiss go through even if the network result
        // arrives after the activity has saved its state.
        dismissAllowingStateLoss()
    }

    private fun onCancelClick() {
        NickEditReport.reportEditCancel(4)
        dismissAllowingStateLoss()
    }

    /**
     * The key written here must match the one read in initArguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(isFromThird: Boolean): RegisterNickEditDialog {
            val args = Bundle()
            args.putBoolean("isFromThird", isFromThird)

            val fragment = RegisterNickEditDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
