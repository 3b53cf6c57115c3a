/*
 * Implements an HTTP-based network-service protocol in which each call carries a prebuilt
 * UniPacket as its first argument. getMethod wraps each proxied call in a NimoUnipacketMethod,
 * which takes the URL getter and code filter from the protocol's shared config object when it is
 * constructed, so setters called afterwards affect only later calls. The method builds its
 * NSRequest lazily from the packet's servant and function names. On the way back it decodes the
 * response body into a UniPacket, reads its result code and either returns it or throws WupError.
 * When the logger is verbose enough, request and response packets are dumped as an indented tree
 * of JCE fields by printUnipacket and printJceFiled.
 */
package huya.com.network.ns;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.HexUtil;
import com.duowan.taf.jce.dynamic.ByteArrayField;
import com.duowan.taf.jce.dynamic.ByteField;
import com.duowan.taf.jce.dynamic.DoubleField;
import com.duowan.taf.jce.dynamic.DynamicInputStream;
import com.duowan.taf.jce.dynamic.FloatField;
import com.duowan.taf.jce.dynamic.IntField;
import com.duowan.taf.jce.dynamic.JceField;
import com.duowan.taf.jce.dynamic.ListField;
import com.duowan.taf.jce.dynamic.LongField;
import com.duowan.taf.jce.dynamic.MapField;
import com.duowan.taf.jce.dynamic.ShortField;
import com.duowan.taf.jce.dynamic.StringField;
import com.duowan.taf.jce.dynamic.StructField;
import com.duowan.taf.jce.dynamic.ZeroField;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSResult;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupFuncApi;
import com.dallevex.mtp.hyns.wup.WupUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NimoUnipacketProtocol extends NSHttpProtocol {
    private static final String TAG = "NetService-UnipacketProtocol";
    /**
     * One config per protocol instance; the setters below mutate it, and every NimoUnipacketMethod
     * reads it once when created.
     */
    private NimoUnipacketProtocolConfig mUnipacketProtocolConfig;
    /**
     * Sent as the content type of every request built by packageRequest.
     */
    private static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";

    /**
     * Holds the two callbacks; its static accessors are the only way the outer classes read or
     * change them.
     */
    public static class NimoUnipacketProtocolConfig {
        private UnipacketProtocol.UrlGetter urlGetter;
        private OnWupCodeParse onWupCodeParse;

        static OnWupCodeParse getOnWupCodeParse(NimoUnipacketProtocolConfig config) {
            return config.onWupCodeParse;
        }

        static UnipacketProtocol.UrlGetter getUrlGetter(NimoUnipacketProtocolConfig config) {
            return config.urlGetter;
        }

        static void setOnWupCodeParse(NimoUnipacketProtocolConfig config, OnWupCodeParse onWupCodeParse) {
            config.onWupCodeParse = onWupCodeParse;
        }

        static void setUrlGetter(NimoUnipacketProtocolConfig config, UnipacketProtocol.UrlGetter urlGetter) {
            config.urlGetter = urlGetter;
        }
    }

    public interface OnWupCodeParse {
        boolean isReturnOnResponse(String servantName, String funcName, int code);
    }

    public NimoUnipacketProtocol() {
        this.mUnipacketProtocolConfig = new NimoUnipacketProtocolConfig();
    }

    /**
     * Accepts any interface class.
     */
    public boolean accept(Class<?> aClass) {
        return true;
    }

    @NotNull
    public <T> NSFunction<T> getFunction(@NotNull NSMethod method, NSTransporter transporter) {
        return new NSFunction<>(method, transporter);
    }

    @NotNull
    public <T> NSMethod getMethod(Class<T> protocol, Object proxy, Method method, Object[] args) {
        // Throws if the first argument is not a UniPacket; see the NimoUnipacketMethod
        // constructor.
        return new NimoUnipacketMethod(this.mUnipacketProtocolConfig, protocol, proxy, method, args);
    }

    public void setOnWupCodeParse(OnWupCodeParse onWupCodeParse) {
        NimoUnipacketProtocolConfig.setOnWupCodeParse(this.mUnipacketProtocolConfig, onWupCodeParse);
    }

    public void setUrlGetter(UnipacketProtocol.UrlGetter urlGetter) {
        NimoUnipacketProtocolConfig.setUrlGetter(this.mUnipacketProtocolConfig, urlGetter);
    }

    /**
     * Appends one field, and recursively its children, to buffer, using prefix as the indent.
     * isText prints a string field bare, as used for map keys. depth decides how byte arrays are
     * shown: when true their bytes are parsed as a nested JCE stream, and when false they are
     * hex-dumped. For example, an IntField with tag 0 and value 5 gives "tag:0, INT, v:5".
     */
    private static void printJceFiled(StringBuilder buffer, JceField jceField, boolean isText, StringBuilder prefix, boolean depth) {
        buffer.append(prefix.toString());
        if (jceField instanceof ZeroField) {
            buffer.append("tag:");
            buffer.append(jceField.getTag());
            buffer.append(", ZERO\n");
        } else if (jceField instanceof IntField) {
            buffer.append("tag:");
            buffer.append(jceField.getTag());
            buffer.append(", INT, v:");
            buffer.append(((IntField) jceField).get());
            buffer.append("\n");
        } else if (jceField instanceof ShortField) {
            buffer.append("tag:");
            buffer.append(jceField.getTag());
            buffer.append(", SHORT v:");
            buffer.append(((ShortField) jceField).get());
            buffer.append("\n");
        } else if (jceField instanceof ByteField) {
            buffer.append("tag:");
            buffer.append(jceField.getTag());
            buffer.append(", BYTE v:");
            buffer.append(((ByteField) jceField).get());
            buffer.append("\n");
        } else if (jceField instanceof StringField) {
            if (isText) {
                buffer.append(((StringField) jceField).get());
            } else {
                buffer.append("tag:");
                buffer.append(jceField.getTag());
                buffer.append(", STRING v:");
                buffer.append(((StringField) jceField).get());
                buffer.append("\n");
            }
        } else if (jceField instanceof ByteArrayField) {
            buffer.append("tag:");
            buffer.append(jceField.getTag());
            buffer.append(", BYTEARRAY, size:");
            buffer.append(((ByteArrayField) jceField).get().length);
            buffer.append(", value: [\n");
            if (depth) {
                StringBuilder tabPrefix = new StringBuilder(prefix).append("\t");
                // Only the first field read from the nested stream is printed, and the nested call
                // gets one more tab of indent.
                printJceFiled(buffer, new DynamicInputStream(((ByteArrayField) jceField).get()).read(), false, tabPrefix, true);
            } else {
                buffer.append("content: [");
                buffer.append(HexUtil.bytes2HexStr(((ByteArrayField) jceField).get()));
                buffer.append("]");
            }
            buffer.append(prefix);
            buffer.append("]\n");
        } else if (jceField instanceof ListField) {
            buffer.append("tag:");
            buffer.append(jceField.getTag());
            buffer.append(", LIST, size:");
            buffer.append(((ListField) jceField).get().length);
            buffer.append(", value: [\n");
            // List elements reuse the parent prefix rather than a deeper one, and since the
            // element call starts by appending the prefix too, each element line carries the
            // prefix twice.
            for (JceField value : ((ListField) jceField).get()) {
                buffer.append(prefix);
                printJceFiled(buffer, value, false, prefix, true);
                buffer.append(",\n");
            }
            buffer.append(prefix);
            buffer.append("]\n");
        } else if (jceField instanceof MapField) {
            buffer.append("tag:");
            buffer.append(jceField.getTag());
            buffer.append(", MAP, size:");
            buffer.append(((MapField) jceField).getKeys().length);
            buffer.append(", pair: {\n");
            // Each pair gets a fresh child prefix. The key is printed inline in text mode with no
            // indent, and the value is printed two tabs deeper than the map, since childPrefix
            // gains a second tab just before that call.
            for (int i = 0; i < ((MapField) jceField).getKeys().length; i++) {
                StringBuilder childPrefix = new StringBuilder(prefix).append("\t");
                buffer.append(childPrefix);
                buffer.append(i);
                buffer.append("key: \"");
                printJceFiled(buffer, ((MapField) jceField).getKey(i), true, new StringBuilder(), true);
                buffer.append("\", value: \n");
                printJceFiled(buffer, ((MapField) jceField).getValue(i), false, childPrefix.append("\t"), true);
            }
            buffer.append(prefix);
            buffer.append("}\n");
        } else {
            int nextIndex = 0;
            if (jceField instanceof StructField) {
                buffer.append("tag:");
                buffer.append(jceField.getTag());
                buffer.append(", STRUCT, size:");
                buffer.append(((StructField) jceField).get().length);
                buffer.append(", value: 【\n");
                JceField[] jceFieldArr = ((StructField) jceField).get();
                int length = jceFieldArr.length;
                // Walks the struct members by index; each is printed one tab deeper with depth
                // false, so byte arrays directly inside a struct are hex-dumped instead of
                // decoded.
                while (true) {
                    int index = nextIndex;
                    if (index >= length) {
                        break;
                    }
                    JceField member = jceFieldArr[index];
                    StringBuilder childPrefix = new StringBuilder(prefix).append("\t");
                    printJceFiled(buffer, member, false, childPrefix, false);
                    nextIndex = index + 1;
                }
                buffer.append(prefix);
                buffer.append("】\n");
            } else if (jceField instanceof LongField) {
                buffer.append("tag:");
                buffer.append(jceField.getTag());
                buffer.append(", LONG v:");
                buffer.append(((LongField) jceField).get());
                buffer.append("\n");
            } else if (jceField instanceof FloatField) {
                buffer.append("tag:");
                buffer.append(jceField.getTag());
                buffer.append(", FLOAT v:");
                buffer.append(((FloatField) jceField).get());
                buffer.append("\n");
            } else if (jceField instanceof DoubleField) {
                buffer.append("tag:");
                buffer.append(jceField.getTag());
                buffer.append(", DOUBLE v:");
                buffer.append(((DoubleField) jceField).get());
                buffer.append("\n");
            } else {
                buffer.append("tag:");
                buffer.append(jceField.getTag());
                buffer.append(", UNKNOWN v:");
                buffer.append(jceField.getClass().getName());
                buffer.append("\n");
            }
        }
    }

    /**
     * Returns a readable dump of the packet that ends with the time spent; a null packet returns a
     * fixed message with no timing.
     */
    private static String printUnipacket(UniPacket uniPacket) {
        if (uniPacket == null) {
            return "pack is null";
        }
        long beginTimeStamp = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        try {
            byte[] encoded = uniPacket.encode();
            // skip the 4-byte length header
            byte[] buffer = Arrays.copyOfRange(encoded, 4, encoded.length);
            StringBuilder append = new StringBuilder().append("buffert: ");
            String bytes2HexStr = HexUtil.bytes2HexStr(buffer);
            DynamicInputStream dynamicInputStream = new DynamicInputStream(buffer);
            List<JceField> jceFieldLists = new ArrayList<>();
            // Reads top-level fields until read returns null, collecting them all before anything
            // is printed.
            while (true) {
                JceField read = dynamicInputStream.read();
                if (read == null) {
                    break;
                }
                jceFieldLists.add(read);
            }
            Iterator it2 = jceFieldLists.iterator();
            boolean valid = false;
            while (it2.hasNext()) {
                JceField jceField = (JceField) it2.next();
                // A byte-array field with tag 7 is taken as the packet body: it is decoded,
                // printed and marks the dump valid. Fields with tag 8 or 9, of any type, are
                // printed as they are, and all other fields are skipped in this pass.
                if (jceField.getTag() != 7 || !(jceField instanceof ByteArrayField)) {
                    if (jceField.getTag() == 8 || jceField.getTag() == 9) {
                        printJceFiled(builder, jceField, false, new StringBuilder(), true);
                    }
                } else {
                    builder.append("Unipacket Buffer, size:").append(((ByteArrayField) jceField).get().length).append("\n");
                    printJceFiled(builder, new DynamicInputStream(((ByteArrayField) jceField).get()).read(), false, new StringBuilder(), true);
                    valid = true;
                }
            }
            // Without a tag-7 byte array, every top-level field is printed, each byte array being
            // decoded one level first, followed by a hex dump of the whole buffer.
            if (!valid) {
                builder.append("Unipacket ErrorPack, size:").append(jceFieldLists.size()).append("\n");
                Iterator<JceField> it3 = jceFieldLists.iterator();
                while (it3.hasNext()) {
                    JceField field = it3.next();
                    JceField next = field instanceof ByteArrayField ? new DynamicInputStream(((ByteArrayField) field).get()).read() : field;
                    // A struct gets depth false, so its inner byte arrays appear as hex.
                    if (next instanceof StructField) {
                        printJceFiled(builder, next, false, new StringBuilder(), false);
                    } else {
                        printJceFiled(builder, next, false, new StringBuilder(), true);
                    }
                    builder.append("\n");
                }
                String bytes2HexStr2 = HexUtil.bytes2HexStr(buffer);
                builder.append("hex: ").append(bytes2HexStr2).append("\n");
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "print unipack error: %s", e.toString());
            builder.append("print error").append(e.toString());
        }
        long endTimeStamp = System.currentTimeMillis();
        return builder.append("printCost: ").append(endTimeStamp - beginTimeStamp).append("ms").toString();
    }

    private static String formatUnipacket(UniPacket uniPacket) {
        return printUnipacket(uniPacket);
    }

    /**
     * One proxied call bound to its request UniPacket; readRequest and readResponse are the two
     * halves of the exchange.
     */
    public static class NimoUnipacketMethod extends NSMethod implements WupFuncApi {
        private NSRequest mRequest;
        private final UniPacket mRequestPacket;
        private UnipacketProtocol.UrlGetter mUrlGetter;
        private String mServantName = "";
        private String mFuncName = "";
        /**
         * Copied from the config at construction and may be null; a null filter means any non-zero
         * code throws.
         */
        private OnWupCodeParse mOnWupCodeParse;

        private UniPacket getUniPacket(NetworkResponse networkResponse) {
            UniPacket uniPacket = new UniPacket(true);
            // Decodes the raw response bytes; the dump is built only when needPrintEntity says it
            // will be logged.
            uniPacket.decode(networkResponse.b);
            if (this.needPrintEntity()) {
                MTPApi.LOGGER.info(NimoUnipacketProtocol.TAG, "[NS] UniPacket Rsp, servant=%s ,func=%s, entry:\n%s", this.mServantName, this.mFuncName, NimoUnipacketProtocol.formatUnipacket(uniPacket));
            }
            return uniPacket;
        }

        private void packageRequest() {
            // Without a URL getter, the request URL is the empty string.
            String url = "";
            if (this.mUrlGetter != null) {
                url = this.mUrlGetter.getUrl(this.mServantName, this.mFuncName);
            }
            if (this.needPrintEntity()) {
                MTPApi.LOGGER.info(NimoUnipacketProtocol.TAG, "[NS] UniPacket Req, servant=%s ,func=%s, entry:\n%s", this.mServantName, this.mFuncName, NimoUnipacketProtocol.formatUnipacket(this.mRequestPacket));
            }
            // Encoding is supplied as a callback instead of being done here. The path joins the
            // packet's servant and function names, so servant a and function b give "/a/b".
            this.mRequest = NSRequest.newBuilder().url(url).paramEncode(new NSRequest.OnParamEncode() {
                public byte[] onEncode() {
                    return NimoUnipacketMethod.this.mRequestPacket.encode();
                }
            }).path("/" + this.mRequestPacket.getServantName() + '/' + this.mRequestPacket.getFuncName()).contentType(CONTENT_TYPE).method(1).build();
        }

        protected boolean needPrintEntity() {
            // Entity dumps happen only when the logger reports level 3 as enabled.
            return MTPApi.LOGGER.isLogLevelEnabled(3);
        }

        public String getCodeKey() {
            // This empty key is what WupUtil.getResultCode receives in read.
            return "";
        }

        public NSRequest readRequest() {
            // Built on first use and reused by later calls.
            if (this.mRequest == null) {
                this.packageRequest();
            }

            return this.mRequest;
        }

        public NSResponse<?> readResponse(NSResult nsResult, DataListener dataListener) throws NSException {
            try {
                // The raw response is expected in nsResult.a as a NetworkResponse. A DataException
                // has every cause in its chain logged and is then rethrown wrapped in NSException.
                return this.read((NetworkResponse) nsResult.a, dataListener);
            } catch (DataException e) {
                for (Throwable th = e; th != null; th = th.getCause()) {
                    MTPApi.LOGGER.error(NimoUnipacketProtocol.TAG, th);
                }
                throw new NSException("read response failed", e);
            }
        }

        private NSResponse<?> read(NetworkResponse netResponse, DataListener dataListener) throws DataException {
            // Producer events mark three stages: before decoding, after decoding, and just before
            // a successful return; no event follows a thrown WupError.
            if (dataListener != null) {
                dataListener.onProducerEvent(106);
            }

            UniPacket uniPacket = this.getUniPacket(netResponse);
            if (dataListener != null) {
                dataListener.onProducerEvent(107);
            }

            int retCode = WupUtil.getResultCode(uniPacket, this.getCodeKey());
            boolean wupResultInterceptor;
            if (this.mOnWupCodeParse != null) {
                wupResultInterceptor = this.mOnWupCodeParse.isReturnOnResponse(this.mServantName, this.mFuncName, retCode);
            } else {
                wupResultInterceptor = false;
            }

            // A zero code always succeeds. A non-zero code succeeds only if the filter accepts it:
            // with the filter set by NSConfig, code 3 with both names present is returned as a
            // response, while code -1 throws WupError.
            if (!wupResultInterceptor & retCode != 0) {
                String message = "server return code:" + retCode + " when executing function:" + uniPacket.getFuncName();
                throw new WupError(message, null, retCode, uniPacket.getFuncName(), null, false);
            } else {
                if (dataListener != null) {
                    dataListener.onProducerEvent(108);
                }

                // The result code is passed twice to the response.
                return new NSResponse<>(uniPacket, netResponse, retCode, retCode);
            }
        }

        public String getFuncName() {
            return this.mFuncName;
        }

        public Object getIdentifier() {
            // Formats as "servant#func", so servant a and function b give "a#b".
            String servantName = this.mRequestPacket != null ? this.mRequestPacket.getServantName() : null;
            String funcName = this.mRequestPacket != null ? this.mRequestPacket.getFuncName() : null;
            return String.format("%s#%s", servantName, funcName);
        }

        public String getServantName() {
            return this.mServantName;
        }

        /**
         * config may be null, which leaves both callbacks null.
         */
        private NimoUnipacketMethod(NimoUnipacketProtocolConfig config, Class<?> clazz, Object proxy, Method method, Object[] args) {
            super(clazz, proxy, method, args);
            if (config != null) {
                mUrlGetter = NimoUnipacketProtocolConfig.getUrlGetter(config);
                mOnWupCodeParse = NimoUnipacketProtocolConfig.getOnWupCodeParse(config);
            }

            // args must be non-empty with a UniPacket first, otherwise a RuntimeException is
            // thrown; an empty or null array fails on the index itself. Servant and function names
            // are copied now, so later renames of the packet do not reach getServantName or
            // getFuncName, while the request path reads the packet again when it is built.
            if (args[0] instanceof UniPacket) {
                this.mRequestPacket = (UniPacket) args[0];
                this.mServantName = this.mRequestPacket.getServantName();
                this.mFuncName = this.mRequestPacket.getFuncName();
            } else {
                throw new RuntimeException("first param must be UniPacket.");
            }
        }
    }
}
