/*
 * Static helper that opens an ExifInterface over a file descriptor, passing through its
 * IOException.
 */
package media.exif;

import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class ExifInterfaceFactory {

    public static ExifInterface create(FileDescriptor fd) throws IOException {
        return new ExifInterface(fd);
    }
}
