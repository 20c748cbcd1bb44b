/*
 * An empty Serializable type that declares no fields or accessors.
 */
package com.zalvadex.mobile.core.model.api;

import java.io.Serializable;

public class JoinQueueResponse implements Serializable {
}
