/*
 * Loads a fixed list of native libraries at most once and caches whether all of them loaded.
 * Access is synchronized on the loader.
 */
package com.dallevex.rtspuer;

/* package */class LibraryLoader {
    private String[] nativeLibraries;

    private boolean isAvailable;
    private boolean loadAttempted;

    public LibraryLoader(String... nativeLibraries) {
        this.nativeLibraries = nativeLibraries;
    }

    public synchronized void setLibraries(String... nativeLibraries) {
        // Libraries can only be changed before the first load attempt
        if (!loadAttempted) {
            this.nativeLibraries = nativeLibraries;
        }
    }

    public boolean isAvailable() {
        synchronized (this) {
            // Only the first call tries to load. A failure on any library skips the rest and
            // leaves isAvailable false for good, while libraries that already loaded stay loaded.
            if (!loadAttempted) {
                loadAttempted = true;
                try {
                    for (String lib : nativeLibraries) {
                        System.loadLibrary(lib);
                    }
                    isAvailable = true;
                } catch (UnsatisfiedLinkError exception) {
                    exception.printStackTrace();
                }
            }
            return isAvailable;
        }
    }
}
