/*
 * Serializable pair of a saved address's numeric id and its text. AddressFragment reads the id
 * when it deletes that address.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 用户地址
 */
public class AddressInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
