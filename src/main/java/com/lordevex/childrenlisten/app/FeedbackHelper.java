package com.lordevex.childrenlisten.app;

import android.content.Context;

import com.umeng.fb.c_2;

public class FeedbackHelper
{
  /**
   * Stays null until init runs; every init call replaces the previous agent.
   */
  public static c_2 feedbackAgent;

  /**
   * Call before anything reads feedbackAgent, or readers get null.
   */
  public static void init(Context paramContext)
  {
    feedbackAgent = new c_2(paramContext);
    feedbackAgent.c();
  }
}
