/*
 * Placeholder fragment for the follow page that defers building its real fragment, a
 * FollowFlutterFragment running the "newFollow" Dart entry point on the "follow_engine" engine. On
 * activity creation it may schedule loadActualFragment for when the main thread is idle.
 * Visibility changes show or hide its view, and the first visible time turns on follow page
 * request syncing. On destroy it drops the engine from FlutterEngineManager.
 */
package com.dallevex.nimo.flutter

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.base.FragmentStub
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.flutter.common.CommonFlutterFragment
import com.dallevex.nimo.utils.LogUtil

/**
 * des 关注页stub
 */
class FollowFlutterFragmentStub : FragmentStub() {

    /**
     * Set on the first visible hint so that FlutterHelper.syncFollowPageRequestEnable2(true) runs
     * at most once per stub instance; it is never reset.
     */
    private var syncRequestEnabled = false

    override fun createActualFragment(cacheKey: String?, arguments: Bundle?): Fragment {
        return CommonFlutterFragment.createFragmentWithEntryPoint(FollowFlutterFragment::class.java, "follow_engine", "newFollow")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.debugWithTag("FollowFlutterFragmentStub","sdk=${Build.VERSION.SDK_INT}, ver=${ABTestManager.getInstance().flutterPreLoadVersion}")
        //预加载Follow页面
        if (Build.VERSION.SDK_INT >= ABTestManager.getInstance().flutterPreLoadVersion) {
            LogUtil.info("FollowFlutterFragmentStub", "need pre load follow page.")
            // Preloading happens only when the device API level reaches the configured version:
            // with version 26, SDK 29 preloads and SDK 24 does not. The idle handler returns
            // false, so Android removes it after a single run.
            Looper.myQueue().addIdleHandler {
                loadActualFragment()
                return@addIdleHandler false
            }
        } else {
            LogUtil.info("FollowFlutterFragmentStub", "not need pre load follow page.")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            view?.setVisible()
            if (!syncRequestEnabled) {
                syncRequestEnabled = true
                LogUtil.info("FollowFlutterFragmentStub", "syncFollowPageRequestEnable=true")
                FlutterHelper.syncFollowPageRequestEnable2(true)
            }
        } else {
            view?.setGone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the same id passed in createActualFragment, so the follow engine is dropped
        // together with this stub.
        FlutterEngineManager.removeEngine("follow_engine")
    }

    companion object {
        @JvmStatic
        fun newInstance(
            fragmentPath: String,
            args: Bundle?,
            preload_key: String?,
            preload_param: Parcelable?,
            darkMode: Boolean
        ): FollowFlutterFragmentStub {
            // The inputs go into one argument bundle under fixed keys, with the caller's args
            // nested as a sub-bundle; a null key, param or args is stored as null.
            return FollowFlutterFragmentStub().apply {
                val bundle = Bundle()
                bundle.putString("fragment_hold_key", fragmentPath)
                bundle.putString("pre_cache_key", preload_key)
                bundle.putParcelable("pre_cache_param", preload_param)
                bundle.putBundle("actual_arguments_key", args)
                bundle.putBoolean("fragment_dark_mode", darkMode)
                setArguments(bundle)
            }
        }
    }
}
