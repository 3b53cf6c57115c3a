/*
 * Computes lowercase hexadecimal MD5 digests of a string or of a file's contents.
 */
package huya.com.libcommon.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	
	/**
	 * Hashes the string's bytes in the platform default charset. A null source throws, and a
	 * missing MD5 algorithm returns an empty string.
	 */
	public static String MD5(String source){
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(source.getBytes());
			byte[] bytes = md5.digest();
			StringBuffer md5value = new StringBuffer();  
	          for (int i = 0; i < bytes.length; i++) {  
	              // Masking with 0xff turns negative bytes into 0–255. A value below 16 gets a
	              // leading 0, so 0x0a becomes "0a" and the result is always 32 characters.
	              int temp = bytes[i] & 0xff;  
	              String str = Integer.toHexString(temp);  
	              if (str.length() < 2) {  
	                  md5value.append(0);  
	              }
	              md5value.append(str);  
	          }
			return md5value.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * Returns null for a non-file or on a read error. The hex is zero-padded to 32 characters,
	 * the same form as MD5() gives.
	 */
	public static String getFileMD5(File file) {
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			// Only the len bytes actually read go into the digest, so the last, partly filled
			// buffer adds no stale bytes.
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
			return null;
		}
		// Signum 1 keeps the number positive whatever the digest's first bit.
		BigInteger bigInt = new BigInteger(1, digest.digest());
		return String.format("%032x", bigInt);
	}
}
