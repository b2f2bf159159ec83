package com.ralrobex.lib_base.base;

/**
 * Marker for the view side of the MVP contracts; activities and fragments implement it.
 */
public interface BaseView {
}
