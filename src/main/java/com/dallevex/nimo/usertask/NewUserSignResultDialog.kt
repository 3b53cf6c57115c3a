/*
 * Shows the outcome of a new-user check-in as a full-screen dialog. It is built from a
 * DoNewUserCheckInRsp and an origin number, both read back from the argument Bundle. initView
 * wires the buttons and the two lists, then initData runs updateUi and reports the show event.
 * updateUi looks for a reward of type 28, and its result decides what confirm does: open that
 * reward's URL, or launch the response's guide action. initView relies on checkInRsp and fromPage
 * already being filled by initArguments.
 */
package com.dallevex.nimo.usertask

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.GameWebDialogFragment
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.showSafely
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.databinding.LayoutDialogNewUserSignSuccessBinding
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.usersign.NewUserSignInManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp

class NewUserSignResultDialog :
    BaseBindingDialogFragment<LayoutDialogNewUserSignSuccessBinding>(R.layout.layout_dialog_new_user_sign_success) {
    /**
     * Set from arguments and replaced by updateUi. When it is null, the description is hidden,
     * reports are skipped and the guide action is a no-op.
     */
    private var checkInRsp: DoNewUserCheckInRsp? = null
    /**
     * Set only by updateUi when a type-28 reward exists, and never reset to false. Confirm checks
     * it to choose between openJumpUrl and dispatchGuideAction.
     */
    private var hasGameReward = false
    /**
     * Holds the type-28 reward's sJumpUrl. If that URL is null, confirm only reports and
     * dismisses.
     */
    private var gameJumpUrl: String? = ""
    /**
     * The origin passed to newInstance; it is 0 when the argument is absent. Only the value 2
     * routes openJumpUrl to the message-bus web panels.
     */
    private var fromPage = 0

    /**
     * Lazy because requireContext needs an attached fragment; it is first touched in initView.
     */
    private val taskAdapter by lazy {
        SignResultTaskAdapter(requireContext())
    }

    private val guideAdapter by lazy {
        SignResultGuideAdapter(requireContext())
    }

    /**
     * Gap added above and below each reward row, so adjacent rows end up twice this apart.
     */
    private val itemSpacingSmall = DisplayUtil.a(AppProvider.getContext(),3.0f)

    private val guideSpacing = DisplayUtil.a(AppProvider.getContext(),8.0f)

    /**
     * Height forced onto the container by updateRewardLayout when the guide section is shown with
     * more than one reward.
     */
    private val guideListHeight = DisplayUtil.a(AppProvider.getContext(),423.0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.full_screen_dialog)
    }

    override fun initView() {
        binding.closeIcon.setOnClickListener {
            // Falls back to an empty day, so close still reports; the confirm paths skip reporting
            // when the day is missing.
            val nowDay = checkInRsp?.tNowStatus?.iNowDay?.toString() ?: ""
            UserTaskReport.reportSignReceiveClick("close",nowDay,NewUserSignInManager.signInFlag,AppFlyerSdk.getInstance().getSource())
            dismissAllowingStateLoss()
        }
        binding.actionText.apply {
            val text = this
            // The gradient runs vertically over one line height. REPEAT tiling restarts it on each
            // further line of wrapped text.
            this.paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                text.lineHeight.toFloat(),
                Color.parseColor("#D949FF"),
                Color.parseColor("#6C2CFF"),
                Shader.TileMode.REPEAT
            )
            text.text = ResourceUtils.getString2(R.string.check_in_newuser5)
        }

        // The description is shown only when it is non-empty. A null status, a null desc or an
        // empty string all reach the elvis branch and hide the view.
        checkInRsp?.tNowStatus?.sDesc?.takeIf { it.isNotEmpty() }?.also {
            binding.tvDesc.text = it
            binding.tvDesc.setVisible()
        } ?: let {
            binding.tvDesc.setGone()
        }
        binding.listRecycler.apply {
            adapter = taskAdapter
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = itemSpacingSmall
                    outRect.bottom = itemSpacingSmall
                }
            })
        }
        binding.rewardRecycler.apply {
            adapter = guideAdapter
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            // Only a right gap is added and the left is forced to 0, so the first guide item sits
            // flush with the start of the list.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = guideSpacing
                    outRect.left = 0
                }
            })
        }
        // Default label. updateUi, called later through initData, overwrites it when a game reward
        // exists, so this line must stay before initData.
        binding.confirmButton.text = ResourceUtils.getString2(R.string.check_in_newuser12)
        binding.confirmButton.setOnClickListener {
            // Game-reward path: open the URL first, then report "use_try_tickets" only when the
            // current day is known.
            if(hasGameReward){
                gameJumpUrl?.also {
                    openJumpUrl(it)
                }
                val dayId= checkInRsp?.tNowStatus?.iNowDay?.toString()
                if (dayId != null) {
                    UserTaskReport.reportSignReceiveClick("use_try_tickets",dayId,NewUserSignInManager.signInFlag,AppFlyerSdk.getInstance().getSource())
                }
            }else{
                val dayId= checkInRsp?.tNowStatus?.iNowDay?.toString()

                if (dayId != null) {
                    UserTaskReport.reportSignReceiveClick("go",dayId,NewUserSignInManager.signInFlag,AppFlyerSdk.getInstance().getSource())
                }
                dispatchGuideAction()
            }
            // Both branches dismiss after acting, even when the login screen was opened instead of
            // the URL.
            dismissAllowingStateLoss()
        }
        // Must run after the adapters are attached and the default label is set, because updateUi
        // submits rewards and may relabel confirm.
        initData()
        LogUtil.info(TAG,"show NewUserSignResultDialog")
    }

    /**
     * Without user info, this opens login with from=other and drops the URL. With fromPage 2, the
     * URL is posted to a landscape or portrait web panel based on the current orientation.
     * Otherwise it opens a GameWebDialogFragment. Both web paths append app params and mark the
     * URL pending first.
     */
    private fun openJumpUrl(url: String) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            val bundle = Bundle()
            bundle.putString("from", "other")
            LoginUtil.openLoginFromContext(context, bundle)
        } else {
            if (fromPage == 2) {
                val jumpAddUAUrl = UrlUtil.appendAppParams(url)
                NiMoWebViewCollectorHelper.markPending(jumpAddUAUrl)
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 横屏
                    NiMoMessageBus.getInstance().getOrCreateObservable(
                        "open_land_web_panel", String::class.java
                    ).post(jumpAddUAUrl)
                } else {
                    // 竖屏
                    NiMoMessageBus.getInstance().getOrCreateObservable(
                        "open_web_panel", String::class.java
                    ).post(jumpAddUAUrl)
                }
            } else {
                // The home origin is tagged by appending "&_fromPage=home" after the app params.
                val jumpAddUAUrl = UrlUtil.appendAppParams(url) + "&_fromPage=home"
                NiMoWebViewCollectorHelper.markPending(jumpAddUAUrl)
                val webBundle = Bundle()
                webBundle.putString("url", jumpAddUAUrl)
                val dialogFragment = GameWebDialogFragment()
                dialogFragment.arguments = webBundle
                // Requires the dialog's context to be a FragmentActivity; any other host fails
                // this cast.
                val activity = context as FragmentActivity
                val fragmentManager = activity.supportFragmentManager
                val tag = GameWebDialogFragment::class.java.simpleName
                dialogFragment.showSafely(fragmentManager, tag)
            }
        }
    }

    /**
     * Logs the raw action first. A null or empty action stops there; otherwise it is parsed as a
     * Uri and launched through PageDispatcher with this dialog's context.
     */
    private fun dispatchGuideAction() {
        val action = checkInRsp?.sGuideAction
        LogUtil.info(TAG,"action is [$action]")
        action.takeIf {
            !it.isNullOrEmpty()
        }?.also {
            PageDispatcher.Builder()
                .setContext(context)
                .build()
                .launchUri(Uri.parse(it))
        }
    }

    private fun updateUi(rsp: DoNewUserCheckInRsp?) {
        if(rsp == null){
            LogUtil.error(TAG,"updateUI: rsp is null!")
            return
        }
        // Stored before validation, so a response with a nonzero code still replaces checkInRsp
        // and feeds the reports and guide action.
        checkInRsp = rsp
        val rewardList = rsp.vReward
        val guideList = rsp.vGuideReward
        // The lists are filled only when iCode is 0 and vReward is non-null; otherwise a warning
        // is logged and both lists stay empty.
        if (rsp.iCode == 0 && rewardList != null) {
            updateRewardLayout(rsp)
            taskAdapter.submitRewards(rewardList)
            guideAdapter.submitRewards(guideList)
            // find takes the first match. For types 1, 28, 28, the second item's sJumpUrl is used.
            val gameReward = rewardList.find {
                it.iCheckInRewardType == 28
            }
            if(gameReward != null){
                hasGameReward = true
                gameJumpUrl = gameReward.sJumpUrl
                binding.confirmButton.text = ResourceUtils.getString2(R.string.checkin_received_pupup_paid_user_button)
                LogUtil.debugWithTag(TAG, "gameJumpUrl=${gameJumpUrl}")
            }
        }else{
            LogUtil.warn(TAG,"updateUI: update fail, rsp is invalid! rsp=$rsp")
        }
    }

    /**
     * An empty guide list hides the guide section, but a null one does not count as empty. With
     * more than one reward, the section is shown and the container height is fixed. For example, a
     * null guide list with 2 rewards shows the section and sets guideListHeight.
     */
    private fun updateRewardLayout(rsp: DoNewUserCheckInRsp?) {
        rsp?.also { rsp ->
            if (rsp.vGuideReward?.isEmpty() == true) {
                binding.guideRewardsLayout.setGone()
            } else if (rsp.vReward?.size ?: 0 > 1) {
                binding.guideRewardsLayout.setVisible()
                val params = binding.container.layoutParams
                params.height = guideListHeight
                binding.container.layoutParams = params
            } else {
                binding.guideRewardsLayout.setVisible()
            }
        }
    }

    override fun initArguments(bundle: Bundle?) {
        bundle?.also {
            // The safe cast yields null for a missing or differently typed entry, and getInt
            // yields 0 when the key is missing.
            checkInRsp = it.getSerializable(ARG_PARAM_INFO) as? DoNewUserCheckInRsp
            fromPage = it.getInt(FROM_KEY)

        }
    }

    private fun initData(){
        updateUi(this.checkInRsp)
        // Runs after updateUi so that hasGameReward already reflects this response. The event is
        // skipped entirely when tNowStatus is null.
        checkInRsp?.tNowStatus?.also { nowStatus ->
            val isGame = if(hasGameReward) "use_try_tickets" else "go"
            UserTaskReport.reportSignReceiveShow(isGame,nowStatus.iNowDay.toString(),NewUserSignInManager.signInFlag,AppFlyerSdk.getInstance().getSource())
        }

    }

    companion object {
        private const val TAG = "NewUserSignSuccessDialog"
        private const val ARG_PARAM_INFO = "param_info"
        private const val FROM_KEY = "param_from"

        @JvmStatic
        fun newInstance(rsp: DoNewUserCheckInRsp, from: Int): NewUserSignResultDialog {
            val param = Bundle()
            param.putSerializable(ARG_PARAM_INFO, rsp)
            param.putInt(FROM_KEY, from)
            val fragment = NewUserSignResultDialog()
            fragment.arguments = param
            return fragment
        }
    }

}
