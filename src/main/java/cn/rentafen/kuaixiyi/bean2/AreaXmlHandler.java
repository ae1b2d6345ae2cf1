/*
 * Builds a province, city and district tree while a SAX parser streams XML elements. startElement
 * creates a fresh model whenever a province, city or district element opens. endElement attaches
 * that model to its parent when the element closes. The three current* fields therefore act as a
 * cursor that relies on strict nesting. Text content is ignored.
 */
package cn.rentafen.kuaixiyi.bean2;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class AreaXmlHandler extends DefaultHandler{
        
        /**
         * 存储所有的解析对象
         */
        private List  provinces = new ArrayList();
        
        /**
         * Returns the list the handler fills, not a copy; it is complete only after the parser has
         * finished the document.
         */
        public List getProvinces() {
                return provinces;
        }
        
        /**
         * These placeholders are replaced at each opening tag. The initial CityModel has no
         * district list, so every district element must sit inside a city element.
         */
        ProvinceModel currentProvince = new ProvinceModel();
        CityModel currentCity = new CityModel();
        DistrictModel currentDistrict = new DistrictModel();
        
        @Override
        public void characters(char[] ch, int start, int length) {
                
        }

        @Override
        public void endElement(String uri, String localName, String qName) {

                if (qName.equals("district")) {
                        currentCity.getDistricts().add(currentDistrict);
                } else if(qName.equals("city")) {
                        currentProvince.getCities().add(currentCity);
                } else if (qName.equals("province")) {
                        provinces.add(currentProvince);
                }
        }

        @Override
        public void startDocument() {
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
                
                if (qName.equals("province")) {
                        
                        currentProvince =  new ProvinceModel();
                        // Attributes are read by position, not by name. Index 0 is the name and,
                        // for districts, index 1 is the zipcode, so the XML must keep that
                        // attribute order.
                        currentProvince.setName(attributes.getValue(0));
                        currentProvince.setCities(new ArrayList())  ;
                        
                } else if (qName.equals("city")) {
                        currentCity = new CityModel();
                        currentCity.setName(attributes.getValue(0));
                        currentCity.setDistricts(new ArrayList())  ;
                } else if(qName.equals("district")) {
                        currentDistrict = new DistrictModel();
                        currentDistrict.setName(attributes.getValue(0));
                        currentDistrict.setZipcode(attributes.getValue(1));
                }
        }
}
