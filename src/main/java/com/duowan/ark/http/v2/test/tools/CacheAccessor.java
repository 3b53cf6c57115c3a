/*
 * Reads JSON files located by joining a base path with a request URL and turns them into objects
 * with one shared Gson instance. exists checks for a regular file at that path. readObject reads
 * the same path character by character, drops carriage returns and parses the text into the given
 * class. It returns null on an empty URL, a missing file or a parse failure.
 */
package com.duowan.ark.http.v2.test.tools;

import com.duowan.ark.util.KLog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class CacheAccessor {

    private String basePath;

    private final static Gson gson = new Gson();

    public CacheAccessor(String basePath) {
        this.basePath = basePath;
    }

    private static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    public boolean exists(String url) {
        if (isEmpty(url))
            return false;

        // The URL is appended to basePath by plain string concatenation, so one of them must
        // supply the separator; for example "/cache" + "/a.json" gives "/cache/a.json".
        File file = new File(basePath + url);
        return file.exists() && !file.isDirectory();
    }

    public Object readObject(String url, Class clz) {
        if (isEmpty(url))
            return null;

        File file = new File(basePath + url);

        if (file.exists() && !file.isDirectory()) {

            Reader isReader;

            StringBuilder stringBuilder = new StringBuilder();

            try {
                // The reader uses the platform default charset. A read error is only printed, and
                // whatever text was gathered before it is still handed to Gson below.
                isReader = new InputStreamReader(new FileInputStream(file));
                while (true) {
                    int ch = isReader.read();
                    if (ch == -1) {
                        break;
                    } else if ((char) ch != '\r') {
                        stringBuilder.append((char) ch);
                    }
                }
                isReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                return gson.fromJson(stringBuilder.toString(), clz);
            } catch (Exception e) {
                // A parse failure is logged together with the raw text and then falls through to
                // return null.
                KLog.f("gson parse error, " + e.getMessage() + "" + e.getClass() + "json str=" + stringBuilder.toString());
                e.printStackTrace();
            }
        }

        return null;
    }

}
