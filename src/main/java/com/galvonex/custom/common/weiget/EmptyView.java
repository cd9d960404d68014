/*
 * Placeholder view for empty lists. It builds its picture and its message in code, stacked
 * vertically and centred, so it needs no layout file. Callers may swap either the image or the
 * text afterwards.
 */
package com.galvonex.custom.common.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvonex.custom.R;

/**
 * The "nothing here" placeholder of the lists: a picture above a message, centred.
 */
public class EmptyView extends LinearLayout {
    private final ImageView imageView;
    private final TextView messageView;

    public EmptyView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes go only to LinearLayout. Orientation, gravity and both children are set here
     * afterwards, which overrides any layout values for them.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.empty_pic);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        // The default message means "no data yet" and stays until setMessage replaces it.
        messageView.setText("暂无数据");
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
}
