/*
 * Event type with no fields, so only its class carries meaning.
 */
package com.dallevex.nimogameassist.core.udb.event;

public class TokenLoginErrorEvent {
}
