/*
 * Holds one city's name; ProvinceXmlHandler fills it and ProvinceModel lists it.
 */
package app.dialog;

/**
 * 城市
 */
public class CityModel {
	public String name;

	public String getName(){
		return name;
	}
	
	public void setName(String name){
		
		this.name = name;
	}
	
	@Override
	public String toString() {
		return "CityModel [name=" + name + ",]";
	}

}
