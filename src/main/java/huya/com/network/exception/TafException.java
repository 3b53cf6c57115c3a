/*
 * Runtime exception that turns a numeric result code, optionally tagged with a prefix, into its
 * message string. The int constructor passes the code through getCodeString, where a fixed set of
 * codes keep their digits and any other code becomes "8000". The prefix constructor joins the
 * prefix, an underscore and that same mapped text. When CommonUtil treats the prefix as empty, it
 * uses its own two-way fallback instead.
 */
package huya.com.network.exception;

import androidx.annotation.NonNull;

import com.dallevex.nimo.utils.CommonUtil;

/**
 *
 * 服务端错误
 *
 */
public class TafException extends RuntimeException {

    /**
     * The message is the code's own digits for a listed code and "8000" otherwise. For example,
     * 503 gives "503" and 5 gives "8000".
     */
    public TafException(int resultCode) {
        super(getApiExceptionMessage(resultCode));
    }

    private static String getApiExceptionMessage(int resultCode) {
        return getCodeString(resultCode);
    }

    /**
     * Each accepted code has its own case. Codes 5 and 8 are absent among the small numbers, so
     * they reach the default. Adding a case here changes the output of both constructors, because
     * the prefixed path also calls this mapping.
     */
    @NonNull
    private static String getCodeString(int resultCode) {
        String message;
        switch (resultCode) {
            case 1:
                message = 1 + "";
                break;
            case 2:
                message = 2 + "";
                break;
            case 3:
                message = 3 + "";
                break;
            case 4:
                message = 4 + "";
                break;
            case 6:
                message = 6 + "";
                break;
            case 7:
                message = 7 + "";
                break;
            case 9:
                message = 9 + "";
                break;
            case 202:
                message = 202 + "";
                break;
            case 301:
                message = 301 + "";
                break;
            case 303:
                message = 303 + "";
                break;
            case 503:
                message = 503 + "";
                break;
            case 512:
                message = 512 + "";
                break;
            case 515:
                message = 515 + "";
                break;
            case 600:
                message = 600 + "";
                break;
            case 1200:
                message = 1200 + "";
                break;
            case 524:
                message = 524 + "";
                break;
            case 525:
                message = 525 + "";
                break;
            case 700:
                message = 700 + "";
                break;
            case 701:
                message = 701 + "";
                break;
            case 101:
                message = 101 + "";
                break;
            case 102:
                message = 102 + "";
                break;
            case 103:
                message = 103 + "";
                break;
            case 104:
                message = 104 + "";
                break;
            case 616:
                message = 616 + "";
                break;
            case 617:
                message = 617 + "";
                break;
            case 618:
                message = 618 + "";
                break;
            case 619:
                message = 619 + "";
                break;
            case 801:
                message = 801 + "";
                break;
            case 802:
                message = 802 + "";
                break;
            case 803:
                message = 803 + "";
                break;
            case 804:
                message = 804 + "";
                break;
            // Any unlisted code, 8000 included, ends here with "8000". So the int-only path never
            // returns "59999".
            default:
                message = "8000";
                break;
        }
        return message;
    }

    public TafException(String prefix, int resultCode) {
        super(getApiExceptionMessage(prefix, resultCode));
    }

    /**
     * The empty-prefix branch does not go through getCodeString, so its fallback is "59999". A
     * non-empty prefix leads to the "8000" fallback instead.
     */
    private static String getApiExceptionMessage(String prefix, int resultCode) {
        String message;
        // When CommonUtil.isEmptyString(prefix) holds, both the prefix and the int-only mapping are skipped:
        // only 8000 keeps its text, and every other code, even 202, becomes "59999".
        if (CommonUtil.isEmptyString(prefix)) {
            switch (resultCode) {
                case 8000:
                    message = 8000 + "";
                    break;
                default:
                    message = 59999 + "";
            }
            return message;
        } else {
            // For example, prefix "login" with code 303 gives "login_303", and with 602 gives
            // "login_8000". The char '_' joins as text because the left operand is already a
            // String.
            return prefix + '_' + TafException.getApiExceptionMessage(resultCode);
        }

    }
}
