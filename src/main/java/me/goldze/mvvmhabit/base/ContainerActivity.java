package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Hosts one fragment filling the screen: the class named by the extra FRAGMENT (instantiated
 * through its no-argument constructor), with the extra BUNDLE as its arguments. Started by
 * startContainerActivity of BaseActivity, BaseFragment and BaseViewModel.
 */
public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String FRAGMENT_TAG = "content_fragment_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager restores the fragment itself.
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            Fragment fragment = initFromIntent(getIntent());
            fragmentManager.beginTransaction()
                    .replace(android.R.id.content, fragment, FRAGMENT_TAG)
                    .commitNow();
        }
    }

    /**
     * A request the fragment made through the activity (ActivityCompat, no fragment index in the
     * code) is answered here: hand it on to the fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null && (requestCode & 0xffff0000) == 0) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected Fragment initFromIntent(Intent intent) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), intent.getStringExtra(FRAGMENT));
        Bundle args = intent.getBundleExtra(BUNDLE);
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
