/*
 * Opens the app's share dialog for a ShareInfo request, but only when the request's activity is a
 * BaseActivity; a null request or any other activity does nothing. Any exception is caught,
 * printed and logged, so share does not throw to its caller.
 */
package com.dallevex.nimo.featureapi.impl

import com.dallevex.nimo.baseapi.share.IJumpShare
import com.dallevex.nimo.baseapi.share.ShareInfo
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.share.ShareDialogFragment
import com.dallevex.nimo.utils.LogUtil

class JumpShareImpl : IJumpShare {

    override fun share(shareInfo: ShareInfo?) {
        try {
            if (shareInfo == null) {
                return
            }
            if (shareInfo.getActivity() is BaseActivity<*, *>) {
                val activity = shareInfo.getActivity() as BaseActivity<*, *>
                // An existing share dialog is dismissed first, so the new dialog, built from this
                // request, replaces it under the same tag.
                if (activity.showExistingFragment(ShareDialogFragment.TAG)) {
                    (activity.findFragmentByTag2(ShareDialogFragment.TAG) as ShareDialogFragment).dismiss()
                }
                val sf = ShareDialogFragment.newInstance(true)
                sf.setLandscape(false)
                sf.setShareImageUrl(shareInfo.getTitle())
                sf.setShareLink(shareInfo.getLink())
                sf.setShareType(shareInfo.getShareType())
                sf.setShareScene(shareInfo.getExtra())
                activity.showDialogFragment(sf, ShareDialogFragment.TAG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.error("ComponentFeatureInitialTask", e.message)
        }
    }

}
