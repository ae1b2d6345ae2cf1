/*
 * Fills the static ShopPicShowList.shopPics list with each record's value and binds a
 * ShopImageAdapter to the grid, or shows a toast when the list is empty.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.ShopImageAdapter;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PicListCallback implements HttpCallback {

	final ShopPicShowList list;

	PicListCallback(ShopPicShowList list) {
		this.list = list;
	}

	@Override
	public void onSuccess(String t) {

		// A null body is ignored entirely, and non-zero ret codes also produce no message.
		if (t != null) {
			try {
				JSONObject object = new JSONObject(t);

				if (object != null) {
					String ret = object.getString("ret");

					if (ret.equals("0")) {
						JSONArray array = object.getJSONArray("data");
							String value = null;
							for (int i = 0; i < array.length(); i++) {
								value = array.getJSONObject(i).getString(
										"value");
								// shopPics is static and is not cleared here, so values from an
								// earlier load remain and count toward the size check below.
								ShopPicShowList.shopPics.add(value);
							}

							if (ShopPicShowList.shopPics.size() > 0) {

								ShopImageAdapter adapter = new ShopImageAdapter(
										list, list.imageLoader, ShopPicShowList.shopPics);
								list.gridView.setAdapter(adapter);

							} else {
								Toast.makeText(list, "商家还没有上传照片~", Toast.LENGTH_SHORT)
										.show();
							}

					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

	}

}
