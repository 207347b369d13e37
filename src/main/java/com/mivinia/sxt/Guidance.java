/*
 * Shows a two-level expandable list parsed from the intent extra "JSONSTR". "bszn_groups" gives
 * the group rows, and "bszn_children" gives one list of children per group, matched by position.
 * The inner adapter reads the groups and children fields directly. Tapping a child opens
 * Guidance_content, passing that child's name and cid.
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
import com.mivinia.entities.bszn_child;
import com.mivinia.entities.bszn_group;
import com.mivinia.util.ExitUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Guidance extends ExpandableListActivity{
	public static final String TAG = "Guidance";
	
	private ExpandableListAdapter mAdapter;

	/**
	 * Group i's children are in children.get(i), so children must have at least groups.size()
	 * entries, or getChildrenCount fails.
	 */
	List<bszn_group> groups = new ArrayList<bszn_group>();
	List<ArrayList<bszn_child>> children = new ArrayList<ArrayList<bszn_child>>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		ExitUtil.activityList.add(this);
		
		//接收从前一个activity传来的json数据并解析
		String jsonStr = this.getIntent().getExtras().getString("JSONSTR");
		// Must finish before the adapter is created, because the adapter reads groups and children
		// as soon as the list is shown.
		parseJsonFromStr(jsonStr);
		
		mAdapter = new MyExpandableListAdapter();
		setListAdapter(mAdapter);
	}
	
	/**
	 * Both keys are read before either list is assigned. A missing key therefore leaves both lists
	 * empty, never just one of them filled.
	 */
	private void parseJsonFromStr(String jsonStr){
		System.out.println(jsonStr);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonStr);
			String groupStr = jsonObject.getString("bszn_groups");
			String childStr = jsonObject.getString("bszn_children");
			Gson g = new Gson();
			groups = g.fromJson(groupStr, new TypeToken<List<bszn_group>>(){}.getType());
			// The TypeToken keeps the nested generic type, which Gson needs to build lists of
			// bszn_child rather than untyped maps.
			children = g.fromJson(childStr, new TypeToken<List<ArrayList<bszn_child>>>(){}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The CHILDNAME and CID extras put here are the keys Guidance_content reads in its
        // onCreate.
        Intent intent = new Intent();
    	intent.setClass(Guidance.this, Guidance_content.class);
    	Bundle bundle = new Bundle();
    	bundle.putString("CHILDNAME", children.get(groupPosition).get(childPosition).getChildname());
    	bundle.putString("CID", children.get(groupPosition).get(childPosition).getCid());//将bszn_child的cid取出并发送到guidance_content中
    	intent.putExtras(bundle);
    	startActivity(intent);
        // The child screen has already been started, and the superclass result is returned as the
        // click result.
        return super.onChildClick(parent, v, groupPosition, childPosition, id); 
    } 
	
    /**
     * Keeps no data of its own. Every count, label and view comes from the activity's groups and
     * children lists.
     */
    public class MyExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * Returns the child's name string, which getChildView shows through toString().
         */
        public Object getChild(int groupPosition, int childPosition) {
            return children.get(groupPosition).get(childPosition).getChildname();
        }

        /**
         * Ids are plain positions, which hasStableIds reports as stable.
         */
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public int getChildrenCount(int groupPosition) {
            return children.get(groupPosition).size();
        }

        //items use the custom layout exp_list_item
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A new exp_list_item view is inflated on every call, and convertView is not reused.
            LinearLayout llay = (LinearLayout)LayoutInflater.from(Guidance.this).inflate(R.layout.exp_list_item, null);
            TextView tv = (TextView)llay.findViewById(R.id.tv_item);
            tv.setText(getChild(groupPosition, childPosition).toString());
            return llay;
        }

        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition).getGroupname();
        }

        public int getGroupCount() {
            return groups.size();
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Groups use the same exp_list_item layout as children, filled with the group name.
            LinearLayout llay = (LinearLayout)LayoutInflater.from(Guidance.this).inflate(R.layout.exp_list_item, null);
            TextView tv = (TextView)llay.findViewById(R.id.tv_item);
            tv.setText(getGroup(groupPosition).toString());
            return llay;
        }

        public boolean hasStableIds() {
            return true;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
        
        private TextView getGenericView() {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 48);
            TextView textView = new TextView(Guidance.this);
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setPadding(32, 0, 0, 0);
            textView.setTextSize(15);
            return textView;
        }
    }
    
    @Override
    public void onPause() {
   	 super.onPause();
   	 // Lifecycle calls are logged at verbose level under TAG.
   	 Log.v(TAG,"onPause");
    }
    
	@Override
	public void onStop() {
	 super.onStop();
	 Log.v(TAG,"onStop");
	}
}
