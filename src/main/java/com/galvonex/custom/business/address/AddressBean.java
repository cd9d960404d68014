/*
 * Holds one member's delivery address as a serializable bean: recipient name and phone, province,
 * city and area with their codes, a free-text detail line, coordinates, a default flag and a
 * status. Most getters turn a null field into a neutral value ("" for text, 0 for the flag and
 * status, 0.0 for coordinates), so screens can bind it without null checks; id and memberId come
 * back as stored. The edit screen receives the bean inside a Bundle, and the picker screen stamps
 * className on it before posting it as an event.
 */
package com.galvonex.custom.business.address;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String memberId;
    private String name;
    private String phone;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    private String detailAddress;
    /**
     * Boxed, so an unset coordinate stays null in the field; the getters report it as 0.0.
     */
    private Double latitude;
    private Double longitude;
    /**
     * 1 marks the default address: the edit screen ticks its switch only for 1 and sends back 1 or
     * 0.
     */
    private Integer isDefault;
    private Integer status;
    /**
     * Starts as "" rather than null, but its getter returns it unchanged, so a null given to the
     * setter comes back as null.
     */
    private String className = "";

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public String getClassName() {
        return className;
    }

    public String getDetailAddress() {
        return detailAddress == null ? "" : detailAddress;
    }

    /**
     * 拼接完整地址：省、市、区和详细地址
     */
    public String getFullAddress() {
        // Parts are joined with no separator, and each null or empty part is skipped, so province
        // "P", a null city, area "A" and detail "D" give "PAD"; all four empty give "".
        StringBuilder sb = new StringBuilder();
        if (province != null && !province.isEmpty()) {
            sb.append(province);
        }
        if (city != null && !city.isEmpty()) {
            sb.append(city);
        }
        if (area != null && !area.isEmpty()) {
            sb.append(area);
        }
        if (detailAddress != null && !detailAddress.isEmpty()) {
            sb.append(detailAddress);
        }
        return sb.toString();
    }

    public String getId() {
        return id;
    }

    public Integer getIsDefault() {
        return isDefault == null ? 0 : isDefault;
    }

    public Double getLatitude() {
        // Mixing Double with the int 0 promotes the result to double, so a null latitude comes
        // back as 0.0, not null.
        return latitude == null ? 0 : latitude;
    }

    public Double getLongitude() {
        return longitude == null ? 0 : longitude;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getProvinceCode() {
        return provinceCode == null ? "" : provinceCode;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
