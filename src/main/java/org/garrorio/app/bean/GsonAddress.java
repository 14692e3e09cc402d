/*
 * Wraps a list of AddressInfo records in one field. The getter returns the same list the setter
 * stored, or null if it was never set, so changes through either reference are shared.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取地址
 */
public class GsonAddress implements Serializable {

    private List<AddressInfo>  user_address_list;

    private static final long  serialVersionUID = 1L;

    public List<AddressInfo> getUser_address_list() {
        return user_address_list;
    }

    public void setUser_address_list(List<AddressInfo> user_address_list) {
        this.user_address_list = user_address_list;
    }
}
