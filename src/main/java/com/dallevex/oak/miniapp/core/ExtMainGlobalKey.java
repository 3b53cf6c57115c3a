/*
 * Names a mini app endpoint's sandbox directory for the comet cache. The key is the absolute path
 * <external files dir>/ext_sandbox/<uuid>/<extType>, and equality and hashing use only the uuid
 * and the type.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.GlobalKey;

import java.io.File;
import java.util.Objects;

public class ExtMainGlobalKey implements GlobalKey<ExtMain> {
    private static final String SANDBOX_DIR_NAME = "ext_sandbox";
    private final ExtComEndpoint endpoint;
    private final ExtMain extMain;
    private final String extUuid;
    private final String extType;

    public static ExtMainGlobalKey create(ExtMain extMain, ExtComEndpoint endpoint) {
        return new ExtMainGlobalKey(extMain, endpoint);
    }

    private ExtMainGlobalKey(ExtMain extMain, ExtComEndpoint endpoint) {
        this.extMain = extMain;
        this.endpoint = endpoint;
        // Both values are read once and must be non-null, since equals calls equals on them.
        this.extUuid = extMain.getExtUuid();
        this.extType = endpoint.getExtType();
    }

    @Override
    public String getKey() {
        // The path is rebuilt on every call from the current context; when getExternalFilesDir
        // returns null, the File resolves against the process working directory.
        final File dir = new File(MiniAppProxy.getContext().getExternalFilesDir(null), SANDBOX_DIR_NAME + File.separator + extUuid + File.separator + extType);
        return dir.getAbsolutePath();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExtMainGlobalKey that = (ExtMainGlobalKey) o;
        return extUuid.equals(that.extUuid) && extType.equals(that.extType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(extUuid, extType);
    }
}
