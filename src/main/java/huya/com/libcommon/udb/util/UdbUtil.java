package huya.com.libcommon.udb.util;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;

/**
 * The user id and base parameters that go with each request, and what the user manager tells
 * about the signed-in user. The id is built once from the app's settings (NiMoAppApi) and kept
 * until the login changes.
 */
public class UdbUtil {
    private static UserInfoDelegate sDelegate;
    private static UserId sUserId;

    /**
     * Answered by the user manager.
     */
    public interface UserInfoDelegate {
        String getAppCountry();

        /**
         * null when no user is signed in.
         */
        String getNationality();

        AppLoginData getAnonymityLoginData();
    }

    public static void setUserInfoDelegate(UserInfoDelegate delegate) {
        sDelegate = delegate;
    }

    public static synchronized UserId createRequestUserId() {
        if (sUserId == null) {
            sUserId = NiMoAppApi.getUserId();
        }
        return sUserId;
    }

    /**
     * Drops the kept id, so the next request takes the one of the user now signed in.
     */
    public static synchronized void clearUserInfo() {
        sUserId = null;
    }

    public static BaseParam createBaseParam() {
        BaseParam baseParam = NiMoAppApi.getBaseParam();
        baseParam.userId = createRequestUserId();
        return baseParam;
    }

    /**
     * The signed-in user's nationality, or the text "null" when there is none.
     */
    public static String getNationalityOrNullString() {
        String nationality = sDelegate == null ? null : sDelegate.getNationality();
        return nationality == null ? "null" : nationality;
    }
}
