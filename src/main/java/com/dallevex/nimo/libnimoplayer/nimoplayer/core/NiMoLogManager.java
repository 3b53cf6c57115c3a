/*
 * Logging front end: each public method does nothing unless the static enabled flag is true. When
 * it is, logInternal prefixes the message with the caller's file, line and method. Only warnings
 * and errors are written to android.util.Log.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.util.Log;

public abstract class NiMoLogManager {
  /**
   * Checked before any formatting or stack walk, so disabled logging costs only this test.
   */
  private static boolean enabled;

  public static void logDebug(String tag, String msg) {
    if (enabled) {
      logInternal(tag, msg, 2);
    }
  }

  /**
   * Formatting runs only when logging is enabled. A format that does not match its arguments
   * throws IllegalFormatException to the caller.
   */
  public static void logDebugFormat(String tag, String format, Object... args) {
    if (enabled) {
      logInternal(tag, formatMessage(format, args), 2);
    }
  }

  private static void logInternal(String tag, String msg, int level) {
    StackTraceElement[] ste = Thread.currentThread().getStackTrace();
    StackTraceElement ste1 = null;
    String cName = "";
    int cLine = -1;
    String cMethod = "";
    // Frame 4 is taken as the caller of the public method, so another call layer between them
    // would report the wrong frame. With a shorter trace the prefix uses an empty name and line
    // -1.
    if (ste != null && ste.length > 4) {
      ste1 = ste[4];
    }
    if (ste1 != null) {
      cName = ste1.getFileName();
      cLine = ste1.getLineNumber();
      cMethod = ste1.getMethodName();
    }
    // Info, debug and verbose messages are built but not printed.
    switch (level) {
      case 1:
        buildLogMessage(cName, cLine, cMethod, msg);
        break;
      case 2:
        buildLogMessage(cName, cLine, cMethod, msg);
        break;
      case 3:
        Log.w(tag, buildLogMessage(cName, cLine, cMethod, msg));
        break;
      case 4:
        Log.e(tag, buildLogMessage(cName, cLine, cMethod, msg));
        break;
      case 5:
        buildLogMessage(cName, cLine, cMethod, msg);
        break;
    }
  }

  public static void logError(String tag, String msg) {
    if (enabled) {
      logInternal(tag, msg, 4);
    }
  }

  public static void logErrorFormat(String tag, String format, Object... args) {
    if (enabled) {
      logInternal(tag, formatMessage(format, args), 4);
    }
  }

  public static void logInfo(String tag, String msg) {
    if (enabled) {
      logInternal(tag, msg, 1);
    }
  }

  public static void logInfoFormat(String tag, String format, Object... args) {
    if (enabled) {
      logInternal(tag, formatMessage(format, args), 1);
    }
  }

  private static String formatMessage(String format, Object... args) {
    String msgFormat = String.format(format, args);
    return msgFormat;
  }

  private static String buildLogMessage(
      String fileName, int lineNumber, String methodName, String msg) {
    // Produces text such as "Foo.java (line:12) (methodName:bar) msg". A null file name is
    // appended as the text null.
    StringBuffer logMessage = new StringBuffer();
    logMessage.append(fileName);
    logMessage.append(" (line:");
    logMessage.append(lineNumber);
    logMessage.append(") ");
    logMessage.append("(methodName:");
    logMessage.append(methodName + ") ");
    logMessage.append(msg);
    return logMessage.toString();
  }

  public static void logWarn(String tag, String msg) {
    if (enabled) {
      logInternal(tag, msg, 3);
    }
  }
}
