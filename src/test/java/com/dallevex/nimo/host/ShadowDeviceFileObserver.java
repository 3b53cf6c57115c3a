package com.dallevex.nimo.host;

import android.os.FileObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowFileObserver;

import java.io.IOException;
import java.nio.file.NoSuchFileException;

/**
 * The host's FileObserver as a device has it: watching a path that does not exist watches
 * nothing (inotify refuses the path), where Robolectric's own shadow throws.
 */
@Implements(FileObserver.class)
public class ShadowDeviceFileObserver extends ShadowFileObserver {

    @Override
    @Implementation
    protected synchronized void startWatching() throws IOException {
        try {
            super.startWatching();
        } catch (NoSuchFileException e) {
            // nothing to watch
        }
    }
}
