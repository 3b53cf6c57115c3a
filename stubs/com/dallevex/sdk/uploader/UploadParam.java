/*
 * Stand-in for com.dallevex.sdk.uploader.UploadParam of the maker's file-upload SDK, which is neither in the tree nor
 * served. The app only hands this type on (the video uploads that would fill it are not built yet): no members.
 */
package com.dallevex.sdk.uploader;

public class UploadParam {
}
