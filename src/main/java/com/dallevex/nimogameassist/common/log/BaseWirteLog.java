/*
 * File logger that appends formatted lines to one log file, with the writes posted to a
 * WirteLogThread. The constructor prunes files older than three days, creates the directory and
 * fixes the file path; open() then opens an append stream and writes a header of app and device
 * details. Each level method formats the object on the caller's thread and posts a Runnable that
 * adds a timestamp and writes the line. Nothing is written until setThread has supplied a thread
 * and open() has created the stream. Subclasses choose the file name, the line format and whether
 * writing is enabled.
 */
package com.dallevex.nimogameassist.common.log;

import android.os.Build;

import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public abstract class BaseWirteLog extends BaseLog {

    /**
     * 3 × 24 × 3600 × 1000 = 259,200,000 ms; the long literal keeps the final multiply in long
     * arithmetic.
     */
    private static final long MAX_AGE_MS =  3 * 24 * 3600 * 1000L;
    private String logDir;
    private String filePath;

    /**
     * UTC timestamp format shared by the header and formatLine.
     */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss.SSS");
    private OutputStream stream;

    private WirteLogThread thread;

    public BaseWirteLog(String logDir,boolean isDir) {
        this.logDir = logDir;
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Cleanup runs before the file name is appended, so it works on the directory itself
        // (isDir) or on the given file's parent.
        cleanupLogFiles(logDir,isDir);
        if (isDir) {
            File logDirFile = new File(logDir);
            if (!logDirFile.exists()) {
                logDirFile.mkdirs();
            }
            // The file name is fixed once here, so a logger keeps writing to the file named on the
            // day it was built. The logDir field was assigned earlier, so getLogDir returns the
            // directory while filePath holds the full file path.
            logDir += getFileName();
        } else {
            File parent = new File(logDir).getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
        }

        this.filePath = logDir;
    }

    /**
     * Hands this logger to the thread through enqueue. Until a thread is set, logAsync drops every
     * message.
     */
    protected void setThread(WirteLogThread thread) {
        this.thread = thread;
        if (this.thread != null) {
            this.thread.enqueue(this);
        }
    }

    /**
     * Appends so that reopening on the same day adds to the existing file. If the file cannot be
     * opened, the error is printed and stream stays null, so later lines are dropped.
     */
    public void open() {
        if (isWriteEnabled()) {
            try {
                stream = new BufferedOutputStream(new FileOutputStream(filePath, true));
                writeHeader(stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Header failures are swallowed so the opened stream is still kept for line writes.
     */
    private void writeHeader(OutputStream stream) {
        try {
            stream.write("\n\n\n".getBytes());
            stream.write("---------------------------------------start write log------------------------------------------------\n".getBytes());
            stream.write(("App name:" + SystemUtil.getAppLabel() + "\n").getBytes());
            stream.write(("App packageName:" + SystemUtil.getAppIdentifier() + "\n").getBytes());
            stream.write(("App versionName:" + SystemUtil.getVersionName() + "\n").getBytes());
            stream.write(("App versionCode:" + SystemUtil.getAppVersionCode() + "\n").getBytes());
            stream.write(("android sdk version:" + Build.VERSION.SDK_INT + "\n").getBytes());
            stream.write(("android sdk release:" + Build.VERSION.RELEASE + "\n").getBytes());
            stream.write(("android sdk BRAND:" + Build.BRAND + "\n").getBytes());
            stream.write(("android sdk MODEL:" + Build.MODEL + "\n").getBytes());
            // Uses the default zone's raw offset, e.g. GMT+08:00, which leaves daylight saving
            // out.
            stream.write(("Zone Time:" + getTimeZoneOffset() + "\n").getBytes());
            stream.write(("---------------------------------------" + dateFormat.format(new Date()) + "------------------------------------------------\n\n\n").getBytes());
            stream.flush();
        } catch (Throwable t) {
            //ignore
        }
    }

    @Override
    public String getLogDir() {
        return logDir;
    }

    @Override
    public long getMaxAgeMillis() {
        return MAX_AGE_MS;
    }

    /**
     * Formats the date in UTC for subclass file names; the base getFileName instead formats in the
     * device's default zone.
     */
    protected String getDateString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    @Override
    public void info(String tag, Object object) {
        logAsync("I", tag, object);
    }

    @Override
    public void debug(String tag, Object object) {
        logAsync("D", tag, object);
    }

    @Override
    public void warn(String tag, Object object) {
        logAsync("W", tag, object);
    }

    @Override
    public void verbose(String tag, Object object) {
        logAsync("V", tag, object);
    }

    @Override
    public void error(String tag, Object object) {
        logAsync("E", tag, object);
    }

    protected boolean isWriteEnabled() {
        return true;
    }

    protected String getFileName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        return date + ".log";
    }

    /**
     * Called from the posted Runnable. It flushes after each line so the file stays current, and
     * does nothing until open() has created the stream.
     */
    void writeLine(String content) {
        if (stream == null) {
            return;
        }
        try {
            stream.write(content.getBytes());
            stream.write("\n".getBytes());
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the stream if the object is collected without close() having been called.
     */
    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }


    /**
     * The object is turned into text immediately, so later changes to it do not alter the logged
     * line. The timestamp, however, is taken when the Runnable runs.
     */
    protected void logAsync(final String level, final String tag, Object object) {
        final String message = formatObject(object);
        if (thread != null) {
            thread.post(new Runnable() {
                @Override
                public void run() {
                    String newMessage = formatLine(level, tag, message);
                    writeLine(newMessage);
                }
            });
        }
    }

    protected String formatLine(String level, String tag, String message) {
        return dateFormat.format(new Date()) + " " + level + " " + tag + " " + message;
    }

    @Override
    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public static String getTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        String zone_time = "";
        try {
            zone_time = formatOffset(true, true, tz.getRawOffset());
        } catch (Exception e) {

        }
        return zone_time;
    }

    public static String formatOffset(boolean includeGmt, boolean includeColon, int offsetMillis) {
        // Integer division truncates toward zero, so partial minutes are dropped before the sign
        // is taken. Example: -18,000,000 ms is -300 minutes, giving GMT-05:00; 19,800,000 ms gives
        // GMT+05:30.
        int offsetMinutes = offsetMillis / 60000; // milliseconds to minutes
        char sign;
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        } else {
            sign = '+';
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendPadded(builder, 2, offsetMinutes / 60); // hour
        if (includeColon) {
            builder.append(':');
        }
        appendPadded(builder, 2, offsetMinutes % 60); // minute
        return builder.toString();
    }

    /**
     * signum is the minimum digit count: the value is left-padded with zeros up to it, so 5
     * becomes 05 while 30 stays 30.
     */
    private static void appendPadded(StringBuilder builder, int signum, int value) {
        String string = Integer.toString(value);
        for (int len = signum - string.length(); len > 0; len--) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * Flushes and closes in separate try blocks so a flush failure still closes the stream.
     * Clearing stream makes a second close a no-op and makes writeLine drop later lines.
     */
    @Override
    public void close() {
        if (stream != null) {
            try {
                stream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            stream = null;
        }
    }

}
