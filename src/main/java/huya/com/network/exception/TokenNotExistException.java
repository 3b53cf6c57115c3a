/*
 * Runtime exception whose int constructor turns code 304 into the message "304"; any other code
 * leaves the initial "59999". The string constructor sets the message directly.
 */
package huya.com.network.exception;

public class TokenNotExistException extends RuntimeException {
    
    public TokenNotExistException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }
    
    private static String getApiExceptionMessage(int resultCode) {
        String message = 59999 + "";
        switch (resultCode) {
            case 304:
                message = 304 + "";
                break;
            default:
                break;
        }
        return message;
    }
    
    public TokenNotExistException(String detailMessage) {
        super(detailMessage);
    }
}
