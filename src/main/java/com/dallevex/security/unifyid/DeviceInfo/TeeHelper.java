package com.dallevex.security.unifyid.DeviceInfo;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import com.adjust.sdk.sig.g;
import com.appsflyer.e_2;
import com.google.gson.Gson;
import com.dallevex.security.utils.KeyBoxXmlParser;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import compat.KeyProtectionFactory;
import compat.KeyProtectionSupport;

public abstract class TeeHelper {
   private static boolean keyGenerated = false;
   private static boolean chainLoaded = false;
   private static final Map attestationInfo = new LinkedHashMap();

   public static String getAttestationInfo() {
      String jsonStr = "";
      if (chainLoaded) {
         jsonStr = (new Gson()).toJson(attestationInfo);
         return jsonStr;
      } else {
         try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Certificate[] certificates = keyStore.getCertificateChain("bootloader_check_key");
            if (certificates != null && certificates.length != 0) {
               X509Certificate[] certs = new X509Certificate[certificates.length];

               int active;
               for(int i = 0; i < certificates.length; ++i) {
                  X509Certificate cert = (X509Certificate)certificates[i];
                  certs[i] = cert;
               }

               List<Map> chain = new ArrayList();
               active = certs.length;

               for(int i = 0; i < active; ++i) {
                  X509Certificate cert = certs[i];
                  String issuer = cert.getIssuerX500Principal().getName("RFC1779");
                  issuer = normalizeIssuerName(issuer);
                  String subject = cert.getSubjectX500Principal().getName("RFC1779");
                  subject = normalizeIssuerName(subject);
                  String serialNumber = cert.getSerialNumber().toString(16);
                  Map map = new LinkedHashMap();
                  map.put("Issuer", issuer);
                  map.put("Subject", subject);
                  map.put("SerialNumber", serialNumber);
                  chain.add(map);
               }

               attestationInfo.put("CertChain", chain);

               // the first certificate carrying a root of trust supplies the boot state
               for(int i = 0; i < certs.length; ++i) {
                  RootOfTrustAnalyzer.RootOfTrust rootOfTrust = RootOfTrustAnalyzer.getRootOfTrust(certs[i]);
                  if (rootOfTrust != null) {
                     attestationInfo.put("VerifiedBootKey", rootOfTrust.getVerifiedBootKey());
                     attestationInfo.put("VerifiedBootHash", rootOfTrust.getVerifiedBootHash());
                     attestationInfo.put("VerifiedBootState", rootOfTrust.getVerifiedBootState());
                     attestationInfo.put("deviceLocked", rootOfTrust.getDeviceLocked());
                     break;
                  }
               }

               chainLoaded = true;
               jsonStr = (new Gson()).toJson(attestationInfo);
               return jsonStr;
            } else {
               return "";
            }
         } catch (Exception e) {
            return "";
         }
      }
   }

   public static boolean verifyKeyAttestation(String alias, String verifyRoot, String challenge, String keyBoxXml) {
      boolean ret = false;

      try {
         if (Build.VERSION.SDK_INT < 31) {
            return false;
         } else {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(alias)) {
               keyStore.deleteEntry(alias);
            }

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
            Date now = new Date();
            e_2.a();
            KeyGenParameterSpec keyGenSpec = g.a(alias, 128).setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setAttestationChallenge(challenge.getBytes()).setDigests("SHA-256").setCertificateNotBefore(now).build();
            keyPairGenerator.initialize(keyGenSpec);
            keyPairGenerator.generateKeyPair();
            KeyBoxXmlParser parser = new KeyBoxXmlParser();
            KeyStore.PrivateKeyEntry entry = parser.parseKeyEntry(keyBoxXml);
            KeyProtectionSupport.ensureAvailable();
            keyStore.setEntry(alias, entry, KeyProtectionFactory.newBuilder(128).setDigests("SHA-256").build());
            Certificate certificate = keyStore.getCertificate(alias);
            if (certificate == null) {
               return false;
            } else {
               ret = certificate.toString().contains(verifyRoot);
               return !ret;
            }
         }
      } catch (Exception e) {
         return false;
      }
   }

   public static boolean generateBootloaderKey(boolean useStrongBox) {
      if (keyGenerated) {
         return true;
      } else {
         try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias("bootloader_check_key")) {
               keyStore.deleteEntry("bootloader_check_key");
            }

            byte[] challenge = (new Date()).toString().getBytes();
            if (Build.VERSION.SDK_INT >= 24) {
               e_2.a();
               KeyGenParameterSpec.Builder builder = g.a("bootloader_check_key", 4).setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setDigests("SHA-256").setAttestationChallenge(challenge);
               if (useStrongBox && Build.VERSION.SDK_INT >= 28) {
                  builder.setIsStrongBoxBacked(true);
               }

               KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
               keyPairGenerator.initialize(builder.build());
               keyPairGenerator.generateKeyPair();
               keyGenerated = true;
            }

            return true;
         } catch (Exception e) {
            return false;
         }
      }
   }

   // replaces numeric X.500 attribute OIDs with their short names
   private static String normalizeIssuerName(String issuer) {
      return issuer.replace("OID.2.5.4.3", "CN").replace("OID.2.5.4.4", "SN").replace("OID.2.5.4.5", "SERIALNUMBER").replace("OID.2.5.4.6", "C").replace("OID.2.5.4.7", "L").replace("OID.2.5.4.8", "ST").replace("OID.2.5.4.10", "O").replace("OID.2.5.4.11", "OU").replace("OID.2.5.4.12", "T").replace("OID.2.5.4.13", "DESCRIPTION");
   }
}
