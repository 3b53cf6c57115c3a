package com.dallevex.nimogameassist.view.music.util;

import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The music panel's play list, kept as JSON in a file of the app's own storage.
 */
public class MusicUtils {
    private static final String TAG = "MusicUtils";

    public static String getPlayListPath() {
        return App.getInstance().getFilesDir().getAbsolutePath() + File.separator + "music" + File.separator + "playlist.json";
    }

    /**
     * Where a song added to the play list is kept: the music folder beside the play list, named by
     * song and author, with the original file's extension. Path separators in the names become "_".
     */
    public static String getNewMusicPath(String path, String musicName, String authorName) {
        String extension = "";
        if (path != null && path.lastIndexOf('.') > path.lastIndexOf(File.separatorChar)) {
            extension = path.substring(path.lastIndexOf('.'));
        }
        String name = (musicName + "-" + authorName).replace(File.separatorChar, '_');
        return new File(getPlayListPath()).getParent() + File.separator + name + extension;
    }

    /**
     * Never null: a missing or unreadable file gives an empty list.
     */
    public static List<LocalMusicInfo> loadPlayList() {
        File file = new File(getPlayListPath());
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            List<LocalMusicInfo> list = (List<LocalMusicInfo>) JsonUtils.fromJson(new String(data, 0, read, StandardCharsets.UTF_8),
                    new TypeToken<List<LocalMusicInfo>>() {
                    }.getType());
            return list != null ? list : new ArrayList<LocalMusicInfo>();
        } catch (Exception e) {
            KLog.error(TAG, e);
            return new ArrayList<>();
        }
    }

    public static void savePlayList(String json) {
        File file = new File(getPlayListPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Takes the song (matched by hash) out of the stored play list.
     */
    public static void removeFromPlayList(LocalMusicInfo musicInfo) {
        List<LocalMusicInfo> playList = loadPlayList();
        if (playList.remove(musicInfo)) {
            savePlayList(JsonUtils.toJson(playList));
        }
        if (MusicFileUtils.playListCache != null) {
            MusicFileUtils.playListCache.remove(musicInfo);
        }
    }

    public static void removeMusic(LocalMusicInfo musicInfo) {
        removeFromPlayList(musicInfo);
    }
}
