/*
 * Reacts to the sleep-timer toggle. Turning it on fades the duration list in, stores the enabled
 * flag, restarts the timer from the stored index and checks that row. Turning it off clears the
 * selection, hides the list, stores the flag as off and cancels any running timer.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;
import android.widget.CompoundButton;

import com.garlefen.common.api.data.SharedType;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.lordevex.childrenlisten.app.ListenApp;

class StopTimerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final StopTimerFragment owner;

    StopTimerSwitchListener(StopTimerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ApiDebug.showLogInfo(owner.getActivity(), "开启");
            owner.aq.id(owner.listView).animate(
                    android.R.anim.fade_in);
            owner.listView.setVisibility(View.VISIBLE);
            ListenApp.getSharedDoc(owner.getActivity()).insertOrUpdateDoc(
                    "isstoptime", true);
            // Example: a stored index of 4 restarts a 90-minute timer and checks row 4; an index
            // outside 0 to 4 makes applyPreset return -1 and falls to the 30-minute default below.
            int storedIndex = ((Integer) ListenApp.getSharedDoc(owner.getActivity())
                    .getDataValue("stoptimeindex", SharedType.INT)).intValue();
            int checkedPosition = owner.applyPreset(storedIndex);
            // 无效的位置时默认 30 分钟
            if (checkedPosition == -1) {
                owner.startStopTimer(30, 2);
                checkedPosition = 2;
            }
            owner.listView.setItemChecked(checkedPosition, true);
        } else {
            ApiDebug.showLogInfo(owner.getActivity(), "关闭");
            // Clearing the choices leaves no row checked while the list is hidden, until the
            // toggle is turned on again.
            owner.listView.clearChoices();
            owner.listView.setVisibility(View.INVISIBLE);
            owner.aq.id(owner.listView).animate(
                    android.R.anim.fade_out);
            ListenApp.getSharedDoc(owner.getActivity()).insertOrUpdateDoc(
                    "isstoptime", false);
            if (ListenApp.sleepTimer != null)
                ListenApp.sleepTimer.cancel();
        }
    }
}
