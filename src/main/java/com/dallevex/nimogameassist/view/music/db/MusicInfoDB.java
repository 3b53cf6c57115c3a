/*
 * Keeps a SQLite table of scanned music files, one row per file path, with their metadata and
 * whether each is marked as uploaded. Each method opens the database through the helper and closes
 * it in finally, so every call stands alone. Writes use replace, which overwrites any row with the
 * same path. isUploaded answers by hash, while save and saveAsUploaded differ only in whether the
 * upload flag is written.
 */
package com.dallevex.nimogameassist.view.music.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicInfoDB extends SQLiteOpenHelper {

    private static final String TAG = "MusicInfoDB";

    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static MusicInfoDB instance;
    public static MusicInfoDB getInstance(){
        if(instance == null){
            instance = new MusicInfoDB();
        }
        return instance;
    }

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "nimo_music_db.db";
    private static final String DB_NAME_DEBUG = "nimo_music_db_debug";
    public static final String TABLE_NAME = "musicInfoTbl";
    /**
     * filePath is the primary key, so replace in both save methods deletes any row with the same
     * path and inserts the new one.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + "(filePath text primary key,songName text,singerName text,hash text,fileSize long,isUpload integer,duration integer,lastModified long)";

    /**
     * The file name depends on SystemUtil.isQaChannel, so the QA channel and other channels keep
     * separate database files on the same device.
     */
    public MusicInfoDB() {
        super(App.getContext(), SystemUtil.isQaChannel() ? DB_NAME_DEBUG : DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            database.execSQL(CREATE_TABLE_SQL);
        } catch (SQLException ex) {
            KLog.error(TAG, "create table failed " + ex);
        }
    }

    /**
     * Any version change drops the table and recreates it empty, so every stored row, upload flags
     * included, is lost when DB_VERSION is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            database.execSQL("drop table if exists " + TABLE_NAME);
        } catch (SQLException ex) {
            KLog.error(TAG, "drop table failed " + ex);
        }
        // Runs even if the drop failed; because the create statement uses IF NOT EXISTS, it then
        // leaves the old table as it was.
        onCreate(database);
    }

    /**
     * True only if at least one row has this hash and isUpload=1. The cursor is used only to test
     * for a first row, so the column list does not affect the answer, and a query error is logged
     * and read as not uploaded.
     */
    public boolean isUploaded(String hash) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = " hash=? and isUpload=1";
        try {
            Cursor c = db.query(TABLE_NAME, new String[]{}, sql, new String[]{hash}, null, null, null);
            boolean isUpload = c.moveToNext();
            c.close();
            return isUpload;
        } catch (Exception e) {
            KLog.error(TAG, e);
            return false;
        } finally {
            // Closing here closes the helper's open connection, so the next get*Database call
            // opens it again.
            db.close();
        }
    }

    /**
     * Writes the full row with isUpload=1, replacing any existing row for the same filePath.
     */
    public void saveAsUploaded(LocalMusicInfo musicInfo) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("filePath", musicInfo.path);
            values.put("songName", musicInfo.musicName);
            values.put("singerName", musicInfo.authorName);
            values.put("hash", musicInfo.hash);
            values.put("fileSize", musicInfo.size);
            values.put("isUpload", 1);
            values.put("duration", musicInfo.duration);
            values.put("lastModified", musicInfo.lastModified);
            db.replace(TABLE_NAME, null, values);
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            db.close();
        }
    }

    /**
     * Leaves out isUpload. Because replace deletes the old row before inserting, saving a path
     * that was marked uploaded clears the mark (the column becomes NULL), and isUploaded then
     * returns false for that hash.
     */
    public void save(LocalMusicInfo musicInfo) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("filePath", musicInfo.path);
            values.put("songName", musicInfo.musicName);
            values.put("singerName", musicInfo.authorName);
            values.put("hash", musicInfo.hash);
            values.put("fileSize", musicInfo.size);
            values.put("duration", musicInfo.duration);
            values.put("lastModified", musicInfo.lastModified);
            db.replace(TABLE_NAME, null, values);
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            db.close();
        }
    }

    /**
     * Builds a new entry per row with status Default and isInPlayList left false. An empty table
     * gives an empty list, and after an error the entries read so far are still returned.
     */
    public List<LocalMusicInfo> queryAll() {
        List<LocalMusicInfo> musicList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null,null, null, null, null);
            // moveToFirst followed by one moveToNext per pass walks exactly getCount rows, in the
            // order the query returns them.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    LocalMusicInfo musicInfo = new LocalMusicInfo();
                    musicInfo.path = cursor.getString(cursor.getColumnIndex("filePath"));
                    musicInfo.musicName = cursor.getString(cursor.getColumnIndex("songName"));
                    musicInfo.authorName = cursor.getString(cursor.getColumnIndex("singerName"));
                    musicInfo.hash = cursor.getString(cursor.getColumnIndex("hash"));
                    musicInfo.size = cursor.getInt(cursor.getColumnIndex("fileSize"));
                    musicInfo.status = LocalMusicInfo.Status.Default;
                    musicInfo.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    musicInfo.lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));
                    musicList.add(musicInfo);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return musicList;
    }
}
