/*
 * Describes one service with an id, a count, a name, a cover image URL, a separate service id, an
 * int type and a selection flag. Setters store values unchecked, and unset ints read 0.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 专属服务
 */
public class ServiceInfo implements Serializable {

    /**
     * The two codes are the ints 1 and 2. An unset type field holds 0, which matches neither, and
     * setType accepts any int.
     */
    public final static int    TYPE_NORMAL     = 1;                    //普通讨论

    public final static int    TYPE_SPECIAL    = 2;                    //定制服务

    /**
     * 服务id
     */
    private int                id;

    /**
     * 服务次数
     */
    private int                number;

    /**
     * 对应的名字
     */
    private String             service;

    /**
     * 服务对应的图片
     */
    private String             serviceCoverUrl;

    /**
     * serviceId is set independently of id; neither is derived from the other.
     */
    private int                serviceId;

    /**
     * 服务对应的种类
     */
    private int                type;

    /**
     * isCheck reads false until setIsCheck(true) is called.
     */
    private boolean            isCheck;

    /**
     * A fixed version id keeps older serialized forms loadable after fields change.
     */
    private static final long  serialVersionUID = 1L;

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getService() {
        return service;
    }

    public String getServiceCoverUrl() {
        return serviceCoverUrl;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceCoverUrl(String serviceCoverUrl) {
        this.serviceCoverUrl = serviceCoverUrl;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
