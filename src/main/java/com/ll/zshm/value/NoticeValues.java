/*
 * One notice: its text content and an addtime value held as a long.
 */
package com.ll.zshm.value;

public class NoticeValues {

    private String content;
    private long addtime;

    public String getContent() {
        return content;
    }

    public long getAddtime() {
        return addtime;
    }
}
