package com.dallevex.nimogameassist.view.music.util;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.Md5Util;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;
import com.dallevex.nimogameassist.view.music.db.MusicInfoDB;

import com.dallevex.nimogameassist.core.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Finds the device's music files and keeps what is known of them in MusicInfoDB, keyed by path.
 */
public class MusicFileUtils {
    private static final String TAG = "MusicFileUtils";

    /**
     * The stored play list, loaded once for the isInPlayList checks.
     */
    public static List<LocalMusicInfo> playListCache;

    /**
     * The list the music panel shows.
     */
    public static List<LocalMusicInfo> playMusicList;

    private static final Map<String, LocalMusicInfo> musicByPath = new HashMap<>();

    public static String getStorageRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * The songs already in the database, keyed by path.
     */
    public static Map<String, LocalMusicInfo> loadMusicCache() {
        musicByPath.clear();
        for (LocalMusicInfo musicInfo : MusicInfoDB.getInstance().queryAll()) {
            musicByPath.put(musicInfo.path, musicInfo);
        }
        return musicByPath;
    }

    public static boolean isInPlayList(LocalMusicInfo info) {
        return playListCache != null && playListCache.contains(info);
    }

    public static void updateMusicInfo(LocalMusicInfo info) {
        MusicInfoDB.getInstance().save(info);
    }

    /**
     * Drops the songs whose file is gone.
     */
    public static void refreshMusicList(List<LocalMusicInfo> list) {
        Iterator<LocalMusicInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            LocalMusicInfo info = iterator.next();
            if (info == null || info.path == null || !new File(info.path).exists()) {
                iterator.remove();
            }
        }
    }

    /**
     * The files in dir (and below it) whose name ends with suffix, in any case.
     */
    public static List<LocalMusicInfo> scanDir(String dir, String suffix) {
        List<LocalMusicInfo> result = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            if (file.isHidden()) {
                continue;
            }
            if (file.isDirectory()) {
                result.addAll(scanDir(file.getAbsolutePath(), suffix));
            } else if (file.getName().toUpperCase().endsWith(suffix.toUpperCase())) {
                String name = file.getName();
                result.add(toMusicInfo(file, name.substring(0, name.length() - suffix.length()), null, 0));
            }
        }
        return result;
    }

    /**
     * The music that the media store lists, whose file ends with suffix.
     */
    public static List<LocalMusicInfo> scanMusicFiles(String suffix) {
        List<LocalMusicInfo> result = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.DURATION};
        Cursor cursor = null;
        try {
            cursor = App.getInstance().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Audio.AudioColumns.IS_MUSIC + "=1", null, MediaStore.Audio.AudioColumns.TITLE_KEY);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(2);
                if (path == null || !path.toUpperCase().endsWith(suffix.toUpperCase())) {
                    continue;
                }
                File file = new File(path);
                if (!file.exists() || file.isHidden()) {
                    continue;
                }
                LocalMusicInfo info = toMusicInfo(file, cursor.getString(0), cursor.getString(1), cursor.getLong(3));
                if (!result.contains(info)) {
                    result.add(info);
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * A known file with an unchanged modification time keeps its stored record; any other is
     * stored afresh.
     */
    private static LocalMusicInfo toMusicInfo(File file, String musicName, String authorName, long duration) {
        LocalMusicInfo known = musicByPath.get(file.getAbsolutePath());
        if (known != null && known.lastModified == file.lastModified()) {
            known.isInPlayList = isInPlayList(known);
            return known;
        }
        LocalMusicInfo info = new LocalMusicInfo();
        info.path = file.getAbsolutePath();
        info.musicName = musicName;
        info.authorName = authorName;
        info.size = file.length();
        info.duration = duration;
        info.lastModified = file.lastModified();
        info.hash = Md5Util.md5(info.path + "_" + info.size + "_" + info.lastModified);
        info.isInPlayList = isInPlayList(info);
        updateMusicInfo(info);
        return info;
    }

    /**
     * Copies a file, making the target's folder; false when the source can't be read or the
     * target written.
     */
    public static boolean copyFile(String sourcePath, String targetPath) {
        return FileUtil.copyFile(new File(sourcePath), new File(targetPath));
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Forgets the loaded play list and the known songs.
     */
    public static void clearCache() {
        playListCache = null;
        musicByPath.clear();
    }
}
