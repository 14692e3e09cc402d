/*
 * Serializable snapshot of the installed app and the device it runs on, covering the app version,
 * hardware and system details, identifiers, screen metrics and the distribution channel. Field
 * names use underscores, and the accessors keep them (getVersion_code, setScreen_width), so each
 * getter and setter pair matches its field name. OrderFragment takes the instance returned by
 * DeviceInfo.getMobileInfo and reads only getClient from it, to ask for the order list.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 设备信息
 */
public class MobileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String client;
    /**
     * Primitive int, so a version code that was never set reads as 0.
     */
    private int version_code;
    private String version_name;
    private String manufacturer;
    private String device;
    private String sdk;
    /**
     * Device identifiers held as plain strings; no format is enforced here.
     */
    private String imei;
    private String mac;
    /**
     * Width and height are separate ints next to the resolution string, and nothing in this class
     * keeps the three consistent with each other.
     */
    private int screen_width;
    private int screen_height;
    private String resolution;
    private String channel;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
