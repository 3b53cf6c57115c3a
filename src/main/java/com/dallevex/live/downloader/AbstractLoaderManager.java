/*
 * Registry of loaders keyed by task key, with a LinkedList keeping the keys in insertion order.
 * addLoader registers and starts a loader, and removeLoader drops one and then starts whichever
 * loader is now at the front.
 */
package com.dallevex.live.downloader;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractLoaderManager {
    private HashMap loaderMap = new HashMap();
    private List loaderKeys = new LinkedList();

    public void addLoader(AbstractLoader abstractLoader) {
        TaskEntity task = abstractLoader.getTaskEntity();
        // Tasks that are null or already at status 3 are skipped; a duplicate key is not
        // registered again but is still started.
        if (task != null && task.getStatus() != 3) {
            if (!this.loaderMap.containsKey(abstractLoader.getKey())) {
                this.loaderMap.put(abstractLoader.getKey(), abstractLoader);
                this.loaderKeys.add(abstractLoader.getKey());
            }

            abstractLoader.start();
        }
    }

    public AbstractLoader getLoader(String key) {
        return (AbstractLoader) this.loaderMap.get(key);
    }

    protected void startFirstLoader() {
        if (!this.loaderKeys.isEmpty()) {
            String key = (String) this.loaderKeys.get(0);
            AbstractLoader first = (AbstractLoader) this.loaderMap.get(key);
            // The front loader is left alone when its task is already at status 3.
            if (first != null && first.getTaskEntity().getStatus() != 3) {
                first.start();
            }
        }
    }

    public void removeLoader(AbstractLoader abstractLoader) {
        this.loaderMap.remove(abstractLoader.getKey());
        this.loaderKeys.remove(abstractLoader.getKey());
        this.startFirstLoader();
    }
}
