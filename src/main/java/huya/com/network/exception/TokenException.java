/*
 * Runtime exception whose int constructor turns code 305 into the message "305" and any other code
 * into "59999"; the string constructor sets the message directly.
 */
package huya.com.network.exception;

public class TokenException extends RuntimeException {

    public TokenException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    private static String getApiExceptionMessage(int resultCode) {
        String message = 59999 + "";
        switch (resultCode) {
            case 305:
                message = 305 + "";
                break;
            default:
                break;
        }
        return message;
    }

    public TokenException(String detailMessage) {
        super(detailMessage);
    }
}
