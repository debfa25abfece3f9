/*
 * Stand-in for the zthdev framework (not served by any registry): an Activity that sets its layout
 * from initLayoutView(), binds the @BindID fields, then calls initData() and initViewListener().
 */
package com.zthdev.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zthdev.annotation.BindID;

import java.lang.reflect.Field;

public abstract class ZDevActivity extends Activity {

	public abstract int initLayoutView();

	public abstract void initData();

	public abstract void initViewListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(initLayoutView());
		bindViews(this, getWindow().getDecorView());
		initData();
		initViewListener();
	}

	/** Sets each @BindID field of the target's own classes to the view of that id under root. */
	public static void bindViews(Object target, View root) {
		for (Class<?> c = target.getClass(); !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				BindID bind = field.getAnnotation(BindID.class);
				if (bind != null) {
					field.setAccessible(true);
					try {
						field.set(target, root.findViewById(bind.id()));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
