/*
 * Finds local audio through MediaStore and turns each row into a LocalMusicInfo, merged with
 * cached database records and the saved play list, and copies content into files. Two static
 * fields hold shared state. playList is loaded lazily by scanLocalMusic from
 * MusicUtils.loadMusicList and dropped by clearPlayList. musicByPath is refilled by
 * loadMusicMapFromDb and read during the scan to reuse records whose file is unchanged. Calling
 * loadMusicMapFromDb before scanLocalMusic is what makes that reuse possible. isInPlayList expects
 * playList to have been loaded already. The copy helpers go uri → stream → copyStreamToFile →
 * writeStream, and each step reports failure as false.
 */
package com.dallevex.nimo.component.music_impl.util;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.component.music_impl.db.MusicInfoDB;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;
import com.dallevex.nimo.utils.CloseUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Md5Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MusicFileUtils {

    /**
     * Raw list of LocalMusicInfo. It stays null until scanLocalMusic loads it, and clearPlayList
     * returns it to null so the next scan reloads it from the list files.
     */
    public static List playList;
    /**
     * 1024 * 8 = 8192 bytes read per chunk in writeStream.
     */
    private static int bufferSize = 1024 * 8;
    /**
     * Keyed by absolute file path. The whole map is replaced by loadMusicMapFromDb.
     */
    public static Map<String, LocalMusicInfo> musicByPath = new HashMap<>();

    /**
     * The list is emptied before the field is nulled, so any other reference to the same list also
     * sees it empty.
     */
    public static void clearPlayList() {
        if (playList != null) {
            playList.clear();
            playList = null;
        }
    }

    /**
     * 复制媒体文件url到本地文件
     */
    public static boolean copyUriToFile(Uri uri, String to) {
        // The stream comes from the app's ContentResolver. Any exception, including an unreadable
        // uri, is logged and gives false. A blank target path becomes a null File, which
        // copyStreamToFile rejects with false.
        InputStream inputStream = null;
        boolean succ;
        try {
            inputStream = NiMoAppApi.getApplication().getContentResolver().openInputStream(uri);
            succ = copyStreamToFile(inputStream, toFile(to));
        } catch (Exception ex) {
            LogUtil.error("MusicFileUtils", ex.getMessage());
            succ = false;
        } finally {
            CloseUtils.closeQuietly(inputStream);
        }
        return succ;
    }

    /**
     * An existing regular file at the target is deleted first. If the delete fails, that is only
     * logged, and writeStream then opens the file without append, which truncates it.
     */
    public static boolean copyStreamToFile(InputStream from, File to) {
        if (from == null || to == null) {
            return false;
        }

        if (to.exists() && to.isFile()) {
            if (!to.delete()) {
                LogUtil.error("MusicFileUtils", "delete file failed ! file path:" + to.getAbsolutePath());
            }
        }
        // A target with no parent path, such as a bare relative name, gives a null parent here and
        // so returns false.
        if (!ensureDirectory(to.getParentFile())) {
            return false;
        }

        try {
            return writeStream(to, from, false);
        } catch (Exception ex) {
            LogUtil.error("MusicFileUtils", ex.getMessage());
            return false;
        }
    }

    /**
     * True if the path already is a directory or mkdirs creates it along with missing parents.
     * False if a regular file occupies the path or creation fails.
     */
    public static boolean ensureDirectory(File directory) {
        if (directory == null) {
            return false;
        }
        return directory.exists() ? directory.isDirectory() : directory.mkdirs();
    }

    /**
     * True only for an existing regular file or a newly created one. An existing directory at the
     * path gives false.
     */
    private static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }

        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }

        try {
            // createNewFile returns false if the file appeared between the exists check and this
            // call.
            return file.createNewFile();
        } catch (IOException e) {
            LogUtil.error("MusicFileUtils", e.getMessage());
            return false;
        }
    }

    public static File toFile(String path) {
        return isBlank(path) ? null : new File(path);
    }

    /**
     * Clears and refills the shared map in place, so callers that kept the returned map see later
     * reloads. Records with the same path keep the last one read.
     */
    public static Map<String, LocalMusicInfo> loadMusicMapFromDb() {
        List<LocalMusicInfo> cacheList = MusicInfoDB.getInstance().getAllMusics();
        musicByPath.clear();
        for (LocalMusicInfo musicInfo : cacheList) {
            musicByPath.put(musicInfo.path, musicInfo);
        }
        return musicByPath;
    }

    public static boolean isInPlayList(LocalMusicInfo info) {
        // Matches by LocalMusicInfo.equals and stops at the first hit. A null playList would throw
        // here, so callers load it first.
        for (LocalMusicInfo musicInfo : (List<LocalMusicInfo>) playList) {
            if (musicInfo != null && musicInfo.equals(info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * When item equals the current track, it takes that track's status. When some other track is
     * current, item is reset to Default. When nothing is current, item's status is left unchanged.
     */
    public static void updateStatus(LocalMusicInfo item) {
        LocalMusicInfo musicInfo = MusicManager.getInstance().getCurrentMusic();
        if (musicInfo != null && musicInfo.equals(item)) {
            item.status = musicInfo.status;
        } else {
            if (musicInfo != null) {
                item.status = LocalMusicInfo.Status.Default;
            }
        }
    }

    /**
     * An empty string is blank because the loop never runs. The test is per character, using
     * Character.isWhitespace.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        int strLen = str.length();

        for (int i = 0; i < strLen; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * 获取本地音乐
     *
     * @param ext 目标文件后缀，比如 .mp3, .m4a
     */
    public static List scanLocalMusic(String ext) {
        long start = System.currentTimeMillis();
        List result = new ArrayList();
        // The play list is loaded once and reused by later scans until clearPlayList drops it.
        if (playList == null) {
            playList = MusicUtils.loadMusicList();
        }

        // Only rows flagged as music and longer than 60000 ms (one minute) are returned, ordered
        // by TITLE_KEY.
        String where = MediaStore.Audio.AudioColumns.IS_MUSIC + "=1" + " AND duration > 60000 ";
        String[] projection = new String[]{
                MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.SIZE,
                MediaStore.Audio.AudioColumns.DURATION
        };
        String sortOrder = MediaStore.Audio.AudioColumns.TITLE_KEY;
        Cursor cursor = NiMoAppApi.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, where, null, sortOrder);

        // With no cursor, the result is empty, and play list entries are not appended either.
        if (cursor == null) {
            return result;
        }

        try {
        while (cursor.moveToNext()) {
            // Column 0 is _ID because it comes first in the projection.
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
            File dir = new File(path);
            // Rows whose file no longer exists on disk, or is hidden, are skipped.
            if (!dir.exists() || dir.isHidden()) {
                continue;
            }
            String name = dir.getName();
            // Case-insensitive suffix test: ext ".mp3" matches "Song.MP3", and so does "mp3"
            // without the dot.
            String match = ext.toUpperCase();
            if (!name.toUpperCase().endsWith(match)) {
                continue;
            }
            String musicName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
            String authorName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
            // An empty artist, or "<unknown>" in any case, is replaced with "unknown_player".
            if (FP.isEmpty(authorName) || authorName.equalsIgnoreCase("<unknown>")) {
                authorName = "unknown_player";
            }
            long tt = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
            String displayName = cursor.getString(cursor.getColumnIndex
                    (MediaStore.Audio.AudioColumns.DISPLAY_NAME));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));
            String hash = Md5Util.md5OfUri(NiMoAppApi.getApplication(), uri);
            LocalMusicInfo localMusicInfo = new LocalMusicInfo();

            LocalMusicInfo item = musicByPath.get(path);
            // The cached record is reused only when its stored lastModified equals the file's
            // current one. For example, a file edited since the last scan gets fresh MediaStore
            // fields and a new hash, and is saved again.
            boolean sameTime = ((item != null) && (dir.lastModified() == item.lastModified));
            if (sameTime) {
                localMusicInfo.hash = item.hash;
                localMusicInfo.musicName = item.musicName;
                localMusicInfo.authorName = item.authorName;
                localMusicInfo.path = item.path;
                localMusicInfo.size = item.size;
                localMusicInfo.uri = item.uri;
                localMusicInfo.duration = item.duration;
                localMusicInfo.lastModified = item.lastModified;
            } else {
                localMusicInfo.authorName = authorName.trim();
                localMusicInfo.musicName = musicName;
                localMusicInfo.hash = hash;
                localMusicInfo.size = size;
                localMusicInfo.path = path;
                localMusicInfo.uri = uri.toString();
                localMusicInfo.duration = tt;
                localMusicInfo.lastModified = dir.lastModified();
            }
            // Play list membership and playback status are recomputed on every scan and are never
            // taken from the cached record.
            localMusicInfo.isInPlayList = isInPlayList(localMusicInfo);
            updateStatus(localMusicInfo);

            // Only new or changed records are written to the database, so an unchanged library
            // causes no writes.
            if (!sameTime) {
                MusicInfoDB.getInstance().saveMusicInfo(localMusicInfo);
            }

            // contains uses equals, so a track reported twice is added once.
            if (!result.contains(localMusicInfo)) {
                result.add(localMusicInfo);
            }
        }
        // Play list entries that the device scan did not produce, for example ones filtered out
        // above, are still appended and marked as in the play list.
        for (LocalMusicInfo musicInfo : (List<LocalMusicInfo>) playList) {
            if (musicInfo == null) {
                continue;
            }
            if (!result.contains(musicInfo)) {
                musicInfo.isInPlayList = true;
                result.add(musicInfo);
            }
        }
        sortByPlayList(result);
        long use = System.currentTimeMillis() - start;
        LogUtil.infoFormat("MusicManager ->", "list music time %d size %d", use, result.size());

        return result;
        } finally {
            CloseUtils.closeCursor(cursor);
        }
    }

    /**
     * 没有添加的排前面，已添加的排后面。
     */
    public static void sortByPlayList(List<LocalMusicInfo> list) {
        if (FP.isEmptyList(list)) {
            return;
        }

        // Collections.sort is stable, so the title order from the query survives within each
        // group. For example, [A(in), B(out), C(in)] becomes [B, A, C].
        Collections.sort(list, new Comparator<LocalMusicInfo>() {
            @Override
            public int compare(LocalMusicInfo lhs, LocalMusicInfo rhs) {
                if (lhs.isInPlayList == rhs.isInPlayList) {
                    return 0;
                }
                if (lhs.isInPlayList) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * The target file is created before the stream is checked, so a null stream can leave an empty
     * file behind. Without append, existing content is truncated. Both streams, including the
     * caller's input, are closed in finally.
     */
    public static boolean writeStream(File to, InputStream is, boolean append) {
        if (!ensureFileExists(to)) {
            return false;
        }

        if (is == null) {
            return false;
        }

        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(to, append));
            byte[] buffer = new byte[bufferSize];
            int count;
            // read returns -1 at end of stream. Each chunk writes only the count bytes actually
            // read.
            while ((count = is.read(buffer, 0, bufferSize)) != -1) {
                os.write(buffer, 0, count);
            }
            os.flush();
        } catch (IOException e) {
            LogUtil.error("MusicFileUtils", e.getMessage());
            return false;
        } finally {
            CloseUtils.closeQuietly(is, os);
        }

        return true;
    }

}
