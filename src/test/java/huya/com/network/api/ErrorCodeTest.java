package huya.com.network.api;

import static org.junit.Assert.assertEquals;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.wup.WupError;

import org.junit.Test;

/**
 * A failed NS call is given the server code in its own cause chain, and the generic TAF code when
 * it holds none, whatever an earlier call carried.
 */
public class ErrorCodeTest {

    @Test
    public void nsFailureWithoutServerCodeIsNotGivenAnEarlierCallsCode() {
        NSException withCode = new NSException("call failed", new WupError("denied", null, 905, "getRoom", null, false));
        assertEquals(905, ErrorCode.fromThrowable(withCode));

        assertEquals(ErrorCode.SERVER_UNKNOWN_ERROR, ErrorCode.fromThrowable(new NSException("call failed")));
    }
}
