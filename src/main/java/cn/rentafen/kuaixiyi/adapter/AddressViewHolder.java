/*
 * Holds the views of one address row so they are looked up once per inflated row; the fields stay
 * null until the code that builds the row fills them.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches view references for one AddressAdapter row; the constructor sets only the owning adapter.
 */
class AddressViewHolder {
	
    ImageView iconView;
    RelativeLayout unitLayout;
    RelativeLayout iconLayout;
    RelativeLayout subtitleLayout;
    RelativeLayout descriptionLayout;
    TextView nameText;
    final AddressAdapter adapter;

    AddressViewHolder(AddressAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
