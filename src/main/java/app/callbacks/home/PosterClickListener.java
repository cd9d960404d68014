package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.BannerPosterDetailFragment;

/**
 * Tap on one poster image: opens the image viewer at the position fixed when the row was bound.
 */
public final class PosterClickListener implements View.OnClickListener {
    public final BannerPosterDetailFragment fragment;
    public final int position;

    public PosterClickListener(BannerPosterDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.openImageViewer(position);
    }
}
