/*
 * One search keyword entry holding only a name, used by both the history and hot lists.
 */
package com.ll.zshm.value;

public class HistoryHotValue {

    private String name;

    public String getName() {
        return name;
    }
}
