/*
 * Subclass of androidx FileProvider that overrides nothing and adds no members.
 */
package com.dallevex.permissions;

import androidx.core.content.FileProvider;

public class PermissionFileProvider extends FileProvider {
}
