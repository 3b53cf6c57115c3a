/*
 * Runtime exception carrying a numeric code. The no-argument form has message "cancel" and keeps
 * code at -1.
 */
package huya.com.network.exception;

public class UdbException extends RuntimeException {
    public int code = -1;

    public UdbException(String message, int code) {
        super(message);
        this.code = code;
    }

    public UdbException() {
        super("cancel");
    }
}
