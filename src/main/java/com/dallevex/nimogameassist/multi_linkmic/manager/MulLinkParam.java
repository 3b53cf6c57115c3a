/*
 * Holds the settings a multi-link session starts with: the host activity, a camera media client, a
 * link mode and a link limit. Builder collects the same four values through chained setters, and
 * build passes them to the constructor; any value left unset arrives as null or 0.
 */
package com.dallevex.nimogameassist.multi_linkmic.manager;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimogameassist.beauty.NimoCameraMediaClient;

public class MulLinkParam {
    private FragmentActivity activity;
    private int linkMode;
    private int linkLimit;
    private NimoCameraMediaClient cameraClient;


    public MulLinkParam(FragmentActivity activity, NimoCameraMediaClient cameraClient, int linkMode, int linkLimit) {
        this.activity = activity;
        this.cameraClient = cameraClient;
        this.linkMode = linkMode;
        this.linkLimit = linkLimit;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public NimoCameraMediaClient getCameraClient() {
        return cameraClient;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public int getLinkLimit() {
        return linkLimit;
    }

    /**
     * Each setter returns the builder for chaining; build may be called repeatedly and returns a
     * new instance each time.
     */
    public static final class Builder {
        private FragmentActivity activity;
        private NimoCameraMediaClient cameraClient;
        private int linkMode;
        private int linkLimit;

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCameraClient(NimoCameraMediaClient cameraMediaClient) {
            this.cameraClient = cameraMediaClient;
            return this;
        }

        public Builder setLinkMode(int linkMode) {
            this.linkMode = linkMode;
            return this;
        }

        public Builder setLinkLimit(int linkMode) {
            this.linkLimit = linkMode;
            return this;
        }

        public MulLinkParam build() {
            return new MulLinkParam(activity, cameraClient, linkMode, linkLimit);
        }
    }
}
