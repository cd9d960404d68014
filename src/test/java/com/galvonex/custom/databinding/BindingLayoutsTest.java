/*
 * Checks every binding layout of the app in one pass. The test walks all fields of R.layout and
 * keeps only those the app mapper knows. Each is inflated through DataBindingUtil under the app
 * theme, and the test checks that a generated BindingImpl comes back, that its bindings run and
 * that its root is tagged with it. Failures are collected, not thrown, so one run reports all
 * broken layouts together.
 */
package com.galvonex.custom.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.DataBinderMapperImpl;
import com.galvonex.custom.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMapperLayoutInflatesToItsImpl() throws Exception {
        // The theme wrapper lets layouts that use theme attributes resolve them during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // For example, a layout named order_item is looked up as "layout/order_item_0"; 0
            // means it is not a binding layout, so it is skipped and not counted.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            count++;
            try {
                // A parent is passed only for layout params; with attachToParent false,
                // DataBindingUtil binds the single inflated view.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
                String impl = binding == null ? "null" : binding.getClass().getSimpleName();
                if (!impl.endsWith("BindingImpl")) {
                    failures.add(name + " -> " + impl);
                    continue;
                }
                // Running the pending bindings evaluates every binding expression, so errors in
                // them show up here rather than on a device.
                binding.executePendingBindings();
                if (DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.add(name + ": root not tagged with its binding");
                }
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        // This pins how many binding layouts the mapper knows; adding or removing one means
        // updating 106.
        assertEquals(106, count);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
