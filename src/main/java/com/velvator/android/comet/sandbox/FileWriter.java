package com.velvator.android.comet.sandbox;

import java.io.OutputStream;

/**
 * Writes the entries of a sandbox journal.
 */
public interface FileWriter {
    void writeTo(OutputStream stream);
}
