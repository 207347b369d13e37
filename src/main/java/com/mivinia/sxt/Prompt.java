/*
 * Shows entries parsed from the JSONSTR extra, a few rows at a time. onCreate parses them into
 * prompts and copies the first six into list, which backs the adapter; tapping the footer text
 * waits two seconds and then calls loadMoreData to copy up to five more. Rows are copied in order,
 * so the adapter's count is also the index of the next entry to show. Tapping a row opens
 * Prompt_content with that row's content.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sxt.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivinia.entities.zyts;
import com.mivinia.util.ExitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Prompt extends Activity implements AbsListView.OnScrollListener {

	private ListView listView;
	private TextView tv, tvl;
	private ProgressBar pg;
	/**
	 * Number of parsed entries; once the adapter holds this many rows, the footer is removed.
	 */
	private int MaxDataNum;
	private int lastVisibleIndex; 
	private SimpleAdapter adapter;
	private Handler handler;
	private View moreView;
	private int totalItemCounts;
	/**
	 * Row maps keyed by title, pubDate and content; only title and pubDate are bound to views, and
	 * content is read back on a row click.
	 */
	private ArrayList<HashMap<String, String>> list;
	private List<zyts> prompts = new ArrayList<zyts>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prompt);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		listView = (ListView) findViewById(R.id.lv_prompt);
		moreView = getLayoutInflater().inflate(R.layout.footer_more, null);
		pg = (ProgressBar) moreView.findViewById(R.id.pg);
		tv = (TextView) moreView.findViewById(R.id.tv_load);
		tvl = (TextView) moreView.findViewById(R.id.tv_loading);
		handler = new Handler();

		Bundle bundle = this.getIntent().getExtras();
		String jsonStr = bundle.getString("JSONSTR");
		parseJsonFromStr(jsonStr);
		totalItemCounts = prompts.size();
		MaxDataNum = prompts.size();
		list = new ArrayList<HashMap<String, String>>();
		// Shows at most six rows up front: with 4 entries the loop stops at 4, and with 20 it
		// stops at 6.
		for (int i = 0; i < 6 && i < MaxDataNum; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("title", prompts.get(i).getTitle());
			map.put("pubDate", prompts.get(i).getPubDate());
			map.put("content", prompts.get(i).getContent());
			list.add(map);
		}

		adapter = new SimpleAdapter(this, list, R.layout.noti_item, new String[] {
				"title", "pubDate" }, new int[] { R.id.title,
						R.id.pubDate });
		// The footer is added before setAdapter, which older platform versions require, and false
		// keeps it from being selectable as a list item.
		listView.addFooterView(moreView, null, false);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				pg.setVisibility(View.VISIBLE);
				tvl.setVisibility(View.VISIBLE);
				tv.setVisibility(View.GONE);
				// The delay only shows the loading state, since the data is already in memory; run
				// executes on the main thread because the Handler was created there.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						System.out.println("点击了按钮！");
						loadMoreData();
						// This also holds when there were six or fewer entries: loadMoreData adds
						// nothing, and the first tap just removes the footer.
						if (adapter.getCount() == MaxDataNum) {
							listView.removeFooterView(moreView);
							adapter.notifyDataSetChanged();
							Toast.makeText(Prompt.this, "全部加载完成", Toast.LENGTH_SHORT).show();
						}
						pg.setVisibility(View.GONE);
						tvl.setVisibility(View.GONE);
						tv.setVisibility(View.VISIBLE);

						adapter.notifyDataSetChanged();
					}
				}, 2000);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
				ListView listView = (ListView) parent;  
				// getItemAtPosition returns the HashMap stored in list, so each row carries a
				// content key; the non-selectable footer does not reach here.
				HashMap<String, Object> rowData = (HashMap<String, Object>)listView.getItemAtPosition(position);  
				Intent intent = new Intent();  
				intent.setClass(Prompt.this, Prompt_content.class);
				Bundle bundle =new Bundle();  
				bundle.putString("CONTENT", rowData.get("content").toString()); 
				intent.putExtras(bundle);
				startActivity(intent);  
			}  
		});

	}
	private void loadMoreData() {
		int count = adapter.getCount();
		// Adds five rows if more than five remain, otherwise the rest. With 14 entries, the first
		// tap goes from 6 to 11 rows; on the second, 16 is not below 14, so indexes 11 to 13 are
		// added, reaching 14.
		if (count + 5 < MaxDataNum) {
			for (int i = count; i < count + 5; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", prompts.get(i).getTitle());
				map.put("pubDate", prompts.get(i).getPubDate());
				map.put("content", prompts.get(i).getContent());

				list.add(map);

			}
		} else {
			for (int i = count; i < MaxDataNum; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", prompts.get(i).getTitle());
				map.put("pubDate", prompts.get(i).getPubDate());
				map.put("content", prompts.get(i).getContent());
				list.add(map);
			}
		}
	}

	//解析
	private void parseJsonFromStr(String jsonStr) {
		System.out.println(jsonStr);
		try {
			// Expects a top-level object whose zyts field holds an array, which Gson turns into
			// zyts objects; on JSONException prompts keeps its initial empty list and no rows
			// appear.
			JSONObject json = new JSONObject(jsonStr);
			String zytsStr = json.getString("zyts");
			Gson g = new Gson();   
			prompts = g.fromJson(zytsStr, new TypeToken<List<zyts>>(){}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		totalItemCounts = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleIndex == adapter.getCount()) {
		}
	}

}
