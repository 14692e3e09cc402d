package org.garrorio.app.control.fragment.product;

import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.router.PageRouter;

/**
 * Opens a product's detail page by its type, the same rule as the home banner: cooperation and
 * combo products have their own pages, every other type goes to the product detail page.
 */
final class ProductPageOpener {

	static void open(ServiceInfo service, ProductInfo product) {
		if (ProductInfo.TYPE_COOPERATE == product.getType()) {
			PageRouter.openMerchantDetail(product);
		} else if (ProductInfo.TYPE_COMBO == product.getType()) {
			PageRouter.openDiscountPackage(product);
		} else {
			PageRouter.openProductDetail(service, product);
		}
	}
}
