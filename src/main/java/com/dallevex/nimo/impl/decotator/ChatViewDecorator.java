/*
 * Abstract base implementing IChatViewDecorator without supplying any method bodies itself.
 */
package com.dallevex.nimo.impl.decotator;

public abstract class ChatViewDecorator implements IChatViewDecorator {
}
