/*
 * RxJava Consumer, shared through one static instance, that reacts to RxEvent actions 10001 and
 * 10003 by opening DialogActivity from the current activity. The logout flag in
 * SharePreferenceHelper is checked and then set before the start, so repeated events open the
 * dialog only once until the flag goes back to false.
 */
package app.rx.handler;

import android.app.Activity;
import android.content.Intent;

import com.galvonex.custom.common.http.service.RxEvent;
import com.galvonex.custom.ui.activity.DialogActivity;
import com.galvonex.custom.utils.SharePreferenceHelper;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;

public final class LogoutRedirectConsumer implements Consumer {
    public static final LogoutRedirectConsumer instance;

    static {
        LogoutRedirectConsumer consumer = new LogoutRedirectConsumer();
        instance = consumer;
    }

    @Override
    public final void accept(Object rxevent) {
        // Casts without a check, so any value that is not an RxEvent throws ClassCastException.
        RxEvent event = (RxEvent) rxevent;
        switch (event.action) {
            // 登出异常
            case 10001:
            case 10003:
                if (!SharePreferenceHelper.getInstance().getlogOut()) {
                    SharePreferenceHelper.getInstance().setLogOut(true);
                    Activity activity = AppManager.getAppManager().currentActivity();
                    Intent intent = new Intent(activity, DialogActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }

                break;

            default:
                break;
        }
    }
}
