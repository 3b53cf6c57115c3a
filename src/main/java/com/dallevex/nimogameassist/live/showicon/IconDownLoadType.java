/*
 * Integer codes for the kind of download an IconFile records.
 */
package com.dallevex.nimogameassist.live.showicon;

public @interface IconDownLoadType {
    int TYPE_NORMAL = 1;
    int TYPE_CUSTOM = 2;
    int TYPE_GROUP = 3;
    int TYPE_PLUGIN = 4;
}
