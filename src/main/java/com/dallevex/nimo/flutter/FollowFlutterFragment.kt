/*
 * Flutter fragment for the follow page. On attach, it calls syncFollowPageRequestEnable2(false)
 * only when the device SDK level reaches the flutterPreLoadVersion threshold. After its view is
 * created, it calls releaseSubscriberEngine.
 */
package com.dallevex.nimo.flutter

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.flutter.common.CommonFlutterFragment
import com.dallevex.nimo.utils.LogUtil

class FollowFlutterFragment : CommonFlutterFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.info("FollowFlutterFragment", "onAttach")
        // Below the threshold the sync call is skipped.
        if (Build.VERSION.SDK_INT >= ABTestManager.getInstance().flutterPreLoadVersion) {
            FlutterHelper.syncFollowPageRequestEnable2(false)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FlutterHelper.releaseSubscriberEngine()
    }
}
