/*
 * Pairs a parameter map with a TypedFile so a file part and its extra fields are stored together.
 */
package cc.dd.dd.ll;

import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.Map;

public final class FileBody implements TypedOutput {
    public final Map params;
    public final TypedFile file;

    public FileBody(Map params, TypedFile typedFile) {
        this.params = params;
        this.file = typedFile;
    }

}
