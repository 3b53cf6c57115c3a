package com.dallevex.live.utils.image;

/**
 * A loader of a list of icons, as an image loader may hand one out.
 */
public interface IconListLoader {
}
