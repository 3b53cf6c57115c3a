/*
 * Holds one JSON part for a multipart request: a part name, a parameter map and a JSON string. A
 * null or empty JSON string is swapped for a small placeholder object.
 */
package cc.dd.dd.ll;

import android.text.TextUtils;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonParamsBody implements TypedOutput {
    public final String partName;
    public Map params;
    public final String commonParamsJson;

    public CommonParamsBody(String partName, String commonParamsJson, Map params) {
        this.partName = partName;
        this.params = params;
        // TextUtils.isEmpty treats null and "" alike, so both get the placeholder
        // {"defaultData":"none commonParams"}.
        if (TextUtils.isEmpty(commonParamsJson)) {
            JSONObject json = new JSONObject();
            // put with a literal key and string value does not throw here, so the empty catch
            // never runs.
            try {
                json.put("defaultData", "none commonParams");
            } catch (JSONException e) {
            }
            this.commonParamsJson = json.toString();
        } else {
            this.commonParamsJson = commonParamsJson;
        }
    }

}
