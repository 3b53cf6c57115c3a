package com.dallevex.live.downloader;

/**
 * One download job: where it goes (its path is also its key) and its state: 0 new, 1 queued,
 * 3 running, 4 cancelled or failed, 8 finished.
 */
public class TaskEntity {

    private final String path;
    private volatile int status;

    private TaskEntity(String path) {
        this.path = path;
    }

    public String getKey() {
        return path;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Builder {
        private String path;

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public TaskEntity build() {
            return new TaskEntity(path);
        }
    }
}
