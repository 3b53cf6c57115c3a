package com.dallevex.nimo.event;

/**
 * 收包异常
 *  receive invalid package
 */
public abstract class InvalidPackageErrorEvent {
}
