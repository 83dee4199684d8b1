/*
 * Builds a list of ProvinceModel objects while SAX parses province elements that hold city
 * elements. startElement creates a new model for each province or city and names it from the
 * element's first attribute. endElement adds the finished city to the current province and the
 * finished province to provinces. For example, a province element with two city children yields
 * one ProvinceModel whose cities list has two entries.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 省市解析
 * xml格式
 */
public class ProvinceXmlHandler extends DefaultHandler{
	
	@Override
	public void startDocument() throws SAXException {
		
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (qName.equals("city")) {
			currentProvince.getCities().add(currentCity);
		} else if (qName.equals("province")) {
			provinces.add(currentProvince);
		}
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (qName.equals("province")) {
			currentProvince = new ProvinceModel();
			currentProvince.setName(attributes.getValue(0));
			currentProvince.setCities(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(attributes.getValue(0));
		}
	}
	
	
	public List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();;
	public ProvinceModel currentProvince = new ProvinceModel();
	public CityModel currentCity = new CityModel();
	
	public List<ProvinceModel> getProvinces() {
		return provinces;
	}
	
	
}
