/*
 * Pairs a numeric id with a booth name; both are read-only.
 */
package com.ll.zshm.value;

public class RenewalValue {

    private int id;
    private String booth_name;

    public int getId() {
        return id;
    }

    public String getBooth_name() {
        return booth_name;
    }
}
