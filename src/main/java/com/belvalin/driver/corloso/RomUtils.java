/*
 * Compares fixed lowercase names with Build.MANUFACTURER and Build.BRAND, ignoring case and
 * needing the whole string to match; either field is enough, so a Redmi-branded phone from Xiaomi
 * passes isXiaomi, while "Xiaomi Inc" would not.
 */
package com.belvalin.driver.corloso;

import android.os.Build;

/**
 * Which maker's ROM the device runs, read from its manufacturer and brand.
 */
public class RomUtils {

    public static boolean is360() {
        return isRom("qiku") || isRom("360");
    }

    public static boolean isHuawei() {
        return isRom("huawei") || isRom("honor");
    }

    public static boolean isVivo() {
        return isRom("vivo");
    }

    public static boolean isXiaomi() {
        return isRom("xiaomi") || isRom("redmi");
    }

    public static boolean isOppo() {
        return isRom("oppo");
    }

    public static boolean isSamsung() {
        return isRom("samsung");
    }

    private static boolean isRom(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
