/*
 * Describes an available version with a version string, a url and content text, all read through
 * getters.
 */
package com.ll.zshm.value;

public class VersionValue {

    private String version;
    private String url;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
