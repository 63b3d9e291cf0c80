package com.ixrotra.new_camera_1580;

/**
 * Holds a shared Boolean.TRUE instance.
 */

public final class BooleanConstants {
    /**
     * Autoboxing goes through Boolean.valueOf, so this is Boolean.TRUE itself.
     */
    public static final Boolean trueValue = true;
}
