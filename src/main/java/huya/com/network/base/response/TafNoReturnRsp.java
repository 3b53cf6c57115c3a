/*
 * Response holder that carries only an integer code and no payload.
 */
package huya.com.network.base.response;

public class TafNoReturnRsp {
    public int code;
}
