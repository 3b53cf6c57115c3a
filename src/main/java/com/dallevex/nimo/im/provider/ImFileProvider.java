/*
 * FileProvider subclass with an empty body, so it behaves exactly as AndroidX FileProvider.
 */
package com.dallevex.nimo.im.provider;

import androidx.core.content.FileProvider;

public class ImFileProvider extends FileProvider {
}
