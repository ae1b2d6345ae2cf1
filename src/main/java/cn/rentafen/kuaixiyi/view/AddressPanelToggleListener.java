/*
 * Click handler that first hides the soft keyboard, using the name input's window token. It then
 * flips the address container between VISIBLE and GONE.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 收起软键盘，并切换地址面板的显示
 */
class AddressPanelToggleListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddressPanelToggleListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    activity.nameInput.getWindowToken(), 0);
        }
        // panelShown is the only record of the panel state; it must change together with the
        // visibility, or the next click toggles the wrong way.
        if (!activity.panelShown) {
            activity.addressContainer.setVisibility(View.VISIBLE);
            activity.panelShown = true;
        } else {
            activity.addressContainer.setVisibility(View.GONE);
            activity.panelShown = false;
        }
    }

}
