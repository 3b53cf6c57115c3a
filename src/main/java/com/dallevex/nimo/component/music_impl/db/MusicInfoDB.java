/*
 * Stores song records in one SQLite table, musicInfoTbl, keyed by file path, through a lazily
 * created shared helper. saveMusicInfo writes a LocalMusicInfo as one row, replacing any row with
 * the same path. getAllMusics and getUploadedMusics rebuild LocalMusicInfo objects from rows, and
 * deleteMusicInfos removes rows by hash. Each of these opens the database itself, closes it before
 * returning, and catches and logs its own exceptions instead of throwing. The isUpload column
 * holds the isDownload flag as 1 or 0.
 */
package com.dallevex.nimo.component.music_impl.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicInfoDB extends SQLiteOpenHelper {

    /**
     * Created on the first getInstance call and then reused for as long as the class stays loaded.
     */
    private static MusicInfoDB instance;

    public MusicInfoDB(){
        // When NiMoAppApi.isDebug() is true a different file name is used, so the two kinds of
        // data never share a file. This is version 3: opening a file created with a lower version
        // runs onUpgrade.
        super(NiMoAppApi.getApplication(), NiMoAppApi.isDebug()?"nimo_music_db_debug":"nimo_music_db.db",null,3);
    }

    public static MusicInfoDB getInstance(){
        if(instance == null){
            instance = new MusicInfoDB();
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        //filePath作为标识符，因为文件路径是唯一的标识
        String read_sql = "CREATE TABLE IF NOT EXISTS " + "musicInfoTbl" + "(" +
                "filePath" + " text primary key," +
                "songName" + " text," +
                "singerName" + " text," +
                "hash" + " text," +
                "fileSize" + " long," +
                "isUpload" + " integer," +
                "duration" + " integer," +
                "lastModified" + " long," +
                "uri" + " text" +
                ")";
        // IF NOT EXISTS means a failed drop in onUpgrade does not make this create fail too. A
        // create failure is only logged, so later queries fail and log in their turn.
        try {
            db.execSQL(read_sql);
        } catch (SQLException e) {
            LogUtil.error("MusicInfoDB", "create table failed " + e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info("MusicInfoDB","onUpgrade oldVersion=" + oldVersion + " newVersion=" + newVersion);
        try {
            // Any version rise discards every stored row: the table is dropped and recreated
            // empty, with no carrying over of old data.
            db.execSQL("drop table if exists " + "musicInfoTbl");
        } catch (SQLException e) {
            LogUtil.error("MusicInfoDB", "drop table failed " + e);
        }
        onCreate(db);
    }

    /**
     * Returns only rows with isUpload=1, keyed by uri. Rows sharing a uri collapse to the last one
     * read: two rows with uri u leave one map entry, and rows with a null uri share the null key.
     * On any exception, the rows read so far are returned.
     */
    public Map<String, LocalMusicInfo> getUploadedMusics(){
        Map<String, LocalMusicInfo> musicInfoArrayList = new HashMap<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("musicInfoTbl", null, "isUpload=1", null, null, null, null, null);
            // getCount() bounds the loop, so the final moveToNext past the last row is never read
            // from.
            if(cursor.getCount() > 0){
                cursor.moveToFirst();
                for(int i=0;i<cursor.getCount();i++){
                    LocalMusicInfo musicInfo = new LocalMusicInfo();
                    musicInfo.path = cursor.getString(cursor.getColumnIndex("filePath"));
                    musicInfo.musicName = cursor.getString(cursor.getColumnIndex("songName"));
                    musicInfo.authorName = cursor.getString(cursor.getColumnIndex("singerName"));
                    musicInfo.hash = cursor.getString(cursor.getColumnIndex("hash"));
                    musicInfo.size = cursor.getInt(cursor.getColumnIndex("fileSize"));
                    // Playback state is not persisted, so every loaded entry starts as Default.
                    musicInfo.status = LocalMusicInfo.Status.Default;
                    final int isUpload = cursor.getInt(cursor.getColumnIndex("isUpload"));
                    musicInfo.isDownload = isUpload == 1;
                    musicInfo.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    musicInfo.lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));
                    musicInfo.uri = cursor.getString(cursor.getColumnIndex("uri"));
                    musicInfoArrayList.put(musicInfo.uri,musicInfo);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            LogUtil.error("MusicInfoDB", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closing here means each call opens the database anew. The cursor is closed first
            // because it reads through this connection.
            db.close();
        }
        return musicInfoArrayList;
    }

    /**
     * Uses the same row mapping as getUploadedMusics, but with no filter and into a list, so rows
     * with duplicate uris all appear, in the order the query returns them.
     */
    public List<LocalMusicInfo> getAllMusics(){
        List<LocalMusicInfo> musicInfoArrayList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("musicInfoTbl", null, null, null, null, null, null, null);
            if(cursor.getCount() > 0){
                cursor.moveToFirst();
                for(int i=0;i<cursor.getCount();i++){
                    LocalMusicInfo musicInfo = new LocalMusicInfo();
                    musicInfo.path = cursor.getString(cursor.getColumnIndex("filePath"));
                    musicInfo.musicName = cursor.getString(cursor.getColumnIndex("songName"));
                    musicInfo.authorName = cursor.getString(cursor.getColumnIndex("singerName"));
                    musicInfo.hash = cursor.getString(cursor.getColumnIndex("hash"));
                    musicInfo.size = cursor.getInt(cursor.getColumnIndex("fileSize"));
                    musicInfo.status = LocalMusicInfo.Status.Default;
                    final int isUpload = cursor.getInt(cursor.getColumnIndex("isUpload"));
                    musicInfo.isDownload = isUpload == 1;
                    musicInfo.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    musicInfo.lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));
                    musicInfo.uri = cursor.getString(cursor.getColumnIndex("uri"));
                    musicInfoArrayList.add(musicInfo);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            LogUtil.error("MusicInfoDB", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return musicInfoArrayList;
    }


    /**
     * replace acts as INSERT OR REPLACE: a row with the same filePath is overwritten, so saving
     * one entry twice leaves a single row.
     */
    public void saveMusicInfo(LocalMusicInfo musicInfo){
        SQLiteDatabase db = getWritableDatabase();
        try {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("filePath",musicInfo.path);
            contentValues.put("songName",musicInfo.musicName);
            contentValues.put("singerName",musicInfo.authorName);
            contentValues.put("hash",musicInfo.hash);
            contentValues.put("fileSize",musicInfo.size);
            contentValues.put("isUpload",musicInfo.isDownload?1:0);
            contentValues.put("duration",musicInfo.duration);
            contentValues.put("lastModified",musicInfo.lastModified);
            contentValues.put("uri",musicInfo.uri);
            db.replace("musicInfoTbl", null, contentValues);
        } catch (Exception e) {
            LogUtil.error("MusicInfoDB", e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Deletes by hash, not by the filePath key, so every row carrying that hash is removed
     * whatever its path, and entries with a null hash are skipped. try-with-resources closes the
     * database after the loop, or at the first failure, which stops the remaining deletes.
     */
    public void deleteMusicInfos(List<LocalMusicInfo> musicInfoList) {
        if (musicInfoList != null && musicInfoList.size() > 0) {
            try (SQLiteDatabase db = getWritableDatabase()) {
                for(LocalMusicInfo localMusicInfo : musicInfoList){
                    String hash = localMusicInfo.hash;
                    if (hash == null) {
                        continue;
                    }
                    db.delete("musicInfoTbl", " hash=?",
                            new String[]{hash});
                }
                new StringBuilder().append("delete hashes: ").append(TextUtils.join("\n", musicInfoList.toArray()));
            } catch (Exception e) {
                LogUtil.error("MusicInfoDB", e.getMessage());
            }
        }
    }
}
