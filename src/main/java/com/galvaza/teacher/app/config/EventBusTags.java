/*
 * String keys that tag event bus messages for network connection and map location results.
 */
package com.galvaza.teacher.app.config;

/**
 * ================================================
 * 在接口里面声明的成员变量都默认为 <public static final>
 * ================================================
 */

public interface EventBusTags {
    String NETWORK_CONNECTED = "network_connected";

    String MAP_LOCATION_RESULT = "map_location_result";

}
