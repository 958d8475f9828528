package com.alsavo.user.ecity.domain;

/**
 * One entry of the address library (Address.getAddressLibrary): a city, or a district of a city.
 */
public class RegionInfo {

    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}
