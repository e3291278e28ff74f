/*
 * Holds a user's profile data: id, name, picture, phone, token, status, house id, owner name and
 * is_set_pay, all read-only.
 */
package com.ll.zshm.value;

public class UserInfoValue {

    private int id;
    private String name;
    private String pic;
    private String phone;
    private String token;
    /**
     * A raw int whose meaning is left to the callers that read it.
     */
    private int status;
    private int house_id;
    private String owner_name;
    /**
     * Kept as an int, not a boolean, so callers test its value themselves.
     */
    private int is_set_pay;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getStatus() {
        return status;
    }

    public int getHouse_id() {
        return house_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getIs_set_pay() {
        return is_set_pay;
    }
}
