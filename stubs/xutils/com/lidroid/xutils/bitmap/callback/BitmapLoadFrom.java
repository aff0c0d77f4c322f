/*
 * Stand-in for the xUtils library's BitmapLoadFrom, written from this tree's callers
 * (ui/BuoyCenterUI, where it is only a parameter type); not the library's code.
 * This stand-in has no cache, so every image comes from its URI.
 */
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    URI
}
