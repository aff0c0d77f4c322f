/*
 * Stand-in for the xUtils library's BitmapDisplayConfig, written from this tree's callers
 * (ui/BuoyCenterUI, where it is only a parameter type); not the library's code.
 */
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
