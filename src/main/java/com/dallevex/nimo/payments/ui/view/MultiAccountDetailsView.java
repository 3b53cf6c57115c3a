package com.dallevex.nimo.payments.ui.view;

/**
 * Adds no methods, so it has exactly the same contract as AccountDetailsView.
 */
public interface MultiAccountDetailsView extends AccountDetailsView {
}
