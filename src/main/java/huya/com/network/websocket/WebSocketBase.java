/*
 * Empty abstract base type that declares no members or behavior.
 */
package huya.com.network.websocket;

public  abstract  class  WebSocketBase {
}
