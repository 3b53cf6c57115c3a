/*
 * Abstract marker type with no fields or methods of its own.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.event;

public abstract class OnSwitchBarrageEvent {
}
