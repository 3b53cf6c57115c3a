/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dallevex.nimo.messagebus.liveEvent;

public abstract class LiveEventBase {

}
