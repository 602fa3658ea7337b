/*
 * AES in CBC mode with PKCS5 padding, created only through the static build factories because the
 * constructor is private. Decrypting needs the same IV and password that were used to encrypt.
 */
package com.github.lanvevel.utils.cipher.aes.impl;

import com.github.lanvevel.utils.cipher.aes.AES;

import javax.crypto.spec.IvParameterSpec;

/**
 * AES参数
 */

public final class AESCBC extends AES {
    /*密钥*/
    private byte[] password;
    /*IV向量*/
    private byte[] iv;
    /*密钥位数*/
    private int bits = 128;

    private AESCBC() {
    }

    public static AES build(byte[] iv, byte[] password) {
        return AESCBC.build(null, iv, password);
    }

    /**
     * A null bits keeps the default of 128.
     */
    public static AES build(Integer bits, byte[] iv, byte[] password) {
        AESCBC cbc = new AESCBC();
        cbc.iv = iv;
        cbc.password = password;
        if(null != bits) {
            cbc.bits = bits;
        }
        return cbc;
    }


    @Override
    protected byte[] getPassword() {
        return password;
    }

    @Override
    protected IvParameterSpec initIV() {
        // A null iv makes this constructor throw NullPointerException. An IV that is not 16 bytes
        // long makes Cipher.init fail, so the encrypt or decrypt call returns null.
        return new IvParameterSpec(this.iv);
    }

    @Override
    protected String getAlgorithmModel() {
        return "CBC";
    }

    @Override
    protected String getPKCSModel() {
        return "PKCS5Padding";
    }

    @Override
    protected int getBits() {
        return bits;
    }


}
