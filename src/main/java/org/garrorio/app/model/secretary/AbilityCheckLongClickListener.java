package org.garrorio.app.model.secretary;

import android.view.View;

/**
 * The ability long click listener that helps adapter know which view is be long clicked
 */
class AbilityCheckLongClickListener implements View.OnLongClickListener {
    final AbilityCheckAdapter adapter;//The adapter that you use
    final int position;//The position of the view in the list

    /**
     * The constructor method
     * @param adapter The adapter that you use
     * @param position The position of the view in the list
     */
    AbilityCheckLongClickListener(AbilityCheckAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemListener.onItemLongClick(position);
        return true;
    }
}
