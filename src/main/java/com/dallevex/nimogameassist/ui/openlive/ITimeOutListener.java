package com.dallevex.nimogameassist.ui.openlive;

/**
 * Told once when a watched wait (the PK begin animation) has run out.
 */
public interface ITimeOutListener {
    void onTimeout();
}
