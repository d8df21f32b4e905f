/*
 * Holds one permission name as a string constant, nested under a permission class.
 */
package org.noear.heihei;

public final class Manifest {
    public final static class permission{
        public static final String  JPUSH_MESSAGE = "org.noear.heihei.permission.JPUSH_MESSAGE";
    }
}
