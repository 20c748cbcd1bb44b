/*
 * Callback that receives a SearchEvent, which is annotated as never null.
 */
package com.zalvadex.mobile.core.event;

import org.jetbrains.annotations.NotNull;

public interface SearchHandler {
    void onSearch(@NotNull SearchEvent event);
}
