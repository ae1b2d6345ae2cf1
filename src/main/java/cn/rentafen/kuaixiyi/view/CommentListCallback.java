/*
 * Receives a shop's review list for ShowShopDetailActivity through afinal's AjaxCallBack. Each
 * record becomes a PriceQuote, and the results are bound with a ReviewAdapter, or the empty view
 * is shown when there are none. onSuccess casts the raw body to String and hands it to
 * parseComments, so the request must deliver text.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.adapter.ReviewAdapter;
import cn.rentafen.kuaixiyi.bean2.PriceQuote;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentListCallback extends AjaxCallBack {

	final ShowShopDetailActivity activity;

	CommentListCallback(ShowShopDetailActivity activity) {
		this.activity = activity;
	}

	public void parseComments(String t) {
		super.onSuccess(t);
		// The dialog is dismissed before parsing, so it closes for any response body, even one
		// that fails to parse.
		DialogUtil.dismissProgress();
		try {
			JSONObject object = new JSONObject(t);
			JSONArray array = null;
			if (object != null) {
				String ret = object.getString("ret");

				if (ret.equals("0")) {
					array = object.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						PriceQuote quote = new PriceQuote();

						// PriceQuote fields are reused for review data: unit holds nick_name,
						// amount starLevel, description plDate, code plContent and title userPic.
						quote.setUnit(array.getJSONObject(i).getString(
								"nick_name"));
						quote.setAmount(array.getJSONObject(i).getDouble(
								"starLevel"));
						quote.setDescription(array.getJSONObject(i).getString(
								"plDate"));
						quote.setCode(array.getJSONObject(i).getString(
								"plContent"));
						quote.setTitle(array.getJSONObject(i).getString(
								"userPic"));
						activity.comments.add(quote);
					}

					// Records are appended to activity.comments, which is not cleared here, so
					// this count includes anything already in the list.
					if (activity.comments.size() > 0) {
						
						activity.commentAdapter = new ReviewAdapter(activity,
								activity.comments, activity.imageLoader);
						activity.commentList
								.setAdapter(activity.commentAdapter);
					}

					else {
						activity.commentList.setVisibility(View.GONE);
						activity.emptyView.setVisibility(View.VISIBLE);
						activity.emptyView.setText("此商家还没有人评价~");

					}

				}

				else {

					Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT).show();

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		DialogUtil.dismissProgress();
		super.onFailure(t, errorNo, strMsg);
	}

	@Override
	public void onSuccess(Object t) {
		parseComments((String) t);

	};

}
