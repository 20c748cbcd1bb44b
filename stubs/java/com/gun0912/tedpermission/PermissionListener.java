// Stand-in for TedPermission's PermissionListener (gun0912 TedPermission 1.x, whose API, with an
// ArrayList of denied permissions and the TedPermission(Context) builder, no registry serves).
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
