/*
 * Base for activities that show a single fragment under a common action bar titled with the
 * activity title; subclasses supply the fragment through createFragment.
 */
package com.lordevex.listen.view.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.markupartist.android.widget.ActionBar;
import com.lordevex.childrenlisten.R;

public abstract class BaseSinglePaneActivity extends  FragmentActivity
{
  private ActionBar actionBar;
  private Fragment fragment;

  protected abstract Fragment createFragment();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_single_pane);
   this. actionBar = ((ActionBar) findViewById(R.id.common_action_bar));
   this. actionBar.setTitle(getTitle());
    // On recreation the fragment manager restores the earlier fragment, so a new one is added only
    // on first creation; in that case the fragment field stays null.
    if (savedInstanceState == null)
    {
     this. fragment = createFragment();
      getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.fragment_container, fragment)
        .commit();
    }
   
  }
}
