// Stand-in for androidx.databinding.ObservableInt of the data binding runtime
// (androidx.databinding:databinding-runtime, not served): an int holder that notifies its
// callbacks when the value changes.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
