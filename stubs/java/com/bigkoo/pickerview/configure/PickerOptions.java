// Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (not served by any registry):
// the settings the builder collects and the picker view reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "Confirm";
    public int dividerColor = 0xFFd5d5d5;
    public int textColorCenter = 0xFF2a2a2a;
    public int textColorOut = 0xFFa8a8a8;
    public int textSizeContent = 18;
    /** Selected index of the first and second column. */
    public int option1;
    public int option2;
}
