/*
 * Marker interface with no methods; WatchHistoryDataHelper implements it.
 */
package com.dallevex.nimo.repository.mine.model;

public interface WatchHistoryData {
}
