/*
 * Calls the loader after each scroll step that leaves the last row in view. Such steps can come
 * many times, so the loader has to ignore calls while a load runs or when no page is left.
 */
package org.garrorio.app.control.fragment.product;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the last row comes into sight.
 */
class NextPageScrollListener extends RecyclerView.OnScrollListener {

	final NextPageLoader loader;
	final LinearLayoutManager layoutManager;

	NextPageScrollListener(NextPageLoader loader, LinearLayoutManager layoutManager) {
		this.loader = loader;
		this.layoutManager = layoutManager;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// With no rows, findLastVisibleItemPosition returns -1, which equals 0 - 1; the count
		// check stops that false match.
		if (layoutManager.getItemCount() > 0
				&& layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
			loader.loadNextPage();
		}
	}
}
