/*
 * Base for serializable requests; getMap returns null unless overridden.
 */
package huya.com.network.base.request;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseRequest2  implements Serializable {


    public Map<String, String> getMap(){
        return null;
    }
}
