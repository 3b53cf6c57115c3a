/*
 * Empty interface with no methods; both chat-room size animators implement it.
 */
package com.dallevex.nimo.living_room.ui.utils.animator;

public interface IChangeSize {
}
