/*
 * Holds one boxed Long request code as an implicitly public static final constant.
 */
package com.elrevik.common.utils;

public interface PermissionRequestCodes {

 Long requestCode = 137L;

}
