/*
 * Describes a product with two ids, a name, a photo URL, a type code, a description, two float
 * prices, a service id and a count. It also holds a photo list, a nested list of further products,
 * a special URL, start and end timeline strings, a formula description and a selection flag. Every
 * setter stores its value unchecked, and unset references read null.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐套餐
 */
public class ProductInfo implements Serializable {

    /**
     * The type codes run from 0 to 4. An unset type field holds 0, which equals TYPE_ALL, so a
     * product whose type was never set reads as that code. setType accepts any int.
     */
    public final static int    TYPE_ALL         = 0;                                  //全部套餐
    public final static int    TYPE_NORMAL      = 1;                                  //普通套餐
    public final static int    TYPE_COMBO       = 2;                                  //组合套餐
    public final static int    TYPE_COOPERATE   = 3;                                  //合作套餐
    public final static int    TYPE_GIFT        = 4;                                  //惊喜礼品

    /**
     * productId and id are separate ints, each set on its own; neither is derived from the other,
     * and both read 0 when unset.
     */
    private int                productId;

    private int                id;

    private String             productPhotoUrl;

    private String             product;

    /**
     * 每个套餐对应种类
     */
    private int                type;

    private String             description;

    /**
     * Both prices are floats with about seven significant digits, so 19.99 is held only
     * approximately.
     */
    private float              ref_price;

    private float              priceUnit;

    private int                serviceId;

    /**
     * 包含几次服务
     */
    private int                content_number;

    /**
     * The photo list is stored by reference and reads null until set.
     */
    private List<String>       photo_list;

    /**
     * Each product can hold a list of further ProductInfo objects, so the data can nest into a
     * tree. Java serialization walks every nested product, and an object reached twice is written
     * once and then referred back to.
     */
    private List<ProductInfo>  product_list;

    private String             special_url;

    /**
     * Timeline start and end are unparsed strings, so a start later than the end is not rejected.
     */
    private String             timeline_start;

    private String             timeline_end;

    private String             formula_description;

    private boolean            isCheck;

    /**
     * A fixed version id keeps previously serialized products readable after fields are added;
     * missing fields come back with default values.
     */
    private static final long  serialVersionUID = 1L;

    public int getContent_number() {
        return content_number;
    }

    public String getDescription() {
        return description;
    }

    public String getFormula_description() {
        return formula_description;
    }

    public int getId() {
        return id;
    }

    public List<String> getPhoto_list() {
        return photo_list;
    }

    public float getPriceUnit() {
        return priceUnit;
    }

    public String getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductPhotoUrl() {
        return productPhotoUrl;
    }

    public List<ProductInfo> getProduct_list() {
        return product_list;
    }

    public float getRef_price() {
        return ref_price;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getSpecial_url() {
        return special_url;
    }

    public String getTimeline_end() {
        return timeline_end;
    }

    public String getTimeline_start() {
        return timeline_start;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setContent_number(int content_number) {
        this.content_number = content_number;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormula_description(String formula_description) {
        this.formula_description = formula_description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setPhoto_list(List<String> photo_list) {
        this.photo_list = photo_list;
    }

    public void setPriceUnit(float priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductPhotoUrl(String productPhotoUrl) {
        this.productPhotoUrl = productPhotoUrl;
    }

    public void setProduct_list(List<ProductInfo> product_list) {
        this.product_list = product_list;
    }

    public void setRef_price(float ref_price) {
        this.ref_price = ref_price;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setSpecial_url(String special_url) {
        this.special_url = special_url;
    }

    public void setTimeline_end(String timeline_end) {
        this.timeline_end = timeline_end;
    }

    public void setTimeline_start(String timeline_start) {
        this.timeline_start = timeline_start;
    }

    public void setType(int type) {
        this.type = type;
    }
}
