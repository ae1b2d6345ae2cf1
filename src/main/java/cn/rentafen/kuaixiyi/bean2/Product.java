/*
 * Describes one product entry for display: title, subtitle, image URL, description, tag, and the
 * selected and enabled flags, each with plain accessors.
 */
package cn.rentafen.kuaixiyi.bean2;

public class Product {
        private String title;
        private String subtitle;
        /**
         * The image location is stored as given, without any URL checking.
         */
        private String imageUrl;
		private String description;
		/**
		 * selected and enabled both start false; setSelected and setEnabled only store the new
		 * value and trigger nothing else.
		 */
		private boolean selected;
		private boolean enabled;
		private String tag;
        
		public String getTag() {
			return tag;
		}
		
		public void setTag(String tag) {
			this.tag = tag;
		}
		

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		
		public String getDescription() {
			return description;
		}
		
		public void setDescription(String description) {
			this.description = description;
		}
		
		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
		
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		
		public boolean isSelected() {
			return selected;
		}
		
		public void setTitle(String title) {
			this.title = title;
		}
		
		public boolean isEnabled() {
			return enabled;
		}
		
		public String getImageUrl() {
			return imageUrl;
		}
		
		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}
		
		public String getTitle() {
			return title;
		}
		
		public String getSubtitle() {
			return subtitle;
		}
}
