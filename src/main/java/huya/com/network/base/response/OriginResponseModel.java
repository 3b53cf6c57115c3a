package huya.com.network.base.response;

/**
 * Envelope of the JSON APIs: code, message and data, whose result may be encrypted as keyType
 * says.
 */
public class OriginResponseModel {
    public String code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int keyType;
        private String result;

        public int getKeyType() {
            return keyType;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
