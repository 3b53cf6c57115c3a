/*
 * Opens an app update link by trying, in order, the protocol url inside the market package and
 * then the trimmed home page url, stopping at the first that reports success.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.UpdateUtil;

/**
 * 项目帮助类
 */
public abstract class UpdateHelper {

    public static void handleUpdateLinks(UpdateAppDataBean updateApp){
        if (!CommonUtil.isEmptyString(updateApp.getProtocolUrl()) && UpdateUtil.openUriInPackage(updateApp.getProtocolUrl(), updateApp.getMarketPackageName())){
            return;
        }

        if (!CommonUtil.isEmptyString(updateApp.getHomePageUrl()) && UpdateUtil.openUri(updateApp.getHomePageUrl().trim())){
            return;
        }

        // Fall back to opening the protocol url without a target package
        UpdateUtil.openUriInPackage(updateApp.getProtocolUrl(), null);
    }

}
