/*
 * Holds the fully qualified name of one app-defined permission as a string constant.
 */
package com.weldenor.speedmath;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.weldenor.speedmath.permission.C2D_MESSAGE";
    }
}
