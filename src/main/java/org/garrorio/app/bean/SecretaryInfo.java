/*
 * Describes a secretary: an id, a name, text times and content, an int level, sex and service
 * count, several flags, an int isService, and lists of AbilityInfo and WeekInfo. Each getter
 * returns what its setter stored, with no validation or copying. Unset ints read 0, booleans false
 * and references null.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 秘书信息
 */
public class SecretaryInfo implements Serializable {

    /**
     * The two codes are plain ints 1 and 2. Any int field left unset holds 0, which equals neither
     * code.
     */
    public final static int    TYPE_SPECIAL    = 1;                     //专属秘书

    public final static int    TYPE_SYSTEM     = 2;                     //系统分配

    private int                id;

    /**
     * hasNew reads false until set; its getter is isHasNew().
     */
    private boolean            hasNew;

    private String             secName;

    /**
     * Creation, end and start times are plain strings. Nothing parses them or checks that the
     * start comes before the end.
     */
    private String             createTime;

    private String             endTime;

    private String             startTime;

    /**
     * 服务次数
     */
    private int                serviceNumber;

    private String             photoURL;

    private String             selfIntroduction;

    /**
     * 秘书类型
     */
    private int                level;

    /**
     * 性别
     */
    private int                secSex;

    /**
     * 是否默认
     */
    private boolean            isDefault;

    /**
     * secNumber is kept as a String, so any leading zeros or symbols in it are preserved
     * unchanged.
     */
    private String             secNumber;

    private String             content;

    private String             noServiceCause;

    /**
     * isCheck reads false until setIsCheck(true) is called.
     */
    private boolean            isCheck;

    /**
     * isService is an int rather than a boolean, so setIsService accepts any value, not only 0 or
     * 1, and it reads 0 when unset.
     */
    private int                isService;

    /**
     * 秘书技能
     */
    private List<AbilityInfo>  ability;

    /**
     * 可以服务时间
     */
    private List<WeekInfo>     week;

    /**
     * A fixed version id lets older serialized forms load after fields change; absent fields take
     * their defaults.
     */
    private static final long  serialVersionUID = 1L;

    /**
     * Returns the stored list itself. For the whole object to serialize, this list and every
     * AbilityInfo element in it must be serializable too, and the same holds for the week list.
     */
    public List<AbilityInfo> getAbility() {
        return ability;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getIsService() {
        return isService;
    }

    public int getLevel() {
        return level;
    }

    public String getNoServiceCause() {
        return noServiceCause;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getSecName() {
        return secName;
    }

    public String getSecNumber() {
        return secNumber;
    }

    public int getSecSex() {
        return secSex;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the stored WeekInfo list by reference, or null when unset.
     */
    public List<WeekInfo> getWeek() {
        return week;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * isDefault reads false until setIsDefault(true) is called.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setAbility(List<AbilityInfo> ability) {
        this.ability = ability;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsService(int isService) {
        this.isService = isService;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNoServiceCause(String noServiceCause) {
        this.noServiceCause = noServiceCause;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public void setSecNumber(String secNumber) {
        this.secNumber = secNumber;
    }

    public void setSecSex(int secSex) {
        this.secSex = secSex;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWeek(List<WeekInfo> week) {
        this.week = week;
    }
}
