/*
 * Declares an empty abstract base type that has no members or behavior.
 */
package com.dallevex.nimo.messagebus.liveEvent;

public abstract class LiveEventBase2 {
}
