/*
 * Configures the monitoring SDK once with app and product details and a provider of the current
 * user's identity. The app version and user id in MonitorInfo are only filled when a user is
 * logged in at init time. The provider instead rereads the user id, token and version on every
 * getUserId call, so later logins show up in reports.
 */
package com.dallevex.nimogameassist.monitor.helper;

import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.UserId;
import com.dallevex.nimogameassist.common.model.MonitorInfo;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;

public class MonitorHelper {

    /**
     * 监控参数配置
     */
    public static void initMonitor() {

        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        MonitorInfo mi = new MonitorInfo();
        if (userInfo != null) {
            mi.appVersion = com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName();
            mi.userId = userInfo.udbUserId;
        }

        mi.appId = "https://configapi.streaming.example/";
        mi.appSecret = "https://statwup.streaming.example";
        mi.productName = "nimo";
        MonitorManager.init(App.getContext(), mi, new UserInfoProvider() {
            // One UserId object is reused and overwritten on each call, so every caller gets the
            // same instance holding the latest values.
            UserId userId = new UserId();

            @Override
            public UserId getUserId() {
                userId.setLUid(UserMgr.getInstance().getUdbUserId());
                userId.setSGuid(SystemUtil.getNsLaunchValue());
                userId.setSToken(UserMgr.getInstance().getAccessToken());
                // The user agent is "adr_broadcast&" followed by the version name, for example
                // "adr_broadcast&1.2.0" for version 1.2.0.
                userId.setSHuYaUA("adr_broadcast&" + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName());
                return userId;
            }
        });
    }

}
