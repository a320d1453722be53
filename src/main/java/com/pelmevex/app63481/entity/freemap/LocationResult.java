/*
 * Holds the places found by a location lookup. fastjson fills the pois list through its setter,
 * and each PoisDTO has an address, a name and a lonlat string.
 */
package com.pelmevex.app63481.entity.freemap;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of location result, parsed by fastjson.
 */
public class LocationResult implements Serializable {
    private List<PoisDTO> pois;

    public List<PoisDTO> getPois() {
        return pois;
    }

    public void setPois(List<PoisDTO> pois) {
        this.pois = pois;
    }

    /**
     * Part of the server data: pois dto.
     */
    public static class PoisDTO implements Serializable {
        private String address;
        /**
         * Both coordinates come in one String. Nothing here splits or parses it, so callers must
         * separate the two values themselves.
         */
        private String lonlat;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLonlat() {
            return lonlat;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
