/*
 * Signs a parameter map by copying it into a TreeMap, so keys follow natural String order
 * regardless of HashMap iteration, then hashing the joined text as UTF-8.
 */
package com.galvaza.teacher.app.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: MD5 hex of "key=value" pairs sorted by key and joined with '&'.
 */
public class SignatureUtil {

    public static String getSignature(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap throws on a null key. An empty map yields the MD5 of an empty
        // string.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values are appended as they are, not escaped, and a null value becomes the text
            // "null".
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0–255, so every byte becomes exactly two hex digits: byte -1
                // becomes "ff" and byte 10 becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this rethrow is not expected in
            // practice.
            throw new RuntimeException(e);
        }
    }
}
