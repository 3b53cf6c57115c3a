/*
 * Runtime exception whose int constructor turns code 409 into the message "409" and any other code
 * into "59999"; the string constructor sets the message directly.
 */
package huya.com.network.exception;

public class CommentFrequencyException extends RuntimeException {
    
    public CommentFrequencyException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }
    
    private static String getApiExceptionMessage(int resultCode) {
        String message = 59999 + "";
        switch (resultCode) {
            case 409:
                message = 409 + "";
                break;
            default:
        }
        return message;
    }
    
    public CommentFrequencyException(String detailMessage) {
        super(detailMessage);
    }
}
