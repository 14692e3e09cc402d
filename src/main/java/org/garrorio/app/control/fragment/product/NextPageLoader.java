package org.garrorio.app.control.fragment.product;

/**
 * A paged list that can fetch its next page.
 */
interface NextPageLoader {

	/** Loads the next page if there is one and no load is running. */
	void loadNextPage();
}
