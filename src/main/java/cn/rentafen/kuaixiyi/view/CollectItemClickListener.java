/*
 * Opens BusinessDetailsActivity for a tapped row of CollectActivity. It copies the matching
 * OrderDetail's fields into a Bundle under the keys the detail screen reads, and marks the launch
 * with a "collect" extra.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.rentafen.kuaixiyi.bean2.OrderDetail;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
  final CollectActivity activity;

  CollectItemClickListener(CollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // Each lookup below indexes collected by the tapped position, so collected must hold an entry
    // at every position the list can show.
    Bundle b = new Bundle();
    Intent intent = new Intent(this.activity,
        BusinessDetailsActivity.class);
    intent.putExtra("collect", "collect");
    // OrderDetail fields are reused as carriers, so each key pairs with the setter used in
    // CollectListCallback. For example, name comes from payMethod, which holds shopName, and url
    // comes from orderNo, which holds shopPic.
    b.putString("name", ((OrderDetail) this.activity.collected
        .get(position)).getPayMethod());
    b.putString("url", ((OrderDetail) this.activity.collected
        .get(position)).getOrderNo());
    b.putString("addr", ((OrderDetail) this.activity.collected
        .get(position)).getPayStatus());
    b.putString("count", ((OrderDetail) this.activity.collected
        .get(position)).getSize());
    // level receives the star rating, stored as a float by setWeight and widened to double here.
    // distance is an int that optInt set to 0 when the server sent none.
    b.putDouble("level", ((OrderDetail) this.activity.collected
        .get(position)).getWeight());
    b.putString("tel", ((OrderDetail) this.activity.collected
        .get(position)).getPhone());
    b.putString("dist", ((OrderDetail) this.activity.collected
        .get(position)).getCreateTime());
    b.putString("open", ((OrderDetail) this.activity.collected
        .get(position)).getReceiver());
    b.putString("close", ((OrderDetail) this.activity.collected
        .get(position)).getAddress());
    b.putInt("distance", ((OrderDetail) this.activity.collected
        .get(position)).getLevel());
    b.putString("all_order_number", ((OrderDetail) this.activity.collected
        .get(position)).getRemark());
    // orderType is always 0 on this path. The detail screen's other fields are taken from the
    // collected entry.
    b.putInt("orderType", 0);
    b.putString("single_activity_name", ((OrderDetail) this.activity.collected
        .get(position)).getTitle());
    intent.putExtras(b);
    this.activity.startActivity(intent);
  }
}
