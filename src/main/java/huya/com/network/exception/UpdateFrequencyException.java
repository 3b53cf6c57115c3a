/*
 * Runtime exception whose int constructor turns code 604 into the message "604" and any other code
 * into "59999"; the string constructor sets the message directly.
 */
package huya.com.network.exception;

public class UpdateFrequencyException extends RuntimeException {
    
    public UpdateFrequencyException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }
    
    private static String getApiExceptionMessage(int resultCode) {
        String message = 59999 + "";
        switch (resultCode) {
            case 604:
                message = 604 + "";
                break;
            default:
        }
        return message;
    }
    
    public UpdateFrequencyException(String detailMessage) {
        super(detailMessage);
    }
}
