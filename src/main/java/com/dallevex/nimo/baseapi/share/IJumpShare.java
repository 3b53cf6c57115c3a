package com.dallevex.nimo.baseapi.share;

/**
 * Opens the app's share panel for what a module wants to share.
 */
public interface IJumpShare {
    void share(ShareInfo shareInfo);
}
