/*
 * Forwards a click to the listener field of the AddressAdapter it holds as onItemClick, with the
 * position fixed when this listener was made.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	
    final AddressAdapter host;
    private final int position;

    ItemClickListener( AddressAdapter host, int position )
    {
        super();
        this.host = host;
        this.position = position;
    }

    public void onClick( View view )
    {
        host.listener.onItemClick(view, position);
    }
}
