/*
 * Callback a paged view uses to report the index of the page now selected.
 */
package com.lordevex.listen.view.home;

public abstract interface PageChangeListener 
{
  public abstract void onPageSelected(int index);
}
