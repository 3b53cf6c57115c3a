/*
 * Fetches settings and their options, and updates a setting from one int value.
 */
package com.dallevex.nimo.repository.mine.model;

import io.reactivex.Observable;

public interface ISettingModel {
    Observable fetchSettings();

    Observable fetchSettingOptions();

    Observable updateSetting(int value);

}
