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

    ListView listView;

    public StopTimerFragment(Context context, AQuery aq) {
        super(context, aq);

    }

    /**
     * 设置睡眠时间，返回选中的位置，无效时返回 -1
     */
    int applyPreset(
            int i) {
        int j;
        switch (i) {
        case 0:
            startStopTimer(10, 0);
            j = 0;
            break;

        case 1:
            startStopTimer(20, 1);
            j = 1;
            break;

        case 2:
            startStopTimer(30, 2);
            j = 2;
            break;

        case 3:
            startStopTimer(60, 3);
            j = 3;
            break;

        case 4:
            startStopTimer(90, 4);
            j = 4;
            break;

        default:
            j = -1;
            break;
        }

        return j;
    }

    /**
     * 启动睡眠定时
     */
    final void startStopTimer(
            int i, int j) {
        if (ListenApp.sleepTimer != null)
            ListenApp.sleepTimer.cancel();
        ListenApp.sleepTimer = new SleepTimer(getActivity(), i);
        ListenApp.getSharedDoc(getActivity()).insertOrUpdateDoc(
                "stoptimeindex", j);
        ListenApp.getSharedDoc(getActivity()).insertOrUpdateDoc("isstoptime",
                true);
    }

    /**
     * 构建一个适配器
     */

    private void buildAdapter() {
        String as[] = { "10分钟", "20分钟", "30分钟", "60分钟", "90分钟" };
        ArrayList arraylist = new ArrayList();

        for (int i = 0; i < as.length; i++) {
            SparseArray sparsearray = new SparseArray(1);
            sparsearray.put(android.R.id.text1, as[i]);
            arraylist.add(sparsearray);
        }

        GroupData groupdata = new GroupData(arraylist, R.layout.one_text_row);
        GroupAdapter groupadapter = new GroupAdapter(mContext, groupdata);
        listView.setAdapter(groupadapter);
        listView.setOnItemClickListener(new StopTimerItemClickListener(this));
    }

    public void setupViews() {
        listView = aq.id(R.id.stopTimerList).getListView();
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        buildAdapter();
        ToggleButton togglebutton = (ToggleButton) aq
                .id(R.id.stoptimeswitch).getView();
        togglebutton
                .setOnCheckedChangeListener(new StopTimerSwitchListener(this));
        restoreSwitch(togglebutton);
    }

    /**
     * 还原状态
     */
    public void restoreSwitch(
            ToggleButton togglebutton) {
        boolean flag = ((Boolean) ListenApp.getSharedDoc(getActivity())
                .getDataValue("isstoptime", SharedType.BOOLEAN)).booleanValue();
        togglebutton.setChecked(flag);
    }

}
