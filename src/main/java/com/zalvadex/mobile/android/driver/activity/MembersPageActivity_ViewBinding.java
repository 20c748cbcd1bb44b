/*
 * Binds the list and empty-state views of MembersPageActivity with ButterKnife and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so it needs the layout
 * already set. The activity is held until unbind, which can run only once; a second call throws
 * IllegalStateException.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class MembersPageActivity_ViewBinding implements Unbinder {
  private MembersPageActivity target;

  public MembersPageActivity_ViewBinding(MembersPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembersPageActivity_ViewBinding(MembersPageActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_members_list, "field 'listView'", RecyclerView.class);
    target.listEmptyTextContainer = Utils.findRequiredViewAsType(source, R.id.activity_members_list_empty, "field 'listEmptyTextContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MembersPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here is what makes a repeat unbind fail.
    this.target = null;

    target.listView = null;
    target.listEmptyTextContainer = null;
  }
}
