/*
 * Full-screen dialog that shows a coin award and the user's cash bean balance. It then opens a
 * rewarded video ad, either when the content area is tapped or 1.5 seconds after the view is made,
 * whichever comes first. It has to be built through newInstance, because onViewCreated reads coin
 * and sceneId from the arguments bundle. A clicked flag keeps the ad request to at most one per
 * dialog instance.
 */
package com.beltevio.module_step.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.beltevio.module_step.R;

/**
 * 金币奖励弹窗
 */
public class AwardJinBiIndexDialog extends BaseDialog {

    /**
     * Set through setCloseListener.
     */
    CloseListener closeListener;
    View closeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_index, container, false);
    }

    /**
     * The window is sized to fill its parent before super.onStart(), which is where DialogFragment
     * shows the dialog, so it appears full screen from its first frame.
     */
    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(true);
            // Returns true for back key-down events, which consumes them before the dialog's own
            // back handling sees them.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);

			Window window = dialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        super.onStart();
    }

    private int coin;
    private String sceneId;
    private boolean clicked;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null unless the dialog came from newInstance, and this line would then
        // throw.
        coin = getArguments().getInt("coin");
        sceneId = getArguments().getString("sceneId");

        closeView = view.findViewById(R.id.close);
        TextView coin_tv = view.findViewById(R.id.tv_dou);
        TextView coin_my = view.findViewById(R.id.tv_dou_my);
        LinearLayout ll_content = view.findViewById(R.id.ll_content);
        ll_content.setOnClickListener(v -> clickContent());
        // A coin value of 0 shows a calculating message instead of "+0".
        coin_tv.setText(coin != 0 ? "+" + coin + getString(R.string.lucy_token) : getString(R.string.module_step_red_envelope_calculation));
        // The balance text joins the cash bean count and its RMB value, both read from the user
        // info provider.
        coin_my.setText(getString(R.string.module_step_my_cash_bean) + ProviderLocator.getUserInfoProvider().getCashBean() + "≈" + ProviderLocator.getUserInfoProvider().getCashRmb() + getString(R.string.rmb));
        closeView.setOnClickListener(v -> dismiss());
        ViewAnimUtil.rotateClockwise(view.findViewById(R.id.iv_sun), 2400L);
        // Auto-trigger after 1500 ms. If the user tapped first, clickContent finds clicked already
        // set and does nothing.
        ll_content.postDelayed(() -> clickContent(), 1500);
    }

    private void clickContent() {
        // 只触发一次
        if (!clicked) {
            // The flag is set before the ad is requested, so a tap and the delayed call cannot
            // both start one. For example, a tap at 800 ms sets it, and the call at 1500 ms then
            // returns.
            clicked = true;
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(sceneId, getActivity(), new AwardJinBiRewardAdListener(this));
        }
    }

	/**
	 * rurl is stored in the arguments alongside coin and sceneId.
	 */
	public static AwardJinBiIndexDialog newInstance(int coin, String sceneId, String rurl) {
		AwardJinBiIndexDialog dialog = new AwardJinBiIndexDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        bundle.putString("rurl", rurl);
        bundle.putString("sceneId", sceneId);
        dialog.setArguments(bundle);
		return dialog;
	}

	public void setCloseListener(CloseListener closeListener) {
		this.closeListener = closeListener;
	}

	public interface CloseListener {
		void onClose(boolean b);
	}
}
