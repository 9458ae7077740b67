package com.sydador.ai;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sydador.ai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 77;
  public static final String VERSION_NAME = "1.0.56";
  public static final String API_BASE_URL = "https://www.api-host.example/endpoints/";
  public static final String APP_AD_ID = "ca-app-pub-0000000000000000~0000000000";
  public static final String IMAGE_BASE_URL = "https://www.api-host.example/";
}
