package com.ralrobex.lib_common.rom;

/**
 * ROM families told apart by DeviceRomHelper.
 */
public enum RomType {
    FuntouchOS,
    /**
     * This covers every manufacturer other than vivo.
     */
    Other
}
