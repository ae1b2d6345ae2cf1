/*
 * Holds the server base address, read from a system property, and request URLs built from it once
 * when the class loads.
 */
package cn.rentafen.kuaixiyi.config;

import java.util.List;

public class ServerConfig {
	public static String baseUrl = System.getProperty("kuaixiyi.baseUrl", "");
	public static List shopMarkers;
	public static String bannersUrl = baseUrl+"user/getBanners.do?flag=0";
}
