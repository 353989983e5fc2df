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

/**
 * Lists the common-math titles and opens the picked one in Contents. listAddrs must stay
 * index-aligned with listTitles, because a click finds its title there and reads the same index.
 */
public class Gongtong extends Activity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
	private ListView listView;
	
	private String arrTitles[];
	private String arrAddrs[];
	List<String> listTitles, listAddrs;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gongtong_list);

		arrTitles = getResources().getStringArray(R.array.gongtong);
		arrAddrs = getResources().getStringArray(R.array.gongtong_addr);
		// Before any typing, the list shows every title, so the full address array lines up with
		// list positions one to one.
		listTitles = Arrays.asList(arrTitles);
		listAddrs = Arrays.asList(arrAddrs);

		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.edit);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, arrTitles);
		textView.setAdapter(adapter);
		textView.addTextChangedListener(textWatcherInput);
		
		listView = (ListView) findViewById(R.id.list);
	    listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrTitles));
	    
	    listView.setTextFilterEnabled(true);
	    
	    listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Contents.class);
		intent.putExtra("http", "file:///android_asset/gongtong/");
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
				// Pattern.quote makes the typed text literal, so "+" or "(" match themselves.
				// Empty text matches every title and restores the full list.
				if(arrTitles[i].matches(".*" + Pattern.quote(s.toString()) + ".*")) {
					listTitles.add(arrTitles[i]);
					// Expects the address array to be at least as long as the title array, or this
					// read throws.
					listAddrs.add(arrAddrs[i]);
				}
			}
		    listView.setAdapter(new ArrayAdapter<String>(Gongtong.this, android.R.layout.simple_list_item_1, listTitles));
		}
	};

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}
}
