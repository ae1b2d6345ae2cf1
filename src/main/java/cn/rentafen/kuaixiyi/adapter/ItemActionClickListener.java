/*
 * Forwards a click on a row's action view to the listener field of the AddressAdapter it holds,
 * passing the row position captured at construction.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.view.View;

class ItemActionClickListener implements View.OnClickListener {
	
    final AddressAdapter host;
    private final int position;

    ItemActionClickListener(AddressAdapter host, int position)
    {
        super();
        this.host = host;
        this.position = position;
    }

    public void onClick(View view)
    {
        host.listener.onItemAction(view, position);
    }
}
