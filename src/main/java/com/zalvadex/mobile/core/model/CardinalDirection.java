/*
 * The four compass points, declared clockwise starting from NORTH.
 */
package com.zalvadex.mobile.core.model;

public enum CardinalDirection {
    NORTH,
    EAST,
    SOUTH,
    WEST,
}
