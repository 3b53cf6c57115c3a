/*
 * Empty package-private class: it declares no members and does nothing.
 */
package com.dallevex.nimogameassist.core.http;

class TLSOkHttpClientFactory {
}
