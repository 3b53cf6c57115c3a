/*
 * A single reactive fetch of the language list, with no arguments.
 */
package com.dallevex.nimo.repository.mine.model;

import io.reactivex.Observable;

public interface ILanguageModel {
    Observable fetchLanguageList();
}
