/*
 * Full-screen, non-cancelable dialog that shows a new user's check-in calendar and lets them
 * confirm a check-in. Its data comes from an activity-scoped UserSignDialogViewModel: each status
 * response is stored, turned into day beans for a four-column grid, and reported. The confirm
 * button forwards to an external listener only once a status has arrived. Login state, captured
 * when the view is created or when confirm is tapped while logged out, decides whether a later
 * response that no longer warrants the popup closes it. The close icon and the back key both play
 * a shrink-and-slide animation before dismissing.
 */
package com.dallevex.nimo.usersign

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.databinding.LayoutDialogNewUserSignBinding
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usertask.HomeNewUserTaskAdapter
import com.dallevex.nimo.usertask.HomeTaskItemDecoder
import com.dallevex.nimo.usertask.NewUserSignRewardDetailDialog
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel
import com.dallevex.nimo.usertask.NewUserTaskBean
import com.dallevex.nimo.usertask.NewUserTaskViewHolder
import com.dallevex.nimo.usertask.UserTaskReport
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp

import io.reactivex.disposables.Disposable

class NewUserSignDialog :
    BaseBindingDialogFragment<LayoutDialogNewUserSignBinding>(R.layout.layout_dialog_new_user_sign) {
    /**
     * Both view models come from the activity's store, so the dialog shares their state with its
     * host; they are assigned in initViewModels, which initView calls.
     */
    private lateinit var userSignDialogViewModel: UserSignDialogViewModel
    private lateinit var newUserSignTaskViewModel: NewUserSignTaskViewModel

    /**
     * Read from arguments in onViewCreated; 1 marks the home popup and selects the source string
     * sent with click reports.
     */
    private var sourceType: Int = 0
    private var disposable: Disposable? = null
    /**
     * Latest status response; it stays null until the first emission, and while it is null the
     * confirm button forwards nothing.
     */
    private var statusRsp: GetNewUserCheckInStatusRsp? = null
    private var confirmClickListener: OnConfirmClickListener? = null

    /**
     * 手动让dialog关闭的状态，比如：登录成功
     */
    private var loginChangeAutoDismiss = false

    /**
     * Lazy so requireContext runs only on first use, after attachment; the lambda reads
     * onItemClickListener, which is declared below but already initialized by the time the value
     * is first read.
     */
    private val taskAdapterLazy =
        lazy { HomeNewUserTaskAdapter(requireContext()).apply { setOnItemClickListener(onItemClickListener) } }

    private val onItemClickListener = object : NewUserTaskViewHolder.OnItemClickListener {
        // Any tile, whatever its status, opens a detail dialog with that day's rewards as a child
        // fragment.
        override fun onItemClick(bean: NewUserTaskBean, status: NewUserTaskViewHolder.Status) {
            NewUserSignRewardDetailDialog.newInstance(
                bean.day, bean.checkRewardList
            ).show(childFragmentManager, "NewUserSignSuccessDialog")
        }
    }

    fun setOnConfirmClickListener(l: OnConfirmClickListener?) {
        confirmClickListener = l
    }

    override fun initArguments(argument: Bundle?) {
    }

    override fun initView() {
        binding.ivHeader.mirrorForRtl()
        binding.llTaskBoard.setRoundCorners(DisplayUtil.a(context, 12f))

        if (CommonUtil.isRtlLocale()) {
            binding.listContainer.setBackgroundResource(R.drawable.shape_dialog_new_user_sign_list_bg_rtl)
        } else {
            binding.listContainer.setBackgroundResource(R.drawable.shape_dialog_new_user_sign_list_bg)
        }

        binding.closeIcon.setOnClickListener { animateDismiss() }
        // A tap always sends both reports, even before any status arrives; in that case the day
        // value is an empty string.
        binding.confirmButton.setOnClickListener {
            handleConfirm()


            // 入口点击上报
            var source = if (sourceType == 1) "home_popup" else "other"
            UserTaskReport.reportSignIconClick(
                source,
                statusRsp?.tNowStatus?.iNowDay?.toString() ?: "",
                NewUserSignInManager.signInFlag,
                AppFlyerSdk.getInstance().source
            )
            UserTaskReport.reportTaskEntranceClick()
        }

        // 文字渐变color
        binding.descText.let { descText ->
            val textGradient =
                android.graphics.LinearGradient(
                    0f, 0f, 0f, descText.lineHeight.toFloat(),
                    Color.parseColor("#D949FF"), Color.parseColor("#6C2CFF"),
                    android.graphics.Shader.TileMode.REPEAT
                )
            // The gradient runs vertically over one line height and repeats, so each line gets the
            // same top-to-bottom colors.
            descText.paint.setShader(textGradient)
            // 根据控件宽度自动切换大小和滚动文字
            val str = ResourceUtils.getStringFrom(descText.context, R.string.check_in_newuser1)
            val viewWidth = DisplayUtil.a(descText.context, 200f)
            // Measured at the current text size before it changes; long strings shrink to 14 and
            // scroll as a marquee, which needs the view selected, while shorter ones use 18 with
            // an end ellipsis.
            if (descText.paint.measureText(str) > viewWidth) {
                descText.setTextSize(14f)
                descText.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                descText.setSelected(true)
            } else {
                descText.setTextSize(18f)
                descText.setEllipsize(TextUtils.TruncateAt.END)
            }
        }

        binding.recyclerView.run {
            adapter = getTaskAdapter()
            // Four columns, so seven days fill two rows, four and three.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(HomeTaskItemDecoder())
        }

        // Observation starts here, after the views are set up, so updateData can use binding and
        // the adapter.
        initViewModels()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it runs here rather than in
        // initView.
        setStyle(STYLE_NO_FRAME, R.style.NimoAlertNoFrameTranslucent)
        setWindowWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setWindowHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        // Back presses and outside touches therefore do nothing by default; the key listener in
        // onViewCreated adds an animated close for back.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        EventBusManager.registerSafely(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregisterSafely(this)
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the down event of back is consumed and starts the animation; every other event
        // returns false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                animateDismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // A missing argument gives 0, which reports as "other".
        sourceType = arguments?.getInt(PARAM_SOURCE_TYPE) ?: 0
        // If a user is already logged in here, any later status that no longer needs the popup
        // closes it.
        loginChangeAutoDismiss = UserMgr.getInstance().hasUserInfo()
    }


    private fun handleConfirm() {
        // Without a status response, the tap does nothing here.
        statusRsp?.let {
            if (!UserMgr.getInstance().hasUserInfo()) {
                // Confirming while logged out arms auto-dismiss, so after login a status that no
                // longer needs the popup closes it.
                loginChangeAutoDismiss = true
                LogUtil.info(TAG, "loginChangeAutoDismiss=true")
            }
            confirmClickListener?.onConfirm()
        }
    }

    /**
     * @param rspData GetNewUserCheckInStatusRsp
     */
    private fun updateData(rspData: GetNewUserCheckInStatusRsp?) {
        LogUtil.info(TAG, "updateData: sourceType=$sourceType iCode=${rspData?.iCode}")
        // Called for every emission, including null or failed responses, before the code check.
        userSignDialogViewModel.confirmCheckIn(sourceType)
        statusRsp = rspData
        // A null response or a non-zero code leaves the views unchanged, but statusRsp is still
        // replaced, so confirm then forwards for a failed response too.
        if (rspData?.iCode == 0) {
            binding.titleText.text = rspData.tNowStatus?.sDesc


            // All four conditions must hold; a response whose isTodayUnchecked() is false yields
            // false even for a new user.
            val needShowDialog =
                rspData.iCode == 0 && rspData.iShowPopups == 1 && rspData.iIsNewUser == 1 && rspData.isTodayUnchecked()
            LogUtil.debugWithTag(TAG, "loginChangeAutoDismiss=$loginChangeAutoDismiss")
            // 登录改变，关闭dialog
            if (!needShowDialog && loginChangeAutoDismiss) {
                LogUtil.info(TAG, "needShowDialog=false, dialog dismissAllowingStateLoss.")
                dismissAllowingStateLoss()
                return
            }


            // 入口展示上报
            UserTaskReport.reportSignIconShow(
                "home_popup",
                rspData.tNowStatus?.iNowDay?.toString() ?: "",
                NewUserSignInManager.signInFlag,
                AppFlyerSdk.getInstance().source
            )
            UserTaskReport.reportTaskEntranceClick()

            rspData.tNowStatus?.let { nowStatus ->
                nowStatus.vData?.let { vData ->
                    val beans = ArrayList<NewUserTaskBean>()
                    // A day is received when iCheckInStatus is 1, today when it equals iNowDay,
                    // and expired when earlier; with iNowDay 3, day 2 is expired, day 3 is today,
                    // and day 4 is neither.
                    vData.forEach {
                        beans.add(
                            NewUserTaskBean(
                                day = it.iDay,
                                checkRewardList = it.vReward,
                                received = it.iCheckInStatus == 1,
                                isToday = nowStatus.iNowDay == it.iDay,
                                expired = nowStatus.iNowDay > it.iDay,
                            )
                        )
                    }
                    getTaskAdapter().submitList4(beans)
                }
            }
        }
    }

    private fun getTaskAdapter() = taskAdapterLazy.value

    private fun initViewModels() {
        val parentActivity = requireActivity()

        newUserSignTaskViewModel =
            ViewModelProviders.of(parentActivity).get(NewUserSignTaskViewModel::class.java)

        userSignDialogViewModel =
            ViewModelProviders.of(parentActivity).get(UserSignDialogViewModel::class.java)

        // Every status emission, including null, goes through updateData.
        userSignDialogViewModel.getStatusLiveData().observe(this) {
            updateData(it)
        }
    }

    private fun animateDismiss() {
        playDismissAnimation {
            dismissAllowingStateLoss()
        }
    }

    private fun playDismissAnimation(onFinish: () -> Unit) {
        val view = binding.flDialog
        // Slides 400 pixels toward the right, or toward the left under RTL, and 840 pixels down
        // while shrinking to a tenth over 500 ms.
        val dx = if (CommonUtil.isRtlLocale()) -400f else 400f
        val dy = 840f
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0f, dx),
                ObjectAnimator.ofFloat(view, "translationY", 0f, dy),
                ObjectAnimator.ofFloat(
                    view,
                    "scaleX",
                    1f,
                    0.1f
                ),
                ObjectAnimator.ofFloat(
                    view,
                    "scaleY",
                    1f,
                    0.1f
                ),
            )
            duration = 500L
            addListener(object : AnimatorListenerAdapter() {
                // Cancelling an animator also calls onAnimationEnd afterwards; this flag stops
                // that second call from running onFinish again or showing tips.
                private var cancelled = false

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    cancelled = true
                    onFinish()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled) return
                    // Tips appear only when the animation completes normally.
                    newUserSignTaskViewModel.showTips()
                    onFinish()
                }
            })
            start()
        }
    }

    companion object {
        private const val TAG = "NewUserSignDialog"
        private const val PARAM_SOURCE_TYPE = "source_type"

        @JvmStatic
        fun newInstance(sourceType: Int): NewUserSignDialog {
            // The source type travels in arguments so it survives fragment recreation.
            return NewUserSignDialog().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_SOURCE_TYPE, sourceType)
                }
            }
        }
    }

    /**
     * Implemented by the host and called from handleConfirm only once a status response exists.
     */
    interface OnConfirmClickListener {
        fun onConfirm()
    }
}
