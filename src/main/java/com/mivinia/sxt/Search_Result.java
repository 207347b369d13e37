/*
 * Lists search results passed in as JSON under "JSONSTR": the "ssjg" array is parsed into ssjgs,
 * each result becomes a row showing its title, and tapping a row opens School_content with that
 * result's content. All rows are shown at once, with no paging.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.sxt.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivinia.entities.ssjg;
import com.mivinia.util.ExitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class Search_Result extends Activity{
	private List<ssjg> ssjgs = new ArrayList<ssjg>();
	private ArrayList<HashMap<String, String>> list;
	private SimpleAdapter adapter;
	private ListView listView;
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		ExitUtil.activityList.add(this);//添加到List
		//设置窗口背景色
		this.getWindow().setBackgroundDrawableResource(R.drawable.background);
		listView=(ListView)findViewById(R.id.lv_search_result);
		
		//获取原来Activity传过来的数据
		Bundle bundle=this.getIntent().getExtras();
		String jsonStr=bundle.getString("JSONSTR");
		parseJsonFromStr(jsonStr);
		
		list=new ArrayList<HashMap<String,String>>();
		// One map per result; content is stored though not shown so the click listener can read
		// it.
		for(int i=0;i<ssjgs.size();i++){
			 HashMap<String, String> map = new HashMap<String, String>();  
	         map.put("title", ssjgs.get(i).getTitle());
	         map.put("content", ssjgs.get(i).getContent());
	         list.add(map);
		}
		adapter=new SimpleAdapter(Search_Result.this,list,R.layout.noti_item,new String[]{"title"},new int[]{R.id.title});
		listView.setAdapter(adapter);
		
		//ListView中的数据被点击
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				ListView lv=(ListView)parent;
				// The item is the map added to list for that row, so content is read back as it
				// was stored.
				HashMap<String, Object> rowData=(HashMap<String, Object>) lv.getItemAtPosition(position);
				Intent intent=new Intent();
				intent.setClass(Search_Result.this, School_content.class);
				Bundle bundle=new Bundle();
				bundle.putString("CONTENT", rowData.get("content").toString());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Gson turns the text under "ssjg" into the result list; on a JSONException only the stack
	 * trace is printed and ssjgs stays empty, leaving the list blank.
	 */
	private void parseJsonFromStr(String jsonStr) {
		System.out.println(jsonStr);
		
		try {
			JSONObject jo = new JSONObject(jsonStr);
			String groupStr = jo.getString("ssjg");
			Gson g = new Gson();//创建json解析器
			Type type=new TypeToken<List<ssjg>>() {}.getType();
			ssjgs = g.fromJson(groupStr, type);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}	
		
	}
	
}
