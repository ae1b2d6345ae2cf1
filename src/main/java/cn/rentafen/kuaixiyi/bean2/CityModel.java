/*
 * Holds one city's name and its district list; AreaXmlHandler gives each city a new ArrayList when
 * its element opens and appends a DistrictModel as each district element closes.
 */
package cn.rentafen.kuaixiyi.bean2;

import java.util.List;

public class CityModel {
        private String name;
        private List  districts;
        public String getName() {
                return name;
        }
        public void setName(String name) {
                this.name = name;
        }
        public void setDistricts(List districts) {
                this.districts = districts;
        }
        public List getDistricts() {
                return districts;
        }
        
        @Override
        public String toString() {
                return "CityModel [name=" + name + ", districtList=" + districts + "]";
        }
       
        
        
}
