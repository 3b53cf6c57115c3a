package huya.com.libcommon.property;

import android.content.Context;

/**
 * One string kept in a private file of the app, named by its key; the file handling is that of
 * com.dallevex.nimogameassist.udb.property.InnerFile.
 */
public class InnerFile extends com.dallevex.nimogameassist.udb.property.InnerFile implements InnerFileAction {

    public InnerFile(Context context, String key) {
        super(context, key);
    }

    /**
     * null when nothing was saved yet.
     */
    @Override
    public String get() throws Exception {
        return read();
    }

    @Override
    public boolean save(String data) throws Exception {
        return write(data);
    }
}
