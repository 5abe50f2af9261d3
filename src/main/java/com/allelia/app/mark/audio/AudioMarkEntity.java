/*
 * Gson model for a JSON reply that holds a flag string and a nested content object, whose five
 * fields are all kept as strings. Each static objectFromData builds a fresh Gson and maps JSON
 * keys onto fields by name, so renaming a field silently drops that key.
 */
package com.allelia.app.mark.audio;

import com.google.gson.Gson;

public class AudioMarkEntity {


    private String flag;
    private ContentEntity content;

    /**
     * A null or empty input yields null, while malformed JSON makes Gson throw.
     */
    public static AudioMarkEntity objectFromData(String str) {

        return new Gson().fromJson(str, AudioMarkEntity.class);
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ContentEntity getContent() {
        return content;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public static class ContentEntity {

        private String lld;
        private String requestId;
        private String fy;
        private String wzd;
        private String zf;

        /**
         * Parses a content object on its own, for when only that inner JSON is at hand.
         */
        public static ContentEntity objectFromData(String str) {

            return new Gson().fromJson(str, ContentEntity.class);
        }

        public String getZf() {
            return zf;
        }

        public void setZf(String zf) {
            this.zf = zf;
        }

        public String getLld() {
            return lld;
        }

        public void setLld(String lld) {
            this.lld = lld;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getFy() {
            return fy;
        }

        public void setFy(String fy) {
            this.fy = fy;
        }

        public String getWzd() {
            return wzd;
        }

        public void setWzd(String wzd) {
            this.wzd = wzd;
        }
    }
}
