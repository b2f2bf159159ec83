package com.ralrobex.lib_base.contract;

/**
 * Final holder for static helpers that work with Contract.View.
 */
public final class ContractHelper {

    public static void handleError(Contract.View view, Throwable t, Runnable runnable) {
    }
}
