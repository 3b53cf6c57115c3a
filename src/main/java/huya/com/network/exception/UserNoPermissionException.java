/*
 * Runtime exception whose int constructor turns code 405 into the message "405" and any other code
 * into "59999"; the string constructor sets the message directly.
 */
package huya.com.network.exception;

public class UserNoPermissionException extends RuntimeException {
    
    public UserNoPermissionException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }
    
    private static String getApiExceptionMessage(int resultCode) {
        String message = 59999 + "";
        switch (resultCode) {
            case 405:
                message = 405 + "";
                break;
            default:
        }
        return message;
    }
    
    public UserNoPermissionException(String detailMessage) {
        super(detailMessage);
    }
}
