package com.garrolix;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.garrolix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
  public static final String APP_ID = "com.garrolix";
  public static final String APP_NAME = "garrolix";
  public static final String SERVER_URL = "https://services.appserver.example:1310/";
}
