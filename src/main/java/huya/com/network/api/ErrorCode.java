/*
 * Maps failures thrown by network calls to integer error codes, and turns codes or failures into
 * text for the user. fromThrowable does the core work. It picks a code from the exception type,
 * reading it from the message, from a field, from the last member of a composite exception, or
 * through the WUP parser, and falls back to 59999. isLoginError builds on fromThrowable plus a
 * remotely configured list. getErrorMessage and showErrorMessage format a code as a string or a
 * toast.
 */
package huya.com.network.api;

import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.network.R;
import huya.com.network.exception.CommentFrequencyException;
import huya.com.network.exception.GoogleLoginException;
import huya.com.network.exception.ProhibitionProfileException;
import huya.com.network.exception.ServerException;
import huya.com.network.exception.TafException;
import huya.com.network.exception.TokenException;
import huya.com.network.exception.TokenNotExistException;
import huya.com.network.exception.UdbException;
import huya.com.network.exception.UpdateFrequencyException;
import huya.com.network.exception.UserExpiredException;
import huya.com.network.exception.UserNoPermissionException;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

public class ErrorCode {

    public static final int AVATAR_CLOSURE = 10412;
    public static final int COMMENT_FREQUENCY = 409;



    public static final int USER_CANCEL = -1;


    //服务器返回错误
    public static final int USER_OPERATION_ERROR = 400;
    public static final int NO_USER_LOGIN = 401;   //服务器上的token无效或不存在
    public static final int USER_NO_PERMISSION = 405;
    public static final int REQUEST_PARAM_ERROR = 301;
    public static final int USER_DEVICE_NO_PERMISSION = 408;
    public static final int SERVER_INTERNAL_ERROR = 500;
    public static final int TOKEN_NOT_EXIST = 304;
    public static final int TOKEN_INVALID = 305;

    /**
     * Same value as COMMENT_FREQUENCY, so a code of 409 equals both constants in any comparison.
     */
    public static final int LOGIN_ERROR = 409;
    public static final int COMMENT_FREQUENTLY_ERROR_CODE = 15069;
    //若用户被官方屏蔽，表现为禁止刷礼物、禁止刷弹幕等，禁用程度自定义配置。
    public static final int USER_BLOCKED_ERROR_CODE = 15070;
    public static final int UPDATE_FREQUENCY = 604;
    public static final int NO_USER = 404;


    //客户端区分的错误
    public static final int SERVER_RESOURCE_ERROR = 50000;   //服务器资源错误
    public static final int ERR_DISK_NOT_ENOUGH = 50001; // error code 定义为 50xxx
    public static final int ERR_OTHER_IO_EXCEPTION = 50002;
    public static final int NETWORK_NOT_AVAILABLE = 50004; //手机没连网或网络不可访问
    public static final int SERVER_TIMEOUT = 50003; //服务器连接超时
    public static final int LOCAL_FILE_ERROR = 50005; //本地文件移动等错误
    public static final int SERVER_CONNECT_ERROR = 50006; //服务器不能连接

    //TaF协议特殊指定的客户端错误码，其中59999为taf通用错误码，见下面的SERVER_UNKNOWN_ERROR
    public static final int REGISTER_CASE_ERROR = 59998;
    /**
     * Default result of fromThrowable. It is kept when no branch assigns a code or when parsing
     * throws before the assignment.
     */
    public static final int SERVER_UNKNOWN_ERROR = 59999;

    //udb错误信息
    public static final int UDB_ERROR = 8000;
    public static final int UDB_ACCOUNT_NOT_EXIT = 2001;
    public static final int UDB_ACCOUNT_HAS_EXIT = 2002;
    public static final int UDB_MOBILE_HAS_REGISTER = 2003;
    public static final int UDB_MOBILE_NOT_REGISTER = 2004;
    //用户未登录
    public static final int UDB_USER_NOT_LOGIN = 2005;
    public static final int UDB_ACCOUNT_NOT_REGISTER = 2017;
    public static final int UDB_ACCOUNT_CLOSURE = 2013; // 用户已被冻结
    public static final int UDB_MOBILE_FORMAT_ERROR = 1014; // 手机号格式错误
    public static final int UDB_PASSWORD_ERROR = 10005; // 密码错误
 
    public static final int UDB_SMS_CODE_FREQUENCY_REQ = 210003; // 验证码下发频度过快，请gt秒后
    public static final int UDB_SMS_CODE_MOBILE_SEND_COUNT_LIMIT = 210004; // 该手机号发送验证码超过限制
    public static final int UDB_SMS_CODE_TOTAL_SEND_COUNT_LIMIT = 210005; // 账号发送验证码超过限制
    public static final int UDB_SMS_CODE_VERIFY_EXPIRE = 210007; // 该手机号验证码已过期
    public static final int UDB_SMS_CODE_VERIFY_LIMIT = 210008; // 该手机号验证码输入超过次数限制
    public static final int UDB_SMS_CODE_WRONG = 210009; // 验证码输入错误
 
    public static final int UDB_USER_NOT_LOGIN_THRID = 60006; // 用户没有登录第三方账号
 
    public static final int kMRC_RISK_USER_BAN = 161; // 用户当前被封禁
    public static final int kMRC_RISK_USER_AUTH = 162; // 用户实名认证
    
    public static final int UDB_USER_VERIFY_BIRTHDAY = 60064;

    public static final int ACCOUNT_NICKNAME_ILLEGAL_CHAR = 10476;//昵称含有非法字符 
    public static final int ACCOUNT_NICKNAME_LENGTH_LIMITED = 10475; // 输入的昵称太长啦 
    public static final int ACCOUNT_NICKNAME_ERROR_CODE_10408 = 10408; //昵称中含不支持的表情 
    public static final int ACCOUNT_NICKNAME_ERROR_CODE_10477 = 10477; //safebox：系统检测到您的昵称存在风险
    public static final int ACCOUNT_NICKNAME_ERROR_CODE_10478 = 10478; //safebox：系统检测到您的昵称存在键值风险
    public static final int NICKNAME_CLOSURE = 10411;

    public static final int ACCOUNT_NEW_PASSWORD = 40168; // 新设置密码使用旧密码，提示使用新密码
    public static final int ACCOUNT_DELETING = 2035;
    public static final int GOOGLE_LOGIN_SERVICE_ERROR = 59997;

    public static final int RELEASE_VIDEO_NO_PERMISSION = 15053; // 未实名认证 不允许发布短视频
    public static final int ACCOUNT_EXPIRED = 10305;

    public static final int ACCOUNT_RELOGIN = 40189;    //账号已在其他设备登录 请尝试重新登录
    public static final int ACCOUNT_REBINDING = 40188;    //目前正在重新绑定 稍后重试
    public static final int ACCOUNT_DELETE = 10306;// 账号注销中
    public static final int ACCOUNT_BANNED = 10405;// 账户已封禁
    // GDPR 取消账号注销功能报错
    public static final int GDPR_CANCEL_ACCOUNT_ERROR = 10306;// 账号注销中
    public static final int FOLLOW_ANCHOR_REQUEST_FREQUENTLY = 16003;   //对同一主播关注频度过快
    public static final int FOLLOW_ANCHOR_REPEAT = 16004;   // 对同一主播关注重复
    public static final int FOLLOW_LIMIT_ERROR = 16020;   // 限制主播关注

    /**
     * Written by the parse listener in fromThrowable. It is one static field shared by every
     * caller and thread.
     */
    protected static int WUP_CODE;

    /**
     * 将异常转化为我们的错误类型
     */
    public static int fromThrowable(Throwable throwable) {

        // Stays 59999 in several cases: a branch finds an empty message, a composite has no
        // trailing UdbException, the WUP listener has not run, or a parse throws.
        int ret = SERVER_UNKNOWN_ERROR;
        try {
            // Branches are tested from top to bottom and the first matching type wins. A null
            // throwable matches none of them and reaches the final else.
            if (throwable instanceof SocketTimeoutException) {
                ret = SERVER_TIMEOUT;
            } else if (throwable instanceof ConnectException) {
                ret = SERVER_CONNECT_ERROR;
            } else if (throwable instanceof TokenException) {    //服务器上的token无效或不存在
                ret = TOKEN_INVALID;
            } else if (throwable instanceof TokenNotExistException) {
                ret = TOKEN_NOT_EXIST;
            } else if (throwable instanceof ServerException) {
                // For these exception types the message itself holds the numeric code, so message
                // "604" yields 604. A non-numeric message makes parseInt throw, and the catch
                // below leaves 59999.
                String message = throwable.getMessage();
                if (!CommonUtil.isEmptyString(message)) {
                    ret = Integer.parseInt(message);
                }
            } else if (throwable instanceof UpdateFrequencyException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmptyString(message)) {
                    ret = Integer.parseInt(message);
                }
            } else if (throwable instanceof UserExpiredException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmptyString(message)) {
                    ret = Integer.parseInt(message);
                }
            } else if (throwable instanceof CommentFrequencyException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmptyString(message)) {
                    ret = Integer.parseInt(message);
                }
            } else if (throwable instanceof UserNoPermissionException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmptyString(message)) {
                    ret = Integer.parseInt(message);
                }
            }  else if (throwable instanceof TafException) {
                String message = throwable.getMessage();
                if (!CommonUtil.isEmptyString(message)) {
                    String subErrorCode;
                    // Taf messages may carry a prefix. Only the text after the last underscore is
                    // parsed, so "abc_12_1015" gives 1015, while "1015" is parsed whole.
                    if (message.contains("_")) {
                        int index = message.lastIndexOf("_");
                        subErrorCode = message.substring(index + 1);
                        ret = Integer.parseInt(subErrorCode);
                    } else {
                        ret = Integer.parseInt(message);
                    }
                }
            } else if (throwable instanceof UdbException) {
                ret = ((UdbException) throwable).code;
            } else if (throwable instanceof ProhibitionProfileException) {
                ret = ((ProhibitionProfileException) throwable).getCode();
            } else if(throwable instanceof CompositeException){
                // Only the last wrapped exception is inspected, and only if it is a UdbException.
                // Earlier members are ignored even if they are UdbExceptions.
                CompositeException compositeException = (CompositeException)throwable;
                List<Throwable> throwables = compositeException.getExceptions();
                if(throwables != null && throwables.size() > 0){
                    Throwable lastThrowable = throwables.get(throwables.size() - 1);
                    if(lastThrowable instanceof UdbException){
                        ret = ((UdbException) lastThrowable).code;
                    }
                }
            } else if (throwable instanceof NSException) {
                // A one-element array lets the anonymous listener write its result back into this
                // method, because a captured local must be effectively final.
                final int[] wupCode = {SERVER_UNKNOWN_ERROR};
                WupParser.parseWupCode((NSException) throwable, new WupParser.OnWupCodeParseListener() {
                    @Override
                    public void onWupCodeParse(int code) {
                        wupCode[0] = code;
                        WUP_CODE = code;
                    }
                });
                // This is this call's code if the listener has run by the time parseWupCode
                // returns. Otherwise 59999 is returned.
                ret = wupCode[0];
            } else if (throwable instanceof GoogleLoginException) {
                ret = GOOGLE_LOGIN_SERVICE_ERROR;
            } else {
                // Any other type, including null, is classified by connectivity: 50004 when the
                // device reports no network, otherwise 50002.
                if (!NetworkManager.isNetworkAvailable(NiMoAppApi.application)) {
                    ret = NETWORK_NOT_AVAILABLE;
                } else {
                    ret = ERR_OTHER_IO_EXCEPTION;
                }
            }
        } catch (Exception e) {
            // A malformed message never propagates from here. The caller gets whatever ret held
            // before the failing statement.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Only ACCOUNT_EXPIRED (10305) gets a dedicated string. Any other code, such as 500, is passed
     * as the single argument to the common format resource.
     */
    public static String getErrorMessage(int error) {
        String result;
        if (error == ErrorCode.ACCOUNT_EXPIRED) {
            result = NiMoAppApi.application.getResources().getString(R.string.nm_error_login_expired);
        } else {
            result = String.format(NiMoAppApi.application.getResources().getString(R.string.nm_error_common_format), error);
        }
        return result;
    }

    /**
     * Returns the message of a UdbException, or of a composite's last member when that member is a
     * UdbException. Any other input, including null, keeps the literal "Login Failed".
     */
    public static String getUdbErrorMessage(Throwable e) {
        String msg = "Login Failed";
        if (e instanceof UdbException) {
            msg = ((UdbException) e).getMessage();
        } else if (e instanceof CompositeException) {
                 CompositeException compositeException = (CompositeException) e;
                 List<Throwable> throwables = compositeException.getExceptions();
                 if (throwables != null && throwables.size() > 0) {
                     Throwable lastThrowable = throwables.get(throwables.size() - 1);
                     if (lastThrowable instanceof UdbException) {
                         msg = ((UdbException) lastThrowable).getMessage();
                     }
                 }
        }
        return msg;
    }

    /**
     * Walks the cause chain, starting at the NSException itself, and returns the response object
     * of the first WupError found. Returns null for input that is not an NSException, or when no
     * WupError is in the chain.
     */
    public static Object getWupErrorResponse(Throwable throwable) {
        Object obj = null;
        if (throwable instanceof NSException) {
            Throwable tmpThrowable = throwable;
            while (tmpThrowable != null) {
                if (tmpThrowable instanceof WupError) {
                    obj = ((WupError)tmpThrowable).mResponse;
                    break;
                } else {
                    tmpThrowable = tmpThrowable.getCause();
                }
            }
        }
        return obj;
    }

    /**
     * Decides whether a failure calls for a new login. The code from fromThrowable is first
     * checked against a fixed set, then against a comma-separated list read from dynamic config
     * under need_logout_error_codes.
     */
    public static boolean isLoginError(Throwable e) {
        boolean isLoginError = false;
        int errCode = fromThrowable(e);
        LogUtil.info("ErrorCode","isLoginError " + errCode);
        // 10005 and 2017 enter through their constants; the other codes are written as literals.
        if (errCode == 40001 || errCode == 40179 || errCode == 40180 || errCode == 40161 || errCode == 40168 || errCode == 40152 || errCode == UDB_PASSWORD_ERROR || errCode == UDB_ACCOUNT_NOT_REGISTER) {
            isLoginError = true;
        } else {
            // Config entries are compared as exact strings with no trimming, so with "40001,
            // 40200" the entry " 40200" does not match code 40200. An empty or missing value skips
            // this check.
            String stringArr = DynamicConfigManager.getInstance().getString("need_logout_error_codes", "");
            if (!TextUtils.isEmpty(stringArr)) {
                try {
                    String[] ids = stringArr.split(",");
                    if (ids != null) {
                        for (String id : ids) {
                            if (String.valueOf(errCode).equals(id)) {
                                isLoginError = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e1) {
                    LogUtil.error("ErrorCode",e1.getMessage());
                }
            }
        }
        return isLoginError;
    }



    /**
     * The three codes 2005, 10305 and 60006 share the login-expired toast. Any other code is shown
     * through the common format, as in getErrorMessage.
     */
    public static void showErrorMessage(int error) {
        if (error == ErrorCode.UDB_USER_NOT_LOGIN || error == ErrorCode.ACCOUNT_EXPIRED || error == ErrorCode.UDB_USER_NOT_LOGIN_THRID) {
            ToastUtil.showShortResource(R.string.nm_error_login_expired);
        } else {
            String msg = String.format(NiMoAppApi.application.getResources().getString(R.string.nm_error_common_format), error);
            ToastUtil.showShortText(msg);
        }
    }
}
