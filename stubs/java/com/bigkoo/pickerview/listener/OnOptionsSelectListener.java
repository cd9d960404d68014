// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener (not served by any registry):
// told the chosen indices of each column and the clicked view when the user confirms the options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
