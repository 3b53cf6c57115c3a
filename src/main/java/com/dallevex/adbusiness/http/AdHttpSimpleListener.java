/*
 * Adds nothing to IAdHttpListener; concrete subclasses supply its callbacks.
 */
package com.dallevex.adbusiness.http;

public abstract class AdHttpSimpleListener implements IAdHttpListener {
}
