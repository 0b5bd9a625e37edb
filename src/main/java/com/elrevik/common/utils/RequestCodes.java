/*
 * Three boxed Long request codes, each an implicitly public static final interface constant.
 */
package com.elrevik.common.utils;

public interface RequestCodes {

 Long requestCodeFirst = 149L;
 Long requestCodeSecond = 232L;
 Long requestCodeThird = 293L;

}
