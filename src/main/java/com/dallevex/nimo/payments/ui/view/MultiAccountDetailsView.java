package com.dallevex.nimo.payments.ui.view;

import java.util.List;

/**
 * AccountDetailsView with the bonus list that the multi-account presenter hands on.
 */
public interface MultiAccountDetailsView extends AccountDetailsView {

    void onBonusListLoaded(List bonusList);
}
