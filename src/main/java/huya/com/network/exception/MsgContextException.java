/*
 * Unchecked exception with no fields and only the default constructor.
 */
package huya.com.network.exception;

public class MsgContextException extends RuntimeException {
}
