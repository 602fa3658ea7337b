/*
 * Symmetric AES encryption and decryption in which subclasses supply the password, key size, IV,
 * mode and padding through abstract hooks. Every encrypt or decrypt call builds a new Cipher: the
 * password seeds a SHA1PRNG generator that drives the KeyGenerator, which lets decrypt derive the
 * same key that encrypt used. The string overloads wrap the byte overloads, converting text to
 * UTF-8 bytes and cipher bytes to hex through HexUtil. Security exceptions are logged and reported
 * to the caller as a null return.
 */
package com.github.lanvevel.utils.cipher.aes;

import com.github.lanvevel.utils.hex.HexUtil;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AES {
    private static final String algorithm = "AES";
    private static final Logger logger = LoggerFactory.getLogger(AES.class);

    /**
     * 初始化Cipher
     */
    private Cipher init(int opmode) throws GeneralSecurityException {

        // The seed is set before the generator produces any output, so its stream depends on the
        // password rather than on system entropy.
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        random.setSeed(this.getPassword());
        KeyGenerator kgen = KeyGenerator.getInstance(algorithm);
        // getBits must be a size the AES KeyGenerator accepts, such as 128, 192 or 256. Otherwise
        // init throws InvalidParameterException, which is unchecked and is not caught by encrypt
        // or decrypt.
        kgen.init(this.getBits(), random);
        SecretKey secretKey = kgen.generateKey();
        SecretKeySpec key = new SecretKeySpec(secretKey.getEncoded(), algorithm);
        // Builds the transformation string from the hooks, for example "AES/CBC/PKCS5Padding" for
        // AESCBC.
        Cipher cipher = Cipher.getInstance(algorithm + "/" + this.getAlgorithmModel() + "/" + this.getPKCSModel());
        IvParameterSpec ivParameterSpec = this.initIV();
        // A null IV selects the init overload that takes no parameters, which ECB needs. CBC
        // passes its IV so that decryption starts from the same vector.
        if (null == ivParameterSpec) {
            cipher.init(opmode, key);
        } else {
            cipher.init(opmode, key, ivParameterSpec);
        }
        return cipher;
    }


    /**
     * 加密
     *
     * @param plainBytes 加密数据
     * @return 加密数据
     */
    public byte[] encrypt(byte[] plainBytes) {
        try {
            Cipher cipher = init(Cipher.ENCRYPT_MODE);
            // With PKCS5Padding the output is always a whole number of 16-byte blocks: a 5-byte
            // input gives 16 bytes and a 16-byte input gives 32.
            return cipher.doFinal(plainBytes);

        } catch (GeneralSecurityException e) {
            logger.debug("加密失败", e);
            return null;
        }
    }

    /**
     * 解密
     *
     * @param cipherBytes 解密数据
     * @return 解密数据
     */
    public byte[] decrypt(byte[] cipherBytes) {
        try {
            Cipher cipher = init(Cipher.DECRYPT_MODE);
            // A wrong key or damaged data usually fails here with BadPaddingException, which leads
            // to the null return below.
            return cipher.doFinal(cipherBytes);

        } catch (GeneralSecurityException e) {
            logger.debug("解密失败", e);
            return null;
        }
    }

    /**
     * 加密
     *
     * @param plainText 明文
     * @return 密文
     */
    public String encrypt(String plainText) {
        try {
            // A null plainText throws NullPointerException here and is not turned into null.
            byte[] plainBytes = plainText.getBytes("UTF-8");
            byte[] cipherBytes = this.encrypt(plainBytes);
            if (null == cipherBytes) {
                return null;
            }
            return HexUtil.bytesToHex(cipherBytes);
        } catch (UnsupportedEncodingException e) {
            logger.error("不支持的字符编码:{}", "UTF-8", e);
            return null;
        }
    }

    /**
     * 解密
     *
     * @param cipherText 密文
     * @return 明文
     */
    public String decrypt(String cipherText) {
        try {
            byte[] cipherBytes = HexUtil.hexToBytes(cipherText);
            byte[] plainBytes = this.decrypt(cipherBytes);
            if (null == plainBytes) {
                return null;
            }
            return new String(plainBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("不支持的字符编码:{}", "UTF-8", e);
            return null;
        }
    }

    protected abstract byte[] getPassword();

    protected abstract int getBits();

    /**
     * Return null for modes that take no IV.
     */
    protected abstract IvParameterSpec initIV();

    protected abstract String getAlgorithmModel();

    protected abstract String getPKCSModel();
}
