package com.dallevex.live.common.ui.cornerLayout;

/**
 * A helper that rounds the corners of the view it is attached to.
 */
public interface ICornerApi {
}
