/*
 * Static logging calls taking a tag and a message; every body is empty, so each call has no
 * effect.
 */
package com.zenritia.util;

public class DLog {

    public static void d(String Tag, String log) {
    }

    public static void w(String Tag, String log, Throwable e) {
    }

    public static void e(String Tag, String log) {
    }
}
