package com.dallevex.security.utils;

import android.util.Base64;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.sec.ECPrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the first key of an attestation keybox XML (a Key element with a PEM PrivateKey and a
 * CertificateChain of PEM Certificate elements) into a key store entry.
 */
public class KeyBoxXmlParser {

    public KeyStore.PrivateKeyEntry parseKeyEntry(String xml) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Element key = (Element) doc.getElementsByTagName("Key").item(0);
        if (key == null) {
            throw new IllegalArgumentException("no Key in keybox");
        }
        String pem = key.getElementsByTagName("PrivateKey").item(0).getTextContent();
        PrivateKey privateKey = parsePrivateKey(pem, key.getAttribute("algorithm"));
        NodeList certNodes = key.getElementsByTagName("Certificate");
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        Certificate[] chain = new Certificate[certNodes.getLength()];
        for (int i = 0; i < chain.length; i++) {
            byte[] der = decodePem(certNodes.item(i).getTextContent());
            chain[i] = factory.generateCertificate(new ByteArrayInputStream(der));
        }
        return new KeyStore.PrivateKeyEntry(privateKey, chain);
    }

    private static PrivateKey parsePrivateKey(String pem, String algorithm) throws Exception {
        byte[] der = decodePem(pem);
        boolean rsa = "rsa".equalsIgnoreCase(algorithm) || pem.contains("RSA PRIVATE KEY");
        if (pem.contains("EC PRIVATE KEY")) {
            ECPrivateKey ecKey = ECPrivateKey.getInstance(der);
            der = new PrivateKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey,
                    ecKey.getParametersObject()), ecKey).getEncoded();
        } else if (pem.contains("RSA PRIVATE KEY")) {
            der = new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                    DERNull.INSTANCE), RSAPrivateKey.getInstance(der)).getEncoded();
        }
        return KeyFactory.getInstance(rsa ? "RSA" : "EC").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    private static byte[] decodePem(String pem) {
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return Base64.decode(body, Base64.DEFAULT);
    }
}
