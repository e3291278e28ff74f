/*
 * Read-only holder for an article category's id, name and picture.
 */
package com.ll.zshm.value;

public class ArticleTypeValues {

    private int id;
    private String name;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
