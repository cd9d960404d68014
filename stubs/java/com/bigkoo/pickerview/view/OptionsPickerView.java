// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served by any registry):
// a bottom dialog with a title bar (cancel, title, confirm) and one or two linked NumberPicker columns; confirm hands
// the chosen indices to the OnOptionsSelectListener, then closes the dialog; cancel just closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Builds the picker on the platform's NumberPicker instead of the library's own wheel views, and
 * offers at most two linked columns where the library offers three.
 */
public class OptionsPickerView<T> implements View.OnClickListener {
    public PickerOptions mPickerOptions;
    private final Dialog dialog;
    private final TextView btnSubmit;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        android.content.Context context = pickerOptions.context;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnCancel = newText(titleBar, pickerOptions.textContentCancel, 0, padding);
        btnCancel.setOnClickListener(this);
        newText(titleBar, pickerOptions.textContentTitle, 1, padding).setGravity(Gravity.CENTER);
        btnSubmit = newText(titleBar, pickerOptions.textContentConfirm, 0, padding);
        btnSubmit.setOnClickListener(this);

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = newWheel(wheels);
        wheel2 = newWheel(wheels);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecondWheel(newVal, wheel2.getValue());
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView newText(LinearLayout parent, String text, int weight, int padding) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        parent.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker newWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(parent.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Text colour and size reach the wheels only from Android 10 (API 29), where NumberPicker
        // gained these setters; the library's wheels apply them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    parent.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** One column. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /** Two linked columns: the second column shows options2Items.get(index chosen in the first). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        reSetCurrentItems();
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        reSetCurrentItems();
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        reSetCurrentItems();
    }

    /** Moves the columns to mPickerOptions.option1 / option2. */
    public void reSetCurrentItems() {
        if (options1Items == null) {
            return;
        }
        fill(wheel1, options1Items, mPickerOptions.option1);
        fillSecondWheel(wheel1.getValue(), mPickerOptions.option2);
    }

    private void fillSecondWheel(int option1, int option2) {
        if (options2Items != null) {
            fill(wheel2, option1 < options2Items.size() ? options2Items.get(option1) : null, option2);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Hands the current indices of the columns to the listener, as the confirm button does. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int option2 = options2Items == null ? 0 : wheel2.getValue();
            // The third index is always 0 because this stub has no third column, whereas the
            // library reports the choice of its third column here.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), option2, 0, btnSubmit);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            returnData();
        }
        dismiss();
    }
}
