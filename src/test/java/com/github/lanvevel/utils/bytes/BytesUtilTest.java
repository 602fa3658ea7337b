/*
 * Checks that BytesUtil.random returns exactly the requested number of bytes, with zero giving an
 * empty array.
 */
package com.github.lanvevel.utils.bytes;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BytesUtilTest {

    @Test
    void randomGivesCountBytes() {
        assertEquals(16, BytesUtil.random(16).length);
        assertEquals(0, BytesUtil.random(0).length);
    }
}
