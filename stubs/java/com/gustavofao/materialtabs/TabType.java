// Stand-in for MaterialTabs' TabType (com.gustavofao MaterialTabs, served by no registry): what a tab
// shows.
package com.gustavofao.materialtabs;

public enum TabType {
    TEXT_ONLY, ICON_ONLY, TEXT_ICON
}
