/*
 * An empty marker that UserManager posts on RxBus once login has set the token.
 */
package com.bridelor.common.event;

public class LoginEvent {
}
