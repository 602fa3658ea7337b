/*
 * Tests the AES wrappers with ECB and CBC round trips of text and raw bytes at 128, 192 and 256
 * key bits. It also checks that the CBC IV changes the output, and that failed decryption returns
 * null instead of throwing.
 */
package com.github.lanvevel.utils.cipher.aes;

import com.github.lanvevel.utils.cipher.aes.impl.AESCBC;
import com.github.lanvevel.utils.cipher.aes.impl.AESECB;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class AESTest {

    private static final byte[] PASSWORD = "secret".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
    private static final String TEXT = "你好, AES!";

    @Test
    void ecbRoundTripsTextAndBytesForEveryKeySize() {
        for (int bits : new int[]{128, 192, 256}) {
            AES aes = AESECB.build(bits, PASSWORD);
            String cipherText = aes.encrypt(TEXT);
            assertNotEquals(TEXT, cipherText);
            // A fresh instance built from the same bits and password decrypts the text, so the key
            // depends only on those inputs and not on instance state.
            assertEquals(TEXT, AESECB.build(bits, PASSWORD).decrypt(cipherText));
            byte[] plain = {0, 1, 2, -1, -128, 127};
            assertArrayEquals(plain, aes.decrypt(aes.encrypt(plain)));
        }
        // The one-argument build must act like 128 bits, because it decrypts text from the 128-bit
        // instance.
        assertEquals(TEXT, AESECB.build(PASSWORD).decrypt(AESECB.build(128, PASSWORD).encrypt(TEXT)));
    }

    @Test
    void cbcRoundTripsAndTheIvChangesTheCipherText() {
        for (int bits : new int[]{128, 192, 256}) {
            AES aes = AESCBC.build(bits, IV, PASSWORD);
            assertEquals(TEXT, aes.decrypt(aes.encrypt(TEXT)));
            byte[] plain = TEXT.getBytes(StandardCharsets.UTF_8);
            assertArrayEquals(plain, aes.decrypt(aes.encrypt(plain)));
        }
        byte[] otherIv = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
        assertNotEquals(AESCBC.build(IV, PASSWORD).encrypt(TEXT), AESCBC.build(otherIv, PASSWORD).encrypt(TEXT));
    }

    @Test
    void wrongKeyOrBrokenCipherTextGivesNull() {
        String cipherText = AESECB.build(PASSWORD).encrypt(TEXT);
        assertNull(AESECB.build("wrong".getBytes(StandardCharsets.UTF_8)).decrypt(cipherText));
        // Dropping the first two characters garbles the encoded cipher text, and decrypt must
        // still return null rather than throw.
        assertNull(AESECB.build(PASSWORD).decrypt(cipherText.substring(2)));
        // Three bytes are not a whole 16-byte AES block, so the byte overload must also fail to
        // null.
        assertNull(AESCBC.build(IV, PASSWORD).decrypt(new byte[]{1, 2, 3}));
    }
}
