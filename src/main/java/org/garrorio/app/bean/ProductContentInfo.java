package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 套餐详细的一部分
 */
public class ProductContentInfo implements Serializable {

    private String             icon_url;

    private String             icon_desc;

    private String             content;

    private static final long  serialVersionUID = 1L;

    public String getContent() {
        return content;
    }

    public String getIcon_desc() {
        return icon_desc;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon_desc(String icon_desc) {
        this.icon_desc = icon_desc;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
