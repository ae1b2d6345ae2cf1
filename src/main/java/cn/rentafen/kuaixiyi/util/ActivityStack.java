/*
 * Keeps one shared list of open activities so screens can be closed together, either all but the
 * home screen or every one before the process ends.
 */
package cn.rentafen.kuaixiyi.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

	private List activities = new LinkedList();
	
	private static ActivityStack instance;
	
	private ActivityStack() {}
	
	/**
	 * Created on the first call; every later call returns that same instance.
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}
	
	public void addActivity(Activity activity) {
		// Activities that have finished are let go, so the list does not keep them in memory.
		Iterator iterator = activities.iterator();
		while (iterator.hasNext()) {
			if (((Activity) iterator.next()).isFinishing()) {
				iterator.remove();
			}
		}
		activities.add(activity);
	}
	
	@SuppressWarnings("unchecked")
	public void finishAllExceptHome() {
		for (int i=0; i<activities.size(); i++) {
			// getLocalClassName gives the class name relative to the app package, so only the home
			// activity is kept open.
			if (((Activity)activities.get(i)).getLocalClassName().equals("view.HomeActivity")) {
				continue;
			}
			((Activity)activities.get(i)).finish();
			activities.remove(i);
			// 删除后下一个元素移到当前位置
			i--;
		}
	}
	
	public void exitApp(){
		Iterator iterator = activities.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			activity.finish();
		}
		// Ends the process right after asking each activity to finish; the list itself is not
		// cleared.
		System.exit(0);
	}
}
