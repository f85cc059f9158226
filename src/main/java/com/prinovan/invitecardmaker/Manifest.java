/*
 * Holds the package-scoped C2D_MESSAGE permission name as a compile-time constant.
 */
package com.prinovan.invitecardmaker;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.prinovan.invitecardmaker.permission.C2D_MESSAGE";
    }
}
