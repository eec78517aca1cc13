// A small working replacement of the maker's CryptographyUtil, which no registry serves: real
// AES-128 (ECB, PKCS5 padding) from javax.crypto, with the cipher text as Base64 text.
package org.boost.library.common.entity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptographyUtil {

	public static String encryptAES128(String key, String content) {
		if (content == null) {
			return null;
		}
		byte[] out = run(Cipher.ENCRYPT_MODE, key, content.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(out);
	}

	public static String decryptAES128(String key, String content) {
		if (content == null) {
			return null;
		}
		byte[] out = run(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(content));
		return new String(out, StandardCharsets.UTF_8);
	}

	// 密钥取 key 的 UTF-8 字节，截断或补 0 到 16 字节
	private static byte[] run(int mode, String key, byte[] data) {
		try {
			byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(k, "AES"));
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
