/*
 * Callback contract for a filter editing panel, reporting slider changes (alpha, intensity,
 * brightness, speed), filter picks and replacements, tab switches, effect changes, and the
 * confirm, cancel, reset, hide, dismiss and delete actions.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview;

import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig;
import com.dallevex.svkit.basic.entity.Changes;

public interface OnFilterListener {
    void onAlphaChanged(float value);

    void onFilterSelected(FilterConfig config);

    void onConfirm();

    void onCancel();

    void onIntensityChanged(float value);

    void onBrightnessChanged(float value);

    void onSpeedChanged(float value);

    void onReset();

    void onTabSelected(int tabIndex);

    void onHide();

    void onDismiss();

    void onDelete();

    void onFilterReplaced(FilterConfig config);

    void onEffectChanged(Changes effectButton);
}
