/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.wx.platform.utils;

public class WXSpUtils{
}
