package com.ralrobex.lib_base.contract;

/**
 * Final holder for static helpers that work with Contract.View2.
 */
public final class ContractHelper {

    public static void handleError(Contract.View2 view2, Throwable t, Runnable runnable) {
    }
}
