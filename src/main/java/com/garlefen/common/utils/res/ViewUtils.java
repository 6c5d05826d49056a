/*
 * Casts a view to ViewGroup; a view that is not a ViewGroup throws ClassCastException.
 */
package com.garlefen.common.utils.res;

import android.view.View;
import android.view.ViewGroup;

/**
 * View工具类
 *
 */
public class ViewUtils {



    public static ViewGroup getViewGroup(View view) {
        return (ViewGroup) view;
    }
}
