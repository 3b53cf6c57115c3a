/*
 * Names of the custom permissions the app declares, kept as string constants so code can refer to
 * them when checking or requesting them.
 */
package com.dallevex.nimo;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.dallevex.nimo.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG_PERMISSION = "com.dallevex.nimo.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER_PERMISSION = "com.dallevex.nimo.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER_PERMISSION = "com.dallevex.nimo.permission.PUSH_WRITE_PROVIDER";
  }
}
