/*
 * Runtime exception whose int constructor turns code 59997 into the message "google service error:
 * 59997" and any other code into "59999"; the string constructor passes its message through
 * unchanged.
 */
package huya.com.network.exception;

public class GoogleLoginException extends RuntimeException {
    
    public GoogleLoginException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }
    
    private static String getApiExceptionMessage(int resultCode) {
        String message = 59999 + "";
        switch (resultCode) {
            case 59997:
                message = "google service error: 59997";
                break;
            default:
                break;
        }
        return message;
    }
    
    public GoogleLoginException(String detailMessage) {
        super(detailMessage);
    }
}
