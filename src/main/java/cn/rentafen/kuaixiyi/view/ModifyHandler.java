/*
 * Dispatches ModifyActivity's avatar-source choice: message 1 starts taking a photo, message 2
 * opens the gallery picker, and other what values are ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Handler;
import android.os.Message;

class ModifyHandler extends Handler {

    final ModifyActivity activity;

    ModifyHandler(ModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.takePhoto();
            break;
        case 2:
            activity.pickFromGallery();
            break;
        }
    }

}
