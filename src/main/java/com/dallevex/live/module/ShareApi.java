package com.dallevex.live.module;

/**
 * A share api implementation, kept per page while that page lives.
 */
interface ShareApi {
}
