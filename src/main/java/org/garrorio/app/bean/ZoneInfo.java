/*
 * Serializable record of one region: a numeric row id, a name, its own zone id and its parent's
 * zone id as Strings, plus a separate int address id, with getters and setters only.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

public class ZoneInfo implements Serializable {
    
    private static final long serialVersionUID = 1L;
    // "id": 自增长ID
    // "name": 地区名
    // "zone_id": 地区ID
    // "father_id": 上级地区ID
    private int id;
    private String name;
    private String zone_id;
    /**
     * Parent and own zone ids are Strings, so comparing them needs equals, not ==.
     */
    private String father_id;
    /**
     * zoneAddressId is not among the keys listed above and stays 0 unless set.
     */
    private int zoneAddressId;
    
    public String getFather_id() {
        return father_id;
    }
    
    public int getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    
    public int getZoneAddressId() {
        return zoneAddressId;
    }
    
    public String getZone_id() {
        return zone_id;
    }
    
    public void setFather_id(String father_id) {
        this.father_id = father_id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setZoneAddressId(int zoneAddressId) {
        this.zoneAddressId = zoneAddressId;
    }
    
    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }
}
