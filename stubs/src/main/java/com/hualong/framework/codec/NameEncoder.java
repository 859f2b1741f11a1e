/* Working replacement of the framework's NameEncoder: a file name made from a URL. */
package com.hualong.framework.codec;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NameEncoder {

    /**
     * The MD5 of the text in 32 hex digits.
     */
    public static String encode(String s) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
