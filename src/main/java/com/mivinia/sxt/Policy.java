/*
 * Shows policy groups and their items in an expandable list built from the JSON string in the
 * "JSONSTR" extra. parseJsonFromStr fills groups from "zcfg_groups" and children from
 * "zcfg_children", a list of lists that runs parallel to groups, so children.get(i) holds the
 * items of groups.get(i). MyExpandableListAdapter reads both lists directly, and onChildClick
 * opens Policy_content with the chosen item's name and cid.
 */
package com.mivinia.sxt;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sxt.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivinia.entities.zcfg_child;
import com.mivinia.entities.zcfg_group;
import com.mivinia.util.ExitUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Policy extends ExpandableListActivity {
	public final static String TAG = "Policy";
	private ExpandableListAdapter mAdapter;
	List<zcfg_group> groups = new ArrayList<zcfg_group>();
	/**
	 * Indexed by group position first and item position second, the same indices the adapter and
	 * onChildClick use.
	 */
	List<ArrayList<zcfg_child>> children = new ArrayList<ArrayList<zcfg_child>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置背景
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		ExitUtil.activityList.add(this);

		String jsonStr = this.getIntent().getExtras().getString("JSONSTR");
		parseJsonFromStr(jsonStr);
		mAdapter = new MyExpandableListAdapter();
		// No setContentView is called; ExpandableListActivity supplies its own default list view
		// for the adapter.
		setListAdapter(mAdapter);
	}

	/**
	 * Both keys are read before Gson runs, so malformed JSON or a missing key leaves both lists
	 * empty instead of half filled; the exception is only printed.
	 */
	private void parseJsonFromStr(String jsonStr) {
		System.out.println(jsonStr);
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String groupStr = jsonObject.getString("zcfg_groups");
			String childStr = jsonObject.getString("zcfg_children");
			Gson g = new Gson();
			groups = g.fromJson(groupStr,
					new TypeToken<List<zcfg_group>>() {
					}.getType());
			children = g.fromJson(childStr,
					new TypeToken<List<ArrayList<zcfg_child>>>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public class MyExpandableListAdapter extends BaseExpandableListAdapter {

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Returns just the item's name, which getChildView turns into the row text.
			return children.get(groupPosition).get(childPosition)
					.getChildname();
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions; with hasStableIds true they stay valid only because the
			// lists do not change after parsing.
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Needs an entry in children for every group index; with 3 groups but only 2 child
			// lists, expanding the third group throws IndexOutOfBoundsException.
			return children.get(groupPosition).size();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			// A new row is inflated from exp_list_item on every call, the same layout used for
			// group rows.
			LinearLayout llay =(LinearLayout)LayoutInflater.from(Policy.this).inflate(R.layout.exp_list_item, null);
			TextView tv = (TextView)llay.findViewById(R.id.tv_item);
			tv.setText(getChild(groupPosition, childPosition).toString());
			return llay;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition).getGroupname();
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			LinearLayout llay =(LinearLayout)LayoutInflater.from(Policy.this).inflate(R.layout.exp_list_item, null);
			TextView tv = (TextView)llay.findViewById(R.id.tv_item);
			tv.setText(getGroup(groupPosition).toString());
			return llay;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning true lets taps on items reach onChildClick.
			return true;
		}

		private TextView getGenericView() {
			// Layout parameters for the ExpandableListView
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 48);
			TextView textView = new TextView(Policy.this);
			textView.setLayoutParams(lp);
			// Center the text vertically
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			// Set the text starting position
			textView.setPadding(32, 0, 0, 0);
			textView.setTextSize(20);
			return textView;
		}

	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent();
		intent.setClass(this, Policy_content.class);
		Bundle bundle = new Bundle();
		// Reads the tapped item straight from children with the same indices the adapter used, so
		// the extras match the row shown.
		bundle.putString("CHILDNAME", children.get(groupPosition).get(childPosition).getChildname());
		bundle.putString("CID", children.get(groupPosition).get(childPosition).getCid());
		intent.putExtras(bundle);
		startActivity(intent);
		return super
				.onChildClick(parent, v, groupPosition, childPosition, id);
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.v(TAG, "onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.v(TAG, "onStop");
	}
}
