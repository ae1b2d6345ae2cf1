/*
 * Click handler that refuses to save the profile until a gender box is ticked: with neither box
 * checked it shows a short toast, otherwise it calls ModifyActivity.updateUserInfo.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

class GenderCheckClickListener implements View.OnClickListener {

    final ModifyActivity activity;

    GenderCheckClickListener(ModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 校验性别
        if (!activity.maleBox.isChecked() && !activity.femaleBox.isChecked()) {
            Toast.makeText(activity, "请选择性别", Toast.LENGTH_SHORT)
                    .show();
        } else {
            activity.updateUserInfo();
        }
    }

}
