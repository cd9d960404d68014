// Stand-in for the yuyh image selector's com.yuyh.library.imgsel.ISNav (not served by any registry): opens the image
// picker (ISListActivity) for a result from an androidx Fragment or an Activity.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static ISNav instance;

    public static ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    /** The result comes back to source's onActivityResult with extra "result": the chosen images' file paths. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(newIntent(fragment.getActivity(), config), requestCode);
        } else if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(newIntent(activity, config), requestCode);
        }
    }

    private static Intent newIntent(Context context, ISListConfig config) {
        return new Intent(context, ISListActivity.class).putExtra(ISListActivity.EXTRA_CONFIG, config);
    }
}
