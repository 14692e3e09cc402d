/*
 * Wraps a finished image container so it can be run later, handing it to the listener with the
 * second argument false.
 */
package org.garrorio.app.model.load.volley.toolbox;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

/**
 * 加载完成后的回调.
 */
class ImageDeliveryRunnable implements Runnable {
    final NetworkImageListener listener;
    final ImageContainer container;

    ImageDeliveryRunnable(NetworkImageListener listener, ImageContainer container) {
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void run() {
        listener.onResponse(container, false);
    }
}
