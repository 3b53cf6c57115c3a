/*
 * Base type for gift guide strategies; each subclass decides in trigger whether to show the guide.
 */
package com.dallevex.nimo.livingroom.manager.giftGuide;

public abstract class BaseGiftGuide {
    abstract void trigger();
}
