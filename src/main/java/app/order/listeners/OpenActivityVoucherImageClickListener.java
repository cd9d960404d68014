/*
 * Opens ImageViewerActivity for a tapped voucher image. It passes the fragment's whole
 * activityVoucherList under "images" and the tapped index under "position", so the viewer can open
 * on that picture.
 */
package app.order.listeners;

import android.content.Intent;
import android.view.View;

import com.galvonex.custom.business.order.ImageViewerActivity;
import com.galvonex.custom.business.order.OrderDetailFragment;

import java.util.ArrayList;

public final class OpenActivityVoucherImageClickListener implements View.OnClickListener {
    public final int position;
    public final OrderDetailFragment.VoucherImageAdapter owner;
    
    public OpenActivityVoucherImageClickListener(OrderDetailFragment.VoucherImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.fragment.getContext(), ImageViewerActivity.class);
        // The list is wrapped in a new ArrayList because putStringArrayListExtra takes an
        // ArrayList, whatever list type the fragment keeps.
        intent.putStringArrayListExtra("images", new ArrayList<>(owner.fragment.activityVoucherList));
        intent.putExtra("position", position);
        owner.fragment.startActivity(intent);
    }
}
