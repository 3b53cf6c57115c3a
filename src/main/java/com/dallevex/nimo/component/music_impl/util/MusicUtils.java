/*
 * Builds the on-disk layout under FileStorage's storage directory and reads and writes the saved
 * music lists. bgm_music holds one folder per track named "<musicName>-<authorName>", containing
 * "music<ext>", plus the JSON list files. sound_effect holds asset copies named by content md5.
 * loadMusicList joins the per-user list with the shared downloaded list. parseMusicList keeps only
 * entries whose music file exists on disk and refreshes their playback status.
 */
package com.dallevex.nimo.component.music_impl.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Md5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public abstract class MusicUtils {

    /**
     * 返回 assets 目录的音效临时文件存放地址
     * SoundEffectDir/md5_assets文件名
     */
    public static String getAssetFilePath(String assetFileName) {
        // A null or empty asset name gives null.
        if (TextUtils.isEmpty(assetFileName)) {
            return null;
        }
        String md5 = null;
        InputStream inputStream = null;
        try {
            // The asset is read once in full to compute its md5. It is then opened a second time
            // to copy it.
            inputStream = NiMoAppApi.getApplication().getAssets().open(assetFileName);
            md5 = Md5Util.md5OfStream(inputStream);
        } catch (Exception ex) {
            LogUtil.error("MusicUtil", ex.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    LogUtil.error("MusicUtil", ex.getMessage());
                }
            }
        }
        if (md5 == null) {
            return null;
        }
        // For example, "sfx/click.wav" becomes "<md5>_click.wav" under sound_effect. Changed asset
        // content yields a new name, so an existing file with the same name is returned without
        // copying.
        String fileName = md5 + "_" + getFileName(assetFileName);
        File to = new File(getSoundEffectPath(fileName));
        if (!to.exists()) {
            try {
                inputStream = NiMoAppApi.getApplication().getAssets().open(assetFileName);
                MusicFileUtils.copyStreamToFile(inputStream, to);
                return to.getAbsolutePath();
            } catch (Exception ex) {
                LogUtil.error("MusicUtil", ex.getMessage());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        LogUtil.error("MusicUtil", ex.getMessage());
                    }
                }
            }
        } else {
            return to.getAbsolutePath();
        }
        return null;
    }

    /**
     * A track taken out of the play list goes back to its default state; its file is left alone.
     */
    public static void release(LocalMusicInfo localMusicInfo) {
        // Only in-memory fields change; nothing on disk is touched.
        localMusicInfo.status = LocalMusicInfo.Status.Default;
        localMusicInfo.isInPlayList = false;
    }

    /**
     * Deletes the whole per-track folder built from musicName and authorName, not the source file
     * at path. path is only checked for null.
     */
    public static void deleteMusic(LocalMusicInfo localMusicInfo) {
        if (localMusicInfo == null) {
            return;
        }
        if (localMusicInfo.path == null) {
            return;
        }
        File musicDir = getMusicDir(localMusicInfo);
        deleteRecursively(musicDir);
    }

    public static String getBgmDir() {
        return FileStorage.getInstance().getDir(FileStorage.Location.SDCard).getAbsolutePath() + "/bgm_music";
    }

    public static String getSoundEffectDir() {
        return FileStorage.getInstance().getDir(FileStorage.Location.SDCard).getAbsolutePath() + "/sound_effect";
    }

    /**
     * Returns the text after the last '/': "a/b/c.mp3" gives "c.mp3". A name without '/' is
     * returned unchanged.
     */
    private static String getFileName(String assetFileName) {
        if (TextUtils.isEmpty(assetFileName)) {
            return assetFileName;
        }
        int idx = assetFileName.lastIndexOf("/");
        if (idx < 0) {
            return assetFileName;
        }
        return assetFileName.substring(idx + 1);
    }

    /**
     * BgmDir/音乐名称-歌手/
     */
    public static File getMusicDir(LocalMusicInfo localMusicInfo) {
        // path must be non-null even though the folder name uses only musicName and authorName.
        // For example, "Song" by "Artist" maps to "<BgmDir>/Song-Artist".
        if (localMusicInfo == null) {
            return null;
        }
        if (localMusicInfo.path == null) {
            return null;
        }
        String bgmDir = getBgmDir();
        String mDir = bgmDir + "/" + localMusicInfo.musicName + "-" +
                localMusicInfo.authorName;
        return new File(mDir);
    }

    /**
     * BgmDir/音乐名称-歌手/music+源文件后缀
     */
    public static String buildMusicPath(String path, String musicName, String authorName) {
        // The extension is taken from the last '.' of the source path and includes the dot. For
        // example, "/x/a.m4a" with "Song" and "Artist" gives "<BgmDir>/Song-Artist/music.m4a".
        // With no '.', the name falls back to "music.mp3".
        if (path == null) {
            return null;
        }
        String ext = null;
        int idx = path.lastIndexOf(".");
        if (idx > -1) {
            ext = path.substring(idx);
        }
        return MusicUtils.getBgmDir() + "/" + musicName + "-" + authorName + "/"
                + (TextUtils.isEmpty(ext) ? "music.mp3" : "music" + ext);
    }

    /**
     * 返回 BgmDir/音乐名称-歌手/music+源文件后缀
     */
    public static String getMusicFilePath(LocalMusicInfo localMusicInfo) {
        // Returns "" rather than null when the track folder is missing, so callers test with
        // isEmpty.
        File musicDir = getMusicDir(localMusicInfo);
        if (musicDir != null && musicDir.exists()) {
            return buildMusicPath(localMusicInfo.path, localMusicInfo.musicName, localMusicInfo.authorName);
        }
        return "";
    }

    public static String getSoundEffectPath(String fileName) {
        return getSoundEffectDir() + "/" + fileName;
    }

    /**
     * Counts as downloaded only when the track folder and the music file inside it both exist.
     */
    public static boolean isMusicDownloaded(LocalMusicInfo item) {
        String musicPath = MusicUtils.getMusicFilePath(item);
        if (TextUtils.isEmpty(musicPath)) {
            return false;
        }
        File musicFile = new File(musicPath);
        return musicFile.exists();
    }

    /**
     * 只返回已经下载好的音乐songlist
     */
    public static ArrayList parseMusicList(String musicJson) {
        ArrayList<LocalMusicInfo> musicList = (ArrayList<LocalMusicInfo>) JsonUtils.fromJson(musicJson,
                new TypeToken<ArrayList<LocalMusicInfo>>() {
                }.getType());
        // When parsing yields null, an empty list is returned instead.
        if (musicList == null) {
            musicList = new ArrayList<>();
        } else {
            // 删除无效数据
            Iterator<LocalMusicInfo> iterator = musicList.iterator();
            while (iterator.hasNext()) {
                LocalMusicInfo musicInfo = iterator.next();
                // Null entries and entries without a downloaded file are dropped while iterating.
                if (musicInfo == null || !isMusicDownloaded(musicInfo)) {
                    iterator.remove();
                }
                MusicFileUtils.updateStatus(musicInfo);
            }
        }
        return musicList;
    }

    private static String readMusicListFile(String fileName) {
        // A missing file gives "". Each line is re-joined with "\n". Read errors are logged and
        // also give "".
        String path = getBgmDir() + "/" + fileName;
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return "";
            }
            inputStream = new FileInputStream(new File(path));
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            return sb.toString();
        } catch (Exception ex) {
            LogUtil.error("MusicUtil", ex.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtil.error("MusicUtil", e.getMessage());
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.error("MusicUtil", e.getMessage());
                }
            }
        }
        return "";
    }

    /**
     * The per-user file name embeds the user id, so id 42 reads "nimo-music-list-42.txt". Its
     * entries come first, followed by those of the shared downloaded list, with no removal of
     * duplicates.
     */
    public static ArrayList loadMusicList() {
        String musicJson = readMusicListFile(String.format(Locale.US, "nimo-music-list-%d.txt",
                UserMgr.getInstance().getUdbUserId()));
        String downloadedJson = readMusicListFile("nimo-music-downloaded_list.txt");

        ArrayList<LocalMusicInfo> musicList = new ArrayList<>();
        musicList.addAll(parseMusicList(musicJson));
        musicList.addAll(parseMusicList(downloadedJson));
        return musicList;
    }

    /**
     * Depth-first. It stops at the first child that fails to delete and leaves the rest in place.
     * A missing path gives false. When list() returns null, deleting the path itself is tried
     * directly.
     */
    public static boolean deleteRecursively(File path) {
        if (path == null || !path.exists()) {
            return false;
        }
        if (path.isDirectory()) {
            String[] children = path.list();
            if (children == null) {
                return path.delete();
            }

            for (String child : children) {
                if (!deleteRecursively(new File(path, child))) {
                    return false;
                }
            }
        }
        return path.delete();
    }

    /**
     * Replaces the whole shared downloaded-list file that loadMusicList reads.
     */
    public static void saveDownloadedList(String json) {
        writeTextFile(json, getBgmDir() + "/nimo-music-downloaded_list.txt");
    }

    private static void writeTextFile(String json, String path) {
        FileOutputStream os = null;
        try {
            // Without append, any previous content is truncated. getBytes uses the platform
            // default charset. The bgm directory is not created here, and any failure is only
            // logged.
            os = new FileOutputStream(path);
            os.write(json.getBytes());
        } catch (Exception ex) {
            LogUtil.error("MusicUtil", ex.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    LogUtil.error("MusicUtil", e.getMessage());
                }
            }
        }
    }

    /**
     * Uses the same per-user file name that loadMusicList reads.
     */
    public static void saveMusicList(String json) {
        writeTextFile(json, getBgmDir() + "/" + String.format(Locale.US, "nimo-music-list-%d.txt",
                UserMgr.getInstance().getUdbUserId()));
    }

}
