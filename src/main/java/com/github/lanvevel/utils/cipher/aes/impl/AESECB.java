/*
 * AES in ECB mode with PKCS5 padding, created through static factories. The key size stays 128
 * bits unless a non-null size is passed.
 */
package com.github.lanvevel.utils.cipher.aes.impl;

import com.github.lanvevel.utils.cipher.aes.AES;

import javax.crypto.spec.IvParameterSpec;

/**
 * AES参数
 */
public final class AESECB extends AES {
    /*密钥*/
    private byte[] password;
    /*密钥位数*/
    private int bits = 128;

    private AESECB() {
    }

    public static AES build(byte[] password) {
        return AESECB.build(null, password);
    }

    public static AES build(Integer bits, byte[] password) {
        AESECB ecb = new AESECB();
        ecb.password = password;
        if (null != bits) {
            ecb.bits = bits;
        }
        return ecb;
    }

    @Override
    protected byte[] getPassword() {
        return password;
    }

    @Override
    protected IvParameterSpec initIV() {
        // Returning null makes AES.init call Cipher.init with the key alone, because ECB takes no
        // IV.
        return null;
    }

    @Override
    protected String getAlgorithmModel() {
        return "ECB";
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
