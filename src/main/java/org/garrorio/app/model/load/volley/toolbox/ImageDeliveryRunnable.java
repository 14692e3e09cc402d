package org.garrorio.app.model.load.volley.toolbox;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

/**
 * 加载完成后的回调.
 */
class ImageDeliveryRunnable implements Runnable {
    final ImageListener loader;
    final ImageContainer container;

    ImageDeliveryRunnable(ImageListener loader, ImageContainer container) {
        this.loader = loader;
        this.container = container;
    }

    @Override
    public void run() {
        // Hands the finished container to the listener. This path always passes false.
        loader.onResponse(container, false);
    }
}
