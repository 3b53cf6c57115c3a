/*
 * A single reactive lookup of union info for one anchor id.
 */
package com.dallevex.nimo.repository.mine.model;

import io.reactivex.Observable;

public interface IAnchorUnionModel {
    Observable fetchAnchorUnionInfo(long anchorId);
}
