/*
 * Shows a list of notices that arrive as a JSON string in the launching Intent under "JSONSTR".
 * parseJsonFromStr reads the "tzgg" value with Gson into notis, which holds every notice, while
 * list holds only the rows the SimpleAdapter shows so far. onCreate shows the first six rows above
 * a footer. Tapping the footer's text shows a progress state; two seconds later loadMoreData
 * appends up to five more rows, and the footer is removed once every notice is shown. Tapping a
 * row opens Notification_content with that row's content.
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
import com.mivinia.entities.tzgg;
import com.mivinia.util.ExitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Notification extends Activity implements AbsListView.OnScrollListener {
	private List<tzgg> notis = new ArrayList<tzgg>();
	private ListView listView;
	/**
	 * Rows backing adapter, each a map with "title", "pubDate" and "content"; only the first two
	 * are bound to views, and content is kept for the item click.
	 */
	private ArrayList<HashMap<String, String>> list;
	private SimpleAdapter adapter;
	private View moreView; 
	private ProgressBar pg;
	private int lastVisibleIndex;
	private TextView tv;
	private TextView tvl;
	private Handler handler;
	private int totalItemCounts;
	/**
	 * Total number of notices, fixed after parsing; loading stops once the adapter count reaches
	 * it.
	 */
	private int MaxDataNum;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		ExitUtil.activityList.add(this);
		//设置背景
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		listView = (ListView) findViewById(R.id.lv_noti);
		moreView = getLayoutInflater().inflate(R.layout.footer_more, null);
		pg =(ProgressBar) moreView.findViewById(R.id.pg);
		tv = (TextView) moreView.findViewById(R.id.tv_load);
		tvl = (TextView) moreView.findViewById(R.id.tv_loading);
		handler = new Handler();
		// getExtras() is null when the Intent carries no extras, so the caller must always pass
		// "JSONSTR" or this line throws.
		String jsonStr = this.getIntent().getExtras().getString("JSONSTR");
		parseJsonFromStr(jsonStr);
		totalItemCounts = (notis.size());
		MaxDataNum = notis.size();
		list = new ArrayList<HashMap<String, String>>();
		// Shows at most six rows up front; with 4 notices only indices 0 to 3 are copied.
		for (int i = 0; i < 6 && i < MaxDataNum; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("title", notis.get(i).getTitle());
			map.put("pubDate", notis.get(i).getPubDate());
			map.put("content", notis.get(i).getContent());
			list.add(map);
		}
		adapter = new SimpleAdapter(this, list,
				R.layout.noti_item, new String[] { "title", "pubDate" },
				new int[] { R.id.title, R.id.pubDate });
		// The footer is added before setAdapter, which older ListView versions require;
		// isSelectable false keeps it from acting as a row, so only tv reacts to taps.
		listView.addFooterView(moreView, null, false);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		
		tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pg.setVisibility(View.VISIBLE);
				tvl.setVisibility(View.VISIBLE);
				tv.setVisibility(View.GONE);
				
				
				// The Handler was made on the main thread, so this runnable runs there after the
				// two-second delay and may touch the views directly.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						System.out.println("点击了按钮！");
						//加载更多数据
						loadMoreData();
						//判断是否完成加载
						if (adapter.getCount() == MaxDataNum){
							listView.removeFooterView(moreView);
							adapter.notifyDataSetChanged();
							Toast.makeText(Notification.this, "全部加载完成", Toast.LENGTH_SHORT).show();
						}
						
						pg.setVisibility(View.GONE);
						tvl.setVisibility(View.GONE);
						tv.setVisibility(View.VISIBLE);
						// Needed so the rows just appended to list show up; the adapter is not
						// told of changes to list otherwise.
						adapter.notifyDataSetChanged();
					}
				}, 2000);
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ListView listView = (ListView) parent;
				// The item is the map stored in list for that row, so its "content" entry is what
				// the detail screen receives.
				HashMap<String, Object> rowData = (HashMap<String, Object>) listView
						.getItemAtPosition(position);
				Intent intent = new Intent();
				intent.setClass(Notification.this,
						Notification_content.class);
				Bundle bundle = new Bundle();
				bundle.putString("CONTENT", rowData.get("content").toString());
				intent.putExtras(bundle);
				
				startActivity(intent);
			}
		});
		
	}
	
	
	
	/**
	 * Appends the next batch from notis to list, starting at the adapter's current count: five
	 * rows when more than five remain, otherwise all that are left. With 13 notices and 6 shown,
	 * 11 < 13 so rows 6 to 10 are added; next time 16 < 13 fails and rows 11 and 12 are added,
	 * making the count 13. The caller must call notifyDataSetChanged afterwards.
	 */
	private void loadMoreData()
	{
		//获得Adapter中已经加载了的item的数量
		int count = adapter.getCount();
		//剩余条数多于五条时只加载五条，否则加载剩余全部
		if(count + 5 < MaxDataNum)
		{
			for (int i = count; i< count+5; i++)
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", notis.get(i).getTitle());
				map.put("pubDate", notis.get(i).getPubDate());
				map.put("content", notis.get(i).getContent());
				list.add(map);
			}
		}
		else
		{
			for (int i = count; i< MaxDataNum; i++)
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", notis.get(i).getTitle());
				map.put("pubDate", notis.get(i).getPubDate());
				map.put("content", notis.get(i).getContent());
				list.add(map);
			}
		}
	}

	/**
	 * If the JSON is malformed or has no "tzgg" key, the exception is only printed and notis stays
	 * the empty list it started as, so the screen shows no rows.
	 */
	private void parseJsonFromStr(String jsonStr) {
		System.out.println(jsonStr);
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String groupStr = jsonObject.getString("tzgg");
			Gson g = new Gson();
			notis = g.fromJson(groupStr, new TypeToken<List<tzgg>>(){}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Index of the last row on screen, e.g. first visible 3 with 5 visible gives 7.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1 ;
		totalItemCounts = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState == SCROLL_STATE_IDLE)
		{
			adapter.getCount();
		}
		
	}

}
