/*
 * Exposes the JPush message permission name as a string constant.
 */
package com.nortavo.linkme2oem;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.nortavo.linkme2oem.permission.JPUSH_MESSAGE";
    }
}
