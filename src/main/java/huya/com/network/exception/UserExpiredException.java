/*
 * Client-side runtime exception whose int constructor turns code 401 into the message "401" and
 * any other code into "59999"; the string constructor sets the message directly.
 */
package huya.com.network.exception;

/**
 *
 * 客户端错误
 *
 */
public class UserExpiredException extends RuntimeException {
    
    public UserExpiredException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }
    
    private static String getApiExceptionMessage(int resultCode) {
        String message = 59999 + "";
        switch (resultCode) {
            case 401:
                message = 401 + "";
                break;
            default:
                break;
        }
        return message;
    }
    
    public UserExpiredException(String detailMessage) {
        super(detailMessage);
    }
}
