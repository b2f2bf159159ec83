package com.ralrobex.lib_base.base;

/**
 * Activity shown as a dialog; its manifest entry uses the translucent dialog theme
 * (style LibBaseDialogActivityTheme).
 */
public abstract class BaseDialogActivity<P extends BasePresenter<BaseView>> extends BaseActivity<P> {
}
