package com.dallevex.nimo.storage;

/**
 * Marker interface with no methods; InnerFile implements it.
 */
public interface InnerFileAction {
}
