/*
 * Each click builds a new TimerStopFragment and swaps it into the more_content container through
 * the MineFragment's fragment manager, with custom animations. The true flag is passed through to
 * FragmentUtils.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;

import com.garlefen.common.fragment.utils.FragmentUtils;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.view.home.sub.settings.TimerStopFragment;

class OpenTimerStopClickListener implements View.OnClickListener {
    final MineFragment fragment;

    OpenTimerStopClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TimerStopFragment timerStopFragment = new TimerStopFragment();
        FragmentUtils.replaceCustonAnimations(R.id.more_content, fragment.getFragmentManager(),
                timerStopFragment, true);
    }
}
