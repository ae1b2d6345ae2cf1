/*
 * Names one district and its zipcode, the leaf level of the area tree that AreaXmlHandler builds.
 */
package cn.rentafen.kuaixiyi.bean2;

public class DistrictModel {

        /**
         * 区名
         */
        private String name;
        
        /**
         * 区域邮编
         */
        private String zipcode;
        
        /**
         * Used by AreaXmlHandler, which creates the object empty and then fills the name and
         * zipcode through the setters.
         */
        public DistrictModel() {
        	
        }
        
        /**
         * Sets both values at once, for callers that already have them.
         */
        public DistrictModel(String name, String zipcode) {
                super();
                this.name = name;
                this.zipcode = zipcode;
        }
        public String getName() {
                return name;
        }
        public void setName(String name) {
                this.name = name;
        }
        public String getZipcode() {
                return zipcode;
        }
        public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
        }

        @Override
        public String toString() {
                return "DistrictModel [name=" + name + ", zipcode=" + zipcode + "]";
        }
        
        
}
