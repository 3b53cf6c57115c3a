/*
 * Empty marker interface that declares no methods of its own.
 */
package com.dallevex.nimo.repository.search.model;

public interface ISearchHistoryData {
}
