/*
 * Handles taps on the category grid. Every position except 7 opens BusinessListActivity with the
 * position as the "shopType" extra. Position 7 shows a progress dialog and the share dialog when
 * the network is available, and a toast otherwise.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.util.DialogUtil;
import cn.rentafen.kuaixiyi.view.BusinessListActivity;

class TypeItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment home;

	TypeItemClickListener(HomeFragment homefragment) {
		super();
		home = homefragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != 7) {
			Intent intent = new Intent(home.getActivity(),
					BusinessListActivity.class);
			// The position is sent as a string; tapping position 2, for example, sends "2".
			intent.putExtra("shopType", position + "");
			home.getActivity().startActivity(intent);
		} else {
			if (AppUtils.isNetworkAvailable(home
					.getActivity())) {
				// The progress dialog is shown before the share dialog opens, and only on the
				// connected path.
				DialogUtil.showProgress(home.getActivity(), "");
				AppUtils.showShareDialog(home.getActivity());
			} else {
				Toast.makeText(home.getActivity(), "网络未连接",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
