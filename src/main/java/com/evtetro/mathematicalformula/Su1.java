/*
 * Lists the su1 titles from string resources, narrows them as the user types, and opens the picked
 * title in Contents with the su1 asset base and the address at the same index. The arrays are read
 * once in onCreate. The text watcher rebuilds both lists and the ListView adapter on every edit,
 * and onItemClick maps the clicked title back to its address through those lists.
 */
package com.evtetro.mathematicalformula;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class Su1 extends Activity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
	private ListView listView;
	
	private String arrTitles[];
	private String arrAddrs[];
	/**
	 * Kept index-aligned: onCreate wraps the full arrays, and afterTextChanged always replaces
	 * both lists together.
	 */
	List<String> listTitles, listAddrs;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.su1_list);

		arrTitles = getResources().getStringArray(R.array.su1);
		arrAddrs = getResources().getStringArray(R.array.su1_addr);
		listTitles = Arrays.asList(arrTitles);
		listAddrs = Arrays.asList(arrAddrs);

		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.edit1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, arrTitles);
		textView.setAdapter(adapter);
		// Every edit in the field rebuilds the list below it through the watcher.
		textView.addTextChangedListener(textWatcherInput);
		
		listView = (ListView) findViewById(R.id.list1);
	    listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrTitles));
	    listView.setTextFilterEnabled(true);
	    listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Contents.class);
		intent.putExtra("http", "file:///android_asset/su1/");
		// The list's own text filter can narrow the adapter under listTitles, so find the row's title.
		intent.putExtra("addr", listAddrs.get(listTitles.indexOf(parent.getItemAtPosition(position))));
		startActivity(intent);
	}
	
	TextWatcher textWatcherInput = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { }
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
		@Override
		public void afterTextChanged(Editable s) {
			// Keep only the titles containing the typed text, together with their addresses
			listTitles = new ArrayList<String>();
			listAddrs = new ArrayList<String>();
			for(int i = 0, len = arrTitles.length; i < len; i++) {
				// Pattern.quote treats the typed text literally, so characters such as ^ or +
				// match themselves. Clearing the field matches every title and brings back the
				// full list.
				if(arrTitles[i].matches(".*" + Pattern.quote(s.toString()) + ".*")) {
					listTitles.add(arrTitles[i]);
					listAddrs.add(arrAddrs[i]);
				}
			}
		    // A fresh adapter over listTitles makes click positions line up with the rebuilt
		    // lists.
		    listView.setAdapter(new ArrayAdapter<String>(Su1.this, android.R.layout.simple_list_item_1, listTitles));
		}
	};

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning false reports the editor action as not consumed.
		return false;
	}
	
}
