/*
 * Appends a plain-text memory and process snapshot to a writer supplied by the caller, between
 * start and end markers. writeMemInfo runs the sections in a fixed order: Java and native heap
 * figures, a thread listing from ps and, on newer SDKs, top, then the open file descriptors, then
 * a series of /proc files. Each section writes a divider and a header and flushes before it
 * gathers data, so the header still appears when its data cannot be read. The fd, file and command
 * helpers log and absorb their own failures, while a failure in the heap step or in a marker write
 * ends the whole snapshot early.
 */
package com.dallevex.mtp.crashreport.util;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.system.Os;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class MemInfoCollector {

    public static void writeMemInfo(Context context, BufferedWriter writer) {
        // context和writer不为空时才收集内存信息
        if (context == null || writer == null) {
            return;
        }

        try {
            writer.write("\n" + "------------- collect mem info start ---------" + "\n");

            // 收集java堆和native堆信息
            writeHeapInfo(context, writer);

            // 收集线程信息
            if (Build.VERSION.SDK_INT >= 26) {
                // SDK 26 and above run "ps -AT", and older releases run plain "ps".
                writeCommandOutput(writer, "ps -AT");
            } else {
                writeCommandOutput(writer, "ps ");
            }
            // The top snapshot needs an SDK above 26, so SDK 26 gets only ps while SDK 27 gets
            // both ps and top.
            if (Build.VERSION.SDK_INT > 26) {
                writeCommandOutput(writer, "top -H -O TID -O VIRT -O RES -n 1");
            }

            // 收集fd信息
            writeFdInfo(writer);

            // 收集线程数、虚拟内存、rss等信息
            writeFileContent(writer, "/proc/self/status");
            writeFileContent(writer, "/proc/self/stat");

            // 收集总体内存信息
            writeFileContent(writer, "/proc/meminfo");

            // 收集maps信息
            writeFileContent(writer, "/proc/self/maps");

            // 收集cpuset信息
            writeFileContent(writer, "/proc/self/cpuset");

            // 收集cgroup信息
            writeFileContent(writer, "/proc/self/cgroup");

            writer.write("\n" + "------------- collect mem info end ---------" + "\n");

        } catch (Throwable e) {
            // Reached only when the heap step or a marker write fails, because the other helpers
            // catch their own errors; the remaining sections and the end marker are then skipped.
            Log.e("MemInfoCollector", "genHeapInfo E!!!", e);
        }
    }

    /**
     * Writes one line for the Java heap, taken from Runtime, and one for the native heap, taken
     * from Debug, and logs both. Sizes are shifted right by 20 into whole MiB and truncated, so
     * 268435456 bytes prints as 256M and 1048575 bytes prints as 0M.
     */
    private static void writeHeapInfo(Context context, BufferedWriter writer) throws IOException {
        if (context == null || writer == null) {
            return;
        }

        long memoryLimit = Runtime.getRuntime().maxMemory();
        long memoryTotal = Runtime.getRuntime().totalMemory();
        long memoryFree = Runtime.getRuntime().freeMemory();

        // Used Java heap is total minus free, shifted after subtracting; for example, 67108864
        // minus 20971520 bytes is 46137344, which prints as 44M.
        String javaHeapInfo = String.format("javaHeap: maxMemory:%sM || total:%sM | used:%sM | free:%sM",
                (memoryLimit >> 20),
                (memoryTotal >> 20),
                ((memoryTotal - memoryFree) >> 20),
                (memoryFree >> 20));
        Log.e("MemInfoCollector", javaHeapInfo);

        writer.write("\n\n" + "================================================" + "\n");
        writer.write(">>>> javaHeap" + "\n");
        writer.write(javaHeapInfo);

        long libAllocated = Debug.getNativeHeapAllocatedSize();
        long libFree = Debug.getNativeHeapFreeSize();
        long libTotal = Debug.getNativeHeapSize();

        String nativeHeapInfo = String.format("nativeHeap: total:%sM | used:%sM | free:%sM ",
                (libTotal >> 20),
                (libAllocated >> 20),
                (libFree >> 20));
        Log.e("MemInfoCollector", nativeHeapInfo);

        writer.write("\n\n" + "================================================" + "\n");
        writer.write(">>>> nativeHeap" + "\n");
        writer.write(nativeHeapInfo);

        writer.flush();
    }

    /**
     * Lists the entries of this process's /proc fd directory, writes their count, then writes one
     * "name -> target" line per descriptor, with the target resolved by Os.readlink.
     */
    private static void writeFdInfo(BufferedWriter writer) {
        try {
            writer.write("\n\n" + "================================================" + "\n");
            writer.write(">>>> contextOfFile: getFdInfoToFile " + "\n");
            writer.flush();

            File file = new File("/proc/" + android.os.Process.myPid() + "/fd");
            File[] files = file.listFiles();
            int totalFdCount = files.length;
            writer.write(String.format("fdinfo, total is %s.", totalFdCount));
            writer.write("\n");
            for (int index = 0; index < totalFdCount; index ++) {
                File fdFile = files[index];

                try {
                    writer.write(String.format("fdinfo, %s -> %s", fdFile.getName(), android.system.Os.readlink(fdFile.getAbsolutePath())));
                    writer.write("\n");
                } catch (Throwable e) {
                    // A descriptor can close between the listing and the readlink call; that entry
                    // is logged and skipped, and the loop goes on to the next one.
                    Log.e("MemInfoCollector", String.format("fdinfo, read %s link fail, maybe this fd is released!", fdFile), e);
                }
            }

        } catch (Throwable e) {
            // Any failure outside the per-descriptor reads is logged here and ends the section,
            // and the finally block still flushes whatever was written.
            Log.e("MemInfoCollector", "getFdInfoToFile e:", e);
        } finally {
            try {
                writer.flush();
            } catch (IOException e) {
                Log.e("MemInfoCollector", "getFdInfoToFile flush fail e:", e);
            }
        }
    }

    /**
     * 写文件内容
     */
    private static void writeFileContent(BufferedWriter writer, String file) {
        BufferedReader soReader = null;
        try {
            writer.write("\n\n" + "================================================" + "\n");
            writer.write(">>>> contextOfFile: " + file + "\n");
            writer.flush();

            // Copies the file line by line and adds back the newline that readLine strips; a
            // missing or unreadable path stops the copy and is only logged.
            soReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)), 1024);
            String line;
            while ((line = soReader.readLine()) != null) {
                writer.write(line);
                writer.write("\n");

            }

        } catch (Throwable e) {
            Log.e("MemInfoCollector", "loadFileContext e:", e);
        } finally {
            try {
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The reader is null when opening the file failed, so it is closed only if the open
            // succeeded.
            if (soReader != null) {
                try {
                    soReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 写命令行结果
     */
    private static void writeCommandOutput(BufferedWriter writer, String command) {
        // A null writer or an empty command is ignored, and no header is written for it.
        if (writer == null || TextUtils.isEmpty(command)) {
            return;
        }

        Process process = null;
        BufferedReader reader = null;
        try {
            writer.write("\n\n" + "================================================" + "\n");
            writer.write(">>>> " + command + "\n");
            writer.flush();

            // Null environment and directory make the child inherit this process's environment and
            // working directory. Only the child's standard output is read, and each line is logged
            // at warn level as well as appended to the writer.
            process = Runtime.getRuntime().exec(command, null, null);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String nextLine;
            while ((nextLine = reader.readLine()) != null) {
                Log.w("MemInfoCollector", nextLine);

                writer.write(nextLine);
                writer.write("\n");
            }
            reader.close();

        } catch (Throwable e) {
            Log.e("MemInfoCollector", "crash!", e);

        } finally {
            try {
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // destroy ends the child even when reading stopped early on an error, and it runs
            // after the reader has been closed.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
