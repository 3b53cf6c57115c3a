/*
 * Turns failures from the begin-live request into one integer code and reacts to it.
 * handleErrorCode unwraps the throwable by type (data-layer wrapper, HTTP error, signal
 * exception). It pulls out a code, an optional WupError and its message, toasts itself for network
 * and parse failures when asked to, and hands everything to a single callback.
 * handleBeginLiveError supplies that callback: it inspects the BeginLiveRsp carried by the
 * WupError, branches on specific codes, records statistics and tracker results, and finally calls
 * reportStartLiveResult to send a monitoring record.
 */
package com.dallevex.nimogameassist.live.helper;

import com.duowan.NimoStreamer.BeginLiveRsp;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.stat.NSStatUtil;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveResultCode;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveTracker;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.RespCodeEnum;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.monitor.param.StartLiveInfoParam;
import com.dallevex.nimogameassist.utils.feedback.FeedbackHelper;

import retrofit2.adapter.rxjava2.HttpException;

public class OpenLiveTafErrorHelper {

    /**
     * The code stays 0 and errorMsg stays empty when the throwable matches none of the known
     * types, including null, so 0 means nothing was recognised. display starts true and is cleared
     * only when this method has already shown its own toast. The callback is invoked whether or
     * not a code was found.
     */
    public static void handleErrorCode(boolean isShowToast, Throwable throwable, ITafErrorHandleCallback errorHandleCallback) {
        int code = 0;
        WupError wupError = null;
        String errorMsg = "";
        boolean display = true;
        if (throwable instanceof DataException) {
            // DataException only wraps the real cause, so the branches below classify the
            // unwrapped cause, not the wrapper.
            Throwable cause = NSStatUtil.unwrapException((DataException) throwable);
            if (cause instanceof NoAvailableNetworkException) {
                // when the toast is shown here the caller should not show it again
                display = !isShowToast;
                code = RespCodeEnum.CODE_600006.getCode();
                if (isShowToast) {
                    ToastHelper.showShortByText(App.getResString(R.string.br_live_setting_start_error));
                }
            } else if (cause instanceof ParseException) {
                display = !isShowToast;
                code = RespCodeEnum.CODE_600007.getCode();
                if (isShowToast) {
                    ToastHelper.showShortByText(App.getResString(R.string.br_live_setting_start_error));
                }
            } else if (cause instanceof WupError) {
                // Only this branch sets wupError, so the callback gets a non-null WupError only
                // for errors carrying one, together with its code and message.
                wupError = (WupError) cause;
                code = wupError.mCode;
                errorMsg = wupError.mMsg;
            } else if (cause instanceof HySignalException) {
                code = ((HySignalException) cause).getErrorCode();
            }
        } else if (throwable instanceof HttpException) {
            // For HTTP failures the HTTP status, for example 500, becomes the code.
            code = ((HttpException) throwable).code();
        } else if (throwable instanceof HySignalException) {
            code = ((HySignalException) throwable).getErrorCode();
        }
        // With a null callback the method only shows the network and parse toasts.
        if (errorHandleCallback != null) {
            errorHandleCallback.onErrorCode(wupError, display, code, errorMsg);
        }
    }

    /**
     * Always asks handleErrorCode to toast, so inside the callback isShowToast is false for
     * network and parse failures and true otherwise. The early returns (203 with intercept type 2,
     * 209 and 206 with a response, and 216) record BIZ_SUCCESS on the tracker and skip the generic
     * toast, the monitor call and the result report at the end.
     */
    public static void handleBeginLiveError(final int bizType, final long liveId, Throwable throwable, ITafBeginLiveCallback beginLiveCallback) {
        handleErrorCode(true, throwable, (wupError, isShowToast, code, errorMsg) -> {
            BeginLiveRsp jRsp = null;
            // jRsp is non-null only when the error was a WupError whose response is a
            // BeginLiveRsp; otherwise the 203, 209 and 206 branches cannot match.
            if ((wupError != null) && (wupError.mResponse instanceof BeginLiveRsp)) {
                jRsp = (BeginLiveRsp) wupError.mResponse;
            }

            // 异常处理
            if (jRsp != null && code == 203) {
                int iBlacklistInterceptType = jRsp.getIBlacklistInterceptType();
                if (iBlacklistInterceptType == 2) { //禁播， 封禁
                    StatisticsEvent.reportLiveReadyGoLiveClick(liveId, "golive_exception_Prohibit pushing");
                    if (beginLiveCallback != null) {
                        beginLiveCallback.onProhibited(jRsp);
                    }
                    StartLiveTrackerHelper.reportResultCode(StartLiveResultCode.BIZ_SUCCESS);
                    return;
                }
            } else {
                if (jRsp != null && code == 209) { //改名道具限制
                    // The finish-time value is formatted into the room-name string resource as its
                    // only argument.
                    int iBlacklistInterceptType = jRsp.getIBlacklistInterceptFinishTime();
                    ToastHelper.showShortByText(SystemUtil.formatString(App.getContext().getString(R.string.br_nomodify_room_name), new Object[]{iBlacklistInterceptType}));
                    StartLiveTrackerHelper.reportResultCode(StartLiveResultCode.BIZ_SUCCESS);
                    return;
                }
                if (jRsp != null && code == 206) {
                    if (beginLiveCallback != null) {
                        beginLiveCallback.onSpecialCode();
                    }
                    StartLiveTrackerHelper.reportResultCode(StartLiveResultCode.BIZ_SUCCESS);
                    return;
                }
                if (code == 216) {
                    ToastHelper.showShortByResId(R.string.br_odly_15033_txt);
                    StartLiveTrackerHelper.reportResultCode(StartLiveResultCode.BIZ_SUCCESS);
                    return;
                }
                // Codes 101 through 107 are reported as account errors, and 104 gets its own
                // point. Any other code is reported as other[code], so 500 gives other[500]. Code
                // 0, meaning no code was extracted, is reported as network_anomaly.
                if (code >= 101 && code <= 107) {
                    String errorPoint = code == 104 ? "golive_exception_Account_expired" : "golive_exception_Account_banned";
                    StatisticsEvent.reportLiveReadyGoLiveClick(liveId, errorPoint);
                } else {
                    String errorPoint = code == 0 ? "network_anomaly" : "other[" + code + "]";
                    StatisticsEvent.reportLiveReadyGoLiveClick(liveId, errorPoint);
                }
            }
            // Code 6 additionally sends a feedback entry before the usual toast and reporting.
            if (code == 6) {
                FeedbackHelper.sendFeedback("开播接口错误，返回参数错误码");
            }
            if (isShowToast) {
                ThrowbleTipsToast.showTips(code, errorMsg);
            }
            LiveMonitor.getInstance().reportParamOnly(StartLiveTracker.class, code);

            // 结果上报
            reportStartLiveResult(bizType, 0, code);
        });
    }

    // 开播网络请求结果上报
    public static void reportStartLiveResult(int currBegInfoType, long start, int code) {
        // On the QA channel nothing is reported.
        if (SystemUtil.isQaChannel()) {
            return;
        }
        StartLiveInfoParam beginLiveInfoParam = new StartLiveInfoParam();
        beginLiveInfoParam.setUseTag("begin_live");
        beginLiveInfoParam.setBizType(currBegInfoType);
        beginLiveInfoParam.setCountryFlag(LanguageProperties.language.getCountryCode());
        // The metric is now minus start in milliseconds, cast to int.
        beginLiveInfoParam.setMetricValue((int) (System.currentTimeMillis() - start));
        // Only 200 counts as API success. Codes from 1001 to 599999 are treated as business codes:
        // the return code is forced to 200 and the business code carries the value, so 1500 gives
        // retcode 200 and busscode 1500. Anything else, such as 0, 404 or 600006, goes into the
        // return code unchanged.
        if (code == 200) {
            beginLiveInfoParam.setApiSuccess(1);
            beginLiveInfoParam.setApiBusscode(200);
        } else {
            beginLiveInfoParam.setApiSuccess(0);
        }
        if (code > 1000 && code < 600000) {
            beginLiveInfoParam.setApiRetcode(200);
            beginLiveInfoParam.setApiBusscode(code);
        } else {
            beginLiveInfoParam.setApiRetcode(code);
        }
        MonitorManager.getInstance().report(beginLiveInfoParam);
    }

    /**
     * isShowToast tells the receiver whether it should still show a toast itself.
     */
    public interface ITafErrorHandleCallback {
        void onErrorCode(WupError wupError, boolean isShowToast, int code, String errorMsg);
    }

    /**
     * onProhibited fires for code 203 with intercept type 2, and onSpecialCode for code 206; both
     * fire only when a BeginLiveRsp came back.
     */
    public interface ITafBeginLiveCallback {
        void onProhibited(BeginLiveRsp beginLiveRsp);

        void onSpecialCode();
    }
}
