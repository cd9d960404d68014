/*
 * Shows a full-screen launch page with a three-second countdown, then opens the main tabs when
 * AppData holds an access token, or the login screen otherwise. Tapping the countdown label jumps
 * ahead by calling the timer's onFinish directly, and the activity flag lets only the first of the
 * tap and the real finish navigate. The timer is cancelled in onDestroy.
 */
package com.galvonex.custom.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.custom.R;
import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.ui.MainTabActivity;
import com.galvonex.custom.utils.permissionutil.PermissionHelper;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;

public class SplashActivity extends AppCompatActivity implements PermissionInterface {

    private CountDownTimer countDownTimer;

    private ImageView ivStartpage;

    private TextView launchStart;

    private String bizType;

    private String linkUrl;

    /**
     * Total countdown length in milliseconds, ticked once per second; second is the number shown
     * on the label and is decremented after each tick.
     */
    private long countDownInterval = 3000;
    private int second = 3;

    /**
     * Stays true until jumpMain first runs; it keeps a skip tap followed by the timer's own finish
     * from starting two activities.
     */
    private boolean activity = true;
    private PermissionHelper permissionHelper;

    private void setFullScreen() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Window features must be requested before setContentView, which is why onCreate calls
        // this method first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        int flag;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices get the same
        // flags without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        window.getDecorView().setSystemUiVisibility(flag);
    }

    private void startCountDownTimer() {
        countDownTimer = new CountDownTimer(countDownInterval, 1000) {
            public void onFinish() {
                jumpMain();
            }

            public void onTick(long millisUntilFinished) {
                // The label shows second before it is decremented, so the first tick shows 3 and
                // each later tick shows one less.
                launchStart.setText(second + " 跳过");
                second--;
            }
        }.start();
    }
    
    public void jumpMain(){
        if(activity){
            activity = false;
            // TextUtils.isEmpty treats both a null token and an empty token as logged out.
            if (!TextUtils.isEmpty(AppData.instance().getAccessToken())) {
                startActivity(new Intent(this, MainTabActivity.class));
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        setContentView(R.layout.activity_splash);
        ivStartpage = findViewById(R.id.iv_startpage);
        launchStart = findViewById(R.id.launch_start);
        launchStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls onFinish by hand without cancelling the timer, so the timer's later
                // onFinish also reaches jumpMain and is stopped there by the activity flag.
                countDownTimer.onFinish();
            }
        });
        
        //启动计时器
        startCountDownTimer();
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps ticks and onFinish from firing after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public String[] getPermissions() {
        return null;
    }

    @Override
    public int getPermissionsRequestCode() {
        return 1001;
    }

    @Override
    public void requestPermissionsSuccess() {

    }

    @Override
    public void requestPermissionsFail() {

    }
}
