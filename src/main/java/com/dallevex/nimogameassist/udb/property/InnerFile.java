/*
 * Stores one string in an app-private file named by the key, and reads it back. read returns null
 * when the file does not exist. write replaces the whole file. Reading joins the lines without
 * separators.
 */
package com.dallevex.nimogameassist.udb.property;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

public class InnerFile implements InnerFileAction {
    private final Context context;

    //文件名
    private final String key;

    /**
     * Both arguments are checked up front, so the file methods can use them without null checks.
     */
    public InnerFile(Context context, String key) {
        if (context == null) throw new NullPointerException("context can't be null");
        if (key == null) throw new NullPointerException("key can't be null");
        this.key = key;
        this.context = context;
    }

    @Override
    public String read() throws Exception {
        return readFile();
    }

    private String readFile() throws IOException {
        // 判断是否存在文件
        String fileName = key;
        // The path is built under the app's files directory, which is where openFileInput looks. A
        // missing file therefore returns null instead of throwing.
        File file = new File(context.getFilesDir().getAbsolutePath() + "/" + fileName);
        if (!file.exists()) {
            return null;
        }
        InputStream fis = context.openFileInput(fileName);
        BufferedReader br = new BufferedReader(new InputStreamReader(new BufferedInputStream(fis)));
        StringBuilder builder = new StringBuilder();
        String line = "";
        // readLine strips line terminators and none are added back, so "a\nb" is read back as
        // "ab".
        while ((line = br.readLine()) != null)
            builder.append(line);
        br.close();
        fis.close();
        return builder.toString();
    }

    @Override
    public boolean write(String contentValue) throws Exception {
        return writeFile(contentValue);
    }

    private boolean writeFile(String contentValue) throws IOException {
        String fileName = key;
        // MODE_PRIVATE truncates an existing file, so each write replaces the previous content
        // rather than appending.
        OutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        PrintWriter pw = new PrintWriter(new BufferedOutputStream(fos));
        pw.write(contentValue);
        pw.flush();
        pw.close();
        fos.close();
        // true is returned on every path that completes; any failure surfaces as an IOException
        // instead.
        return true;
    }
}
