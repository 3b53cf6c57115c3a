/*
 * Holds one public int reset time, which is 0 until assigned.
 */
package com.dallevex.nimo.event;

public class UserBoxTimeResetEvent {
    public int resetTime;
}
