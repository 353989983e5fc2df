package com.evtetro.mathematicalformula;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
 * Same as the common-math list, but reads the su2 arrays and asset folder. Clicks pick an address
 * by the clicked title's index, so titles and addresses must share indexes.
 */
public class Su2 extends Activity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
	private ListView listView;
	
	private String arrTitles[];
	private String arrAddrs[];
	List<String> listTitles, listAddrs;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.su2_list);

		arrTitles = getResources().getStringArray(R.array.su2);
		arrAddrs = getResources().getStringArray(R.array.su2_addr);
		// Unfiltered, row positions are array indexes, so the plain address array matches the
		// first adapter.
		listTitles = Arrays.asList(arrTitles);
		listAddrs = Arrays.asList(arrAddrs);

		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.edit2);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, arrTitles);
		textView.setAdapter(adapter);
		textView.addTextChangedListener(textWatcherInput);
		
		listView = (ListView) findViewById(R.id.list2);
	    listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrTitles));
	    
	    listView.setTextFilterEnabled(true);
	    
	    listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Contents.class);
		intent.putExtra("http", "file:///android_asset/su2/");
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
				// Quoting turns regex symbols in the input into plain characters. Empty input
				// matches every title.
				if(arrTitles[i].matches(".*" + Pattern.quote(s.toString()) + ".*")) {
					listTitles.add(arrTitles[i]);
					// Adding the address in the same pass as its title keeps both lists the same
					// length and order.
					listAddrs.add(arrAddrs[i]);
				}
			}
		    listView.setAdapter(new ArrayAdapter<String>(Su2.this, android.R.layout.simple_list_item_1, listTitles));
		}
	};

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}
	
	@Override
	public void onRestart() {
		// Logs each return from the stopped state.
		super.onRestart();
		Log.e("Activity","onRestart()");
	}

}
