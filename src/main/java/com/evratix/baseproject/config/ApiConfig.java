package com.evratix.baseproject.config;

/**
 * Where the server is and what its lists hold.
 */
public final class ApiConfig {

    /**
     * Holds only static values and is never instantiated.
     */
    private ApiConfig() {
    }

    /**
     * The server's address, ending in '/': set at start from the app_domain setting.
     */
    public static String APP_DOMAIN = "";

    /**
     * Dynamic lists filtered to video posts only.
     */
    public static final String DYNAMIC_TYPE_ONLY_VIDEO = "video";
}
