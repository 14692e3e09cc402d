package org.garrorio.app.control.fragment.page;

import android.support.v7.widget.RecyclerView;

class CallScrollListener extends RecyclerView.OnScrollListener {
    final OrderListController controller;

    CallScrollListener(OrderListController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 仍有更多数据、列表停止滚动且最后一项可见时，加载下一页。
        if (controller.hasMore && RecyclerView.SCROLL_STATE_IDLE == newState
                && controller.layoutManager.findLastVisibleItemPosition() + 1 == controller.calls.size()) {
            controller.loadWithMessage(1, "\u6b63\u5728\u52a0\u8f7d\u66f4\u591a");
        }
    }
}
