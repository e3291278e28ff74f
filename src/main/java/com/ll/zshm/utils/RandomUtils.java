/*
 * Builds random strings of digits and ASCII letters.
 */
package com.ll.zshm.utils;

import java.util.Random;

public class RandomUtils {

    private static final String ALL_CHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * 生成指定长度的字母数字混合字符串
     */
    public static String generateMixString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each position is picked evenly from the 62 characters; a length of 0 or less gives
            // an empty string, and length 4 gives four such characters.
            sb.append(ALL_CHAR.charAt(random.nextInt(ALL_CHAR.length())));
        }
        return sb.toString();
    }
}
