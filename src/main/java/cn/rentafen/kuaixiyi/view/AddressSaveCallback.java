/*
 * After a successful save reply, stores the selected address text, username and address key in the
 * manager's preferences, then closes the screen. The response body is not read.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.http.HttpCallback;

class AddressSaveCallback implements HttpCallback {

	final AddressManager manager;

	AddressSaveCallback(AddressManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(String response) {

		manager.prefsEditor = manager.prefs.edit();
		// default_address is district and detail joined with no separator.
		manager.prefsEditor
				.putString("default_address", manager.selectedDistrict
						+ manager.selectedDetail);
		manager.prefsEditor.putString("username", manager.selectedUsername);
		manager.prefsEditor.putString("dzId", manager.selectedId);
		// commit writes synchronously, so the values are saved before finish closes the activity.
		manager.prefsEditor.commit();

		manager.finish();

	}

	@Override
	public void onFailure(Throwable error, int statusCode, String message) {

	}

}
