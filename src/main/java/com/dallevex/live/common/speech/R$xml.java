/*
 * Holds one int identifier, mtp_file_paths, for an XML resource.
 */
package com.dallevex.live.common.speech;

public final class R$xml {
    public static final int mtp_file_paths = 2132017159;

    private R$xml() {}
}
