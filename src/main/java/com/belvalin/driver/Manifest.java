/*
 * Declares an app-scoped custom permission name as a constant that code can reference.
 */
package com.belvalin.driver;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN="com.belvalin.driver.openadsdk.permission.TT_PANGOLIN";
    }
}
