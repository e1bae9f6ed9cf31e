/*
 * Models a reply whose data is one DataBean describing a version: its number, file size, url,
 * notes and time, all as text.
 */
package com.selnolin.jym.secondhand_agent.modile;

/**
 * The latest app version (Classify.CheckVersion).
 */
public class SimpleM {

    private String msgcode;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Text, so comparing it with the installed version needs parsing, because a plain string
         * comparison puts "10" before "9".
         */
        private String version_number;
        /**
         * Text with no unit fixed by this class.
         */
        private String file_size;
        private String version_url;
        private String content;
        private String create_time;

        public String getVersion_number() {
            return version_number;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getVersion_url() {
            return version_url;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
