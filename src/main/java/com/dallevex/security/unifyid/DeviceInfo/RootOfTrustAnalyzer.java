/*
 * Pulls verified-boot details out of an X.509 certificate extension. getRootOfTrust unwraps the
 * extension's DER OCTET STRING and parses the inner sequence. searchRootOfTrust tries elements 7
 * and 6 of that sequence, then scans every sub-sequence with findRootOfTrust. That method looks
 * inside tagged objects for either a pair headed by integer 702 or a direct sequence of three or
 * more elements. Two parsers of different strictness build the RootOfTrust, and failures at any
 * step end in null.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.os.Build;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import com.dallevex.security.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.X509Certificate;

public abstract class RootOfTrustAnalyzer {


    /**
     * The extension that getRootOfTrust reads.
     */
    private static final String ROOT_OF_TRUST_OID = "1.3.6.1.4.1.11129.2.1.17";






    /**
     * Scans one sequence for tagged objects whose explicit content is a sequence. A pair headed by
     * integer 702 has its second element parsed leniently; otherwise a sequence of three or more
     * elements is parsed strictly. The first success wins, and an exception anywhere ends the
     * whole scan with null.
     */
    private static RootOfTrust findRootOfTrust(ASN1Sequence sequence) {
        try {
            for (int j = 0; j < sequence.size(); j++) {
                ASN1Encodable element = sequence.getObjectAt(j);
                if (!(element instanceof ASN1TaggedObject)) continue;

                ASN1Sequence taggedSequence;
                try {
                    taggedSequence = ASN1Sequence.getInstance((ASN1TaggedObject) element, true);
                } catch (Exception e) {
                    // Tagged objects whose content is not a sequence are skipped.
                    continue;
                }
                if (taggedSequence.size() >= 2) {
                    ASN1Encodable tag = taggedSequence.getObjectAt(0);
                    // 底层序列类型判断！！
                    if (tag instanceof ASN1Integer) {
                        ASN1Integer taggedInteger = (ASN1Integer) tag;
                        if (taggedInteger.getValue().longValue() == 702L) {
                            RootOfTrust rot = parseRootOfTrustEncodable(taggedSequence.getObjectAt(1));
                            if (rot != null) return rot;
                        }
                    }
                }

                // 再尝试直接解析整个tagged object
                if (taggedSequence.size() >= 3) {
                    RootOfTrust rot = parseRootOfTrustSequence(taggedSequence);
                    if (rot != null) return rot;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Result holder: the key and boot hash as hex text, or "" below API 26; deviceLocked as 1 or
     * 0; verifiedBootState as the raw number from the certificate.
     */
    public static class RootOfTrust {
        private final String verifiedBootKey;
        private final String verifiedBootHash;
        private final int deviceLocked;
        private final int verifiedBootState;

        RootOfTrust(String verifiedBootKey,
                    String verifiedBootHash,
                    int deviceLocked,
                    int verifiedBootState) {
            this.verifiedBootKey = verifiedBootKey;
            this.verifiedBootHash = verifiedBootHash;
            this.deviceLocked = deviceLocked;
            this.verifiedBootState = verifiedBootState;
        }

        String getVerifiedBootHash() {
            return verifiedBootHash;
        }

        String getVerifiedBootKey() {
            return verifiedBootKey;
        }

        int getVerifiedBootState() {
            return verifiedBootState;
        }

        int getDeviceLocked() {
            return deviceLocked;
        }
    }

    /**
     * Returns null when the extension is absent, when any layer has an unexpected type, or when
     * parsing throws.
     */
    public static RootOfTrust getRootOfTrust(X509Certificate cert) {
        try {
            // 获取证书中的 RootOfTrust 扩展字段（OID: 1.3.6.1.4.1.11129.2.1.17）
            byte[] rotBytes = cert.getExtensionValue(ROOT_OF_TRUST_OID);
            if (rotBytes == null) return null;

            // 解析外层 OCTET STRING
            ASN1Primitive outerObject = parseAsn1(rotBytes);
            // getExtensionValue returns the DER OCTET STRING that wraps the value, so a second
            // parse is needed to reach the inner sequence.
            if (!(outerObject instanceof ASN1OctetString)) return null;
            ASN1OctetString octet = (ASN1OctetString) outerObject;

            // 解析内层序列
            ASN1Primitive innerObject = parseAsn1(octet.getOctets());
            if (!(innerObject instanceof ASN1Sequence)) return null;
            ASN1Sequence rootOfTrustSeq = (ASN1Sequence) innerObject;

            // 查找 RootOfTrust
            return searchRootOfTrust(rootOfTrustSeq);

        } catch (Exception e) {
            return null;
        }
    }

    // 辅助方法：解析 ASN1 字节流
    private static ASN1Primitive parseAsn1(byte[] bytes) throws IOException {
        // Reads only the first ASN.1 object and ignores any trailing bytes; try-with-resources
        // closes the stream, and parse errors reach the caller as IOException.
        try (ASN1InputStream ais = new ASN1InputStream(new ByteArrayInputStream(bytes))) {
            return ais.readObject();
        }
    }

    // 辅助方法：解析 RootOfTrust 序列
    private static RootOfTrust parseRootOfTrustSequence(ASN1Sequence seq) {
        // Strict form: element 1 must be a boolean and element 2 an ASN1Enumerated, or the result
        // is null.
        try {
            if (seq.size() < 3) return null;

            String keyHex = "";
            String bootHashHex = "";

            if (seq.getObjectAt(0) instanceof ASN1OctetString) {
                byte[] keyBytes = ((ASN1OctetString) seq.getObjectAt(0)).getOctets();
                // Below API 26 the key and boot hash stay "", but the lock flag and boot state are
                // still returned.
                if (Build.VERSION.SDK_INT >= 26) {
                    keyHex = Hex.encodeToString(keyBytes);
                    byte[] bootHashBytes = ((ASN1OctetString) seq.getObjectAt(3)).getOctets();
                    bootHashHex = Hex.encodeToString(bootHashBytes);
                }
            }

            if (seq.getObjectAt(1) instanceof ASN1Boolean) {
                int deviceLocked = ((ASN1Boolean) seq.getObjectAt(1)).isTrue() ? 1 : 0;
                if (seq.getObjectAt(2) instanceof ASN1Enumerated) {
                    ASN1Enumerated enumVal = (ASN1Enumerated) seq.getObjectAt(2);
                    int verifiedBootState = enumVal.getValue().intValue();
                    return new RootOfTrust(keyHex, bootHashHex, deviceLocked, verifiedBootState);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }




    /**
     * Tries elements 7 and 6 first, then every sub-sequence in order, so the full scan visits
     * those two positions again; the first non-null match wins.
     */
    private static RootOfTrust searchRootOfTrust(ASN1Sequence sequence) {
        try {
            // 首先尝试标准位置（第8个、第7个元素）
            if (sequence.size() >= 8) {
                ASN1Encodable ext = sequence.getObjectAt(7);
                if (ext instanceof ASN1Sequence) {
                    RootOfTrust rot = findRootOfTrust((ASN1Sequence) ext);
                    if (rot != null) return rot;
                }
            }

            if (sequence.size() >= 7) {
                ASN1Encodable ext = sequence.getObjectAt(6);
                if (ext instanceof ASN1Sequence) {
                    RootOfTrust rot = findRootOfTrust((ASN1Sequence) ext);
                    if (rot != null) return rot;
                }
            }

            // 如果标准位置找不到，遍历所有元素
            for (int i = 0; i < sequence.size(); i++) {
                if (sequence.getObjectAt(i) instanceof ASN1Sequence) {
                    RootOfTrust rot = findRootOfTrust((ASN1Sequence) sequence.getObjectAt(i));
                    if (rot != null) return rot;
                }
            }

        } catch (Exception e) {
            // 忽略异常，返回 null
        }
        return null;
    }

    /**
     * Lenient form used for the 702-headed pair: a non-boolean element 1 counts as locked (1), and
     * the boot state is taken only from an ASN1Integer, so an ASN1Enumerated there leaves it 0.
     */
    private static RootOfTrust parseRootOfTrustEncodable(ASN1Encodable encodable) {
        try {
            if (!(encodable instanceof ASN1Sequence)) {
                return null;
            }
            ASN1Sequence rotSequence = (ASN1Sequence) encodable;
            // Fewer than three elements does not count as a root of trust.
            if (rotSequence.size() < 3) return null;

            String keyHex = "";
            String bootHashHex = "";
            int deviceLocked = 0;
            int verifiedBootState = 0;

            // 解析 verifiedBootKey (第1个元素)
            if (rotSequence.getObjectAt(0) instanceof ASN1OctetString) {
                byte[] keyBytes = ((ASN1OctetString) rotSequence.getObjectAt(0)).getOctets();
                if (Build.VERSION.SDK_INT >= 26) {
                    keyHex = Hex.encodeToString(keyBytes);
                    byte[] bootHashBytes = ((ASN1OctetString) rotSequence.getObjectAt(3)).getOctets();
                    bootHashHex = Hex.encodeToString(bootHashBytes);
                }

            }

            // 解析 deviceLocked (第2个元素)
            if (rotSequence.getObjectAt(1) instanceof ASN1Boolean) {
                deviceLocked = ((ASN1Boolean) rotSequence.getObjectAt(1)).isTrue() ? 1 : 0;
            } else {
                deviceLocked = 1;
            }

            // 解析 verifiedBootState (第3个元素)
            if (rotSequence.getObjectAt(2) instanceof ASN1Integer) {
                verifiedBootState = ((ASN1Integer) rotSequence.getObjectAt(2)).getValue().intValue();
            }

            return new RootOfTrust(keyHex, bootHashHex, deviceLocked, verifiedBootState);
        } catch (Exception e) {
            return null;
        }
    }
}
