/*
 * Encrypts and decrypts text with Triple DES in CBC mode with PKCS5 padding, using a key and IV
 * fixed as class constants, and carries the ciphertext as Base64. encrypt turns UTF-8 bytes into
 * ciphertext and then into Base64 text; decrypt undoes those steps in reverse order. Each call
 * builds its own key and Cipher, so calls share only the constants. The private Base64 codec
 * inserts spaces that its decoder skips, so encrypt's output round-trips through decrypt.
 */
package com.duowan.ark.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES3Utils {
    private final static String desKey = "REPLACE_WITH_24BYTE_KEY!";
	private final static String iv = "01234567";
	private final static String charset = "utf-8";

	/**
	 * 3DES加密
	 * @param plainText 普通文本
	 */
	public static String encrypt(String plainText) throws Exception{
		SecretKey deskey;
		// getBytes() uses the platform default charset, and DESedeKeySpec throws
		// InvalidKeyException if the result is shorter than 24 bytes.
		DESedeKeySpec spec = new DESedeKeySpec(desKey.getBytes());
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
		deskey = keyfactory.generateSecret(spec);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		// CBC with DESede needs an 8-byte IV, or init throws.
		IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
		byte[] encryptData = cipher.doFinal(plainText.getBytes(charset));
		String str = Base64.encode(encryptData);
		return str;
	}
	/**
	 * 3DES解密
	 * @param encryptText 加密文本
	 */
	public static String decrypt(String encryptText) throws Exception{
	 SecretKey deskey;
	 DESedeKeySpec spec = new DESedeKeySpec(desKey.getBytes());
	 SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
	 deskey = keyfactory.generateSecret(spec);
	 Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
	 IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
	 cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
	 // Base64 decoding runs first, so malformed text fails with a RuntimeException before any
	 // decryption.
	 byte[] bytes = cipher.doFinal(Base64.decode(encryptText));
	 return new String(bytes, charset);    
	}
	
	
	private static class Base64 {
		private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
				.toCharArray();

		/**
		 * 编码
		 * @param in 待编码的字节数组
		 */
		public static String encode(byte[] in) {
			int iLen = in.length;
			// Initial size is only a hint; the buffer grows as needed.
			StringBuffer sb = new StringBuffer(in.length * 3 / 2);
			int endIdx = iLen - 3;
			int idx = 0;
			// 3个3个的编码
			int i = 0;
			// Each pass turns three bytes into four characters, e.g. 0x4D 0x61 0x6E gives indexes
			// 19, 22, 5, 46, i.e. "TWFu".
			while (idx <= endIdx) {
				int i0 = in[idx++] & 0xff;
				int i1 = in[idx++] & 0xff;
				int i2 = in[idx++] & 0xff;
				sb.append(ALPHABET[(i0 >> 2) & 0x3f]);
				sb.append(ALPHABET[((i0 << 4) | (i1 >> 4)) & 0x3f]);
				sb.append(ALPHABET[((i1 << 2) | (i2 >> 6)) & 0x3f]);
				sb.append(ALPHABET[i2 & 0x3f]);

				// i counts groups since the last space, so a space follows every 60 characters,
				// including after the final group when the whole-group count is a multiple of 15.
				if (i++ >= 14) {
					// insert a space after every 15 groups
					sb.append(" ");
					i = 0;
				}
			}
			// Two bytes left over yield three characters and one '='; one byte yields two
			// characters and "=="; empty input returns an empty string.
			if (idx == iLen - 2) {
				int i0 = in[idx++] & 0xff;
				int i1 = in[idx++] & 0xff;
				sb.append(ALPHABET[(i0 >> 2) & 0x3f]);
				sb.append(ALPHABET[((i0 << 4) | (i1 >> 4)) & 0x3f]);
				sb.append(ALPHABET[(i1 << 2) & 0x3f]);
				sb.append("="); // 数据少一个字节
			} else if (idx == iLen - 1) {
				int i0 = in[idx++] & 0xff;
				sb.append(ALPHABET[(i0 >> 2) & 0x3f]);
				sb.append(ALPHABET[(i0 << 4) & 0x3f]);
				sb.append("==");// 数据少2个字节
			}
			
			String str = sb.toString();
			return str;
		}

		/**
		 * '=' maps to 0 so padding adds no bits to the packed group; any other character outside
		 * the alphabet throws.
		 */
		private static int decodeChar(char c) {
			if (c >= 'A' && c <= 'Z')
				return ((int) c) - 65;
			else if (c >= 'a' && c <= 'z')
				return ((int) c) - 97 + 26;
			else if (c >= '0' && c <= '9')
				return ((int) c) - 48 + 26 + 26;
			else
				switch (c) {
				case '+':
					return 62;
				case '/':
					return 63;
				case '=':
					return 0;
				default:
					throw new RuntimeException("unexpected code: " + c);
				}
		}

		/**
		 * 解码
		 * 
		 * @param s
		 *            待解码数据
		 */
		public static byte[] decode(String s) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				decodeToStream(s, bos);
			} catch (IOException e) {
				// The cause is dropped; only a bare RuntimeException reaches the caller.
				throw new RuntimeException();
			}
			byte[] decodedBytes = bos.toByteArray();
			try {
				bos.close();
			} catch (IOException ex) {
				System.err.println("Error while decoding BASE64: "
						+ ex.toString());
			}
			return decodedBytes;
		}

		private static void decodeToStream(String s, OutputStream out)
				throws IOException {
			int sLen = s.length();
			int sIx = 0;
			while (true) {
				// skip whitespace before each group
				if (sIx < sLen && s.charAt(sIx) <= ' ') {
					sIx++;
					continue;
				}
				if (sIx == sLen) {
					return;
				}
				int i0 = decodeChar(s.charAt(sIx));
				int i1 = decodeChar(s.charAt(sIx + 1));
				int i2 = decodeChar(s.charAt(sIx + 2));
				int i3 = decodeChar(s.charAt(sIx + 3));
				// The four 6-bit values pack into 24 bits, which split into up to three output
				// bytes.
				int mask = (i0 << 18) + (i1 << 12) + (i2 << 6) + i3;
				int o0 = (mask >> 16) & 0xff;
				out.write(o0);
				// Decoding stops at the first padded group, ignoring anything after it.
				if (s.charAt(sIx + 2) == '=')
					return;
				int o1 = (mask >> 8) & 0xff;
				out.write(o1);
				if (s.charAt(sIx + 3) == '=')
					return;
				int o2 = mask & 0xff;
				out.write(o2);
				sIx += 4;
			}
		}
	}
}
