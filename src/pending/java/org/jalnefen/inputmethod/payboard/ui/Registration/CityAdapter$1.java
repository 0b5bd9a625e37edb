package org.jalnefen.inputmethod.payboard.ui.Registration;

/**
 * Declares an empty package-private type with no fields or methods.
 */
class CityAdapter$1 {
}
