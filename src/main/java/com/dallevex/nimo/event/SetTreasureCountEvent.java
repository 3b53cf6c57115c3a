/*
 * Holds one public int count, which is 0 until a sender assigns it.
 */
package com.dallevex.nimo.event;

public class SetTreasureCountEvent {
    public int count;
}
