/*
 * Sends a tap on a banner image to the page that fits the tapped product's type. One listener is
 * made per banner page, and it holds that page's product.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.router.PageRouter;

class BannerClickListener implements View.OnClickListener {

    final ProductInfo product;
    final BannerPagerAdapter adapter;

    BannerClickListener(BannerPagerAdapter adapter, ProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    // Opens a different page depending on the product type.
    @Override
    public void onClick(View v) {
        if (ProductInfo.TYPE_COOPERATE == product.getType()) {
            PageRouter.openMerchantDetail(product);
        } else if (ProductInfo.TYPE_COMBO == product.getType()) {
            PageRouter.openDiscountPackage(product);
        } else {
            // Any type other than the two above, unknown ones included, opens the plain product
            // detail page with null as its first argument.
            PageRouter.openProductDetail(null, product);
        }
    }

}
