/*
 * Holds one place from a point-of-interest lookup: an address string, a name and a nested point
 * with two coordinates. Fastjson fills each field through its setter, and callers read them back
 * through the getters.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of pois, parsed by fastjson.
 */
public class PoisEntity implements Serializable {
    private String addr;
    private String name;
    /**
     * Starts null and stays so when the server sends no point, so callers need a null check before
     * reading its coordinates through getPoint().
     */
    private PointEntity point;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PointEntity getPoint() {
        return point;
    }

    public void setPoint(PointEntity point) {
        this.point = point;
    }

    /**
     * Part of the server data: point.
     */
    public static class PointEntity implements Serializable {
        /**
         * Boxed Double rather than double, so a coordinate the server leaves out stays null
         * instead of reading as 0.0.
         */
        private Double x;
        private Double y;

        public Double getX() {
            return x;
        }

        public void setX(Double x) {
            this.x = x;
        }

        public Double getY() {
            return y;
        }

        public void setY(Double y) {
            this.y = y;
        }
    }
}
