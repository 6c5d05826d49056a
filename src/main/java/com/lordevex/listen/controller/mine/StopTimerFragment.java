/*
 * Runs the sleep-timer screen: a single-choice list of five durations and an on/off toggle. A row
 * tap reaches applyPreset through StopTimerItemClickListener, which replaces the app-wide
 * ListenApp.sleepTimer and stores the index and enabled flag in the shared document.
 * StopTimerSwitchListener calls applyPreset again with the stored index when the toggle is turned
 * on. setupViews must run before either listener fires, since it assigns listView and attaches
 * both.
 */
package com.lordevex.listen.controller.mine;

import android.content.Context;
import android.util.SparseArray;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.androidquery.AQuery;
import com.vallavo.group.adapter.GroupAdapter;
import com.vallavo.group.model.GroupData;
import com.garlefen.ui.controller.BaseController;
import com.garlefen.common.api.data.SharedType;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.play.SleepTimer;

import java.util.ArrayList;

public class StopTimerFragment extends BaseController {

    /**
     * Assigned in setupViews; StopTimerSwitchListener reads it to show, hide and check rows.
     */
    ListView listView;

    public StopTimerFragment(Context context, AQuery aq) {
        super(context, aq);

    }

    /**
     * 设置睡眠时间，返回选中的位置，无效时返回 -1
     */
    int applyPreset(
            int position) {
        // Positions map to minutes in list order: 0→10, 1→20, 2→30, 3→60, 4→90. The position is
        // also stored as the index, so restoring index 3 later starts a 60-minute timer. Any other
        // value starts nothing and returns -1.
        int checkedPosition;
        switch (position) {
        case 0:
            startStopTimer(10, 0);
            checkedPosition = 0;
            break;

        case 1:
            startStopTimer(20, 1);
            checkedPosition = 1;
            break;

        case 2:
            startStopTimer(30, 2);
            checkedPosition = 2;
            break;

        case 3:
            startStopTimer(60, 3);
            checkedPosition = 3;
            break;

        case 4:
            startStopTimer(90, 4);
            checkedPosition = 4;
            break;

        default:
            checkedPosition = -1;
            break;
        }

        return checkedPosition;
    }

    /**
     * 启动睡眠定时
     */
    final void startStopTimer(
            int minutes, int index) {
        // Only one timer is kept in the static field, so the earlier one is cancelled before its
        // reference is replaced.
        if (ListenApp.sleepTimer != null)
            ListenApp.sleepTimer.cancel();
        ListenApp.sleepTimer = new SleepTimer(getActivity(), minutes);
        // The index written here is what StopTimerSwitchListener reads back as stoptimeindex;
        // isstoptime is set to true as well, matching the toggle.
        ListenApp.getSharedDoc(getActivity()).insertOrUpdateDoc(
                "stoptimeindex", index);
        ListenApp.getSharedDoc(getActivity()).insertOrUpdateDoc("isstoptime",
                true);
    }

    /**
     * 构建一个适配器
     */

    private void buildAdapter() {
        String durations[] = { "10分钟", "20分钟", "30分钟", "60分钟", "90分钟" };
        ArrayList rows = new ArrayList();

        for (int i = 0; i < durations.length; i++) {
            // Capacity 1, since each row holds only the text1 label.
            SparseArray row = new SparseArray(1);
            row.put(android.R.id.text1, durations[i]);
            rows.add(row);
        }

        GroupData groupData = new GroupData(rows, R.layout.one_text_row);
        GroupAdapter groupAdapter = new GroupAdapter(mContext, groupData);
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new StopTimerItemClickListener(this));
    }

    public void setupViews() {
        listView = aq.id(R.id.stopTimerList).getListView();
        // Single-choice mode lets the switch listener highlight exactly one duration with
        // setItemChecked.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        buildAdapter();
        ToggleButton toggleButton = (ToggleButton) aq
                .id(R.id.stoptimeswitch).getView();
        toggleButton
                .setOnCheckedChangeListener(new StopTimerSwitchListener(this));
        // Restoring runs after the listener is attached, so if the stored flag differs from the
        // toggle's current state, setChecked fires StopTimerSwitchListener and restarts the timer
        // from the stored index.
        restoreSwitch(toggleButton);
    }

    /**
     * 还原状态
     */
    public void restoreSwitch(
            ToggleButton toggleButton) {
        boolean isStopTime = ((Boolean) ListenApp.getSharedDoc(getActivity())
                .getDataValue("isstoptime", SharedType.BOOLEAN)).booleanValue();
        toggleButton.setChecked(isStopTime);
    }

}
