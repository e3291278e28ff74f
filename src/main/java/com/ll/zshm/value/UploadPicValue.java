/*
 * Read-only pair of uri and url strings, with no setters.
 */
package com.ll.zshm.value;

public class UploadPicValue {

    private String uri;
    private String url;

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }
}
