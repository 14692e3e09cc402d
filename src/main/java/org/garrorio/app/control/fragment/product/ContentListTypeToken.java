package org.garrorio.app.control.fragment.product;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.ProductContentInfo;

/**
 * Type of the content list that /User/contentDetail sends as its data.
 */
public final class ContentListTypeToken extends TypeToken<List<ProductContentInfo>> {
}
