/*
 * Holds what one share needs: an int type code, plus text for a name, content, an image URL, a
 * jump URL and a title. Each field has a plain getter and setter. Strings read null until set, and
 * nothing checks that the URLs are well formed.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 分享信息
 */
public class ShareInfo implements Serializable {

    /**
     * Ten codes run from 0 through 9. An unset type field holds 0, which equals SHARE_TYPE_WEIBO,
     * so a ShareInfo whose type was never set reads as that code. setType accepts any int,
     * including values outside 0 to 9.
     */
    public final static int    SHARE_TYPE_WEIBO            = 0;          //微博分享

    public final static int    SHARE_TYPE_WECHAT           = 1;          //微信分享

    public final static int    SHARE_TYPE_QZONE            = 2;          //qq空间分享

    public final static int    SHARE_TYPE_FRIEND_CONTACTS  = 3;          //分享到通讯录的好友

    public final static int    SHARE_TYPE_FRIEND_WECHAT    = 4;          //分享到微信朋友圈的好友

    public final static int    SHARE_TYPE_FRIEND_QQ        = 5;          //分享到qq的好友

    public final static int    SHARE_TYPE_INVITE_CONTACTS  = 6;          //邀请通讯录的好友

    public final static int    SHARE_TYPE_INVITE_WEIBO     = 7;          //邀请微博的朋友

    public final static int    SHARE_TYPE_INVITE_WECHAT    = 8;          //邀请微信的朋友

    public final static int    SHARE_TYPE_INVITE_QQ        = 9;          //邀请qq的好友

    private int                type;

    private String             weibo_name;

    private String             content;

    private String             image_url;

    private String             jump_url;

    private String             title;

    /**
     * A fixed version id lets older serialized instances load after fields change; absent fields
     * come back as null or 0.
     */
    private static final long  serialVersionUID     = 1L;

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getWeibo_name() {
        return weibo_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeibo_name(String weibo_name) {
        this.weibo_name = weibo_name;
    }
}
