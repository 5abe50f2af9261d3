/*
 * Checks the multipart parts built from the caller's entries. The caller's parts come first, then
 * the shared entries, and sign comes last. Builds made within the same request_time second must
 * give the same sign for equal values and a different one when exam_id changes.
 */
package com.galvaza.teacher.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitFileUtilsTest {

    @Test
    public void partsCarryTheSharedEntriesAndASignatureOfTheirValues() throws IOException {
        List<MultipartBody.Part> parts;
        List<MultipartBody.Part> same;
        List<MultipartBody.Part> changed;
        // request_time changes with the clock, so sign is only comparable within one second.
        do { // the three calls must fall in the same second of request_time
            parts = build("7");
            same = build("7");
            changed = build("8");
        } while (!value(parts.get(6)).equals(value(changed.get(6))));

        List<String> names = new ArrayList<>();
        for (MultipartBody.Part part : parts) {
            names.add(part.headers().get("Content-Disposition"));
        }
        assertEquals(Arrays.asList(
                "form-data; name=\"exam_id\"",
                "form-data; name=\"img\"; filename=\"a.jpg\"",
                "form-data; name=\"app_key\"",
                "form-data; name=\"imei\"",
                "form-data; name=\"sign_version\"",
                "form-data; name=\"phone_key\"",
                "form-data; name=\"request_time\"",
                "form-data; name=\"sign\""), names);
        assertEquals("1.1", value(parts.get(4)));

        // Equal inputs give the same sign, and a changed exam_id gives another, so the sign
        // depends on the values.
        String sign = value(parts.get(7));
        assertEquals(sign, value(same.get(7)));
        assertNotEquals(sign, value(changed.get(7)));
    }

    private static List<MultipartBody.Part> build(String examId) {
        List<RetrofitFileUtils.MultiBodiesWrapper> bodies = new ArrayList<>();
        bodies.add(new RetrofitFileUtils.MultiBodiesWrapper().setName("exam_id").setStrValue(examId));
        bodies.add(new RetrofitFileUtils.MultiBodiesWrapper().setName("img").setFileName("a.jpg")
                .setBytesValue(new byte[]{1, 2}));
        return RetrofitFileUtils.createMultiBodyParts(bodies);
    }

    private static String value(MultipartBody.Part part) throws IOException {
        // Writes the body into an okio Buffer and reads it back as UTF-8, which suits the string
        // parts read here.
        Buffer buffer = new Buffer();
        part.body().writeTo(buffer);
        return buffer.readUtf8();
    }
}
