/*
 * Returns a new array of count bytes filled by a freshly created java.util.Random; a negative
 * count throws NegativeArraySizeException.
 */
package com.github.lanvevel.utils.bytes;

import java.util.Random;

public class BytesUtil {

    private BytesUtil() {
    }

    public static byte[] random(int count) {
        byte[] bytes = new byte[count];
        Random rand = new Random();
        rand.nextBytes(bytes);
        return bytes;
    }


}
