/*
 * Keeps a size- and count-bounded cache of text values as files in one directory, with optional
 * per-entry expiry. getDefault, getNamed and getInstanceFor reuse one instance per absolute
 * directory path and process id. Each instance owns a McpMasterManager that maps keys to files and
 * tracks their total size, count and last access time. writeText writes the file, then hands it to
 * the manager, which evicts the least recently accessed files until the new one fits. readText
 * touches the file to refresh its access time, then checks and strips the timestamp header that
 * writeTimed prepends, deleting the entry once it has expired.
 */
package com.dallevex.nimo.utils;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class NiMoCacheManager {
    /**
     * Instances are keyed by absolute directory path plus "_" and the process id, so the same
     * directory seen from another process id gets a different key.
     */
    private static volatile Map instances = new HashMap();
    private McpMasterManager masterManager;

    private NiMoCacheManager(File dir, long maxSize, int maxCount) {
        // The directory must exist or be creatable, otherwise construction fails with a
        // RuntimeException before any manager is built.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        }

        // The manager starts scanning existing files in the background, so its size and count may
        // still be filling in after this returns.
        this.masterManager = new McpMasterManager(dir, maxSize, maxCount);

    }

    /**
     * 获取默认实例 50M
     */
    public static NiMoCacheManager getDefault(Context context) {
        return getNamed(context, "NiMoCache");
    }

    public static NiMoCacheManager getNamed(Context context, String cacheName) {
        File f = new File(context.getCacheDir(), cacheName);
        // Named caches all get 50,000,000 bytes and Integer.MAX_VALUE files, so in practice only
        // the size limit triggers eviction.
        return getInstanceFor(f, 50000000L, Integer.MAX_VALUE);
    }

    public static NiMoCacheManager getInstanceFor(File file, long maxSize, int maxCount) {
        // getAbsoluteFile() prints as the same absolute path that getAbsolutePath() returns on
        // put, so lookup and store build identical keys, e.g. "<path>_1234" for pid 1234.
        NiMoCacheManager niMoCacheManager = (NiMoCacheManager) instances.get(file.getAbsoluteFile() + getProcessSuffix());
        // Limits passed on later calls for a path already cached are ignored; the first instance's
        // maxSize and maxCount stay in effect.
        if (niMoCacheManager == null) {
            niMoCacheManager = new NiMoCacheManager(file, maxSize, maxCount);
            instances.put(file.getAbsolutePath() + getProcessSuffix(), niMoCacheManager);
        }

        return niMoCacheManager;
    }

    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    public String readText(String key) {
        BufferedReader bufferReader = null;
        String result;
        try {
            // The touch refreshes the access time even if the entry then turns out to be expired
            // or missing, so every read counts as a use for eviction.
            File file = McpMasterManager.touchFor(this.masterManager, key);
            if (!file.exists()) {
                return null;
            }

            String content;
            bufferReader = new BufferedReader(new FileReader(file));
            content = "";

            String line;
            while ((line = bufferReader.readLine()) != null) {
                content = content + line;
            }

            // An empty file yields null; values written by writeText without a header have no
            // expiry and are returned as stored.
            if (!CommonUtil.isEmptyString(content)) {
                if (!NiMoCacheManager.Utils.isExpired(content)) {
                    result = NiMoCacheManager.Utils.stripHeader(content);
                    return result;
                }

                // The reader is closed before remove so the file is not open while it is deleted;
                // the finally block closes it again, which BufferedReader tolerates.
                try {
                    if (bufferReader != null) {
                        bufferReader.close();
                    }
                } catch (IOException e) {
                    LogUtil.error("NiMoCacheManager", e.getMessage());
                }

                this.remove(key);
                return null;
            }

            result = null;
        } catch (Exception e) {
            LogUtil.error("NiMoCacheManager", e.getMessage());
            return null;
        } finally {
            try {
                if (bufferReader != null) {
                    bufferReader.close();
                }
            } catch (IOException e) {
                LogUtil.error("NiMoCacheManager", e.getMessage());
            }

        }

        return result;
    }

    public void writeText(String key, String value) {
        BufferedWriter bufferWriter = null;
        File file = null;
        try {
            file = McpMasterManager.fileFor(this.masterManager, key);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                // The old entry is forgotten before the FileWriter truncates the file, so sizeOf
                // still reads the old length and the counters drop by exactly what was counted for
                // it.
                this.masterManager.forget(file);
            }

            bufferWriter = new BufferedWriter(new FileWriter(file), 1024);
            bufferWriter.write(value);
        } catch (Exception e) {
            LogUtil.error("NiMoCacheManager", e.getMessage());
        } finally {
            try {
                if (bufferWriter != null) {
                    bufferWriter.flush();
                    bufferWriter.close();
                }
            } catch (IOException e) {
                LogUtil.error("NiMoCacheManager", e.getMessage());
            }

            // admit runs after close so sizeOf sees the full written length; it also runs when the
            // write failed, recording whatever length the file has.
            if (this.masterManager != null && file != null) {
                McpMasterManager.recordFor(this.masterManager, file);
            }

        }

    }


    public void writeTimed(String key, String value, int keepTime) {
        // The header is 13-digit millis, "-", keepTime and a space, e.g. keepTime 60 at millis
        // 1234 gives "0000000001234-60 "; the entry counts as expired once the clock passes 1234 +
        // 60 × 1000 = 61234 ms.
        this.writeText(key, NiMoCacheManager.Utils.withTtl(keepTime, value));
    }


    public boolean remove(String key) {
        // Returns false when no file exists for the key; counters change only if the deleted file
        // was tracked.
        return McpMasterManager.removeFor(this.masterManager, key);
    }

    private abstract static class Utils {
        private static String stripTimestamp(String value) {
            // With a valid header, drops everything up to and including the first space (char 32),
            // e.g. "0000000001234-60 hello" becomes "hello"; other text is returned unchanged.
            return value != null && hasHeader(value.getBytes()) ? value.substring(1 + value.indexOf(32), value.length()) : value;
        }

        static boolean isExpired(String value) {
            return isExpiredText(value);
        }

        static String withTtl(int seconds, String result) {
            return prefixWithTimestamp(seconds, result);
        }

        static String stripHeader(String value) {
            return stripTimestamp(value);
        }

        private static byte[] copyRange(byte[] src, int from, int to) {
            // Works like Arrays.copyOfRange: from > to throws, and result positions past the end
            // of src stay zero.
            int len = to - from;
            if (len < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            } else {
                byte[] result = new byte[len];
                System.arraycopy(src, from, result, 0, Math.min(src.length - from, len));
                return result;
            }
        }

        // 头部格式: 13位时间戳 + "-" + 有效秒数 + 空格
        private static String makePrefix(int ttl) {
            String time;
            // Left-pads the millisecond clock with zeros to 13 digits so the '-' lands at index
            // 13, the position hasHeader and splitHeader check.
            for (time = "" + System.currentTimeMillis(); time.length() < 13; time = "0" + time) {
                ;
            }

            return time + "-" + ttl + " ";
        }

        private static String[] splitHeader(byte[] bytes) {
            return hasHeader(bytes) ? new String[]{new String(copyRange(bytes, 0, 13)), new String(copyRange(bytes, 14, indexOfChar(bytes, ' ')))} : null;
        }

        private static boolean hasHeader(byte[] bytes) {
            // Needs more than 15 bytes, '-' (byte 45) at index 13 and the first space after index
            // 14, so the TTL field holds at least one byte.
            return bytes != null && bytes.length > 15 && bytes[13] == 45 && indexOfChar(bytes, ' ') > 14;
        }

        private static int indexOfChar(byte[] bytes, char chr) {
            for (int i = 0; i < bytes.length; ++i) {
                if (bytes[i] == chr) {
                    return i;
                }
            }

            return -1;
        }

        private static boolean isExpiredText(String value) {
            return isExpiredBytes(value.getBytes());
        }

        private static boolean isExpiredBytes(byte[] bytes) {
            String[] _header = splitHeader(bytes);
            if (_header != null && _header.length == 2) {
                String _time;
                for (_time = _header[0]; _time.startsWith("0"); _time = _time.substring(1, _time.length())) {
                }

                long _cTime = Long.valueOf(_time).longValue();
                long _ttl = Long.valueOf(_header[1]).longValue();
                // Expired only when now is strictly past creation time plus TTL seconds in
                // milliseconds; text without a header never expires.
                if (System.currentTimeMillis() > _cTime + _ttl * 1000L) {
                    return true;
                }
            }

            return false;
        }

        private static String prefixWithTimestamp(int seconds, String value) {
            return NiMoCacheManager.Utils.makePrefix(seconds) + value;
        }
    }

    /**
     * fileTimestamps maps each tracked file to its last access time; totalSize and fileCount hold
     * the sum and number of tracked files that admit checks against maxSize and maxCount.
     */
    public class McpMasterManager {
        private final AtomicLong totalSize;
        private final AtomicInteger fileCount;
        private final long maxSize;
        private final int maxCount;
        /**
         * Single calls lock internally, but iterating this synchronized view requires holding its
         * lock, as evictOne does.
         */
        private final Map fileTimestamps = Collections.synchronizedMap(new HashMap());
        protected File directory;

        private void scanExisting() {
            File[] files = directory.listFiles();
            if (files != null) {
                int size = 0;
                int count = 0;

                for (File f : files) {
                    if (this.fileTimestamps.containsKey(f)) {
                        continue;
                    }
                    ++count;
                    size = (int) ((long) size + this.sizeOf(f));
                    // An untracked file gets its on-disk modification time as access time, so
                    // files left from earlier runs are evicted oldest first.
                    this.fileTimestamps.put(f, Long.valueOf(f.lastModified()));
                }

                // Files already tracked by admit are skipped above, and the rest are added to the
                // counters.
                this.totalSize.addAndGet((long) size);
                this.fileCount.addAndGet(count);
            }

        }

        private void scanInBackground() {
            Completable.fromAction(() -> {
                scanExisting();
            }).subscribeOn(Schedulers.io()).subscribe();
        }

        private long sizeOf(File file) {
            return file.length();
        }

        private File touch(String key) {
            // Sets the modification time even when no file exists; untracked files are not added
            // to the map, so touching never changes the counters.
            File file = this.toFile(key);
            Long time = System.currentTimeMillis();
            file.setLastModified(time);
            if (this.fileTimestamps.containsKey(file)) {
                this.fileTimestamps.put(file, time);
            }
            return file;
        }

        private File toFile(String key) {
            // The file name is the key's String.hashCode in decimal, e.g. key "a" maps to file
            // "97"; keys with equal hash codes share one file.
            return new File(this.directory, "" + key.hashCode());
        }

        private void admit(File file) {
            int _fileTotal;
            // While one more file would exceed maxCount, the oldest tracked file is evicted and
            // both counters drop; e.g. maxCount 3 with 3 tracked files evicts one, leaving 2
            // before the increment.
            for (_fileTotal = this.fileCount.get(); _fileTotal + 1 > this.maxCount; _fileTotal = this.fileCount.addAndGet(-1)) {
                long ex = this.evictOne();
                this.totalSize.addAndGet(-ex);
            }

            this.fileCount.addAndGet(1);
            long length = this.sizeOf(file);

            // Then evicts oldest files until the new length fits; e.g. maxSize 100, totalSize 90
            // and a 20-byte file evict until totalSize is at most 80.
            for (long _size = this.totalSize.get(); _size + length > this.maxSize; _size = this.totalSize.addAndGet(-this.evictOne())) {
                ;
            }

            this.totalSize.addAndGet(length);
            Long time = System.currentTimeMillis();
            file.setLastModified(time);
            this.fileTimestamps.put(file, time);
        }

        private boolean deleteKey(String key) {
            File file = this.touch(key);
            // The length is read before delete because a deleted file reports 0.
            long length = this.sizeOf(file);
            boolean deleted = file.delete();
            if (deleted && this.fileTimestamps.remove(file) != null) {
                this.totalSize.addAndGet(-length);
                this.fileCount.addAndGet(-1);
            }
            return deleted;
        }

        private void forget(File file) {
            // Subtracts the current on-disk length, so it must run before the file's contents
            // change.
            if (this.fileTimestamps.remove(file) != null) {
                this.totalSize.addAndGet(-this.sizeOf(file));
                this.fileCount.addAndGet(-1);
            }
        }

        private long evictOne() {
            long _size = 0L;
            if (this.fileTimestamps.isEmpty()) {
                return _size;
            } else {
                File temp = null;
                Long oldestTime = null;
                Set files = this.fileTimestamps.entrySet();
                // The oldest entry is the one with the smallest timestamp; on a tie the first one
                // iterated is kept.
                synchronized (this.fileTimestamps) {
                    Iterator iterator = files.iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (temp == null) {
                            temp = (File) entry.getKey();
                            oldestTime = (Long) entry.getValue();
                        } else {
                            Long time = (Long) entry.getValue();
                            if (time < oldestTime) {
                                temp = (File) entry.getKey();
                                oldestTime = time;
                            }
                        }
                    }
                }

                _size = this.sizeOf(temp);
                // The entry leaves the map only when the file is actually deleted; the returned
                // size is what admit subtracts from totalSize.
                if (temp.delete()) {
                    this.fileTimestamps.remove(temp);
                }

                return _size;
            }
        }

        private McpMasterManager(File directory, long maxSize, int maxCount) {
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            this.scanInBackground();
        }

        static File touchFor(McpMasterManager instance, String key) {
            return instance.touch(key);
        }

        static File fileFor(McpMasterManager instance, String key) {
            return instance.toFile(key);
        }

        static void recordFor(McpMasterManager instance, File file) {
            instance.admit(file);
        }

        static boolean removeFor(McpMasterManager instance, String key) {
            return instance.deleteKey(key);
        }
    }
}
