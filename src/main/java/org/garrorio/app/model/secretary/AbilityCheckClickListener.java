package org.garrorio.app.model.secretary;

import android.view.View;

/**
 * The ability click listener that helps adapter know which view is be clicked
 */
class AbilityCheckClickListener implements View.OnClickListener {
    final AbilityCheckAdapter adapter;//The adapter that you use
    final int position;//The position of the view in the list

    /**
     * The constructor method
     * @param adapter The adapter that you use
     * @param position The position of the view in the list
     */
    AbilityCheckClickListener(AbilityCheckAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Forwards the bind-time position. This listener exists only if the adapter's itemListener
        // was non-null at bind.
        adapter.itemListener.onItemClick(position);
    }
}
