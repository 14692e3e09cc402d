/*
 * Callback receiving a chosen list position, or -1 from dialog buttons and dismissal.
 */
package org.garrorio.app.model.dialog;

public interface IndexCallback {

	void onIndexSelected(int index);

}
