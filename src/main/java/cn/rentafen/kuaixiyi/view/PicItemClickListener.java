/*
 * Opens ImageShow for a tapped grid cell and passes its position as pos. The position matches an
 * index in ShopPicShowList.shopPics, the list the grid adapter was built from.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PicItemClickListener implements AdapterView.OnItemClickListener {

	final ShopPicShowList list;

	PicItemClickListener(ShopPicShowList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Intent intent = new Intent(list, ImageShow.class);
		intent.putExtra("pos", position);
		// 将该pos传到ImageShow页面以便显示指定位置的图片
		list.startActivity(intent);

	}

}
