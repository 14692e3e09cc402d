/*
 * Turns pull-to-refresh on or off as the secretary list scrolls. It reads the fragment's
 * layoutManager and refreshLayout fields directly, so both must be set before any scroll event
 * arrives.
 */
package org.garrorio.app.control.call;

import android.support.v7.widget.RecyclerView;

class SecretaryScrollListener extends RecyclerView.OnScrollListener {
    final SecretaryListFragment fragment;

    SecretaryScrollListener(SecretaryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Pull-to-refresh only while the list is scrolled to the top
        boolean enable = false;
        // When no item is completely visible, the call returns RecyclerView.NO_POSITION, which is
        // -1, and so refresh stays off.
        if (fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            enable = true;
        } else {
            enable = false;
        }
        fragment.refreshLayout.setEnabled(enable);
    }
}
