/*
 * Encrypts bytes with DES in CBC mode and returns Base64 text, and turns Base64 text back into a
 * string through DES decryption. Both methods build a fresh key and IV on every call and share no
 * state. Each one catches any Exception, logs it under the "DES" tag and returns null.
 */
package com.norvavan.util;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
	/**
	 * Derives a DES SecretKey from the key spec and initialises the cipher for CBC encryption with
	 * the IV. It then encrypts all of data in one doFinal and Base64-encodes the result with
	 * DEFAULT flags, which wrap the output with line breaks. Returns null if any step throws.
	 */
	public static String Encode(final byte[] data) {
        String strResult = null;

        try {
            // 根据密钥KEY，创建DES KEY
            final DESKeySpec keySpec = new DESKeySpec("".getBytes()); //KEY
            final SecretKey keyGenerator = SecretKeyFactory.getInstance("DES").generateSecret(keySpec); //DES

            // 加密算法/加密模式/填充类型。
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding"); //"DES/CBC/PKCS5Padding"
            cipher.init(Cipher.ENCRYPT_MODE, keyGenerator, new IvParameterSpec("".getBytes()));

            final byte[] bytesResult = cipher.doFinal(data);

            strResult = Base64.encodeToString(bytesResult, Base64.DEFAULT);
        } catch (Exception ex) {
            Log.i("DES", "Encode=>" +ex.toString());
        }

        return strResult;
    }

    /**
     * Expects data to be Base64 text such as Encode produces. It decodes that text and then runs
     * DES/CBC decryption. With NoPadding the cipher strips nothing from the decrypted bytes and
     * rejects input whose length is not a multiple of the 8-byte DES block.
     */
    public static String Decode(final byte[] data) {
        String strResult = null;

        try {
            // 根据密钥KEY，创建DES KEY

            final DESKeySpec keySpec = new DESKeySpec("".getBytes()); //KEY
            final SecretKey keyGenerator = SecretKeyFactory.getInstance("DES").generateSecret(keySpec); //DES

            // 加密算法/加密模式/填充类型。
            final Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyGenerator, new IvParameterSpec("".getBytes()));

            final byte[] bytesResult = cipher.doFinal(Base64.decode(data,  Base64.DEFAULT));

            // The decrypted bytes become text using the platform default charset.
            strResult = new String(bytesResult);
        } catch (Exception ex) {
            Log.i("DES", "Decode=>" +ex.toString());
        }

        return strResult;
    }
}
