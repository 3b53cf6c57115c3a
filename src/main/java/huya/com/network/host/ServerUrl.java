/*
 * Holds a test URL and a production URL and returns one per call: the test URL when NiMoAppApi
 * reports a debug build, otherwise the production one.
 */
package huya.com.network.host;

import com.dallevex.nimo.base.NiMoAppApi;

public class ServerUrl {
    
    private final String test;
    private final String prod;
    
    public ServerUrl(String test, String prod) {
        this.test = test;
        this.prod = prod;
    }
    
    public String getServerUrl() {
        if (NiMoAppApi.isDebug()) {//is test
            return test;
        } else {
            return prod;
        }
    }
}
