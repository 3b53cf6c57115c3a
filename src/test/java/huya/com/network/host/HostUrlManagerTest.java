package huya.com.network.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dallevex.nimo.repository.LivingHostUrl;

import huya.com.network.NimoNetworkSdk;

import okhttp3.HttpUrl;

import org.junit.Test;

/**
 * Once a registered HostUrl class is parsed, requests to its online hosts go to the hosts and
 * schemes of its test addresses, keeping path and query; other hosts stay as they are.
 */
public class HostUrlManagerTest {

    @Test
    public void registeredHostsArePointedAtTheirTestAddresses() {
        NimoNetworkSdk.addAnalysisHostUrl(LivingHostUrl.class);
        HttpUrl online = HttpUrl.get(LivingHostUrl.SERVER_API_TAF_DOMAIN + "/nimoui/getConfig?lang=1033");
        assertSame(online, HostUrlManager.replace(online));

        HostUrlManager.handlerHostUrl();

        assertEquals("http://wup.test.example/nimoui/getConfig?lang=1033",
                HostUrlManager.replace(online).toString());
        HttpUrl other = HttpUrl.get("https://cdn.other.example/a.png");
        assertSame(other, HostUrlManager.replace(other));
    }
}
