/*
 * Configures an always-enabled log collector whose file sits in the shared log directory, named
 * PayLogCollect_ followed by the screen version name.
 */
package com.dallevex.nimo.common.businesslog;

import huya.com.libcommon.log.businesslog.AbsLogCollect;
import huya.com.libcommon.log.utils.NiMoLogUtils;
import huya.com.libcommon.utils.CommonViewUtil;

public class PayLogCollect extends AbsLogCollect {

    @Override
    public void initLogParams() {
        mLogPath = NiMoLogUtils.getNiMoLogPath();
        mLogFileName = "PayLogCollect_" + CommonViewUtil.getScreenMasterVersionName();
        mLogEnable = true;
    }
}
