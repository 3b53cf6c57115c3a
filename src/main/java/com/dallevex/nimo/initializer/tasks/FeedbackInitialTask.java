/*
 * Initializes the feedback SDK with a callback that supplies the device id, the log directory and
 * suffix, and the user id, then turns on collection of all logs and provides a custom log-file
 * list that a dynamic-config flag can switch off. A login flag set by onLoginStateChanged on the
 * io scheduler feeds initFeedbackIfReady, which marks the task initialized once, after a type 1 or
 * 2 state has been seen.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.log.utils.NiMoLogUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedbackInitialTask extends InitializerTask implements LoginStateObserver {
    /**
     * Set only for login types 1 and 2 and never cleared here; isInitialed becomes true at most
     * once.
     */
    private boolean isLogin = false;
    private boolean isInitialed = false;

    public FeedbackInitialTask(Context context) {
        super(context, "FeedbackInitialTask");
    }

    @Override
    protected void performInit(Context context) {
        LogUtil.debugWithTag("FeedbackInitialTask", "FeedbackInitialTask executing");

        FeedbackInitCallback feedbackInitCallback = new FeedbackInitCallback() {

            @Override
            public String getDeviceId() {
                return CommonUtil.getDeviceId(context);
            }

            @Override
            public FeedbackInitInfo getInitInfo() {
                String feedbackLog = NiMoLogUtils.getNiMoLogPath();
                FeedbackInitInfo info = new FeedbackInitInfo();
                info.appId = "YOUR_APP_ID";
                info.logDirectory = feedbackLog;
                info.logNameSuffix = ".tmp";
                return info;
            }

            @Override
            public long getUid() {
                // Read from UserMgr on each call, so the id follows the current user.
                return UserMgr.getInstance().getUdbUserId();
            }

            @Override
            public String getInstanceKey() {
                return null;
            }

            @Override
            public boolean isInter() {
                return true;
            }
        };
        FeedbackManager.getInstance().init(feedbackInitCallback);
        FeedbackManager.getInstance().setCollectAllLogs(true);
        FeedbackManager.getInstance().setCustomLogs(new IGetLog() {
            @Override
            public List getCustomFiles() {
                // "audience_log_upload" defaults to 1 when unset; only a value of 0 or below
                // returns null so no custom files are attached.
                if (DynamicConfigManager.getInstance().getInt("audience_log_upload", 1) <= 0) {
                    return null;
                }
                return NiMoLogUtils.getLogFileList();
            }
        });

        // Also called here in case a type 1 or 2 login state arrived before startup finished.
        initFeedbackIfReady();
    }

    private void initFeedbackIfReady() {
        if (isLogin && !isInitialed) {

            isInitialed = true;
        }
    }

    @Override
    public void onLoginStateChanged(int type) {
        // Runs on the io scheduler; no error consumer is given.
        Completable.fromAction(() -> {
            switch (type) {
                case 1:
                case 2:
                    isLogin = true;
                    initFeedbackIfReady();
                    break;
                default:
                    break;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }
}
