package org.garrorio.app.control.fragment.product;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.OrderInfo;

/**
 * Type of an order list: the data of /User/createOrderByComId, the order_list of the payment page.
 */
public final class OrderListTypeToken extends TypeToken<List<OrderInfo>> {
}
