/*
 * Does the same share as ShareCartImageRunnable, but also grants the receiving app read access to
 * the image URI.
 */
package app.callbacks.home;

import android.content.Intent;
import android.net.Uri;

import com.galvonex.custom.business.home.ShoppingCartFragment;

 public final class ShareCartImageWithGrantRunnable implements Runnable{

    public final ShoppingCartFragment fragment;
    public final Uri uri;
    
    public ShareCartImageWithGrantRunnable(ShoppingCartFragment fragment, Uri uri) {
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
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this grant, a receiving app cannot open a content URI it has no permission for.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(intent, "分享购物车商品"));
    }
}
