/*
 * One banner item holding a picture, a link url and a title, exposed through getters only.
 */
package com.ll.zshm.value;

public class IndexBannerValues {

    private String pic;
    private String url;
    private String title;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
