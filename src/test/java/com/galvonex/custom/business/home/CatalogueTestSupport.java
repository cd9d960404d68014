package com.galvonex.custom.business.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.ui.MainTabActivity;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.robolectric.Robolectric;

/** What the catalogue job tests share: a member on the Home tab, following the screens opened, list rows. */
public abstract class CatalogueTestSupport extends AppTestSupport {
    protected static final String PHONE = "13900000001";

    /** Signs up, logs in and returns the Home tab once its hot goods show. */
    protected HomeFragment openHome() throws Exception {
        signUp(PHONE, "abc12345");
        MainTabActivity main = logIn(PHONE, "abc12345");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        waitFor("the hot goods", () -> home.binding.goodsRecyclerView.getAdapter().getItemCount() > 0);
        return home;
    }

    /** Starts the container screen the activity opened last and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F next(Activity from) {
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        return (F) screen.getSupportFragmentManager().findFragmentByTag("content_fragment_tag");
    }

    /** The view of a list row, the list laid out tall enough to hold all its rows. */
    protected static View rowView(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The binding of a list row. */
    protected static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(rowView(list, position));
    }

    /** Adds an address of the logged-in member through the app's API. */
    protected static AddressBean addAddress(String detail, double latitude, double longitude, int isDefault) {
        return Api.apiService().addAddress("张三", PHONE, "浙江省", "330000", "杭州市", "330100", "西湖区", "330106",
                detail, latitude, longitude, isDefault).blockingFirst().data;
    }
}
