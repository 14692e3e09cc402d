package org.garrorio.app.model.load.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

/**
 * Handles fetching an image from a URL as well as the life-cycle of the associated request.
 * ImageView 的扩展类，专门为了从一个 URL 获取一个图片.
 */
public class NetworkImageView extends ImageView {

    /**
     * The URL of the network image to load
     */
    private String url;

    /** 默认图片的资源ID. */
    int defaultImageId;
    /** 错误图片的资源ID. */
    int errorImageId;

    /**
     * Local copy of the ImageLoader.
     */
    private ImageLoader imageLoader;

    /** 下载或显示图片的结果的包装类容器. */
    private ImageContainer imageContainer;

    /**
     * Every constructor chains to the three-argument one, so setup belongs in that one only.
     */
    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the default image resource ID to be used for this view until the attempt to load it
     * completes.
     */
    public void setDefaultImageResId(int defaultImage) {
        this.defaultImageId = defaultImage;
    }

    /**
     * Sets the error image resource ID to be used for this view in the event that the image
     * requested fails to load.
     */
    public void setErrorImageResId(int errorImage) {
        this.errorImageId = errorImage;
    }

    /**
     * 设置要显示的图片URL和加载它的 ImageLoader, 并在需要时开始加载.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        this.url = url;
        this.imageLoader = imageLoader;
        loadImageIfNecessary(false);
    }

    /**
     * Sets the default image or null.
     */
    private void setDefaultImageOrNull() {
        // A resource id of 0 means no default image was set, so the view is cleared instead.
        if (defaultImageId != 0) {
            setImageResource(defaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    /**
     * Loads the image for the view if it isn't already loaded.
     *
     * @param isInLayoutPass True if this was invoked from a layout pass, false otherwise.
     */
    void loadImageIfNecessary(final boolean isInLayoutPass) {
        // Width and height are both 0 before the first layout pass. onLayout calls this again once
        // the bounds are known.
        int width = getWidth();
        int height = getHeight();
        ScaleType scaleType = getScaleType();

        boolean wrapWidth = false;
        boolean wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == LayoutParams.WRAP_CONTENT;
        }

        // if the view's bounds aren't known yet, hold off on loading the image.
        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        // 当排版之前
        // 获取的图片高宽都是为 0 的.
        if (width == 0 && height == 0 && !isFullyWrapContent) {
            // This early return is not final, because the next onLayout tries again. Views that
            // wrap content on both sides load anyway, since their size comes from the image.
            return;
        }

        // if the URL to be loaded in this view is empty, cancel any old requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(url)) {
            if (imageContainer != null) {
                imageContainer.cancelRequest();
                imageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }

        // If the URL is same as the previous URL, so we already have the correct image request
        if (imageContainer != null && imageContainer.getRequestUrl() != null) {
            // The same URL is already requested or shown, so repeated layout passes do not restart
            // the request.
            if (imageContainer.getRequestUrl().equals(url)) {
                return;
            } else {
                imageContainer.cancelRequest();
                // Show the placeholder while the new URL loads so the old image does not stay
                // visible.
                setDefaultImageOrNull();
            }
        }

        // A wrap_content side is passed as 0, so its current size does not limit the loaded image.
        int maxWidth = wrapWidth ? 0 : width;
        int maxHeight = wrapHeight ? 0 : height;

        // The pre-existing content of this view didn't match the current URL. Load the new image
        // from the network.
        imageContainer = imageLoader.get(url,
                new NetworkImageListener(this, isInLayoutPass), maxWidth, maxHeight, scaleType);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (imageContainer != null) {
            // If the view was bound to an image request, cancel it and clear
            // out the image from the view.
            imageContainer.cancelRequest();
            // The bitmap is dropped with the request so a detached view keeps no image.
            setImageBitmap(null);
            // also clear out the container so we can reload the image if necessary.
            imageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass checks again. The URL comparison makes this cheap when nothing changed.
        loadImageIfNecessary(true);
    }
}
