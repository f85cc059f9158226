/*
 * Single no-argument callback; PhotoAdapter calls foo after a confirmed photo delete.
 */
package com.prinovan.invitecardmaker;

public interface MyInterface {

        public void foo();
}
