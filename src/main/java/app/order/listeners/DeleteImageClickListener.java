/*
 * Click handler for a refund image's delete control. Unless the listener was built with locked set
 * to true, it asks the refund-apply fragment to show a delete confirmation for the image at the
 * position captured when the listener was created.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.RefundApplyFragment;

 public final class DeleteImageClickListener implements View.OnClickListener {
        public final RefundApplyFragment.RefundImageAdapter owner;
        public final boolean locked;
        public final int position;

        public DeleteImageClickListener(RefundApplyFragment.RefundImageAdapter owner, boolean locked, int position) {
            this.owner = owner;
            this.locked = locked;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            if (!locked) {
                owner.fragment.showDeleteConfirmDialog(position);
            }
        }
    }
