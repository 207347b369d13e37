/*
 * Shows a paged list of entries parsed from the JSON string that the starting activity passes
 * under "JSONSTR". onCreate parses the "nsfd" array into schools and shows up to the first six
 * entries as rows. Tapping the footer's text shows a spinner; two seconds later loadMoreData
 * appends more rows from the same in-memory list. Once the adapter holds every entry, the footer
 * is removed. Tapping a row opens School_content with that row's content.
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
import com.mivinia.entities.schools;
import com.mivinia.util.ExitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class School3 extends Activity implements AbsListView.OnScrollListener{
	private int lastVisibleIndex; 
	private int totalItemCounts;
	/**
	 * Set once in onCreate to the number of parsed entries; loadMoreData and the footer check
	 * compare the adapter's row count against it.
	 */
	private int MaxDataNum;  //数据总条数
	private List<schools> schools = new ArrayList<schools>();
	private ArrayList<HashMap<String, String>> list;
	private SimpleAdapter adapter;
	private ListView listView;
	private View moreView;
	private Handler handler;
	private ProgressBar pg;
	private TextView tv;
	private TextView tvl;
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school3);
		ExitUtil.activityList.add(this);//添加到List
		//设置窗口背景色
		this.getWindow().setBackgroundDrawableResource(R.drawable.background); 
		listView=(ListView)findViewById(R.id.lv_school3);
		moreView=getLayoutInflater().inflate(R.layout.footer_more, null);
		pg=(ProgressBar) moreView.findViewById(R.id.pg);
		tv=(TextView) moreView.findViewById(R.id.tv_load);
		tvl=(TextView) moreView.findViewById(R.id.tv_loading);
		handler=new Handler();
		
		//获取原Activity传来的数据
		Bundle bundle=this.getIntent().getExtras();
		String jsonStr=bundle.getString("JSONSTR");
		parseJsonFromStr(jsonStr);
		totalItemCounts=schools.size();
		MaxDataNum=schools.size();
		list=new ArrayList<HashMap<String,String>>();
		// The first page holds at most six rows; with fewer entries, e.g. four, all four are shown
		// at once and the footer still stays until tapped.
		for(int i=0;i<6 && i<MaxDataNum;i++){
			HashMap<String, String> map=new HashMap<String, String>();
			map.put("title", schools.get(i).getTitle());
			map.put("pubDate", schools.get(i).getPubDate());
			map.put("content", schools.get(i).getContent());
			list.add(map);
		}
		// Only title and pubDate are bound to views; content is kept in each map so the click
		// listener can pass it on.
		adapter=new SimpleAdapter(School3.this,list,R.layout.noti_item,new String[]{"title","pubDate"},new int[]{R.id.title,R.id.pubDate});
		// Null data and false make the footer unselectable, so taps on it never reach the item
		// click listener; the ListView wraps the adapter to show the footer, so adapter.getCount()
		// counts data rows only.
		listView.addFooterView(moreView, null, false);//设置底部视图,在setAdapter之前
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The spinner and loading text replace the load text during the wait.
				pg.setVisibility(View.VISIBLE);//设置ProgressBar可见
				tvl.setVisibility(View.VISIBLE);
				tv.setVisibility(View.GONE);//设置textView不可见
				// The entries are already in memory; the 2000 ms delay only keeps the spinner
				// showing, and because handler was made on the main thread, run executes there and
				// may touch the views.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						System.out.println("点击了按钮！");
						loadMoreData();
						//判断是否全部加载完成
						 if(adapter.getCount() == MaxDataNum){  
		                     listView.removeFooterView(moreView);  
		                     adapter.notifyDataSetChanged();
		                     Toast.makeText(School3.this, "全部加载完成", Toast.LENGTH_SHORT).show();  
		                 }
						pg.setVisibility(View.GONE);//不显示ProgressBar
						tvl.setVisibility(View.GONE);
						tv.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
					}
				}, 2000);
				
			}
		});
		
		//ListView中的数据被点击
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				ListView lv=(ListView)parent;
				HashMap<String, Object> rowData=(HashMap<String, Object>) lv.getItemAtPosition(position);
				Intent intent=new Intent();
				intent.setClass(School3.this, School_content.class);
				Bundle bundle=new Bundle();
				bundle.putString("CONTENT", rowData.get("content").toString());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Appends the next five entries after the rows already shown, or all remaining entries when
	 * five or fewer are left; the caller must call notifyDataSetChanged for them to appear.
	 */
	private void loadMoreData() {
		int count=adapter.getCount();
	    if(count+5 < MaxDataNum){
	    	for (int i = count; i < count +5; i++) {  
		        HashMap<String, String> map = new HashMap<String, String>();  
		         map.put("title", schools.get(i).getTitle());
				 map.put("pubDate", schools.get(i).getPubDate());
		         map.put("content", schools.get(i).getContent());
		         list.add(map);  
	        }	    	
	    }else{	    	
	         for (int i = count;i<MaxDataNum;i++) {  
	        	 HashMap<String, String> map = new HashMap<String, String>();  
		         map.put("title", schools.get(i).getTitle());
				 map.put("pubDate", schools.get(i).getPubDate());
		         map.put("content", schools.get(i).getContent());
		         list.add(map); 
	         }  
	    }
	}
	
	/**
	 * Gson turns the text under key "nsfd" into the list of schools; on a JSONException only the
	 * stack trace is printed and schools keeps its empty initial list, so no rows show.
	 */
	private void parseJsonFromStr(String jsonStr) {
		System.out.println(jsonStr);
		
		try {
			JSONObject jo = new JSONObject(jsonStr);
			String groupStr = jo.getString("nsfd");
			Gson g = new Gson();//创建json解析器
			Type type=new TypeToken<List<schools>>() {}.getType();
			schools = g.fromJson(groupStr, type);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}	
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Index of the last row on screen, e.g. first visible 3 with 5 visible gives 7;
		// totalItemCount comes from the ListView and so includes the footer.
		this.lastVisibleIndex=firstVisibleItem+visibleItemCount-1;
		this.totalItemCounts=totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState==SCROLL_STATE_IDLE){  
        	adapter.getCount();  
        }  
	}
	
}
