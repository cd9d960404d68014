/*
 * Click handler for an image slot in the refund image adapter. When built with canPickImage set to
 * true, it asks the refund-apply fragment to show its image picker dialog; otherwise clicks do
 * nothing.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.RefundApplyFragment;

 public final class ImagePickerClickListener implements View.OnClickListener {
        public final RefundApplyFragment.RefundImageAdapter owner;
        public final boolean canPickImage;

        public ImagePickerClickListener(RefundApplyFragment.RefundImageAdapter owner, boolean canPickImage) {
            this.owner = owner;
            this.canPickImage = canPickImage;
        }

        @Override
        public final void onClick(View v) {
            if (canPickImage) {
                owner.fragment.showImagePickerDialog();
            }
        }
    }
