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
            if (shareInfo.activity is BaseActivity) {
                val activity = shareInfo.activity as BaseActivity
                if (activity.showExistingFragment(ShareDialogFragment.TAG)) {
                    (activity.findFragmentByTag2(ShareDialogFragment.TAG) as ShareDialogFragment).dismiss()
                }
                val sf = ShareDialogFragment.newInstance(true)
                sf.isLandscape = false
                sf.setShareImageUrl(shareInfo.title)
                sf.setShareLink(shareInfo.link)
                sf.setShareType(shareInfo.shareType)
                sf.setShareScene(shareInfo.extra)
                activity.showDialogFragment(sf, ShareDialogFragment.TAG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.error("ComponentFeatureInitialTask", e.message)
        }
    }

}
