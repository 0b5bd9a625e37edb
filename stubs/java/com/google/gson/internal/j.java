// Stand-in for Gson's object constructor under an R8 name (the served one names its call
// construct): makes a new, empty instance of a type.
package com.google.gson.internal;

public interface j<T> {

    T t();
}
