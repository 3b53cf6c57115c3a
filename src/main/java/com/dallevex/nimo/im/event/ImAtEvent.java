/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package com.dallevex.nimo.im.event;

public abstract class ImAtEvent {
}
