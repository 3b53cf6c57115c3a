/*
 * Serializes a list of cache entries into a JSON array of objects using the shared field names and
 * writes it to a stream as UTF-8 bytes. writeTo closes any non-null stream it is given, whether or
 * not writing succeeded; JSON and I/O failures are printed, not thrown.
 */
package com.velvator.android.comet.sandbox.impl;

import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.sandbox.FileWriter;
import com.velvator.android.comet.sandbox.IndexKey;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileWriter implements FileWriter, IndexKey, Closeable {

    /**
     * Held by reference, so changes the caller makes to the list before writeTo appear in the
     * output.
     */
    private List<CacheFile> files;

    JsonFileWriter(List<CacheFile> files) {
        this.files = files;
    }

    public void writeTo(OutputStream stream) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (CacheFile file : files) {
                JSONObject object = new JSONObject();
                object.put(sourceIdKey, file.sourceId);
                object.put(urlKey, file.url);
                object.put(md5Key, file.md5);
                // visit goes in as a JSON number, which the reader reads back with optLong.
                object.put(visitKey, file.visit);
                object.put(extraKey, file.extra);
                jsonArray.put(object);
            }

            // The whole array is built in memory first, so nothing reaches the stream if any entry
            // fails to convert.
            stream.write(jsonArray.toString().getBytes("UTF-8"));
            stream.flush();
            stream.close();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    @Override
    public void close() throws IOException {

    }
}
