/*
 * Binds the list and empty-state views of MemberWalletsPageActivity with ButterKnife and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. It holds the activity until unbind, which may run once; a second
 * call throws IllegalStateException.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class MemberWalletsPageActivity_ViewBinding implements Unbinder {
  private MemberWalletsPageActivity target;

  public MemberWalletsPageActivity_ViewBinding(MemberWalletsPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberWalletsPageActivity_ViewBinding(MemberWalletsPageActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_member_wallets_list, "field 'listView'", RecyclerView.class);
    target.listEmptyTextContainer = Utils.findRequiredViewAsType(source, R.id.activity_member_wallets_empty, "field 'listEmptyTextContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberWalletsPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeat call fail.
    this.target = null;

    target.listView = null;
    target.listEmptyTextContainer = null;
  }
}
