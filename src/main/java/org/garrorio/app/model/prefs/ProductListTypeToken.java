/*
 * Captures List<ProductInfo> as a runtime Type for Gson in UpdateInfoStore.
 */
package org.garrorio.app.model.prefs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.ProductInfo;

final class ProductListTypeToken extends TypeToken<List<ProductInfo>> {
}
