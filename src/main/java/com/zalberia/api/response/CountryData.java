/*
 * Carries the full country list, a separate list of hot regions of the same Country type, and a
 * version string for the data, all stored and returned by reference.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.Country;
import com.zalberia.common.net.ApiResponse;

import java.util.List;

public class CountryData extends ApiResponse{

	/**
	 * Kept as an opaque string; nothing here compares versions.
	 */
	private String regionVersion;
	private List<Country> countryList;
	/**
	 * A separate list from countryList; no code here relates one to the other.
	 */
	private List<Country> hotRegion;

	public List<Country> getCountryList() {
		return countryList;
	}

	public void setCountryList(List<Country> countryList) {
		this.countryList = countryList;
	}

	public List<Country> getHotRegion() {
		return hotRegion;
	}

	public void setHotRegion(List<Country> hotRegion) {
		this.hotRegion = hotRegion;
	}

	public String getRegionVersion() {
		return regionVersion;
	}

	public void setRegionVersion(String regionVesion) {
		this.regionVersion = regionVesion;
	}
}
