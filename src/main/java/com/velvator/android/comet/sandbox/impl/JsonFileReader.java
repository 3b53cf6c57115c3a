/*
 * Parses a JSON array of cache entries from a stream into an unmodifiable list of CacheFile
 * objects. readCacheFiles first drains the whole stream into memory with readBytes, then decodes
 * it as UTF-8 and builds one entry per object element. Read and parse failures are printed and
 * turned into an empty list instead of being thrown. readCacheFiles leaves the stream open; the
 * caller must call close, which closes it.
 */
package com.velvator.android.comet.sandbox.impl;

import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.sandbox.FileReader;
import com.velvator.android.comet.sandbox.IndexKey;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileReader implements FileReader, IndexKey, Closeable {

    private final InputStream stream;


    JsonFileReader(InputStream stream) {
        this.stream = stream;
    }

    public List<CacheFile> readCacheFiles() {
        byte[] bytes = readBytes(stream);
        // A null array means reading failed; both null and zero-length input give an empty list
        // without parsing.
        if (bytes == null || bytes.length == 0) {
            return Collections.emptyList();
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(new String(bytes, "UTF-8"));
            int len = jsonArray.length();
            List<CacheFile> results = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                Object v = jsonArray.get(i);
                // Elements that are not objects, such as numbers or nested arrays, are skipped, so
                // the list can be shorter than the array.
                if (v instanceof JSONObject) {
                    // optString and optLong fill absent fields with an empty string and zero, so a
                    // partial entry is still kept.
                    String sourceId = ((JSONObject) v).optString(sourceIdKey);
                    String url = ((JSONObject) v).optString(urlKey);
                    String md5 = ((JSONObject) v).optString(md5Key);
                    long visit = ((JSONObject) v).optLong(visitKey);
                    String extra = ((JSONObject) v).optString(extraKey);
                    results.add(new CacheFile(sourceId, url, md5, visit, extra));
                }
            }

            return Collections.unmodifiableList(results);
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    private static byte[] readBytes(InputStream inputStream) {
        byte[] bytes = null;
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 only at end of stream; each shorter count is copied as is, so a
            // 2500-byte journal arrives as 1024, 1024 and 452 bytes.
            while (-1 != (len = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, len);
            }

            bytes = outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            stream.close();
        }
    }
}
