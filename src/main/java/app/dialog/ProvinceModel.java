/*
 * Holds a province name and its cities; getCities hands out the list itself, so ProvinceXmlHandler
 * adds cities to it directly.
 */
package app.dialog;

import java.util.List;

/**
 * 省
 */
public class ProvinceModel {
	public String name;
	public List<CityModel> cities;

	
	public List<CityModel> getCities() {
		return cities;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public void setCities(List<CityModel> cities) {
		this.cities = cities;
	}


	@Override
	public String toString() {
		return "ProvinceModel [name=" + name + ", cityList=" + cities + "]";
	}
}
