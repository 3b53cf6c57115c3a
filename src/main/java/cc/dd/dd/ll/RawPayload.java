/*
 * Mutable holder that pairs a name and a parameter map with a raw byte array.
 */
package cc.dd.dd.ll;

import java.util.Map;

public class RawPayload {

    public String name;

    public Map params;

    public byte data[];

    public RawPayload(String name, Map params, byte data[]) {
        this.name = name;
        this.params = params;
        this.data = data;
    }
}
