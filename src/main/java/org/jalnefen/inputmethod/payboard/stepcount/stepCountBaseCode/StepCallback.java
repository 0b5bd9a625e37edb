/*
 * Empty type; MessengerService implements it so StepCounterState.listener can hold the service.
 */
package org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode;

public interface StepCallback {

}
