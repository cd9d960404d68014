// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data binding runtime's
// adapters (androidx.databinding:databinding-adapters, not served): the text setter the bindings use.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from what the view shows, so an unchanged value neither
     * moves the cursor of an EditText nor fires its text watchers.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        boolean same;
        if (text == null) {
            same = oldText.length() == 0;
        } else if (text instanceof Spanned) {
            same = text.equals(oldText);
        } else {
            same = TextUtils.equals(text, oldText);
        }
        if (!same) {
            view.setText(text);
        }
    }
}
