/*
 * Top level of the area tree: a province name and the list of its cities. AreaXmlHandler creates
 * this list empty when a province element opens and appends to it as each city element closes.
 */
package cn.rentafen.kuaixiyi.bean2;

import java.util.List;

public class ProvinceModel {
        /**
         * 省名 
         */
        private String name;
        /*
         * 属于该省的所有城市
         */
        private List cities;
        public String getName() {
                return name;
        }
        public void setName(String name) {
                this.name = name;
        }
        public void setCities(List cities) {
                this.cities = cities;
        }
        public List getCities() {
                return cities;
        }

        @Override
        public String toString() {
                return "ProvinceModel [name=" + name + ", cityList=" + cities + "]";
        }

        
}
