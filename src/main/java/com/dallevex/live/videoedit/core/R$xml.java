/*
 * Holds int identifiers for two XML resources as compile-time constants.
 */
package com.dallevex.live.videoedit.core;

public final class R$xml {
   public static final int hyzs_permission_file_paths = 2132017156;
   public static final int mtp_file_paths = 2132017159;

   private R$xml() {
   }
}
