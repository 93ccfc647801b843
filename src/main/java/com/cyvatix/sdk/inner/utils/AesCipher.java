/*
 * Encrypts and decrypts text under a password with AES in CBC mode with PKCS5 padding, and carries
 * the ciphertext as uppercase hex. encrypt derives the key from the password, encrypts the content
 * bytes and hex-encodes them. decrypt parses the hex back to bytes and runs the same cipher setup
 * in decrypt mode. Because both directions build the same key and IV, encrypt's output round-trips
 * through decrypt with the same password.
 */
package com.cyvatix.sdk.inner.utils;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Output is twice the ciphertext length, and padding fills whole 16-byte blocks: 5 content
     * bytes give 16 bytes and 32 hex chars, while exactly 16 bytes give 32 bytes and 64 chars.
     */
    public static String encrypt(String password, String content) throws Exception {
        byte[] keyData = generateAesKey(password.getBytes());
        return bytesToHex(aesEncrypt(keyData, content.getBytes()));
    }

    private static void appendHexByte(StringBuffer sb, byte b) {
        String hexStr = "0123456789ABCDEF";
        // Masking with 0xF drops the sign extension of the shift, so byte 0xA7 yields 'A' then
        // '7'.
        sb.append(hexStr.charAt((b >> 4) & 0xF)).append(hexStr.charAt(b & 0xF));
    }

    private static byte[] hexToBytes(String hex) {
        int n = hex.length() / 2;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            // Each two-char pair is read in base 16, so "FF" gives 255, which byteValue narrows to
            // -1 (0xFF); an odd final char is ignored.
            out[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 0x10).byteValue();
        }
        return out;
    }

    private static byte[] generateAesKey(byte[] seed) throws Exception {
        // 密钥由密码确定地导出（SHA-256的前16字节），与provider无关
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), 16);
    }

    private static byte[] aesEncrypt(byte[] key, byte[] data) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        int blockSize = cipher.getBlockSize();

        // This IV must match the one in aesDecrypt, or the first decrypted block comes out wrong.
        byte[] initParam = new byte[blockSize];
        IvParameterSpec ivp = new IvParameterSpec(initParam);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivp);
        byte[] encryptedBytes = cipher.doFinal(data);

        return encryptedBytes;
    }

    public static String decrypt(String password, String content) throws Exception {
        byte[] keyData = generateAesKey(password.getBytes());
        byte[] encryptedData = hexToBytes(content);
        return new String(aesDecrypt(keyData, encryptedData));
    }

    private static String bytesToHex(byte[] bs) {
        String result = "";
        if (bs == null) {
            return result;
        }

        StringBuffer sb = new StringBuffer(2 * bs.length);
        for (int i = 0; i < bs.length; ++i) {
            appendHexByte(sb, bs[i]);
        }
        result = sb.toString();
        return result;
    }

    private static byte[] aesDecrypt(byte[] key, byte[] data) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        int blockSize = cipher.getBlockSize();


        byte[] initParam = new byte[blockSize];
        IvParameterSpec ivp = new IvParameterSpec(initParam);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivp);
        byte[] decryptedBytes = cipher.doFinal(data);

        return decryptedBytes;
    }
}
