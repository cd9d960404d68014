/*
 * Builds a dialog from R.layout.dialog_tixian where the user types an amount and sees a balance
 * line. The constructor inflates the layout and sizes the window, so a caller can then set the
 * hint, attach a confirm listener and read back the trimmed amount.
 */
package com.galvonex.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.DismissClickListener;
import app.dialog.WithdrawClickGuard;
import app.text.StringUtils2;

import com.galvonex.custom.R;

public class TixianDialog extends Dialog {
    private EditText etWithdrawAmount;
    private TextView tvBalanceHint;

    public TixianDialog(@NonNull android.content.Context context) {
        super(context);
        initView(context);
    }

    /**
     * Wires the cancel button to DismissClickListener and fixes the window at 900 pixels wide with
     * wrap-content height. The transparent background lets the layout's own shape show in place of
     * the default dialog frame.
     */
    private void initView(android.content.Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tixian, null);
        setContentView(view);

        etWithdrawAmount = view.findViewById(R.id.et_withdraw_amount);
        tvBalanceHint = view.findViewById(R.id.tv_balance_hint);
        TextView textView = view.findViewById(R.id.tv_title);

        Button skip = (Button) view.findViewById(R.id.tv_cancel);
        Button submit = (Button) view.findViewById(R.id.tv_sure);
        skip.setOnClickListener(new DismissClickListener(this));

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = 900;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(lp);
        }
    }

    public String getWithdrawAmount() {
        return StringUtils2.trimmedText(etWithdrawAmount);
    }

    /**
     * Puts fixed label text before and after the given text; the null check only matters if the
     * layout has no tv_balance_hint.
     */
    public void setBalanceHint(String balanceText) {
        if (tvBalanceHint != null) {
            tvBalanceHint.setText("可用余额：" + balanceText + "元");
        }
    }

    /**
     * Looks up the confirm button again because initView keeps no reference to it. The listener is
     * wrapped in WithdrawClickGuard together with this dialog and is not set directly. This works
     * right after construction because the constructor has already set the content view.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        Button submit = (Button) findViewById(R.id.tv_sure);
        submit.setOnClickListener(new WithdrawClickGuard(this, listener));
    }
}
