/*
 * Keeps at most one loading dialog in the static current field. show dismisses the previous dialog
 * before adding a new one under the class-name tag, and hide dismisses it and forgets it.
 */
package com.ralrobex.lib_base.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseDialog;

/**
 * The one loading dialog of the app: show replaces any shown one, hide closes it.
 */
public class LoadingDialog extends BaseDialog {

    private static LoadingDialog current;

    public static void show(FragmentManager manager) {
        hide();
        current = new LoadingDialog();
        current.show(manager, LoadingDialog.class.getName());
    }

    public static void hide() {
        // With no current dialog, hide does nothing, so it can be called freely, as both
        // LoginActivity callbacks do.
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, which leaves adding the view to the dialog fragment.
        return inflater.inflate(R.layout.lib_base_dialog_loading, container, false);
    }
}
