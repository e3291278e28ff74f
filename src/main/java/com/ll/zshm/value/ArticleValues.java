/*
 * Read-only holder for one article: id, title, content, and a picture with its width and height.
 */
package com.ll.zshm.value;

public class ArticleValues {

    private int id;
    private String title;
    private String content;
    private String pic;
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    /**
     * width and height stay 0 if they are never set.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
