package huya.com.network.converter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.usersystem.bean.FeedbackTypeBean;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The JSON APIs' envelope: a plain (keyType 0) result becomes the data of the bean, a list as well
 * as an object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonResponseBodyConverterTest {

    @Test
    public void plainListResultBecomesTheData() throws Exception {
        FeedbackTypeBean bean = (FeedbackTypeBean) GsonConverterFactory.create(null)
                .responseBodyConverter(FeedbackTypeBean.class, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("application/json"), "{\"code\":\"200\",\"message\":\"ok\","
                        + "\"data\":{\"keyType\":0,\"result\":[{\"typeId\":3,\"name\":\"Stream\"},{\"typeId\":4,\"name\":\"Pay\"}]}}"));

        assertEquals(2, bean.getData().size());
        assertEquals("Pay", bean.getData().get(1).getName());
    }
}
