/*
 * Ends the session when the screen is created: it logs out through AppData, removes a fixed set of
 * preference keys, and then wires the exit button to restart at the login screen. onKeyDown never
 * calls the base handler and reports every key as unhandled.
 */
package com.galvonex.custom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvonex.custom.R;
import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.utils.SharePreferenceHelper;

public class DialogActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Cleanup runs in onCreate before the button is wired, so the session is already gone even
        // if the user never taps it.
        AppData.instance().logout();
        SharePreferenceHelper.getInstance().remove("Head");
        SharePreferenceHelper.getInstance().remove("logout");
        SharePreferenceHelper.getInstance().remove("membersearch_list");
        SharePreferenceHelper.getInstance().remove("repairdressingchangesearch_list");
        SharePreferenceHelper.getInstance().remove("passwormd5_list");
        SharePreferenceHelper.getInstance().remove("selectShopId");
        SharePreferenceHelper.getInstance().remove("update_time");
        SharePreferenceHelper.getInstance().remove("cardorldsearch_list");
        ShowExitDialog();
    }
    private void ShowExitDialog() {
        TextView tvPositive = findViewById(R.id.tv_dialog_out);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DialogActivity.this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so
                // pressing back from login cannot return to pages opened under the old session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
