/*
 * Holds one structured address as seventeen string fields and converts it to and from a
 * JSONObject. The snake_case keys are the same in both directions, so toJson output can be read
 * back with fromJson. The object is Serializable with a fixed version id. Its fields are public
 * and also reachable through getters and setters. toString builds a one-line text form for
 * logging.
 */
package app.location2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LocAddress implements Serializable {
    /**
     * Reads each field with optString, so a missing key gives optString's default rather than an
     * exception, and unknown keys in the input are ignored. A null json argument fails with a
     * NullPointerException.
     */
    public static LocAddress fromJson(JSONObject json) {
        LocAddress address = new LocAddress();
        address.setCountry(json.optString("country"));
        address.setCountryCode(json.optString("country_code"));
        address.setProvince(json.optString("province"));
        address.setCity(json.optString("city"));
        address.setDistrict(json.optString("district"));
        address.setTownship(json.optString("township"));
        address.setVillage(json.optString("village"));
        address.setStreet(json.optString("street"));
        address.setStreetNumber(json.optString("street_number"));
        address.setArea(json.optString("area"));
        address.setAoi(json.optString("aoi"));
        address.setAoiCategory(json.optString("aoi_category"));
        address.setBuilding(json.optString("building"));
        address.setAddrDesc(json.optString("addr_desc"));
        address.setAdcode(json.optString("adcode"));
        address.setShortAddr(json.optString("short_addr"));
        address.setCip(json.optString("cip"));
        return address;
    }

    /**
     * Fixed so that serialized addresses stay readable across builds as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 8834962483656049175L;
    /**
     * All fields start null until set; fromJson fills every one of them.
     */
    public String country;
    public String countryCode;
    public String province;
    public String city;
    public String district;
    public String township;
    public String village;
    public String street;
    public String streetNumber;
    public String area;
    public String aoi;
    public String aoiCategory;
    public String building;
    public String addrDesc;
    public String adcode;
    public String shortAddr;
    /**
     * Read, written and serialized under the key "cip" like the other fields.
     */
    public String cip;

    /**
     * 获取国家
     */
    public String getCountry() {
        return this.country;
    }

    /**
     * 获取省
     */
    public String getProvince() {
        return this.province;
    }

    /**
     * getter 获取区
     */
    public String getDistrict() {
        return this.district;
    }

    /**
     * getter 获取乡镇
     */
    public String getTownship() {
        return this.township;
    }

    /**
     * getter 获取村
     */
    public String getVillage() {
        return this.village;
    }

    /**
     * getter 获取街道
     */
    public String getStreet() {
        return this.street;
    }

    /**
     * getter 获取门牌
     */
    public String getStreetNumber() {
        return this.streetNumber;
    }

    /**
     * 获取地址描述
     */
    public String getAddrDesc() {
        return addrDesc;
    }

    /**
     * 获取国家代码
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 小地址
     */
    public String getShortAddr() {
        return shortAddr;
    }

    /**
     * 获取城市
     */
    public String getCity() {
        return city;
    }

    /**
     * 获取区划代码
     */
    public String getAdcode() {
        return adcode;
    }

    /**
     * 获取区域
     */
    public String getArea() {
        return area;
    }

    /**
     * These getters return the stored value directly, which is null for a field never set.
     */
    public String getAoi() {
        return aoi;
    }

    public String getAoiCategory() {
        return aoiCategory;
    }

    public String getBuilding() {
        return building;
    }

    public String getCip() {
        return cip;
    }

    /**
     * Setters only assign, with no trimming or validation, so fromJson and toJson pass values
     * through unchanged.
     */
    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddrDesc(String addr) {
        this.addrDesc = addr;
    }

    public void setAoi(String aoi) {
        this.aoi = aoi;
    }

    public void setAoiCategory(String aoiCategory) {
        this.aoiCategory = aoiCategory;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShortAddr(String shortAddr) {
        this.shortAddr = shortAddr;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String snumber) {
        this.streetNumber = snumber;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    /**
     * Writes every field under the same keys fromJson reads. A null field is left out, because
     * JSONObject.put with a null value removes the key. A JSONException is printed and the partly
     * filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("country", this.getCountry());
            obj.put("country_code", this.getCountryCode());
            obj.put("province", this.getProvince());
            obj.put("city", this.getCity());
            obj.put("district", this.getDistrict());
            obj.put("township", this.getTownship());
            obj.put("village", this.getVillage());
            obj.put("street", this.getStreet());
            obj.put("street_number", this.getStreetNumber());
            obj.put("area", this.getArea());
            obj.put("aoi", this.getAoi());
            obj.put("aoi_category", this.getAoiCategory());
            obj.put("building", this.getBuilding());
            obj.put("addr_desc", this.getAddrDesc());
            obj.put("adcode", this.getAdcode());
            obj.put("short_addr", this.getShortAddr());
            obj.put("cip", this.getCip());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public String toString() {
        // Lists sixteen fields in a fixed order with countryCode last; cip is not part of this
        // text.
        return "LocAddress [country=" + country + ", province=" + province + ", city=" + city + ", district=" + district + ", township=" + township + ", village=" + village
                + ", street=" + street + ", street_number=" + streetNumber + ", area=" + area
                + ", aoi=" + aoi + ", aoi_category=" + aoiCategory + ", building=" + building + ", addr_desc=" + addrDesc + ", adcode=" + adcode + ", short_addr=" + shortAddr
                + ",country_code" + countryCode + "]";
    }
}
