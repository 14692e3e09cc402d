package org.garrorio.app.model.adapter;

/**
 * Row click and long-click callbacks of the list adapters. Both receive the adapter position
 * captured when the row was bound.
 */
public interface ItemActionListener {

	void onItemClick(int position);

	void onItemLongClick(int position);
}
