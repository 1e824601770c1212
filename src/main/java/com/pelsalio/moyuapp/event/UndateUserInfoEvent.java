/*
 * An empty event type; posting it is itself the signal.
 */
package com.pelsalio.moyuapp.event;

public class UndateUserInfoEvent {
}
