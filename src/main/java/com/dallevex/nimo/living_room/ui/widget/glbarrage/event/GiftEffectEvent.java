package com.dallevex.nimo.living_room.ui.widget.glbarrage.event;

import android.graphics.Bitmap;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;

/**
 * A barrage item drawn to a bitmap, posted for the room's barrage view to queue as a bullet. The
 * source bullet is optional.
 */
public class GiftEffectEvent {
    public Bitmap bitmap;
    public GunPowder gunPowder;
}
