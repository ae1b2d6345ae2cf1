/*
 * Shows a coupon notice dialog whose text gives the amount, with the amount and its unit
 * highlighted in orange at a larger size. The use button opens the coupon list and closes the
 * dialog, while the close icon only closes it. Views are built and wired in the constructor, so
 * the amount must be set before initViews runs.
 */
package cn.rentafen.kuaixiyi.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.util.AppUtils;
import cn.rentafen.kuaixiyi.view.CouponActivity;

public class CouponDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private Button useButton;
    private TextView amountText;
    private ImageView closeButton;
    private String amount;

    public CouponDialog(Context context,int theme,String amount) {
        super(context,theme);
        this.context=context;
        this.amount=amount;
        initViews();
    }

    public void initViews() {
        setContentView(R.layout.dialog_coupon);
        useButton= (Button) this.findViewById(R.id.use_button);
        amountText= (TextView) this.findViewById(R.id.amount_text);
        closeButton= (ImageView) this.findViewById(R.id.btn_close);
        // With amount 20 the label starts with "20元", and only that leading part is recoloured and
        // resized.
        String label=amount+"元优惠劵";
        AppUtils.highlightTextWithSize(context, label, amount +"元", amountText, R.color.orange_color, context.getResources().getDimensionPixelSize(R.dimen.common_big_text_size_size));
        useButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_button:
                // Starts the coupon activity with the dialog's context before dismissing.
                Intent intent=new Intent(context,CouponActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
