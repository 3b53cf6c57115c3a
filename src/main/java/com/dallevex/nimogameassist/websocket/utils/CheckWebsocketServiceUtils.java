/*
 * Declares an empty utility class with no members.
 */
package com.dallevex.nimogameassist.websocket.utils;

public class CheckWebsocketServiceUtils {
}
