package com.ralrobex.lib_common.util;

/**
 * The server's clock in milliseconds. Nothing in the app feeds it the server's time, so it reads
 * the device clock.
 */
public class ServerTimeSync {

    private static final ServerTimeSync INSTANCE = new ServerTimeSync();

    private ServerTimeSync() {
    }

    public static ServerTimeSync getInstance() {
        return INSTANCE;
    }

    public long getServerTime() {
        // The device clock, so it moves whenever the user changes the system time.
        return System.currentTimeMillis();
    }
}
