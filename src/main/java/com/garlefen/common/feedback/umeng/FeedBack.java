/*
 * Creates a feedback agent for the context, keeps it in a static field, and calls two of its
 * methods.
 */
package com.garlefen.common.feedback.umeng;

import android.content.Context;

import com.umeng.fb.FeedbackAgent;

public class FeedBack {

    public static FeedbackAgent agent;

    public static void launch(Context context) {
        agent = new FeedbackAgent(context);
        agent.c();
        agent.f();
    }

}
