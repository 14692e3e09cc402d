package org.garrorio.app.control.fragment.product;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.OrderInfo;

/**
 * Type of the order list that /User/createOrderByComId sends as its data.
 */
public final class OrderListTypeToken extends TypeToken<List<OrderInfo>> {
}
