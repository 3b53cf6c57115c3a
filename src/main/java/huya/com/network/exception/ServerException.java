/*
 * Runtime exception for server-side errors whose int constructor maps a result code to its message
 * text. Eight codes keep their own digits as the message: the HttpURLConnection constants for 301,
 * 400, 404, 405, 408, 409 and 500, plus 50000. Every other code falls back to "59999". The string
 * constructor takes a message as is.
 */
package huya.com.network.exception;

import java.net.HttpURLConnection;

/**
 *
 * 服务端错误
 *
 */
public class ServerException extends RuntimeException {

    public ServerException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    /**
     * The default branch is empty, so an unmatched code keeps the initial "59999". For example,
     * 503 is not listed and yields "59999", while 404 yields "404".
     */
    private static String getApiExceptionMessage(int resultCode) {
        String message = 59999 + "";
        switch (resultCode) {
            case HttpURLConnection.HTTP_MOVED_PERM:
                message = HttpURLConnection.HTTP_MOVED_PERM + "";
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                message = HttpURLConnection.HTTP_NOT_FOUND + "";
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                message = HttpURLConnection.HTTP_INTERNAL_ERROR + "";
                break;
            case 50000:
                message = 50000 + "";
                break;
            case HttpURLConnection.HTTP_BAD_METHOD:
                message = HttpURLConnection.HTTP_BAD_METHOD + "";
                break;
            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                message = HttpURLConnection.HTTP_CLIENT_TIMEOUT + "";
                break;
            case HttpURLConnection.HTTP_CONFLICT:
                message = HttpURLConnection.HTTP_CONFLICT + "";
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
                message = HttpURLConnection.HTTP_BAD_REQUEST + "";
                break;
            default:
        }
        return message;
    }

    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
