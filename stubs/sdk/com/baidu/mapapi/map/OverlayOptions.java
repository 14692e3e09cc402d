/*
 * Stand-in for the Baidu map overlay description.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
