/*
 * Contract for an image loading back end: requests, pausing, and clearing or trimming caches.
 */
package huya.com.image.loader;

import huya.com.image.config.RequestConfig;

public interface ILoader {
    void load(RequestConfig requestConfig);

    void pauseRequests();

    void resumeRequests();

    void clearMemory();

    void clearDiskCache();

    void trimMemory();
}
