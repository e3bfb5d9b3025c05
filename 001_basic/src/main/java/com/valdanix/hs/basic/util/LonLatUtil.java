/*
 * Computes a point on a sphere by taking the initial great-circle bearing from start toward end
 * and moving the given distance along that bearing.
 */
package com.valdanix.hs.basic.util;

import com.valdanix.hs.basic.api.dto.response.GpsDTO;

/**
 * 经纬度计算（球面近似，地球半径 6378137 米）
 */
public class LonLatUtil {

    private static final double EARTH_RADIUS = 6378137D;

    /**
     * 从起点 (startLon, startLat) 朝终点 (endLon, endLat) 的方向走 distance 米后到达的点，经纬度均为度
     */
    public static GpsDTO getGpsByAngle(Double startLon, Double startLat, Double endLon, Double endLat, Double distance) {
        // The boxed Double parameters are unboxed here, so a null argument throws
        // NullPointerException.
        double lon1 = Math.toRadians(startLon);
        double lat1 = Math.toRadians(startLat);
        double lon2 = Math.toRadians(endLon);
        double lat2 = Math.toRadians(endLat);
        // 起点到终点的方位角
        double dLon = lon2 - lon1;
        // atan2 gives the bearing in -π to π, measured clockwise from north; e.g. an end point due
        // east on the equator gives π/2.
        double bearing = Math.atan2(Math.sin(dLon) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon));
        // Distance divided by radius is the central angle in radians, e.g. 6378.137 m gives 0.001;
        // it is not capped, so a distance longer than start-to-end goes past the end point.
        double angular = distance / EARTH_RADIUS;
        double lat = Math.asin(Math.sin(lat1) * Math.cos(angular)
                + Math.cos(lat1) * Math.sin(angular) * Math.cos(bearing));
        // The longitude is not wrapped, so a path across ±180° can return values outside -180 to
        // 180.
        double lon = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(angular) * Math.cos(lat1),
                Math.cos(angular) - Math.sin(lat1) * Math.sin(lat));
        GpsDTO gps = new GpsDTO();
        gps.setLon(Math.toDegrees(lon));
        gps.setLat(Math.toDegrees(lat));
        return gps;
    }
}
