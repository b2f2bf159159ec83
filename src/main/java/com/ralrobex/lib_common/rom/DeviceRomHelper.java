package com.ralrobex.lib_common.rom;

import android.content.Context;
import android.os.Build;

/**
 * Tells which ROM the device runs, from its manufacturer: vivo phones run FuntouchOS.
 */
public class DeviceRomHelper {

    private final RomType romType;

    private DeviceRomHelper(RomType romType) {
        this.romType = romType;
    }

    /**
     * The context is not read; the result depends only on Build.MANUFACTURER, compared
     * case-insensitively.
     */
    public static DeviceRomHelper from(Context context) {
        return new DeviceRomHelper("vivo".equalsIgnoreCase(Build.MANUFACTURER) ? RomType.FuntouchOS : RomType.Other);
    }

    public RomType getRomType() {
        return romType;
    }
}
