/*
 * Forwards a tap on a duration row to StopTimerFragment.applyPreset, which starts the matching
 * sleep timer; the position it returns is not used here.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;
import android.widget.AdapterView;

class StopTimerItemClickListener implements AdapterView.OnItemClickListener {
    final StopTimerFragment owner;

    StopTimerItemClickListener(StopTimerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        owner.applyPreset(position);
    }
}
