/*
 * Serializable stall held by a user: stall id, booth and stall names, owner and phone, start and
 * end times as longs, an is_sign flag and a mutable select flag.
 */
package com.ll.zshm.value;

import java.io.Serializable;

public class UserStallValue implements Serializable {

    private int stallId;
    private String booth_name;
    private String stallName;
    private String ownerName;
    private String phone;
    private long start_time;
    private long end_time;
    /**
     * An int flag, not a boolean; callers compare its value.
     */
    private int is_sign;
    /**
     * The only mutable field; it starts false and changes only through setSelect.
     */
    private boolean select;

    public int getStallId() {
        return stallId;
    }

    public String getBooth_name() {
        return booth_name;
    }

    public String getStallName() {
        return stallName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
