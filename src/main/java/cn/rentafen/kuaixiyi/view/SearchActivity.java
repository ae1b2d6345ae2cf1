/*
 * Lets the user type a shop search term or pick an earlier one, then opens SearchShopListActivity
 * with that term and closes itself. Past terms are kept as a string set under the key "map" in the
 * "config" preferences. onCreate copies them into history and into historyItems, which backs the
 * adapter. Searching and clearing write the set back with commit. Because history is a set, a
 * repeated term is stored once, and the display order follows the set's iteration order rather
 * than search order.
 */
package cn.rentafen.kuaixiyi.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.StringAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 搜索界面
 */
@SuppressLint("NewApi")
public class SearchActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private TextView searchButton;
	private ImageView backButton;
	private ListView historyList;
	private TextView clearButton;
	private EditText searchInput;
	private View historyContainer;
	private SharedPreferences prefs;
	private Editor prefsEditor;
	private StringAdapter historyAdapter;
	/**
	 * This initial empty set is also the fallback passed to getStringSet when nothing has been
	 * stored yet.
	 */
	private Set history = new HashSet();
	/**
	 * The display list built from history in onCreate. onItemClick receives positions in this
	 * list.
	 */
	private List historyItems = new ArrayList();

	void startShopList(String shopName) {
		Intent searchIntent = new Intent(this, SearchShopListActivity.class);
		searchIntent.putExtra("shopName", shopName);
		this.startActivity(searchIntent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.search_btn:
			// Empty input is refused with a toast. Text made only of spaces still counts as a
			// term.
			if (searchInput.getText().toString().length() > 0) {
				// Only history gets the new term. historyItems is left as is because the activity
				// finishes right after.
				history.add(searchInput.getText().toString());
				// The whole set is written back, and commit stores it synchronously before the
				// result screen starts.
				prefsEditor.putStringSet("map", history);

				prefsEditor.commit();
				startShopList(searchInput.getText().toString());
				finish();
			} else {
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.clear_history:
			// Both collections are emptied and the empty set is persisted, so the next launch
			// starts with no history.
			history.clear();
			historyItems.clear();
			prefsEditor.putStringSet("map", history);

			prefsEditor.commit();
			if (historyAdapter != null) {
				historyAdapter.setItems(historyItems);
				historyAdapter.notifyDataSetChanged();
			}
			clearButton.setVisibility(View.GONE);
			historyContainer.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_shops);
		prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// work on a copy: the set returned by SharedPreferences must not be modified
		history = new HashSet(prefs.getStringSet("map", history));
		searchButton = (TextView) findViewById(R.id.search_btn);
		historyList = (ListView) findViewById(R.id.search_history);
		searchInput = (EditText) findViewById(R.id.search_input);
		clearButton = (TextView) findViewById(R.id.clear_history);
		backButton = (ImageView) findViewById(R.id.back);
		historyContainer = (View) findViewById(R.id.history_container);
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		historyList.setOnItemClickListener(this);
		Iterator iter = history.iterator();
		while (iter.hasNext()) {
			String term = (String) iter.next();
			historyItems.add(term);
			Log.i("devtag", "存储的数据=" + term);
		}
		historyAdapter = new StringAdapter(this, historyItems);
		historyList.setAdapter(historyAdapter);
		// With no saved terms, the whole history area and the clear button are hidden.
		if (historyItems.size() > 0) {
			historyContainer.setVisibility(View.VISIBLE);
		} else {
			historyContainer.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// position indexes historyItems, the same list that was handed to the adapter.
		startShopList((String) historyItems.get(position));
		finish();
	}
}
