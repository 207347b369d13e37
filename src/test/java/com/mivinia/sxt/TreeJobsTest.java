/*
 * Opens the policy and guidance screens from the home menu and checks their group and child
 * counts. It then taps one child as a finger would and checks that the content screen appears
 * before its text. The text is filled only once the server's reply for that child is let through.
 * hold comes before the tap and release comes after the empty text is seen, so the order of the
 * two states is proven.
 */
package com.mivinia.sxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ExpandableListActivity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.sxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Policies and guidance: groups, children, and a child's content fetched by its cid.
@RunWith(RobolectricTestRunner.class)
public class TreeJobsTest extends JobTestSupport {

	// Expands the group and taps its child as a user does; gives the title of that child.
	private static String tapChild(ExpandableListActivity screen, int group, int child) {
		ExpandableListView elv = screen.getExpandableListView();
		// The group is expanded first, because a child of a collapsed group has no row in the list
		// to tap.
		elv.expandGroup(group);
		// A flat position counts group rows and the rows of expanded groups above. For example,
		// group 1 child 1 with group 0 collapsed is flat 3: group 0, group 1, child 0, child 1.
		int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		// A real row view from the adapter is passed, with the child index as id.
		// ExpandableListView maps the flat position back to the child and calls the child-click
		// listener.
		elv.performItemClick(elv.getAdapter().getView(flat, null, elv), flat, child);
		// The title is taken by toString from the adapter's child item, whatever type that item
		// is.
		return elv.getExpandableListAdapter().getChild(group, child).toString();
	}

	@Test
	public void policyChildShowsItsContent() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_policy);
		Policy policy = next(home, Policy.class);
		// The policy tree from the server has two groups, and group 1 is 增值税.
		assertEquals(2, policy.getExpandableListAdapter().getGroupCount());
		assertEquals("增值税", policy.getExpandableListAdapter().getGroup(1));
		hold();
		assertEquals("增值税专用发票使用规定", tapChild(policy, 1, 1));

		Policy_content content = next(policy, Policy_content.class);
		// The content screen's title is the tapped child's name.
		assertEquals("增值税专用发票使用规定", content.getTitle().toString());
		// The screen is up while the server still holds its reply.
		TextView tv = (TextView) content.findViewById(R.id.tv_content);
		assertEquals("", tv.getText().toString());
		release();
		// tv.length() is the text's length, so this waits until the reply has filled the view.
		await(() -> tv.length() > 0);
		assertEquals("一般纳税人应通过增值税防伪税控系统使用专用发票。", tv.getText().toString());
	}

	@Test
	public void guidanceChildShowsItsContent() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_guidance);
		Guidance guidance = next(home, Guidance.class);
		// The guidance tree has ten groups, and group 0 holds twelve children.
		assertEquals(10, guidance.getExpandableListAdapter().getGroupCount());
		assertEquals(12, guidance.getExpandableListAdapter().getChildrenCount(0));
		hold();
		assertEquals("1.1设立登记（单位纳税人）", tapChild(guidance, 0, 0));

		Guidance_content content = next(guidance, Guidance_content.class);
		TextView tv = (TextView) content.findViewById(R.id.tv_content);
		assertEquals("", tv.getText().toString());
		release();
		await(() -> tv.length() > 0);
		// The guidance text is long, so only its start is compared.
		assertTrue(tv.getText().toString().startsWith("1.1设立登记（单位纳税人）\n\t\t一、业务概述"));
	}
}
