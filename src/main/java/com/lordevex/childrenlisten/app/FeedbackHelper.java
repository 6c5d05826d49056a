/*
 * Creates a FeedbackAgent for the given context, stores it in a shared static field and calls c on
 * it; each init call replaces the stored agent.
 */
package com.lordevex.childrenlisten.app;

import android.content.Context;

import com.umeng.fb.FeedbackAgent;

public class FeedbackHelper
{
  public static FeedbackAgent feedbackAgent;

  public static void init(Context context)
  {
    feedbackAgent = new FeedbackAgent(context);
    feedbackAgent.c();
  }
}
