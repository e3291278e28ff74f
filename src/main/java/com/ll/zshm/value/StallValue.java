/*
 * Serializable stall entry: a stall id, a booth name and a selected flag that callers can change.
 */
package com.ll.zshm.value;

import java.io.Serializable;

public class StallValue implements Serializable {

    private int stallId;
    private String booth_name;
    /**
     * The only field with a setter; it is false until a caller sets it.
     */
    private boolean selected;

    public int getStallId() {
        return stallId;
    }

    public String getBooth_name() {
        return booth_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
