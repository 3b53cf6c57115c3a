/*
 * Callbacks reporting a loaded upcoming-charge list with its index, or a failure message.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;

import java.util.List;

public interface ChargeUpcomingView extends IBaseView {
    void onDetailsLoaded(int index, List upcomings);

    void onLoadFailed(String record);
}
