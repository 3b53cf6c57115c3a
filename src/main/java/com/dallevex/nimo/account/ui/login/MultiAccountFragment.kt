/*
 * Shows the saved accounts so the user can switch to one, add a new login or remove several at
 * once in an edit mode. Tapping an account or "add" first unverifies the current token. Later,
 * onResume or onDestroy verifies it again unless a successful login cleared that flag first. A
 * successful login finishes directly, or it waits for a SIM-location callback when the location is
 * forbidden. The list is rebuilt from MultiUserMgr and UserMgr whenever the mode changes or
 * MultiUserMgr reports an added or removed login.
 */
package com.dallevex.nimo.account.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSVerifyApi
import com.dallevex.nimo.account.ui.adapter.MultiAccountAdapter
import com.dallevex.nimo.account.ui.bean.AccountItem
import com.dallevex.nimo.account.ui.view.ILoginView
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.views.widget.NormalItemDecoration
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.MultiUserMgr
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.AppLoginData
import com.dallevex.nimo.login.sim.SimLocationForbiddenObserver
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.sydarel.bean.ResCheckRegMobile

/**
 * Acts as a MultiUserMgr change listener, registered in initListener and removed in onDestroy. It
 * also acts as a SIM-location observer, registered in onResume and removed in onStop, so it only
 * hears that callback while started.
 */
class MultiAccountFragment : BaseLoginFragment(), MultiUserMgr.IChangeListener, SimLocationForbiddenObserver {

    companion object

    private var loadingView: View? = null

    private var backImage: ImageView? = null
    private var titleText: TextView? = null
    private var manageText: TextView? = null
    private var doneText: TextView? = null
    private var recyclerView: RecyclerView? = null

    private var adapter: MultiAccountAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_multi_account
    }

    override fun getLoadingTargetView(): View? {
        return loadingView
    }

    /**
     * True from onLoginSuccess on a forbidden SIM location until onSimLocationForbiddenChanged
     * settles the result; callbacks arriving while false are ignored.
     */
    private var waitingForbiddenCheck = false
    // set once the token was unverified for an account switch, so it gets verified again later
    private var tokenVerifyPending = false

    /**
     * Accounts marked for removal in edit mode; nothing is removed from MultiUserMgr until Done is
     * tapped.
     */
    private var accountList = ArrayList<AppLoginData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the field is already set when the base class's
        // onCreate runs.
        loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.loading_layout)
        backImage = view.findViewById(R.id.back_img)
        titleText = view.findViewById(R.id.title_text)
        manageText = view.findViewById(R.id.tv_manage)
        doneText = view.findViewById(R.id.tv_done)
        recyclerView = view.findViewById(R.id.recyclerview)
        // The views are looked up before super.onViewCreated, so these fields are already non-null
        // for whatever the base class runs from there.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSimLocationForbiddenChanged(isForbidLocation: Boolean, isWhiteUser: Boolean) {
        val isLogin = UserMgr.getInstance().hasUserInfo()
        LogUtil.info("MultiAccountFragment", "onSimLocationForbiddenState, isForbidLocation: $isForbidLocation ;isWhiteUser: $isWhiteUser ;isLogin: $isLogin; isWaitForbiddenWhiteState: $waitingForbiddenCheck")
        // Acts only for a logged-in user after a pending check. A white-listed user completes the
        // login; anyone else gets a toast and a rejected-area report, with loading and error state
        // cleared in both cases.
        if (isLogin && waitingForbiddenCheck) {
            waitingForbiddenCheck = false
            isLoading = false
            hideError()
            if (isWhiteUser) {
                loginSuccessEvent()
            } else {
                ToastUtil.showLongResToast(R.string.not_allow_tip)
                DataReportManager.getInstance().reportEvent("sys/login_failed/rejeceted_area", null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MultiUserMgr.getInstance().removeChangeListener(this)
        // Re-verifies the token if the fragment is destroyed after an account switch or add began
        // but no login succeeded.
        verifyTokenIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        LoginSdk.addSimLocationForbiddenObserver(this)
        // Returning from the launched login screen without success lands here and restores token
        // verification.
        verifyTokenIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        LoginSdk.removeSimLocationForbiddenObserver(this)
    }

    override fun onCleared() {
    }

    override fun initViews() {
        super.initViews()
        loginViewModule?.setView(loginCallback)
        adapter = MultiAccountAdapter()
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        recyclerView?.let {
            it.adapter = adapter
        }
        recyclerView?.addItemDecoration(
            NormalItemDecoration(
                DensityUtil.dip2px(
                    NiMoAppApi.getApplication(),
                    16f
                ), DensityUtil.dip2px(
                    NiMoAppApi.getApplication(),
                    16f
                )
            )
        )
        adapter?.setItemClickListener(object : MultiAccountAdapter.OnItemClickListener {
            override fun onItemClick(loginData: AppLoginData) {
                // The token is unverified before the switch; onLoginSuccess clears the pending
                // flag, otherwise the next onResume or onDestroy re-verifies it.
                unverifyToken()
                loginViewModule?.loginWithAppData(loginData)
            }

            override fun onAddClick() {
                if (adapter != null) {
                    // the last item is the add entry
                    if (adapter!!.itemCount - 1 >= 10) {
                        ToastUtil.showShortResource(R.string.switch_account9)
                        DataReportManager.getInstance().reportEvent("state/addaccount_quantity_limit",null)
                        return
                    }
                }
                unverifyToken()
                val bundle = Bundle()
                // Opens the login flow with an empty bundle and request code 3012; the new login
                // is expected to arrive via onLoginAdded.
                loginSdkApi?.launchLogin(requireActivity(), 3012, bundle)
            }

            override fun onRemoveClick(loginData: AppLoginData) {
                // Only queues the account; removal is committed in the Done handler.
                accountList.add(loginData)
            }
        })

        initData()
        initListener()
    }

    override fun onLoginAdded(data: AppLoginData?) {
        initData()
    }

    override fun onLoginRemoved(uid: Long) {
        initData()
    }

    /**
     * Builds the rows in order: the current user's login data first, then every other saved login
     * whose userId differs, then a type-2 add entry outside edit mode. For current user A and
     * saved logins [A, B], that gives rows A, B, add. In edit mode it gives just A and B.
     */
    override fun initData() {
        val dataList = MultiUserMgr.getInstance().loginList
        val accountItemList = ArrayList<AccountItem>()
        if (UserMgr.getInstance().loginData != null) {
            accountItemList.add(AccountItem(1, UserMgr.getInstance().loginData))
        }
        for (loginData in dataList) {
            if (loginData.userId != UserMgr.getInstance().userId) {
                accountItemList.add(AccountItem(1, loginData))
            }
        }
        // getEditable() == false also fails when adapter is null, but setData is then skipped
        // anyway.
        if (adapter?.getEditable() == false) {
            accountItemList.add(AccountItem(2, null))
        }
        adapter?.setData(accountItemList)
    }

    private fun initListener() {
        backImage?.setOnClickListener {
            // In edit mode, Back only leaves edit mode; pending removals in accountList are dropped.
            // Outside edit mode, it finishes the activity.
            if (adapter != null && adapter!!.getEditable()) {
                adapter?.setEditable(false)
                accountList.clear()
                initData()
                doneText?.visibility = View.GONE
                manageText?.visibility = View.VISIBLE
                titleText?.text = ResourceUtils.getString(R.string.switch_account1)
            } else {
                requireActivity().finish()
            }
        }
        manageText?.setOnClickListener {
            adapter?.setEditable(true)
            initData()
            doneText?.visibility = View.VISIBLE
            manageText?.visibility = View.GONE
            titleText?.text = ResourceUtils.getString(R.string.switch_account5)
        }
        // Commits the queued removals: each uid is removed from MultiUserMgr and reported, the
        // queue is cleared, and the list is rebuilt in normal mode. Each removal may also reach
        // onLoginRemoved, which rebuilds the list again.
        doneText?.setOnClickListener {
            adapter?.setEditable(false)
            if (accountList.size > 0) {
                for (account in accountList) {
                    MultiUserMgr.getInstance().removeLogin(account.uid)
                    val dic = HashMap<String,String>()
                    dic["remove_uid"] = account.uid.toString()
                    DataReportManager.getInstance().reportEvent("click/remove_account",dic)
                }
                accountList.clear()
            }
            initData()
            doneText?.visibility = View.GONE
            manageText?.visibility = View.VISIBLE
            titleText?.text = ResourceUtils.getString(R.string.switch_account1)
        }
        MultiUserMgr.getInstance().addChangeListener(this)
    }

    private fun unverifyToken() {
        tokenVerifyPending = true
        // The result of the unverify call is only logged; the pending flag is set regardless of
        // success.
        NS.get(NSVerifyApi::class.java).unVerifyTokenIfNeed { b, desp ->
            LogUtil.error("MultiAccountFragment", "unVerifyTokenIfNeed: ${b} - $desp")
        }
    }

    private fun verifyTokenIfNeeded() {
        if (tokenVerifyPending) {
            NS.get(NSVerifyApi::class.java).verifyTokenIfNeed { b, desp ->
                LogUtil.error("MultiAccountFragment", "verifyTokenIfNeed: ${b} - $desp")
            }
            // The flag is cleared right after the request is issued, so one switch triggers at
            // most one re-verification.
            tokenVerifyPending = false
        }
    }

    private val loginCallback = object : ILoginView {
        override fun onPhoneLoginError(errorCode: Int, message: String?) {
        }

        override fun onPlatformsLoaded(list: MutableList<Any>) {
        }

        override fun onPlatformInfoLoaded(platformInfoList: MutableList<Any>?) {
        }

        override fun onMobileChecked(
            result: ResCheckRegMobile?,
            countryCode: String,
            mobile: String,
            errorCode: Int,
            des: String?
        ) {
        }

        override fun showMessage(msg: String?) {
            // The incoming msg is not shown; a status with empty text and a transparent colour is
            // set instead.
            showStatus("", ResourceUtils.getColor2(R.color.color_transparent))
        }

        // On a forbidden SIM location, completion is deferred to onSimLocationForbiddenChanged
        // after starting the timeout. Otherwise it refreshes the list and finishes at once. In
        // both branches the pending token re-verification is cancelled.
        override fun onLoginSuccess() {
            val isForbidLocation = LoginSdk.isSimLocationForbidden()
            LogUtil.info("LoginFragment", "onLoginSuccess, isSimLocationForbidden: $isForbidLocation")
            if (isForbidLocation) {
                waitingForbiddenCheck = true
                LoginSdk.startSimLocationTimeout()
            } else {
                adapter?.notifyDataSetChanged()
                isLoading = false
                loginSuccessEvent(false, true)
            }
            tokenVerifyPending = false
        }

        override fun onAccountLoginError(errorCode: Int, message: String?) {
            // Error code 2 skips the toast but still stops loading and reports the failure. Other
            // codes show "[code] message", or "[code] mode: <loginMode> message" when loginMode is
            // set.
            if (errorCode != 2) {
                if (TextUtils.isEmpty(loginMode)) {
                    ToastUtil.showShortText("[" + errorCode + "] " + message)
                } else {
                    ToastUtil.showShortText(
                        "[" + errorCode + "] mode: " + loginMode + " " + message
                    )
                }
            }
            isLoading = false
            onLoginFailed(errorCode, message)
        }

        override fun hideLoading() {
            hideError()
        }
    }
}
