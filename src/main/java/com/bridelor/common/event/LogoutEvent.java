/*
 * An empty marker that UserManager posts on RxBus once logout has cleared the token.
 */
package com.bridelor.common.event;

public class LogoutEvent {
}
