package org.garrorio.app.model.load.volley.toolbox;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;

/**
 * NetworkImageView 的加载监听.
 */
class NetworkImageListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    final NetworkImageView view;
    final boolean isInLayoutPass;

    NetworkImageListener(NetworkImageView view, boolean isInLayoutPass) {
        this.view = view;
        this.isInLayoutPass = isInLayoutPass;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (view.errorImageId != 0) {
            view.setImageResource(view.errorImageId);
        }
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        // If this was an immediate response that was delivered inside of a layout pass do not set
        // the image immediately as it will trigger a requestLayout inside of a layout. Instead,
        // defer setting the image by posting back to the main thread.
        if (isImmediate && isInLayoutPass) {
            view.post(new ImageDeliveryRunnable(this, response));
            return;
        }

        if (response.getBitmap() != null) {
            view.setImageBitmap(response.getBitmap());
        } else if (view.defaultImageId != 0) {
            view.setImageResource(view.defaultImageId);
        }
    }
}
