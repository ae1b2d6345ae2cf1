package cn.rentafen.kuaixiyi.adapter;

import android.widget.TextView;

class ScoreViewHolder {
    final ScoreAdapter adapter;

	ScoreViewHolder(ScoreAdapter scoreAdapter) {
		adapter=scoreAdapter;
	}

	TextView title;
    TextView value;
    TextView detail;
}
