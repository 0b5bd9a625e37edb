/*
 * Holds maxRetries, a boxed Long of 3, as an implicit interface constant.
 */
package com.elrevik.common.utils;

public interface RetryLimits {

 Long maxRetries = 3L;

}
