/*
 * Computes the great-circle distance in meters between two points with the haversine formula.
 */
package cn.rentafen.kuaixiyi.util;

public class GeoUtil {
	/**
	 * Each point is given longitude first, then latitude.
	 */
	public static double distance(double lng1,double lat1, double lng2, double lat2) { 
        double radLat1 = rad(lat1); 
        double radLat2 = rad(lat2); 
        double a = radLat1 - radLat2; 
        double b = rad(lng1 - lng2); 
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2))); 
        s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
        // Rounds to four decimal places, so 1234.56789 becomes 1234.5679.
        s = Math.round(s * 10000d) / 10000d;
        return s; 
    }
    
    private static double rad(double d) { 
       return d * (Math.PI / 180d); 
    }
}
