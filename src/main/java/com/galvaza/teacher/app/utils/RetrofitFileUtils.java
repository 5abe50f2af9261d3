/*
 * Builds OkHttp multipart parts for uploads. Three helpers each turn a string, a file or a byte
 * array into one part, and createMultiBodyParts turns a list of MultiBodiesWrapper entries into a
 * full part list. That method appends five fixed string fields to the caller's list and converts
 * each wrapper by its recorded value type. It collects every string field into a map and finishes
 * with a "sign" part that SignatureUtil computes from that map. Only string fields feed the
 * signature; file and byte parts are sent but not signed.
 */
package com.galvaza.teacher.app.utils;

import com.orhanobut.logger.Logger;
import com.galvaza.teacher.app.global.AppContextInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitFileUtils {


    public final static String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * The string becomes the body of a part typed multipart/form-data, and the caller supplies the
     * part name when adding it to a request.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }


    /**
     * The part's filename comes from the File itself, so the server sees the file's own name
     * rather than partName.
     */
    public static MultipartBody.Part prepareFilePart(String partName, File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(MULTIPART_FORM_DATA),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }


    /**
     * Unlike prepareFilePart, the filename comes from the caller, because a byte array carries no
     * name.
     */
    public static MultipartBody.Part prepareFileBytePart(String partName, String fileName, byte[] fileByte) {
        // create RequestBody instance from bytes
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(MULTIPART_FORM_DATA),
                        fileByte
                );

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, fileName, requestFile);
    }


    /**
     * One form field holding a name and exactly one kind of value, with valueOfType recording
     * which value setter ran last. Setters return this so a field can be built in one chained
     * expression.
     */
    public final static class MultiBodiesWrapper {

        private String key;

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        private String name;

        private String fileName;

        /**
         * Falls back to the field name when no file name was set or it is empty, so file and byte
         * parts always carry some filename.
         */
        public String getFileName() {
            if (fileName == null || fileName.isEmpty()) {
                return name;
            }
            return fileName;
        }

        public MultiBodiesWrapper setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        // 字符串
        public static final int VALUE_OF_STR = 1;
        // 文件
        public static final int VALUE_OF_FILE = 2;
        // 字节数组
        public static final int VALUE_OF_BYTES = 3;

        public MultiBodiesWrapper setName(String name) {
            this.name = name;
            return this;
        }

        private String strValue;
        private File fileValue;
        private byte[] bytesValue;

        /**
         * Stays 0 until a value setter runs, and createMultiBodyParts emits no part for a wrapper
         * whose type is 0.
         */
        private int valueOfType;

        public String getStrValue() {
            return strValue;
        }


        public byte[] getBytesValue() {
            return bytesValue;
        }

        public File getFileValue() {
            return fileValue;
        }


        public int getValueOfType() {
            return valueOfType;
        }


        /**
         * Each value setter overwrites the type, so if several are called only the last one
         * decides what is sent. Earlier values stay stored but are ignored.
         */
        public MultiBodiesWrapper setStrValue(String strValue) {
            this.valueOfType = VALUE_OF_STR;
            this.strValue = strValue;
            return this;
        }

        public MultiBodiesWrapper setBytesValue(byte[] bytesValue) {
            this.valueOfType = VALUE_OF_BYTES;
            this.bytesValue = bytesValue;
            return this;
        }

        public MultiBodiesWrapper setFileValue(File fileValue) {
            this.valueOfType = VALUE_OF_FILE;
            this.fileValue = fileValue;
            return this;
        }


        public MultipartBody.Part getPart(MultiBodiesWrapper body) {
            return null;
        }
    }

    /**
     * Throws on a null or empty list. The list must be mutable, because the common fields are
     * appended to it in place, so after the call the caller's list holds five more entries.
     */
    public static List<MultipartBody.Part> createMultiBodyParts(List<MultiBodiesWrapper> bodiesWrappers) {

        if (bodiesWrappers == null || bodiesWrappers.size() <= 0) {
            throw new RuntimeException("bodiesWrapperMap is null!!!");
        } else {
            MultiBodiesWrapper appKey = new MultiBodiesWrapper()
                    .setName("app_key")
                    .setStrValue("APP_KEY_PLACEHOLDER");

            MultiBodiesWrapper imei = new MultiBodiesWrapper()
                    .setName("imei")
                    .setStrValue(AppContextInfo.getInstance().getImei());

            MultiBodiesWrapper signVersion = new MultiBodiesWrapper()
                    .setName("sign_version")
                    .setStrValue("1.1");

            MultiBodiesWrapper phoneKey = new MultiBodiesWrapper()
                    .setName("phone_key")
                    .setStrValue("phone_key");

            // The time is in seconds, not milliseconds: 5500 ms from currentTimeMillis becomes "5"
            // through integer division.
            MultiBodiesWrapper requestTime = new MultiBodiesWrapper()
                    .setName("request_time")
                    .setStrValue(String.valueOf(System.currentTimeMillis() / 1000));


            bodiesWrappers.add(appKey);
            bodiesWrappers.add(imei);
            bodiesWrappers.add(signVersion);
            bodiesWrappers.add(phoneKey);
            bodiesWrappers.add(requestTime);
        }


        List<MultipartBody.Part> result = new ArrayList<>(bodiesWrappers.size());
        HashMap<String, String> bodyParams = new HashMap<>();
        MultipartBody.Part part;
        // Null entries are skipped. Two entries with the same name both produce parts, but the map
        // keeps only the last string value for the signature.
        for (MultiBodiesWrapper body : bodiesWrappers) {

            if (body == null) {
                continue;
            }
            part = null;
            if (body.getValueOfType() == MultiBodiesWrapper.VALUE_OF_STR) {
                part = MultipartBody.Part.createFormData(body.getName(), body.getStrValue());
                bodyParams.put(body.getName(), body.getStrValue());
            } else if (body.getValueOfType() == MultiBodiesWrapper.VALUE_OF_FILE) {
                // File and byte parts use MultipartBody.FORM as their content type, unlike the
                // single-part helpers above.
                part = MultipartBody.Part.createFormData(body.getName(), body.getFileName(),
                        RequestBody.create(MultipartBody.FORM, body.getFileValue()));

            } else if (body.getValueOfType() == MultiBodiesWrapper.VALUE_OF_BYTES) {
                part = MultipartBody.Part.createFormData(body.getName(), body.getFileName(),
                        RequestBody.create(MultipartBody.FORM, body.getBytesValue()));
            }
            if (part != null) {
                result.add(part);
            }

        }
        Logger.d("TAG", "" + bodyParams);
        // The sign part is added last and is not itself included in the signed map.
        MultipartBody.Part sign = MultipartBody.Part.createFormData("sign", SignatureUtil.getSignature(bodyParams));
        result.add(sign);
        return result;
    }




}
