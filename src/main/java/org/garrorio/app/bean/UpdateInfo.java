/*
 * Serializable holder for the values one server response carries: update flags and download link,
 * customer-service contact, closed-hours notices, ad timing, promotion and announcement texts,
 * plus a list of SQL statements and a list of open products. It has no logic beyond one plain
 * getter and setter per field. Nothing is checked or defaulted beyond Java's own 0 and null, so
 * each caller decides what an unset value means.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 版本更新相关信息
 */
public class UpdateInfo implements Serializable {
    
    /**
     * Fixed serial version so serialized copies stay readable across compatible edits; changing it
     * makes earlier serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Underscore names are kept as they stand; if this bean is filled by a field-name based JSON
     * mapper such as the Gson used elsewhere in the app, renaming a field would stop it being
     * filled.
     */
    private int service_id;// 客服id
    private String service_name;// 客服名称
    private String service_url;// 客服头像地址.
    private String updateContent;// 更新内容
    private String downloadUrl;// apk下载连接
    /**
     * The list reference is stored as given and is null until set, so check it before iterating.
     */
    private List<String> sql_list;// 需要执行的sql
    private String version;// 版本号
    private String updateTime;// 更新时间
    private int waitPay;// 待收款数量
    /**
     * Both flags are plain ints with no range check: any value is stored as is, and an unset flag
     * reads 0.
     */
    private int isUpdated;// 0为不更新，1为更新
    private int forceUpdate;// 0为非强制更新，1为强制更新
    private String no_other;// 在本店其他品种未营业的提示
    private String has_other;// 在本店其他品种已经营业的提示
    private String no_work_start;// 不营业的起始时间
    private String no_work_end;// 不营业的结束时间
    private String no_work_alert;// 不营业的提醒文字
    /**
     * Whole seconds as an int; it reads 0 when never set.
     */
    private int adWait;// 广告需要等待的时间，秒
    private String adLink;// 广告点击后跳转的链接
    private String randSecPic;// 加密用的随机变量
    /**
     * Unlike adWait, this timeout is a String, so it must be parsed before any arithmetic and may
     * be null or non-numeric.
     */
    private String out_time;// 超时时间(秒)
    /**
     * Elements are ProductInfo beans; like sql_list, the reference may be null.
     */
    private List<ProductInfo> product_list;// 正在营业的品种信息
    private String has_send;// 还有xxxx分钟，您下单的商品就配送到了
    private String has_more;// 还有xxxx分钟，可以抢更多折扣商品
    private String side_icon;// 侧边栏 小图标链接
    private String side_desc;// 侧边栏 小图标说明
    private String discount_time;// 优惠时间
    private String discount_content;// 优惠内容
    private String system_content;// 系统公告
    private String system_time;// 系统公告 公告日期
    
    public String getAdLink() {
        return adLink;
    }
    
    public int getAdWait() {
        return adWait;
    }
    
    public String getDiscount_content() {
        return discount_content;
    }
    
    public String getDiscount_time() {
        return discount_time;
    }
    
    public String getDownloadUrl() {
        return downloadUrl;
    }
    
    public int getForceUpdate() {
        return forceUpdate;
    }
    
    public String getHas_more() {
        return has_more;
    }
    
    public String getHas_other() {
        return has_other;
    }
    
    public String getHas_send() {
        return has_send;
    }
    
    public int getIsUpdated() {
        return isUpdated;
    }
    
    public String getNo_other() {
        return no_other;
    }
    
    public String getNo_work_alert() {
        return no_work_alert;
    }
    
    public String getNo_work_end() {
        return no_work_end;
    }
    
    public String getNo_work_start() {
        return no_work_start;
    }
    
    public String getOut_time() {
        return out_time;
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<ProductInfo> getProduct_list() {
        return product_list;
    }
    
    public String getRandSecPic() {
        return randSecPic;
    }
    
    public int getService_id() {
        return service_id;
    }
    
    public String getService_name() {
        return service_name;
    }
    
    public String getService_url() {
        return service_url;
    }
    
    public String getSide_desc() {
        return side_desc;
    }
    
    public String getSide_icon() {
        return side_icon;
    }
    
    public List<String> getSql_list() {
        return sql_list;
    }
    
    public String getSystem_content() {
        return system_content;
    }
    
    public String getSystem_time() {
        return system_time;
    }
    
    public String getUpdateContent() {
        return updateContent;
    }
    
    public String getUpdateTime() {
        return updateTime;
    }
    
    public String getVersion() {
        return version;
    }
    
    public int getWaitPay() {
        return waitPay;
    }
    
    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }
    
    public void setAdWait(int adWait) {
        this.adWait = adWait;
    }
    
    public void setDiscount_content(String discount_content) {
        this.discount_content = discount_content;
    }
    
    public void setDiscount_time(String discount_time) {
        this.discount_time = discount_time;
    }
    
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    
    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
    
    public void setHas_more(String has_more) {
        this.has_more = has_more;
    }
    
    public void setHas_other(String has_other) {
        this.has_other = has_other;
    }
    
    public void setHas_send(String has_send) {
        this.has_send = has_send;
    }
    
    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }
    
    public void setNo_other(String no_other) {
        this.no_other = no_other;
    }
    
    public void setNo_work_alert(String no_work_alert) {
        this.no_work_alert = no_work_alert;
    }
    
    public void setNo_work_end(String no_work_end) {
        this.no_work_end = no_work_end;
    }
    
    public void setNo_work_start(String no_work_start) {
        this.no_work_start = no_work_start;
    }
    
    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }
    
    /**
     * Keeps the caller's list by reference; later edits to that list show through getProduct_list.
     */
    public void setProduct_list(List<ProductInfo> product_list) {
        this.product_list = product_list;
    }
    
    public void setRandSecPic(String randSecPic) {
        this.randSecPic = randSecPic;
    }
    
    public void setService_id(int service_id) {
        this.service_id = service_id;
    }
    
    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
    
    public void setService_url(String service_url) {
        this.service_url = service_url;
    }
    
    public void setSide_desc(String side_desc) {
        this.side_desc = side_desc;
    }
    
    public void setSide_icon(String side_icon) {
        this.side_icon = side_icon;
    }
    
    public void setSql_list(List<String> sql_list) {
        this.sql_list = sql_list;
    }
    
    public void setSystem_content(String system_content) {
        this.system_content = system_content;
    }
    
    public void setSystem_time(String system_time) {
        this.system_time = system_time;
    }
    
    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
    
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }
}
