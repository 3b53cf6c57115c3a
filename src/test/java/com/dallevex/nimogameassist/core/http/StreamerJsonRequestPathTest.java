package com.dallevex.nimogameassist.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.base64.Base64DecodeUtil;
import com.dallevex.nimogameassist.bean.request.pay.BalanceRequest;
import com.dallevex.nimogameassist.bean.response.EndLiveRsp;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.converter.GsonConverterFactory;
import com.dallevex.nimogameassist.core.http.exception.BusinessException;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.CommonUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * The streamer's JSON API path, as HttpManager's last converter factory carries it: a request goes
 * out as {keyType, body} with the body encoded by its key type's key, and a reply's envelope either
 * gives the bean (plain or AES-encrypted result) or, for a business code, an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamerJsonRequestPathTest {

    private static final Annotation[] NONE = new Annotation[0];

    @Before
    public void setUp() {
        App.init(RuntimeEnvironment.getApplication());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestIsSentEncodedForItsKeyType() throws Exception {
        UserInfo user = new UserInfo();
        user.udbUserId = 42;
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) GsonConverterFactory.create()
                .requestBodyConverter(String.class, NONE, NONE, null);

        Buffer sent = new Buffer();
        converter.convert(new BalanceRequest(user).toString()).writeTo(sent);

        JSONObject envelope = new JSONObject(sent.readUtf8());
        assertEquals(1, envelope.getInt("keyType"));
        JSONObject params = new JSONObject(Base64DecodeUtil.base64XorDecode(envelope.getString("body"),
                CommonUtil.getKeyForType(1)));
        assertEquals("42", params.getString("udbUserId"));
        assertEquals("1", params.getString("baseRequest"));
    }

    @Test
    public void replyEnvelopeGivesTheBeanOrTheError() throws Exception {
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create()
                .responseBodyConverter(EndLiveRsp.class, NONE, null);

        EndLiveRsp plain = (EndLiveRsp) converter.convert(json("{\"code\":\"200\",\"message\":\"ok\","
                + "\"data\":{\"anchorId\":7,\"fansCount\":3}}"));
        assertEquals(7L, plain.getData().getAnchorId());
        assertEquals(3, plain.getData().getFansCount());

        String result = AESUtil.encrypt(CommonUtil.getKeyForType(1), "{\"anchorId\":9,\"fansCount\":5}");
        EndLiveRsp encrypted = (EndLiveRsp) converter.convert(json("{\"code\":\"200\",\"message\":\"ok\","
                + "\"data\":{\"keyType\":1,\"result\":\"" + result + "\"}}"));
        assertEquals(9L, encrypted.getData().getAnchorId());
        assertEquals(5, encrypted.getData().getFansCount());

        try {
            converter.convert(json("{\"code\":\"10306\",\"message\":\"busy\"}"));
            fail("a business code must raise an error");
        } catch (BusinessException e) {
            assertEquals(10306, e.code);
            assertEquals("busy", e.getMessage());
        }
    }

    private static ResponseBody json(String text) {
        return ResponseBody.create(MediaType.parse("application/json"), text);
    }
}
