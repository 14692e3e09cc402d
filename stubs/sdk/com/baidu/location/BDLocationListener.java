/*
 * Stand-in for the Baidu location SDK's listener: hears each location LocationClient finds.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
