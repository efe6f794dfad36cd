/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.ixvera.nineWhales.base.event;

public class LoginSuccessEvent {
}
