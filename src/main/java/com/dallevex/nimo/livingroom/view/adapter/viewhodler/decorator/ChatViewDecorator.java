/*
 * Common base for chat row decorators; adds nothing to the interface.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator;

public abstract class ChatViewDecorator implements IChatViewDecorator {
}
