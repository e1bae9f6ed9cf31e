/*
 * Hashes the text with the platform's MD5 digest and writes each of its 16 bytes as two hex
 * digits, giving 32 characters.
 */
package com.selnolin.jym.secondhand_agent.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /** The lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String md5Password(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a negative byte such as -1 into 255, printed as ff, instead of a
                // sign-extended int.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
