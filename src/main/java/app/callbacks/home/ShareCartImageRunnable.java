/*
 * Runnable that closes the cart fragment's loading dialog and offers a PNG image at the given URI
 * through the system share chooser, with a fixed subject line.
 */
package app.callbacks.home;

import android.content.Intent;
import android.net.Uri;

import com.galvonex.custom.business.home.ShoppingCartFragment;

public final class ShareCartImageRunnable implements Runnable {
    public final ShoppingCartFragment fragment;
    public final Uri uri;

    public ShareCartImageRunnable(ShoppingCartFragment fragment, Uri uri) {
        super();
        this.fragment = fragment;
        this.uri = uri;
    }


    @Override
    public void run() {
        fragment.dismissDialog();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "购物车商品清单");
        // NEW_TASK lets the share target start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping in a chooser makes the user pick a target each time.
        fragment.startActivity(Intent.createChooser(intent, "分享购物车商品"));
    }
}
