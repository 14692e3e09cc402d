/*
 * Passes a score picked from a list dialog back to OrderController. Index 0 to 4 maps to 5 -
 * index, so index 1 gives 4 and index 4 gives 1.
 */
package org.garrorio.app.control.fragment.order;

import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 评分的选择: 第 0 项 5 分, 依次到第 4 项 1 分.
 */
class EvaluateCallback implements IndexCallback {
    final OrderController controller;
    final OrderInfo info;

    EvaluateCallback(OrderController controller, OrderInfo info) {
        this.controller = controller;
        this.info = info;
    }

    @Override
    public void onIndexSelected(int index) {
        controller.evaluate(info, 5 - index);
    }
}
