/*
 * Turns a View click into a Callback call that carries a fixed integer source id, so one Callback
 * can tell apart clicks from several views.
 */
package com.galvonex.custom.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Callback mListener;
    public final int mSourceId;
    public interface Callback {
        void onSourceClick(int sourceId, android.view.View callbackArg_0);
    }

    public OnClickListener(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onSourceClick(mSourceId, callbackArg_0);
    }
}
