/*
 * Opens ImageViewerActivity for a tapped finish image. It passes the fragment's whole
 * finnishImageList under "images" and the tapped index under "position", so the viewer can open on
 * that picture.
 */
package app.order.listeners;

import android.content.Intent;
import android.view.View;

import com.galvonex.custom.business.order.ImageViewerActivity;
import com.galvonex.custom.business.order.OrderDetailFragment;

import java.util.ArrayList;

public final class OpenFinnishImageClickListener implements View.OnClickListener {
    public final int position;
    public final OrderDetailFragment.FinishImageAdapter owner;
    
    public OpenFinnishImageClickListener(OrderDetailFragment.FinishImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.fragment.getContext(), ImageViewerActivity.class);
        // Wrapping the list in a new ArrayList gives putStringArrayListExtra the ArrayList it
        // requires, whatever list type the fragment keeps.
        intent.putStringArrayListExtra("images", new ArrayList<>(owner.fragment.finnishImageList));
        intent.putExtra("position", position);
        owner.fragment.startActivity(intent);
    }
}
