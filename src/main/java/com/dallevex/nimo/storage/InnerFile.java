/*
 * Reads and writes a whole string in a named file in the app's private files directory. The file
 * is created empty on first access, so reading a name that was never written returns an empty
 * string.
 */
package com.dallevex.nimo.storage;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class InnerFile implements InnerFileAction {
    private final Context context;
    private final String fileName;

    public InnerFile(Context context, String fileName) {
        // Both checks fail at construction, so later file access can rely on a non-null context
        // and name.
        if (context == null) throw new NullPointerException("context can't be null");
        if (fileName == null) throw new NullPointerException("key can't be null");
        this.fileName = fileName;
        this.context = context;
    }

    private File getFile() throws IOException {
        File f = new File(context.getFilesDir(), fileName);
        // Creating the file here lets a read before any write succeed with empty content instead
        // of failing to open the file.
        if (!f.exists()) f.createNewFile();
        return f;
    }

    private String readFileContent() throws IOException {
        FileInputStream fis = new FileInputStream(getFile());
        BufferedReader br = new BufferedReader(new InputStreamReader(new BufferedInputStream(fis)));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine strips line terminators, and the lines are appended with nothing between them,
        // so multi-line content comes back joined into one line.
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        br.close();
        fis.close();
        return sb.toString();
    }

    private boolean writeFileContent(String s) throws IOException {
        File f = getFile();
        // FileOutputStream opened without append truncates the file, so each write replaces the
        // whole content.
        FileOutputStream fos = new FileOutputStream(f);
        PrintWriter pw = new PrintWriter(new BufferedOutputStream(fos));
        pw.write(s);
        pw.flush();
        pw.close();
        fos.close();
        return true;
    }

    public String read() throws IOException {
        return readFileContent();
    }

    public boolean write(String t) throws IOException {
        return writeFileContent(t);
    }
}
